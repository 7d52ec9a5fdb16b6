/*
 * Builds the sheet's content in code as one padded TextView showing a fixed string resource.
 */
package bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jaldero.R

/**
 * The sheet a paid-click car's row opens instead of the advert: what a verified dealer is.
 */
class VerifiedDealerBottomSheet : BottomSheetDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val text = TextView(requireContext())
        text.setText(R.string.verified_dealer)
        // 16 dp in pixels, truncated by toInt: density 2.0 gives 32 px, density 1.5 gives 24 px.
        val padding = (16 * resources.displayMetrics.density).toInt()
        text.setPadding(padding, padding, padding, padding)
        return text
    }
}
