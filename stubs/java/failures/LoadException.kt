// Stand-in for the consent SDK's failure to load a resource (Usercentrics is not served by Maven
// Central).
package failures

class LoadException(message: String, cause: Throwable?) : Exception(message, cause)
