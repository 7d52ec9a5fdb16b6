// Stand-in for the consent SDK's receiver of banner data (Usercentrics is not served by Maven
// Central).
package common

import consentui.UiData

fun interface UiDataReceiver {
    fun deliver(data: UiData)
}
