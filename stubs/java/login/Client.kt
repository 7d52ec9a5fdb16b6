// Stand-ins for the Facebook login SDK's handlers that exchange a login code in the background
// (members the served facebook-login 16.3.0 does not have); only what the merged ActionTask calls.
package login

import android.os.Bundle
import errors.ApiException

/** A login request. */
class Request(@JvmField val authId: String)

interface Client {
    @Throws(ApiException::class)
    fun processResult(request: Request, values: Bundle?)

    fun complete(request: Request, values: Bundle?, error: ApiException?)
}

interface NativeClient {
    fun processResult(request: Request, values: Bundle?)

    fun onSuccess(request: Request, values: Bundle?)

    fun onError(request: Request, errorType: String?, errorMessage: String?, errorCode: String?)
}
