package app.carsearch.highlights

import com.jaldero.viewModels.carSearchHighlights.CarSearchHighlightsViewModel
import carsearch.CarSearchInput
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/** Loads all data for the highlights screen (depreciation, statistics, about sections). */
class HighlightsLoader(
  private val model: CarSearchHighlightsViewModel,
  private val searchParams: CarSearchInput,
  private val selectedId: Int?,
) : suspend (CoroutineScope) -> Unit {
  /**
   * Lets the loader be passed wherever a suspend block taking a CoroutineScope is expected; the
   * scope is not used, and the work runs in the caller's coroutine.
   */
  override suspend fun invoke(scope: CoroutineScope) = load()

  suspend fun load() {
    try {
      // The three fetches run one after another, and a later failure message overwrites an earlier
      // one, so only the last failure is shown.
      val d = model.repository.fetchCarDetails(searchParams, selectedId)
      model.depreciationAnalysis.value = d
      if (d != null) {
        val priceRange = d.priceRange.minYValue.rangeTo(d.priceRange.maxYValue)
        model.valueRange.value = priceRange
        // An explicit selectedId wins; otherwise the first selectable year is used, or null if
        // that list is empty.
        val sid = selectedId ?: d.selectableYears.firstOrNull()
        model.selectedIdState.value = sid
      } else {
        model.errorMessage.value = "Failed to fetch depreciation analysis data."
      }

      val r = model.repository.fetchResultList(searchParams)
      model.aboutSections.value = r
      if (r == null) model.errorMessage.value = "Failed to fetch about section data."

      val statistics = model.repository.fetchStatistics(searchParams)
      model.statistics.value = statistics
      if (statistics == null) model.errorMessage.value = "Failed to fetch car search statistics."
    } catch (e: CancellationException) {
      // Rethrown so that cancellation propagates instead of being reported as an error message.
      throw e
    } catch (e: Exception) {
      model.depreciationAnalysis.value = null
      model.aboutSections.value = null
      model.errorMessage.value = e.message ?: "An unknown error occurred."
    } finally {
      // Runs after success, error or cancellation, so the loading flag always ends false.
      model.isLoading.value = false
    }
  }
}
