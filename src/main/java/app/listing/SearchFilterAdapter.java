/*
 * Shows the search filter screen as a RecyclerView of collapsible sections, each wrapping one or
 * more SearchCriteria taken from AppConfig.getSearchCriteriaList(). The constructor pulls out the
 * first SingleChoiceFilter and the first PostcodeDistanceFilter into two observable delegates,
 * drops the country criterion from the working list, and builds the section list once.
 * rebuildSections turns the criteria into an ordered list of CriteriaSummary rows by fixed
 * positions, keeping the expanded flag of sections whose titles match earlier ones.
 * onCriteriaSelected updates the delegates, rebuilds, refreshes the view and then forwards the
 * change to the SearchFragment, which must already be set in the fragment field.
 */
package app.listing;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.os.BundleKt;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.bottomsheet.SearchLambda;
import app.filter.CriteriaSummary;
import app.filter.ObservableDelegatesKt;
import app.filter.ObservableDelegate;
import app.filter.PostcodeDistanceFilter;
import app.filter.SearchCriteria;
import app.filter.SingleChoiceFilter;
import app.main.AppConfig;
import app.main.SearchSelectionListener;
import app.ui.actions.SectionBindCallback;
import strings.TextJoiner;

import com.jaldero.fragments.SearchFragment;
import com.jaldero.fragments.adapters.SearchFragmentAdapter$ExpandableSelectionViewHolder$setupExpandableSelectionCell$mLayoutManager$1;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

public final class SearchFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SearchSelectionListener {
    /**
     * Property handles for the two observable delegates: index 0 is passed with countryCriteria
     * and index 1 with addressCriteria in every getValue and setValue call. Each call must use the
     * handle that matches its delegate.
     */
    public static final KProperty[] delegateProperties;
    /**
     * Holds the first SingleChoiceFilter in the configured list, or null if none was found. A
     * change goes through the SearchSectionRunnable given at construction.
     */
    public final ObservableDelegate countryCriteria;
    /**
     * Set from outside; onCriteriaSelected fails its not-null check if it is still null, and every
     * nested SearchAdapter receives the current value at bind time.
     */
    public SearchFragment fragment;
    /**
     * Rows shown by the adapter, one per CriteriaSummary. rebuildSections clears and refills it in
     * place, and also reads the old contents to carry each expanded flag over.
     */
    public final ArrayList<CriteriaSummary> sections;
    /**
     * Pair of the row index and the CriteriaSummary chosen at the end of rebuildSections. Rebuilt
     * on every call.
     */
    public Pair scrollTarget;
    /**
     * Configured criteria without the country criterion, so the fixed positions read in
     * rebuildSections refer to this reduced list and not to the raw config list.
     */
    public ArrayList<SearchCriteria> filteredCriteria;
    public final FragmentActivity context;
    public final SearchLambda callback;
    public final ObservableDelegate addressCriteria;

    public SearchFilterAdapter(final FragmentActivity context, final SearchLambda callback) {
        super();
        this.context = context;
        this.callback = callback;
        this.filteredCriteria = new ArrayList<SearchCriteria>();
        this.sections = new ArrayList<CriteriaSummary>();
        // Both delegates start at null and get separate callback variants (2 for country, 1 for
        // address). Setting either one later runs its own callback.
        this.countryCriteria = ObservableDelegatesKt.observable(null, new SearchSectionRunnable(this, 2));
        this.addressCriteria = ObservableDelegatesKt.observable(null, new SearchSectionRunnable(this, 1));
        final Iterable<SearchCriteria> list = AppConfig.getSearchCriteriaList();
        // With no config list the adapter keeps an empty filteredCriteria and an empty sections
        // list, so getItemCount returns zero.
        if (list != null) {
            // The list has to hold a country and an address criteria; if one is missing the failure is reported
            try {
                // Finds the first SingleChoiceFilter by hand. If none exists, the loop ends with
                // NoSuchElementException, which is caught below, so both delegates stay null.
                final Iterator<SearchCriteria> countryIterator = list.iterator();
                SearchCriteria country;
                do {
                    if (!countryIterator.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    country = countryIterator.next();
                } while (!(country instanceof SingleChoiceFilter));
                this.countryCriteria.setValue(SearchFilterAdapter.delegateProperties[0], country instanceof SingleChoiceFilter ? (SingleChoiceFilter) country : null);
                // A second, separate pass over the list for the first PostcodeDistanceFilter. If
                // only this one is missing, the country delegate has already been set when the
                // exception reaches the catch.
                final Iterator<SearchCriteria> addressIterator = list.iterator();
                SearchCriteria address;
                do {
                    if (!addressIterator.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    address = addressIterator.next();
                } while (!(address instanceof PostcodeDistanceFilter));
                this.addressCriteria.setValue(SearchFilterAdapter.delegateProperties[1], address instanceof PostcodeDistanceFilter ? (PostcodeDistanceFilter) address : null);
            }
            catch (Exception exception) {
                // Builds a comma-prefixed list of every criterion's search key. For keys "a" and
                // "b" the result is ", a, b". It is logged with the exception text under the
                // "search_filter_view_exception" analytics event, and construction then continues.
                String string = "";
                for (final SearchCriteria searchCriteria : list) {
                    string = string + ", " + searchCriteria.getSearchKey();
                }
                final Bundle bundle = BundleKt.bundleOf(new Pair("search_term", string));
                bundle.putString("item_name", exception.toString());
                FirebaseAnalytics.getInstance(context).logEvent("search_filter_view_exception", bundle);
            }
            final ArrayList<SearchCriteria> list2 = new ArrayList<SearchCriteria>();
            // Keeps every criterion that is not equal to the current country value. If the country
            // lookup failed, the value is null, and every non-null criterion is kept.
            for (final SearchCriteria value : list) {
                if (!Intrinsics.areEqual(value, (SingleChoiceFilter) this.countryCriteria.getValue(SearchFilterAdapter.delegateProperties[0], this))) {
                    list2.add(value);
                }
            }
            this.filteredCriteria = list2;
        }
        // rebuildSections indexes filteredCriteria by fixed positions. It is built only when the
        // config list is present; otherwise there are no sections.
        if (list != null) {
            this.rebuildSections(this.filteredCriteria);
        }
        this.notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        // One row per section. Nested criteria inside a section are shown by that row's own
        // RecyclerView, not by extra rows here.
        return this.sections.size();
    }

    @Override
    public final int getItemViewType(final int n) {
        // Every CriteriaSummary that rebuildSections builds holds at least one criterion, so
        // first() finds one. Only the first criterion decides the view type.
        final SearchCriteria searchCriteria = (SearchCriteria) CollectionsKt.first(this.sections.get(n).criteria);
        int n2;
        // Type 2 is used when the first criterion's search key is "s[colors]" or its type is
        // "feature". Every other section gets type 1. onCreateViewHolder maps these to the two
        // holder classes.
        if (Intrinsics.areEqual(searchCriteria.getSearchKey(), "s[colors]") || Intrinsics.areEqual(searchCriteria.getType(), "feature")) {
            n2 = 2;
        }
        else {
            n2 = 1;
        }
        return n2;
    }

    @Override
    public final void onAddressCriteriaChanged(final PostcodeDistanceFilter postcodeDistanceFilter) {
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder baseViewHolder, final int n) {
        // A header row only shows the title and a summary. Its click behaviour comes from the
        // SectionClickHandler given in onCreateViewHolder.
        if (baseViewHolder instanceof SectionHeaderViewHolder) {
            final SectionHeaderViewHolder sectionHeaderViewHolder = (SectionHeaderViewHolder) baseViewHolder;
            final Object value = this.sections.get(n);
            final CriteriaSummary criteriaSummary = (CriteriaSummary) value;
            sectionHeaderViewHolder.titleView.setText((CharSequence) criteriaSummary.title);
            String buildSummary;
            // buildSummary returning null falls back to a fixed string resource, so the summary
            // line is never left with null text.
            if ((buildSummary = criteriaSummary.buildSummary()) == null) {
                buildSummary = sectionHeaderViewHolder.adapter.context.getResources().getString(2131886161);
            }
            sectionHeaderViewHolder.summaryView.setText((CharSequence) buildSummary);
        }
        else if (baseViewHolder instanceof SectionItemViewHolder) {
            final SectionItemViewHolder sectionItemViewHolder = (SectionItemViewHolder) baseViewHolder;
            final Object value2 = this.sections.get(n);
            final CriteriaSummary criteriaSummary2 = (CriteriaSummary) value2;
            sectionItemViewHolder.titleView.setText((CharSequence) criteriaSummary2.title);
            final SearchFilterAdapter adapter = sectionItemViewHolder.adapter;
            String buildSummary2;
            if ((buildSummary2 = criteriaSummary2.buildSummary()) == null) {
                buildSummary2 = adapter.context.getResources().getString(2131886161);
            }
            sectionItemViewHolder.summaryView.setText((CharSequence) buildSummary2);
            // A new SearchAdapter is built on every bind, fed with this section's criteria list.
            // It gets the current country and address values, the fragment, and a variant-0
            // SearchSectionRunnable, so each rebind shows the latest selection.
            final SearchAdapter searchAdapter = new SearchAdapter(adapter.context, criteriaSummary2.criteria, new SectionBindCallback(sectionItemViewHolder, criteriaSummary2, adapter, 2));
            searchAdapter.setCountryCriteria((SingleChoiceFilter) adapter.countryCriteria.getValue(SearchFilterAdapter.delegateProperties[0], adapter));
            searchAdapter.setAddressCriteria((PostcodeDistanceFilter) adapter.addressCriteria.getValue(SearchFilterAdapter.delegateProperties[1], adapter));
            searchAdapter.fragment = adapter.fragment;
            searchAdapter.callback = new SearchSectionRunnable(adapter, 0);
            // The layout manager is created with argument 1 and set together with setHasFixedSize
            // before the adapter is attached to the nested list.
            final SearchFragmentAdapter$ExpandableSelectionViewHolder$setupExpandableSelectionCell$mLayoutManager$1 layoutManager = new SearchFragmentAdapter$ExpandableSelectionViewHolder$setupExpandableSelectionCell$mLayoutManager$1(1);
            final RecyclerView recyclerView = sectionItemViewHolder.recyclerView;
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(searchAdapter);
            // The toggle gets a click handler built from this section, holder and adapter.
            // Expanding or collapsing is handled there, not in this method.
            final ClickHandler2 onClickListener = new ClickHandler2(criteriaSummary2, sectionItemViewHolder, adapter, 2);
            sectionItemViewHolder.toggle.setOnClickListener(onClickListener);
            final boolean enabled = criteriaSummary2.isEnabled;
            final Context context = adapter.context;
            final ImageView arrowIcon = sectionItemViewHolder.arrowIcon;
            final View divider = sectionItemViewHolder.divider;
            // The expanded state drives three things together: the title text appearance, which
            // arrow drawable is shown, and the divider (VISIBLE when expanded, GONE when
            // collapsed).
            if (enabled) {
                TextViewCompat.setTextAppearance(sectionItemViewHolder.titleView, 2131952866);
                arrowIcon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), 2131231082, (Resources.Theme)null));
                divider.setVisibility(0);
            }
            else {
                TextViewCompat.setTextAppearance(sectionItemViewHolder.titleView, 2131952887);
                divider.setVisibility(8);
                arrowIcon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), 2131231081, (Resources.Theme)null));
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        // Both view types inflate the same layout. They differ only in the holder class and the
        // SectionClickHandler variant (0 for type 2, 1 otherwise).
        if (n == 2) {
            return new SectionHeaderViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(2131493125, viewGroup, false), new SectionClickHandler(this, 0));
        }
        return new SectionItemViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(2131493125, viewGroup, false), new SectionClickHandler(this, 1));
    }

    @Override
    public final void onCriteriaSelected(final SearchCriteria searchCriteria) {
        // Only the two delegate-backed types update a delegate. Any other criterion only triggers
        // the rebuild, refresh and fragment call below.
        if (searchCriteria instanceof SingleChoiceFilter) {
            this.countryCriteria.setValue(SearchFilterAdapter.delegateProperties[0], (SingleChoiceFilter)searchCriteria);
        }
        else if (searchCriteria instanceof PostcodeDistanceFilter) {
            this.addressCriteria.setValue(SearchFilterAdapter.delegateProperties[1], (PostcodeDistanceFilter)searchCriteria);
        }
        // The rebuild runs before notifyDataSetChanged so the view reads the new sections. The
        // fuel-type rules in rebuildSections may also clear selections on some criteria as a side
        // effect of this call.
        this.rebuildSections(this.filteredCriteria);
        this.notifyDataSetChanged();
        final SearchFragment fragment = this.fragment;
        // Throws if the fragment field was never assigned. The rebuild and refresh above have
        // already happened by then.
        Intrinsics.checkNotNull(fragment);
        fragment.onSearchCriteriaChanged(searchCriteria);
    }

    // Groups the criteria into sections; sections that were expanded before stay expanded
    public final void rebuildSections(final ArrayList<SearchCriteria> list) {
        // Snapshot of the sections that were expanded before the rebuild. Their titles are matched
        // against the new titles to keep the expanded flag across rebuilds.
        final ArrayList<CriteriaSummary> list2 = new ArrayList<CriteriaSummary>();
        for (final CriteriaSummary next : this.sections) {
            if (next.isEnabled) {
                list2.add(next);
            }
        }
        int n;
        // n is 1 only when no section was expanded. Only the first section uses it, so on the
        // first build, with sections empty, the first section opens and all others stay closed.
        if (list2.isEmpty()) {
            n = 1;
        }
        else {
            n = 0;
        }
        this.sections.clear();
        final Context context = this.context;
        final String string = context.getResources().getString(2131886186);
        // Requires at least 16 entries (indexes 0 to 15 are read unconditionally). Index 16 is
        // read only when the size is above 16, and index 17 only when it is above 17. The name at
        // index 4 is captured here as the title of the fuel-dependent section.
        final String name = list.get(4).getName();
        final ArrayList<SearchCriteria> list3 = CollectionsKt.arrayListOf(new SearchCriteria[] { list.get(0) });
        final Iterator iterator2 = list2.iterator();
        Object o;
        while (true) {
            if (!iterator2.hasNext()) {
                o = null;
                break;
            }
            o = iterator2.next();
            if (Intrinsics.areEqual(((CriteriaSummary)o).title, string)) {
                break;
            }
        }
        final CriteriaSummary criteriaSummary = (CriteriaSummary)o;
        boolean isEnabled;
        // A previous section with the same title keeps its expanded flag. Without one, this first
        // section opens only if nothing was expanded before. Every later section defaults to
        // collapsed instead.
        if (criteriaSummary != null) {
            isEnabled = criteriaSummary.isEnabled;
        }
        else {
            isEnabled = n != 0;
        }
        this.sections.add(new CriteriaSummary(string, list3, isEnabled, true));
        // The entry at index 17 gets its own section, titled with its name, only when the list
        // holds more than 17 entries. So the rebuilt list has 13 sections, or 14 with this one.
        if (list.size() > 17) {
            final String name2 = list.get(17).getName();
            final ArrayList<SearchCriteria> list4 = CollectionsKt.arrayListOf(new SearchCriteria[] { list.get(17) });
            final Iterator iterator3 = list2.iterator();
            Object o2;
            while (true) {
                if (!iterator3.hasNext()) {
                    o2 = null;
                    break;
                }
                o2 = iterator3.next();
                if (Intrinsics.areEqual(((CriteriaSummary)o2).title, list.get(17).getName())) {
                    break;
                }
            }
            final CriteriaSummary criteriaSummary2 = (CriteriaSummary)o2;
            boolean isEnabled2 = false;
            if (criteriaSummary2 != null) {
                isEnabled2 = criteriaSummary2.isEnabled;
            }
            this.sections.add(new CriteriaSummary(name2, list4, isEnabled2, true));
        }
        final String name3 = list.get(6).getName();
        final ArrayList<SearchCriteria> list5 = CollectionsKt.arrayListOf(new SearchCriteria[] { list.get(6) });
        final Iterator iterator4 = list2.iterator();
        Object o3;
        while (true) {
            if (!iterator4.hasNext()) {
                o3 = null;
                break;
            }
            o3 = iterator4.next();
            if (Intrinsics.areEqual(((CriteriaSummary)o3).title, list.get(6).getName())) {
                break;
            }
        }
        final CriteriaSummary criteriaSummary3 = (CriteriaSummary)o3;
        boolean isEnabled3 = false;
        if (criteriaSummary3 != null) {
            isEnabled3 = criteriaSummary3.isEnabled;
        }
        this.sections.add(new CriteriaSummary(name3, list5, isEnabled3, true));
        final String string2 = context.getResources().getString(2131886623);
        // This section combines two criteria in the order index 3 then index 2, and the nested
        // list shows them in that order.
        final ArrayList<SearchCriteria> list6 = CollectionsKt.arrayListOf(new SearchCriteria[] { list.get(3), list.get(2) });
        final Iterator iterator5 = list2.iterator();
        Object o4;
        while (true) {
            if (!iterator5.hasNext()) {
                o4 = null;
                break;
            }
            o4 = iterator5.next();
            if (Intrinsics.areEqual(((CriteriaSummary)o4).title, context.getResources().getString(2131886623))) {
                break;
            }
        }
        final CriteriaSummary criteriaSummary4 = (CriteriaSummary)o4;
        boolean isEnabled4 = false;
        if (criteriaSummary4 != null) {
            isEnabled4 = criteriaSummary4.isEnabled;
        }
        this.sections.add(new CriteriaSummary(string2, list6, isEnabled4, true));
        final String string3 = context.getResources().getString(2131886363);
        final ArrayList<SearchCriteria> list7 = CollectionsKt.arrayListOf(new SearchCriteria[] { list.get(1) });
        final Iterator iterator6 = list2.iterator();
        Object o5;
        while (true) {
            if (!iterator6.hasNext()) {
                o5 = null;
                break;
            }
            o5 = iterator6.next();
            if (Intrinsics.areEqual(((CriteriaSummary)o5).title, context.getResources().getString(2131886363))) {
                break;
            }
        }
        final CriteriaSummary criteriaSummary5 = (CriteriaSummary)o5;
        boolean isEnabled5 = false;
        if (criteriaSummary5 != null) {
            isEnabled5 = criteriaSummary5.isEnabled;
        }
        this.sections.add(new CriteriaSummary(string3, list7, isEnabled5, true));
        final ArrayList<SearchCriteria> list8 = CollectionsKt.arrayListOf(new SearchCriteria[] { list.get(7) });
        final Iterator iterator7 = list2.iterator();
        Object o6;
        while (true) {
            if (!iterator7.hasNext()) {
                o6 = null;
                break;
            }
            o6 = iterator7.next();
            if (Intrinsics.areEqual(((CriteriaSummary)o6).title, list.get(7).getName())) {
                break;
            }
        }
        final CriteriaSummary criteriaSummary6 = (CriteriaSummary)o6;
        boolean isEnabled6 = false;
        if (criteriaSummary6 != null) {
            isEnabled6 = criteriaSummary6.isEnabled;
        }
        // This section and the ones for index 5 and index 8 are created with a null title. Their
        // lookup still compares old titles against the criterion's name.
        this.sections.add(new CriteriaSummary(null, list8, isEnabled6, true));
        // With more than 16 entries, the section titled by index 4's name depends on the
        // "s[fuel_types]" criterion: whether its selected values contain "El", and how many
        // entries its selections field holds.
        if (list.size() > 16) {
            final Iterator iterator8 = list.iterator();
            Object o7;
            while (true) {
                if (!iterator8.hasNext()) {
                    o7 = null;
                    break;
                }
                o7 = iterator8.next();
                // Searches the whole list for the first criterion with search key "s[fuel_types]".
                // If none matches, searchCriteria is null and the non-"El" branch runs with a
                // selection count of zero.
                if (Intrinsics.areEqual(((SearchCriteria)o7).getSearchKey(), "s[fuel_types]")) {
                    break;
                }
            }
            final SearchCriteria searchCriteria = (SearchCriteria)o7;
            boolean equals;
            if (searchCriteria != null) {
                final ArrayList selectedValues = searchCriteria.getSelectedValues();
                // A null selected-values list counts as not containing "El".
                equals = (selectedValues == null ? Boolean.FALSE : Boolean.valueOf(selectedValues.contains("El"))).equals(Boolean.TRUE);
            }
            else {
                equals = false;
            }
            if (equals) {
                final ArrayList selections = searchCriteria.selections;
                int size;
                if (selections != null) {
                    size = selections.size();
                }
                else {
                    size = 0;
                }
                // "El" is selected. With more than one selection, the section shows indexes 4, 9
                // and 16. With exactly one, index 9 is dropped and its chosen names and values are
                // cleared. Example: selections ["El"] gives a section of indexes 4 and 16, with
                // index 9 reset.
                if (size > 1) {
                    final ArrayList<SearchCriteria> list9 = CollectionsKt.arrayListOf(new SearchCriteria[] { list.get(4), list.get(9), list.get(16) });
                    final Iterator iterator9 = list2.iterator();
                    Object o9;
                    while (true) {
                        if (!iterator9.hasNext()) {
                            o9 = null;
                            break;
                        }
                        o9 = iterator9.next();
                        if (Intrinsics.areEqual(((CriteriaSummary)o9).title, name)) {
                            break;
                        }
                    }
                    final CriteriaSummary criteriaSummary7 = (CriteriaSummary)o9;
                    boolean isEnabled7 = false;
                    if (criteriaSummary7 != null) {
                        isEnabled7 = criteriaSummary7.isEnabled;
                    }
                    this.sections.add(new CriteriaSummary(name, list9, isEnabled7, true));
                }
                else {
                    final SearchCriteria searchCriteria3 = list.get(9);
                    // Clears the selection on the criterion object itself. The same object is also
                    // held by filteredCriteria and by any nested adapter showing it, so they all
                    // see the reset.
                    searchCriteria3.setSelectedName("");
                    searchCriteria3.secondSelectedName = "";
                    searchCriteria3.selectedValue = null;
                    searchCriteria3.secondSelectedValue = null;
                    final ArrayList<SearchCriteria> list10 = CollectionsKt.arrayListOf(new SearchCriteria[] { list.get(4), list.get(16) });
                    final Iterator iterator10 = list2.iterator();
                    Object o10;
                    while (true) {
                        if (!iterator10.hasNext()) {
                            o10 = null;
                            break;
                        }
                        o10 = iterator10.next();
                        if (Intrinsics.areEqual(((CriteriaSummary)o10).title, name)) {
                            break;
                        }
                    }
                    final CriteriaSummary criteriaSummary8 = (CriteriaSummary)o10;
                    boolean isEnabled8 = false;
                    if (criteriaSummary8 != null) {
                        isEnabled8 = criteriaSummary8.isEnabled;
                    }
                    this.sections.add(new CriteriaSummary(name, list10, isEnabled8, true));
                }
            }
            else {
                ArrayList selections2;
                int size2;
                if (searchCriteria != null && (selections2 = searchCriteria.selections) != null) {
                    size2 = selections2.size();
                }
                else {
                    size2 = 0;
                }
                // "El" is not selected. One or more selections show indexes 4 and 9. Zero
                // selections show index 4 alone and also reset index 9. In both cases index 16 is
                // reset below.
                if (size2 >= 1) {
                    final ArrayList<SearchCriteria> list12 = CollectionsKt.arrayListOf(new SearchCriteria[] { list.get(4), list.get(9) });
                    final Iterator iterator12 = list2.iterator();
                    Object o12;
                    while (true) {
                        if (!iterator12.hasNext()) {
                            o12 = null;
                            break;
                        }
                        o12 = iterator12.next();
                        if (Intrinsics.areEqual(((CriteriaSummary)o12).title, name)) {
                            break;
                        }
                    }
                    final CriteriaSummary criteriaSummary9 = (CriteriaSummary)o12;
                    boolean isEnabled10 = false;
                    if (criteriaSummary9 != null) {
                        isEnabled10 = criteriaSummary9.isEnabled;
                    }
                    this.sections.add(new CriteriaSummary(name, list12, isEnabled10, true));
                }
                else {
                    final ArrayList<SearchCriteria> list13 = CollectionsKt.arrayListOf(new SearchCriteria[] { list.get(4) });
                    final Iterator iterator13 = list2.iterator();
                    Object o13;
                    while (true) {
                        if (!iterator13.hasNext()) {
                            o13 = null;
                            break;
                        }
                        o13 = iterator13.next();
                        if (Intrinsics.areEqual(((CriteriaSummary)o13).title, name)) {
                            break;
                        }
                    }
                    final CriteriaSummary criteriaSummary10 = (CriteriaSummary)o13;
                    boolean isEnabled11 = false;
                    if (criteriaSummary10 != null) {
                        isEnabled11 = criteriaSummary10.isEnabled;
                    }
                    this.sections.add(new CriteriaSummary(name, list13, isEnabled11, true));
                    final SearchCriteria searchCriteria7 = list.get(9);
                    searchCriteria7.setSelectedName("");
                    searchCriteria7.secondSelectedName = "";
                    searchCriteria7.selectedValue = null;
                    searchCriteria7.secondSelectedValue = null;
                }
                final SearchCriteria searchCriteria8 = list.get(16);
                searchCriteria8.setSelectedName("");
                searchCriteria8.secondSelectedName = "";
                searchCriteria8.selectedValue = null;
                searchCriteria8.secondSelectedValue = null;
            }
        }
        else {
            // With 16 or fewer entries, no fuel check runs. Indexes 4 and 9 share one section,
            // titled by TextJoiner.join of their two names with " & ", and that joined text is
            // also the title matched against the old sections.
            final String join = TextJoiner.join(list.get(4).getName(), " & ", list.get(9).getName());
            final ArrayList<SearchCriteria> list14 = CollectionsKt.arrayListOf(new SearchCriteria[] { list.get(4), list.get(9) });
            final Iterator iterator14 = list2.iterator();
            Object o14;
            while (true) {
                if (!iterator14.hasNext()) {
                    o14 = null;
                    break;
                }
                o14 = iterator14.next();
                if (Intrinsics.areEqual(((CriteriaSummary)o14).title, join)) {
                    break;
                }
            }
            final CriteriaSummary criteriaSummary11 = (CriteriaSummary)o14;
            boolean isEnabled12 = false;
            if (criteriaSummary11 != null) {
                isEnabled12 = criteriaSummary11.isEnabled;
            }
            this.sections.add(new CriteriaSummary(join, list14, isEnabled12, true));
        }
        final ArrayList<SearchCriteria> list15 = CollectionsKt.arrayListOf(new SearchCriteria[] { list.get(5) });
        final Iterator iterator15 = list2.iterator();
        Object o15;
        while (true) {
            if (!iterator15.hasNext()) {
                o15 = null;
                break;
            }
            o15 = iterator15.next();
            if (Intrinsics.areEqual(((CriteriaSummary)o15).title, list.get(5).getName())) {
                break;
            }
        }
        final CriteriaSummary criteriaSummary12 = (CriteriaSummary)o15;
        boolean isEnabled13 = false;
        if (criteriaSummary12 != null) {
            isEnabled13 = criteriaSummary12.isEnabled;
        }
        this.sections.add(new CriteriaSummary(null, list15, isEnabled13, true));
        final String string4 = context.getResources().getString(2131886169);
        // Indexes 10 and 11 are grouped under one title read from a string resource.
        final ArrayList<SearchCriteria> list16 = CollectionsKt.arrayListOf(new SearchCriteria[] { list.get(10), list.get(11) });
        final Iterator iterator16 = list2.iterator();
        Object o16;
        while (true) {
            if (!iterator16.hasNext()) {
                o16 = null;
                break;
            }
            o16 = iterator16.next();
            if (Intrinsics.areEqual(((CriteriaSummary)o16).title, context.getResources().getString(2131886169))) {
                break;
            }
        }
        final CriteriaSummary criteriaSummary13 = (CriteriaSummary)o16;
        boolean isEnabled14 = false;
        if (criteriaSummary13 != null) {
            isEnabled14 = criteriaSummary13.isEnabled;
        }
        this.sections.add(new CriteriaSummary(string4, list16, isEnabled14, true));
        final ArrayList<SearchCriteria> list17 = CollectionsKt.arrayListOf(new SearchCriteria[] { list.get(8) });
        final Iterator iterator17 = list2.iterator();
        Object o17;
        while (true) {
            if (!iterator17.hasNext()) {
                o17 = null;
                break;
            }
            o17 = iterator17.next();
            if (Intrinsics.areEqual(((CriteriaSummary)o17).title, list.get(8).getName())) {
                break;
            }
        }
        final CriteriaSummary criteriaSummary14 = (CriteriaSummary)o17;
        boolean isEnabled15 = false;
        if (criteriaSummary14 != null) {
            isEnabled15 = criteriaSummary14.isEnabled;
        }
        this.sections.add(new CriteriaSummary(null, list17, isEnabled15, true));
        final String string5 = context.getResources().getString(2131886299);
        final ArrayList<SearchCriteria> list18 = CollectionsKt.arrayListOf(new SearchCriteria[] { list.get(13) });
        final Iterator iterator18 = list2.iterator();
        Object o18;
        while (true) {
            if (!iterator18.hasNext()) {
                o18 = null;
                break;
            }
            o18 = iterator18.next();
            if (Intrinsics.areEqual(((CriteriaSummary)o18).title, context.getResources().getString(2131886299))) {
                break;
            }
        }
        final CriteriaSummary criteriaSummary15 = (CriteriaSummary)o18;
        boolean isEnabled16 = false;
        if (criteriaSummary15 != null) {
            isEnabled16 = criteriaSummary15.isEnabled;
        }
        // Unlike most sections, this one and the section for index 12 are created with false as
        // the fourth constructor argument.
        this.sections.add(new CriteriaSummary(string5, list18, isEnabled16, false));
        final String string6 = context.getResources().getString(2131886703);
        final ArrayList<SearchCriteria> list19 = CollectionsKt.arrayListOf(new SearchCriteria[] { list.get(15) });
        final Iterator iterator19 = list2.iterator();
        Object o19;
        while (true) {
            if (!iterator19.hasNext()) {
                o19 = null;
                break;
            }
            o19 = iterator19.next();
            if (Intrinsics.areEqual(((CriteriaSummary)o19).title, context.getResources().getString(2131886703))) {
                break;
            }
        }
        final CriteriaSummary criteriaSummary16 = (CriteriaSummary)o19;
        boolean isEnabled17 = false;
        if (criteriaSummary16 != null) {
            isEnabled17 = criteriaSummary16.isEnabled;
        }
        this.sections.add(new CriteriaSummary(string6, list19, isEnabled17, true));
        final String string7 = context.getResources().getString(2131886189);
        final ArrayList<SearchCriteria> list20 = CollectionsKt.arrayListOf(new SearchCriteria[] { list.get(14) });
        final Iterator iterator20 = list2.iterator();
        Object o20;
        while (true) {
            if (!iterator20.hasNext()) {
                o20 = null;
                break;
            }
            o20 = iterator20.next();
            if (Intrinsics.areEqual(((CriteriaSummary)o20).title, context.getResources().getString(2131886189))) {
                break;
            }
        }
        final CriteriaSummary criteriaSummary17 = (CriteriaSummary)o20;
        boolean isEnabled18 = false;
        if (criteriaSummary17 != null) {
            isEnabled18 = criteriaSummary17.isEnabled;
        }
        this.sections.add(new CriteriaSummary(string7, list20, isEnabled18, true));
        final String string8 = context.getResources().getString(2131886221);
        final ArrayList<SearchCriteria> list21 = CollectionsKt.arrayListOf(new SearchCriteria[] { list.get(12) });
        final Iterator iterator21 = list2.iterator();
        Object o21;
        while (true) {
            if (!iterator21.hasNext()) {
                o21 = null;
                break;
            }
            o21 = iterator21.next();
            if (Intrinsics.areEqual(((CriteriaSummary)o21).title, context.getResources().getString(2131886221))) {
                break;
            }
        }
        final CriteriaSummary criteriaSummary18 = (CriteriaSummary)o21;
        boolean isEnabled19 = false;
        if (criteriaSummary18 != null) {
            isEnabled19 = criteriaSummary18.isEnabled;
        }
        this.sections.add(new CriteriaSummary(string8, list21, isEnabled19, false));
        // Position and section of the last expanded section, falling back to the first one
        final Iterator<CriteriaSummary> iterator22 = this.sections.iterator();
        // Walks the new sections for the first title equal to the last previously expanded
        // section's title, or "" when none was expanded. The last expanded entry is looked up
        // again on every pass.
        int n2 = 0;
        Integer integer = null;
        while (iterator22.hasNext()) {
            final int n3 = n2 + 1;
            final String title = iterator22.next().title;
            final CriteriaSummary last = CollectionsKt.lastOrNull(list2);
            String lastTitle;
            if (last == null || (lastTitle = last.title) == null) {
                lastTitle = "";
            }
            if (Intrinsics.areEqual(title, lastTitle)) {
                integer = n2;
                break;
            }
            n2 = n3;
        }
        // With no title match, the index falls back to 0. Example: if the last expanded section
        // was the one for index 13 and it is found at row 10, the index is 10.
        final Integer index = integer != null ? integer.intValue() : 0;
        // The paired summary is the old expanded object itself, not its rebuilt copy. With nothing
        // expanded it falls back to the new first section.
        CriteriaSummary target = CollectionsKt.lastOrNull(list2);
        if (target == null) {
            target = this.sections.get(0);
        }
        this.scrollTarget = new Pair(index, target);
    }

    static {
        // The two entries are built in the order country then address, matching the indexes used
        // with the delegates throughout the class.
        delegateProperties = new KProperty[] { new PropertyReference1Impl(SearchFilterAdapter.class, "countryCriteria", "getCountryCriteria()Lcom/jaldero/model/searchCriteria/CountrySearchCriteria;", 0), new PropertyReference1Impl(SearchFilterAdapter.class, "addressCriteria", "getAddressCriteria()Lcom/jaldero/model/searchCriteria/AddressCriteria;", 0) };
    }
}
