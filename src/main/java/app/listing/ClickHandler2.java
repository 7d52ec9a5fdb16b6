package app.listing;

import android.view.View;

import java.util.Objects;

import app.filter.BrandModelFilter;
import app.filter.CriteriaSummary;
import app.filter.SearchCriteria;
import imagedata.ImageSource;
import imageui.ImageLoader;
import tuple.Pair;

import com.usercentrics.sdk.ui.components.UCImageView;

/**
 * One listener for several click actions. type decides how first, second and third are cast and
 * used. Any type other than 0 to 2 goes to the image click.
 */
public final class ClickHandler2 implements View.OnClickListener {
    
    public final int type;
    
    public final Object first;
    
    public final Object second;
    
    public final Object third;
    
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
                SearchFilterAdapter2 adapter = (SearchFilterAdapter2) second;
                SearchFilterAdapter2 callback = (SearchFilterAdapter2) third;
                // Same as case 1, except first is a BrandModelFilter and S is called with true
                // instead of false.
                new com.criteo.publisher.p_2((BrandModelFilter) first, adapter.context, callback).S(true);
                return;
            }
            case 1: {
                SearchCriteria criteria = (SearchCriteria) first;
                SearchFilterAdapter2 adapter = (SearchFilterAdapter2) second;
                SearchFilterAdapter2 callback = (SearchFilterAdapter2) third;
                new com.criteo.publisher.p_2(criteria, adapter.context, callback).S(false);
                return;
            }
            case 2: {
                CriteriaSummary section = (CriteriaSummary) first;
                SectionViewHolder holder = (SectionViewHolder) second;
                SectionListAdapter sectionAdapter = (SectionListAdapter) third;
                // Flips this section's expanded flag before the listener is told its position.
                section.expanded ^= true;
                Integer position = holder.getItemPosition();
                holder.expandListener.onToggle(position);
                // lastSectionExpanded must be non-null. Its first is an adapter position and its
                // second is a CriteriaSummary.
                Pair lastExpanded = sectionAdapter.lastSectionExpanded;
                // collapse the previously expanded section when another one is toggled
                if (!Objects.equals(((CriteriaSummary) lastExpanded.second).key, section.key)) {
                    ((CriteriaSummary) lastExpanded.second).expanded = false;
                    ((CriteriaSummary) sectionAdapter.sections.get(((Number) lastExpanded.first).intValue())).expanded = false;
                    sectionAdapter.refreshItem(((Number) lastExpanded.first).intValue());
                    // The pair is replaced only when a different section was toggled, so toggling
                    // the same section twice leaves it unchanged.
                    sectionAdapter.lastSectionExpanded = new Pair(holder.getItemPosition(), section);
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
