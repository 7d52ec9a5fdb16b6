/*
 * One click listener class serves several kinds of row: it switches on type and casts the three
 * untyped payload slots to the classes that case expects. Types 0 and 1 open the search dialog for
 * a brand/model filter or for general criteria. Type 2 toggles a filter section and collapses the
 * one expanded before it. Any other type forwards an image click to ImageLoader. Payloads of the
 * wrong class for the type throw ClassCastException at click time.
 */
package app.listing;

import android.view.View;

import java.util.Objects;

import app.filter.BrandModelFilter;
import app.filter.CriteriaSummary;
import app.filter.SearchCriteria;
import app.filter.SearchDialogLauncher;
import imagedata.ImageSource;
import imageui.ImageLoader;
import kotlin.Pair;

import com.usercentrics.sdk.ui.components.UCImageView;

public final class ClickHandler2 implements View.OnClickListener {
    
    public final int type;
    
    public final Object first;
    
    public final Object second;
    
    public final Object third;
    
    /**
     * The order of first, second and third must match the casts that onClick makes for the given
     * type.
     */
    public ClickHandler2(Object first, Object second, Object third, int type) {
        super();
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }
    
    @Override
    public void onClick(View it) {
        switch (type) {
            case 0: {
                SearchAdapter adapter = (SearchAdapter) second;
                SearchAdapter callback = (SearchAdapter) third;
                // second supplies the context and third is passed as the callback; type 0 calls
                // show(true), while type 1 calls show(false).
                new SearchDialogLauncher((BrandModelFilter) first, adapter.context, callback).show(true);
                return;
            }
            case 1: {
                SearchCriteria criteria = (SearchCriteria) first;
                SearchAdapter adapter = (SearchAdapter) second;
                SearchAdapter callback = (SearchAdapter) third;
                new SearchDialogLauncher(criteria, adapter.context, callback).show(false);
                return;
            }
            case 2: {
                CriteriaSummary section = (CriteriaSummary) first;
                SectionItemViewHolder holder = (SectionItemViewHolder) second;
                SearchFilterAdapter sectionAdapter = (SearchFilterAdapter) third;
                // Flips the section's enabled state, then notifies the holder's listener with the
                // current adapter position.
                section.isEnabled ^= true;
                Integer position = holder.getBindingAdapterPosition();
                ((SectionClickHandler) (Object) holder.listener).startStep(holder, position);
                // scrollTarget pairs an adapter position with the section last expanded, and it
                // must not be null here.
                Pair lastExpanded = sectionAdapter.scrollTarget;
                // collapse the previously expanded section when another one is toggled
                if (!Objects.equals(((CriteriaSummary) lastExpanded.getSecond()).title, section.title)) {
                    ((CriteriaSummary) lastExpanded.getSecond()).isEnabled = false;
                    ((CriteriaSummary) sectionAdapter.sections.get(((Number) lastExpanded.getFirst()).intValue())).isEnabled = false;
                    // Both the stored section and the list entry at the stored position are
                    // disabled, then that row is redrawn.
                    sectionAdapter.notifyItemChanged(((Number) lastExpanded.getFirst()).intValue());
                    // scrollTarget moves only when a section with a different title is clicked;
                    // clicking the same section again leaves it unchanged.
                    sectionAdapter.scrollTarget = new Pair(holder.getBindingAdapterPosition(), section);
                }
                return;
            }
            default: {
                UCImageView imageView = (UCImageView) third;
                ImageLoader.onImageClick((ImageSource) first, (ImageLoader) second, imageView);
                return;
            }
        }
    }
}
