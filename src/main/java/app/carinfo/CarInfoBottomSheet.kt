/*
 * A bottom sheet whose view is a ComposeView that lists the view model's about sections in a
 * padded, scrolling column. onCreateView only sets the content, which collects aboutSections and
 * recomposes on each change. onViewCreated then reads the brand and model arguments and starts the
 * load that fills that state. The view model is made lazily, on first access, by a factory that
 * takes it from ProviderBinding.
 */
package app.carinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.carsearch.AboutSection
import app.mediation.ProviderBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jaldero.viewModels.carSearchHighlights.CarSearchHighlightsViewModel
import ui.theme.TextStyles
import ui.theme.ThemeColors

/**
 * The car info sheet of the price statistics card (HighlightActionHandler kind 1, tag
 * "AboutCarInfoFragment"): the about sections of the brand and model handed over as BRAND and
 * MODEL_NAME, each its title above its text. Its content lambda (ComposeLambda case 3, on
 * Compose internals under renamed names) is written here from it.
 */
class CarInfoBottomSheet : BottomSheetDialogFragment() {

    /**
     * ViewModelProvider keeps the instance in this fragment's store. The factory therefore runs
     * only while the store has none, and after a configuration change the fragment gets the same
     * view model back.
     */
    val viewModel: CarSearchHighlightsViewModel by lazy {
        ViewModelProvider(this, viewModelFactory { initializer { ProviderBinding(3, null).get() as CarSearchHighlightsViewModel } })[CarSearchHighlightsViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                val sections by viewModel.aboutSections.collectAsState()
                Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
                    val color = Color(ThemeColors.textPrimary.toULong())
                    // Casting to a nullable list and calling orEmpty means a null value draws no
                    // sections instead of throwing.
                    for (section in (sections as List<*>?).orEmpty()) {
                        // Each element must be an AboutSection; any other type throws
                        // ClassCastException during composition.
                        section as AboutSection
                        Text(section.title, color = color, style = TextStyles.titleLarge)
                        Text(section.content, color = color, style = TextStyles.bodyMedium)
                    }
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val brand = arguments?.getString("BRAND")
        val model = arguments?.getString("MODEL_NAME")
        // As the highlights sheet: the brand and model seed the view model once, which then loads.
        if (brand != null && model != null) {
            viewModel.brand.compareAndSet(null, brand)
            viewModel.model.compareAndSet(null, model)
            // Unlike the two seeds, loadHighlights runs on every onViewCreated with both arguments
            // null, so a recreated view starts another load.
            viewModel.loadHighlights(null, null)
        }
    }
}
