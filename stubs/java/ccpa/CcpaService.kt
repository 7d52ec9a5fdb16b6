// Stand-in for the consent SDK's CCPA service (Usercentrics is not served by Maven Central), which
// the built consent manager only holds.
package ccpa

class CcpaService
