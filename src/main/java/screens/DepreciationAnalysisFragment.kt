/*
 * The fragment holds no state of its own: each onCreateView takes the view model from the host
 * activity and returns a fresh ComposeView that draws the highlights screen from it.
 */
package screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import app.util5.UiUtils
import com.jaldero.fragments.depreciationAnalysis.DepreciationAnalysisActivity
import com.jaldero.viewModels.carSearchHighlights.CarSearchHighlightsViewModel

/**
 * The depreciation screen's content: the highlights screen (the analysis of the chosen year, its
 * chart and year selector, the past and forecast depreciation) on its activity's view model.
 */
class DepreciationAnalysisFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The host must be a DepreciationAnalysisActivity whose viewModel holds a
        // CarSearchHighlightsViewModel, otherwise the casts throw ClassCastException.
        val viewModel = (requireActivity() as DepreciationAnalysisActivity).viewModel.value as CarSearchHighlightsViewModel
        return ComposeView(requireContext()).apply {
            // The screen's scroll reports are not used here.
            setContent { UiUtils.showCarSearchHighlights(viewModel) { } }
        }
    }
}
