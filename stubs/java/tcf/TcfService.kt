// Stand-ins for the consent SDK's services (Usercentrics is not served by Maven Central), which
// the built consent manager only holds: TCF, CCPA, additional consent mode and settings.
package tcf

class TcfService
