// Stand-in for the consent SDK's repository of legal-basis texts (Usercentrics is not served by
// Maven Central): it loads the texts of one language.
package translation

import com.usercentrics.sdk.v2.translation.data.LegalBasisLocalization

fun interface LegalBasisRepository {
    suspend fun loadLocalization(language: String): LegalBasisLocalization
}
