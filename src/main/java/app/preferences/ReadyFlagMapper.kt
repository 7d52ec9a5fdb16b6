/*
 * Runs the block, casts its result to BrandModelSearchCriteria, marks it modified and returns it;
 * any other result type throws.
 */
package app.preferences

internal class ReadyFlagMapper(
        private val block: suspend (BrandModelSearchCriteria) -> Any?) {
  suspend operator fun invoke(value: BrandModelSearchCriteria): BrandModelSearchCriteria {
    val criteria = block(value) as BrandModelSearchCriteria
    criteria.isModified.set(true)
    return criteria
  }
}
