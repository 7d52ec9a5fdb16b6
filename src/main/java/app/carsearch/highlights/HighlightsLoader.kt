package app.carsearch.highlights

import com.jaldero.viewModels.carSearchHighlights.CarSearchHighlightsViewModel
import carsearch.CarSearchInput
import depreciation.ValueRange

/** Loads all data for the highlights screen (depreciation, statistics, about sections). */
class HighlightsLoader(
  private val model: CarSearchHighlightsViewModel,
  private val searchParams: CarSearchInput,
  private val selectedId: Int?,
) {
  suspend fun load() {
    try {
      val d = model.listener.fetchCarDetails(searchParams, selectedId)
      model.depreciationAnalysis.setValue(d)
      if (d != null) {
        val priceRange = ValueRange(d.valueRange.start, d.valueRange.endInclusive)
        model.valueRange.value = priceRange
        // An explicit selectedId wins; otherwise the first available id, or null when none exist.
        val sid = selectedId ?: d.availableIds.firstOrNull()
        model.selectedIdState.setValue(sid)
      } else {
        model.errorMessage.value = "Failed to fetch depreciation analysis data."
      }

      // Runs even when the depreciation fetch returned null.
      val r = model.listener.fetchResultList(searchParams)
      model.aboutSections.setValue(r)
      // Each failed fetch overwrites errorMessage, so only the last failure's text remains.
      if (r == null) model.errorMessage.value = "Failed to fetch about section data."

      val statistics = model.listener.fetchStatistics(searchParams)
      model.statistics.setValue(statistics)
      if (statistics == null) model.errorMessage.value = "Failed to fetch car search statistics."
    } catch (e: Exception) {
      model.depreciationAnalysis.setValue(null)
      model.aboutSections.setValue(null)
      model.errorMessage.value = e.message ?: "An unknown error occurred."
    } finally {
      // Runs on success, failure and cancellation alike, so the loading flag is always cleared
      // once load ends.
      model.isLoading.value = false
    }
  }
}
