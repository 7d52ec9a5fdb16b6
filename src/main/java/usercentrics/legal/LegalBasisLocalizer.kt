/*
 * Keeps the legal-basis localization that the repository loads for a BCP 47 language tag.
 */
package usercentrics.legal

import com.usercentrics.sdk.v2.translation.data.LegalBasisLocalization
import failures.LoadException
import translation.LegalBasisRepository

class LegalBasisLocalizer(@JvmField val repository: LegalBasisRepository) {
    @JvmField
    var localization: LegalBasisLocalization? = null

    /**
     * localization stays null until a load succeeds; if loadLocalization throws, the earlier value
     * is kept.
     */
    @Throws(LoadException::class)
    suspend fun fetchLocalization(bCP47: String) {
        localization = repository.loadLocalization(bCP47)
    }
}
