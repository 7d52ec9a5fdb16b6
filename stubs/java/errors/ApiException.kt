// Stand-ins for the Facebook SDK's errors as the merged ActionTask names them: a failure, and a
// failure the server described (its status: type, message and code).
package errors

open class ApiException(message: String?) : RuntimeException(message)

class ResultStatus(@JvmField val code: String?, private val text: String?, @JvmField val value: Int) {
    fun message(): String? = text
}

class ResultException(@JvmField val status: ResultStatus) : ApiException(status.message())
