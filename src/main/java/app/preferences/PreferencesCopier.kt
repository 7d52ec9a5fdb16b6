/*
 * Copies the given criteria's preferences into a new mutable map and wraps it in fresh criteria
 * with false. The block runs on that copy, which is then returned.
 */
package app.preferences

import java.util.Collections

internal class PreferencesCopier(
        private val block: suspend (BrandModelSearchCriteria) -> Any?) {
  suspend operator fun invoke(value: BrandModelSearchCriteria): BrandModelSearchCriteria {
    val preferencesCopy = BrandModelSearchCriteria(
            Collections.unmodifiableMap(value.preferencesMap).toMutableMap(), false).also {
      block(it)
    }
    return preferencesCopy
  }
}
