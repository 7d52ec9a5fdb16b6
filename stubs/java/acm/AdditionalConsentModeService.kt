// Stand-in for the consent SDK's additional consent mode service (Usercentrics is not served by
// Maven Central), which the built consent manager only holds.
package acm

class AdditionalConsentModeService
