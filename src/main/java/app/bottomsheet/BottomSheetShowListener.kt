/*
 * Configures a bottom-sheet dialog when it is shown, with kind choosing how the sheet view is set
 * up. For kinds 0 to 2 it finds the design_bottom_sheet frame inside the BottomSheetDialog,
 * adjusts its BottomSheetBehavior and replaces its background with a white MaterialShapeDrawable
 * whose two top corners use the radius DimensionUtils.dpToPx returns for 48f. Any other kind reads
 * a section index from the grid view's tag and queues an icon and padding update on the grid's
 * first child. The listener keeps no state beyond kind and host, and host must be the type each
 * branch casts to.
 */
package app.bottomsheet

import android.content.DialogInterface
import android.graphics.Color
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment as RoundedSheetFragment
import section.SectionHeaderBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment as ContentSheetFragment
import app.highlights.ui.DisplayUtils as DimensionUtils
import com.jaldero.R

/**
 * Unified DialogInterface.OnShowListener for bottom-sheet dialogs.
 * [kind] selects the setup logic; [host] is the owning fragment/binding.
 *
 * kind 0, 1 — a fixed (not draggable) sheet with a top-rounded white background.
 * kind 2 — updates the behavior and applies the top-rounded white background.
 * other — posts to the first child of the section grid when its tag holds a non-negative index.
 */
class BottomSheetShowListener(
    val kind: Int,
    val host: Any
) : DialogInterface.OnShowListener {

    /**
     * Runs on each show event. host is cast with as, so a host of the wrong type for the branch
     * throws ClassCastException. For kinds 0 to 2 the dialog must also be a BottomSheetDialog.
     */
    override fun onShow(dialog: DialogInterface) {
        when (kind) {
            0 -> {
                val frag = host as HighlightsFragment
                // findViewById returns null when the sheet frame is absent, and the let below then
                // skips every setup step without any error.
                val bottomSheet = (dialog as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)
                bottomSheet?.let {
                    val behavior = BottomSheetBehavior.from(it)
                    // Dragging is disabled so the user cannot swipe the sheet between states.
                    // skipCollapsed stays false, so the behavior keeps its collapsed state.
                    behavior.isDraggable = false
                    behavior.skipCollapsed = false
                    // requireActivity throws when the fragment is not attached, so this listener
                    // only works while the host fragment is attached.
                    val topRadius = DimensionUtils.dpToPx(frag.requireActivity(), 48f)

                    // Only the top-left and top-right corners are rounded. The bottom corners keep
                    // the square default of a fresh ShapeAppearanceModel.
                    val roundedDrawable = MaterialShapeDrawable(
                        ShapeAppearanceModel().toBuilder()
                            .setTopLeftCorner(CornerFamily.ROUNDED, topRadius)
                            .setTopRightCorner(CornerFamily.ROUNDED, topRadius)
                            .build()
                    ).apply {
                        fillColor = android.content.res.ColorStateList.valueOf(Color.WHITE)
                    }

                    // This replaces any background the sheet frame already had, so the white
                    // rounded fill is what appears behind the content.
                    it.background = roundedDrawable
                }
            }
            1 -> {
                // The setup matches kind 0. Only the host type differs, and the host is used for
                // nothing but its activity.
                val frag = host as ContentSheetFragment
                val bottomSheet = (dialog as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)
                bottomSheet?.let {
                    val behavior = BottomSheetBehavior.from(it)
                    behavior.isDraggable = false
                    behavior.skipCollapsed = false
                    val topRadius = DimensionUtils.dpToPx(frag.requireActivity(), 48f)

                    val roundedDrawable = MaterialShapeDrawable(
                        ShapeAppearanceModel().toBuilder()
                            .setTopLeftCorner(CornerFamily.ROUNDED, topRadius)
                            .setTopRightCorner(CornerFamily.ROUNDED, topRadius)
                            .build()
                    ).apply {
                        fillColor = android.content.res.ColorStateList.valueOf(Color.WHITE)
                    }

                    it.background = roundedDrawable
                }
            }
            2 -> {
                // RoundedSheetFragment and ContentSheetFragment alias the same
                // BottomSheetDialogFragment class, so kinds 1 and 2 accept the same host types.
                val frag = host as RoundedSheetFragment
                val bottomSheet = (dialog as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)
                bottomSheet?.let {
                    val behavior = BottomSheetBehavior.from(it)
                    // Unlike kinds 0 and 1, the sheet opens expanded and skips the collapsed state;
                    // only the behavior and background change.
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    behavior.skipCollapsed = true
                    val topRadius = DimensionUtils.dpToPx(frag.requireActivity(), 48f)

                    val roundedDrawable = MaterialShapeDrawable(
                        ShapeAppearanceModel().toBuilder()
                            .setTopLeftCorner(CornerFamily.ROUNDED, topRadius)
                            .setTopRightCorner(CornerFamily.ROUNDED, topRadius)
                            .build()
                    ).apply {
                        fillColor = android.content.res.ColorStateList.valueOf(Color.WHITE)
                    }

                    it.background = roundedDrawable
                }
            }
            else -> {
                val b = host as SectionHeaderBinding
                val gridView = b.findViewById<ViewGroup>(R.id.match_event_section_grid)
                // A missing grid, a null tag or a non-Int tag all yield -1. For example, a String
                // tag makes as? return null, the elvis operator supplies -1, and nothing is
                // posted.
                val section = gridView?.tag as? Int ?: -1
                if (section >= 0) {
                    val firstChild = gridView?.getChildAt(0)
                    // post defers the update until the child's message queue runs, after this show
                    // callback. If the grid has no children, getChildAt returns null and nothing
                    // is queued.
                    firstChild?.post {
                        b.updateSectionIconsAndPadding(firstChild, section)
                    }
                }
            }
        }
    }
}
