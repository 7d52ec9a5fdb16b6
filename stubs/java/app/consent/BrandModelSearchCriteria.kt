// Stand-in for the consent SDK's settings-load block, as R8 named it (Usercentrics is not served
// by Maven Central): run on the manager's dispatcher, it gives the extras of the settings loaded.
package app.consent

import app.coroutines.AsyncBlockScope
import consentmodel.LegacySettings
import consentmodel.SettingsExtras
import kotlin.coroutines.Continuation

class BrandModelSearchCriteria(
    @JvmField val manager: ConsentManager,
    @JvmField val settings: LegacySettings?,
    @JvmField val continuation: Continuation<Any?>?,
) : (AsyncBlockScope, Continuation<*>) -> Any? {
    override fun invoke(scope: AsyncBlockScope, continuation: Continuation<*>): Any? = SettingsExtras(settings?.data)
}
