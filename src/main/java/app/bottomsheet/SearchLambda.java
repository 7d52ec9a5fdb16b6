package app.bottomsheet;

import Hd.m_2;

import B.i0_2;
import B.k0_2;

import D.k_2;

import D0.J_2;
import D0.d0_2;
import D0.l0_2;
import D0.n_2;

import E0.y_2;

import P.f0_2;

import S.Q_2;
import S.W_2;
import S.g0_2;
import S.m0_2;
import S.p_2;
import S.s0_2;

import Sd.A_2;
import Sd.a0_2;
import Sd.u_2;

import X0.i;

import actions.ActionCallback;
import app.ui.actions.ActionLambda;
import app.ui.actions.SectionBindCallback;

import app.adapters.MultiTypeAdapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.compose.foundation.layout.FillElement;
import androidx.recyclerview.widget.RecyclerView;

import ui.binding.MainScreenBinding;

import c0.v_2;

import com.jaldero.R;
import com.jaldero.activity.CarDetailsActivity;
import com.jaldero.fragments.BaseSearchResultsFragment;
import com.jaldero.fragments.SearchFragment;
import com.jaldero.fragments.favourites.FavouritesFragment;
import com.jaldero.fragments.home.ExploreFragment;
import com.jaldero.fragments.search.SearchResultsFragment;
import com.jaldero.viewModels.carSearchHighlights.CarSearchHighlightsViewModel;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;

import dialogs.HighlightsDialog;

import app.animation.TaskDispatcher;

import e2.E_2;

import explore.TextFormatter;

import app.filter.BrandModelFilter;
import app.filter.CriteriaSummary;
import app.filter.MultiSelectCriteria;
import filter.SearchCriteria;
import app.filter.SingleChoiceFilter;

import app.home.ui.LaunchDispatchTask;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import l0.L_2;
import l0.r_2;

import app.listing.ComposeHeaderViewHolder;
import app.listing.HomeFeedAdapter;
import app.listing.OptionSelectionHandler;

import search.FendaTo;
import search.SearchQuery;
import search.SearchState;

import billing.SelectedCarHolder;

import td.D_2;

import ui.HighlightsContent;
import ui.RatingDrawables;

import widgets.HighlightsPanel;

/**
 * Two-argument callback whose behaviour is picked by variant; target holds the object each variant
 * acts on and is cast to a different type per case, so a variant must always be paired with the
 * matching target type.
 */
public final class SearchLambda extends m_2 implements Gd.e_2 {
    public final int variant;
    public final Object target;

    public SearchLambda(int variant, Object target) {
        // Arity passed to the base class is 2, matching the two parameters of h.
        super(2);
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object h(Object p1, Object p2) {
        switch (this.variant) {
            case 0: {
                p_2 composer = (p_2) p1;
                // Skip path: when the changed bits masked with 11 equal 2 and the composer reports
                // it may skip, the content is left as is instead of being emitted again.
                if ((((Number) p2).intValue() & 11) == 2 && composer.x()) {
                    composer.L();
                    return D_2.a;
                }
                HighlightsSheet sheet = (HighlightsSheet) this.target;
                HighlightsContent.Content((CarSearchHighlightsViewModel) sheet.viewModelState.getValue(), new ActionLambda(3, sheet), composer, 8);
                return D_2.a;
            }
            case 1: {
                float deltaX = ((Number) p1).floatValue();
                float deltaY = ((Number) p2).floatValue();
                k0_2 node = (k0_2) this.target;
                // The drag deltas are handed to a launched task so the handler returns at once;
                // returning true marks the delta as consumed.
                A_2.r(node.d0(), null, null, new i0_2(node, deltaX, deltaY, null), 3);
                return Boolean.TRUE;
            }
            case 2: {
                p_2 composer = (p_2) p1;
                if ((((Number) p2).intValue() & 11) == 2 && composer.x()) {
                    composer.L();
                    return D_2.a;
                }
                HighlightsDialog dialog = (HighlightsDialog) this.target;
                HighlightsPanel.Content((CarSearchHighlightsViewModel) dialog.viewModelState.getValue(), new ActionLambda(7, dialog), composer, 8);
                return D_2.a;
            }
            case 3: {
                p_2 composer = (p_2) p1;
                if ((((Number) p2).intValue() & 11) == 2 && composer.x()) {
                    composer.L();
                    return D_2.a;
                }
                ComposeHeaderViewHolder holder = (ComposeHeaderViewHolder) this.target;
                // Logged on every non-skipped composition of this header, so the event count
                // follows recompositions, not distinct views.
                FirebaseAnalytics.getInstance(holder.itemView.getContext()).a("car_evaluation_view", null);
                RatingDrawables.draw(new ActionCallback(8, holder), composer, 0);
                return D_2.a;
            }
            case 4: {
                SearchState searchState = (SearchState) p1;
                ((Number) p2).intValue();
                if (searchState != null) {
                    SearchQuery searchQuery = new SearchQuery();
                    // The shared last query is cleared before the new query is published, so later
                    // screens start from this dealer URL only.
                    SearchQuery.lastQuery = null;
                    searchQuery.url = searchState.url;
                    SelectedCarHolder.searchQuery = searchQuery;
                    HomeFeedAdapter adapter = (HomeFeedAdapter) this.target;
                    FirebaseAnalytics.getInstance(adapter.context).a("dealer_page_view", SelectedCarHolder.bundleOf(new td.l("dealer_page", searchState.name)));
                    // The results screen opens with filter and save-search hidden and banners
                    // enabled, titled with the dealer name.
                    Bundle bundle = SelectedCarHolder.bundleOf(new td.l("hide_filter", Boolean.TRUE), new td.l("should_load_banners", Boolean.TRUE), new td.l("hide_save_search", Boolean.TRUE), new td.l("title", searchState.name));
                    E_2 navController = adapter.helper;
                    // With no navigation helper the analytics event is still sent but nothing
                    // navigates.
                    if (navController != null) {
                        navController.m(R.id.navigate_to_search_results_fragment, bundle);
                    }
                }
                return D_2.a;
            }
            case 5: {
                long size = ((i) p1).a;
                X0.j_2 layoutDirection = (X0.j_2) p2;
                e0.c_2 alignment = (e0.c_2) this.target;
                // Only the low 32 bits of the packed size are used as the height; the horizontal
                // offset is fixed at 0, so only vertical alignment applies.
                return new X0.g_2(D6.b_2.d(0, alignment.a(0, (int) (size & 4294967295L))));
            }
            case 6: {
                long size = ((i) p1).a;
                X0.j_2 layoutDirection = (X0.j_2) p2;
                e0.d_2 alignment = (e0.d_2) this.target;
                return new X0.g_2(alignment.a(0L, size, layoutDirection));
            }
            case 7: {
                r_2 canvas = (r_2) p1;
                o0.b_2 layer = (o0.b_2) p2;
                d0_2 node = (d0_2) this.target;
                // When the node is not attached the draw is skipped and the flag is set to true;
                // it is set back to false only after a drawn pass.
                if (node.L.F()) {
                    l0_2 snapshotObserver = ((y_2) J_2.a(node.L)).getSnapshotObserver();
                    L_2 paint = d0_2.e0;
                    // Drawing runs under the snapshot observer so state read while drawing is
                    // tracked for this node.
                    snapshotObserver.a(node, D0.e_2.e, new SectionBindCallback(node, canvas, layer, 4));
                    node.c0_3 = false;
                    return D_2.a;
                }
                node.c0_3 = true;
                return D_2.a;
            }
            case 8: {
                FendaTo fendaTo = (FendaTo) p1;
                int position = ((Number) p2).intValue();
                Hd.l.f(fendaTo, "car");
                FavouritesFragment fragment = (FavouritesFragment) this.target;
                FirebaseAnalytics.getInstance(fragment.f0()).a("favorite_car_click", null);
                SelectedCarHolder.selectedCar = fendaTo;
                // The clicked position is stored before the details screen opens, so it is
                // available when the user returns.
                fragment.selectedPosition = position;
                Context context = fragment.f0();
                fragment.l0(new Intent(context, CarDetailsActivity.class));
                return D_2.a;
            }
            case 9: {
                p_2 composer = (p_2) p1;
                // This variant masks with 3 rather than 11 for its skip check.
                if ((((Number) p2).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                    return D_2.a;
                }
                ((E0.a) this.target).a(0, composer);
                return D_2.a;
            }
            case 10: {
                p_2 composer = (p_2) p1;
                int changed = ((Number) p2).intValue();
                D_2 unit = D_2.a;
                if ((changed & 11) == 2 && composer.x()) {
                    composer.L();
                    return unit;
                }
                // Remembered slots are read in a fixed order: loading flag, then criteria list,
                // then the load task. The order must stay the same on every composition or the
                // slots will not line up.
                Object loadingState = composer.G();
                Q_2 empty = S.l.a;
                Q_2 policy = Q_2.f;
                if (loadingState == empty) {
                    // Loading starts as true, so the first frame always shows the progress
                    // indicator.
                    loadingState = S.d_2.H(Boolean.TRUE, policy);
                    composer.a0(loadingState);
                }
                W_2 isLoading = (W_2) loadingState;
                Object criteriaState = composer.G();
                if (criteriaState == empty) {
                    criteriaState = S.d_2.H(null, policy);
                    composer.a0(criteriaState);
                }
                W_2 criteriaList = (W_2) criteriaState;
                // Non-short-circuit or, so both states are registered with the composer every
                // time; the load task is recreated only when either state object changes.
                boolean stateChanged = composer.f(criteriaList) | composer.f(isLoading);
                Object loadEffect = composer.G();
                if (stateChanged || loadEffect == empty) {
                    loadEffect = new LaunchDispatchTask(criteriaList, isLoading, null);
                    composer.a0(loadEffect);
                }
                S.d_2.d((Gd.e_2) loadEffect, composer, unit);
                boolean loading = (Boolean) isLoading.getValue();
                e0.d_2 center = e0.a.e;
                if (loading) {
                    // Progress indicator while the criteria are loading
                    composer.R(82148588);
                    FillElement fill = androidx.compose.foundation.layout.c_2.b;
                    B0.E_2 measurePolicy = k_2.e(center, false);
                    int compoundKey = composer.P;
                    g0_2 locals = composer.m();
                    e0.l modifier = e0.m_2.d(composer, fill);
                    D0.j_2.i_2.getClass();
                    n_2 factory = D0.i.b;
                    composer.U();
                    if (composer.O) {
                        composer.l(factory);
                    } else {
                        composer.d0();
                    }
                    S.d_2.O(D0.i.e, composer, measurePolicy);
                    S.d_2.O(D0.i.d, composer, locals);
                    D0.h_2 setCompoundKey = D0.i.f;
                    if (composer.O || !Hd.l.a(composer.G(), compoundKey)) {
                        j2.a.q(compoundKey, composer, compoundKey, setCompoundKey);
                    }
                    S.d_2.O(D0.i.c, composer, modifier);
                    composer.R(383838918);
                    P.E_2.a(null, 0L, 0.0f, 0L, 0, composer, 0);
                    composer.p(false);
                    composer.p(true);
                    composer.p(false);
                } else if ((List) criteriaList.getValue() == null) {
                    // Error text when loading failed
                    composer.R(82148878);
                    FillElement fill = androidx.compose.foundation.layout.c_2.b;
                    B0.E_2 measurePolicy = k_2.e(center, false);
                    int compoundKey = composer.P;
                    g0_2 locals = composer.m();
                    e0.l modifier = e0.m_2.d(composer, fill);
                    D0.j_2.i_2.getClass();
                    n_2 factory = D0.i.b;
                    composer.U();
                    if (composer.O) {
                        composer.l(factory);
                    } else {
                        composer.d0();
                    }
                    S.d_2.O(D0.i.e, composer, measurePolicy);
                    S.d_2.O(D0.i.d, composer, locals);
                    D0.h_2 setCompoundKey = D0.i.f;
                    if (composer.O || !Hd.l.a(composer.G(), compoundKey)) {
                        j2.a.q(compoundKey, composer, compoundKey, setCompoundKey);
                    }
                    S.d_2.O(D0.i.c, composer, modifier);
                    composer.R(1354592943);
                    f0_2.b("Failed to load search criteria.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    composer.p(false);
                    composer.p(true);
                    composer.p(false);
                } else {
                    // Each criterion below is the first match in the list; a missing one is passed
                    // on as null.
                    composer.R(82149157);
                    List brandList = (List) criteriaList.getValue();
                    SearchCriteria brandCriteria = null;
                    if (brandList != null) {
                        for (Object element : brandList) {
                            SearchCriteria criteria = (SearchCriteria) element;
                            if (criteria instanceof BrandModelFilter) {
                                brandCriteria = criteria;
                                break;
                            }
                        }
                    }
                    BrandModelFilter brandModelFilter = brandCriteria instanceof BrandModelFilter ? (BrandModelFilter) brandCriteria : null;
                    List bodyList = (List) criteriaList.getValue();
                    SearchCriteria bodyCriteria = null;
                    if (bodyList != null) {
                        for (Object element : bodyList) {
                            SearchCriteria criteria = (SearchCriteria) element;
                            // Body and fuel types are found by key, and used only when that entry
                            // is a multi-select criterion.
                            if (Hd.l.a(criteria.getKey(), "s[body_types]")) {
                                bodyCriteria = criteria;
                                break;
                            }
                        }
                    }
                    MultiSelectCriteria bodyTypes = bodyCriteria instanceof MultiSelectCriteria ? (MultiSelectCriteria) bodyCriteria : null;
                    List fuelList = (List) criteriaList.getValue();
                    SearchCriteria fuelCriteria = null;
                    if (fuelList != null) {
                        for (Object element : fuelList) {
                            SearchCriteria criteria = (SearchCriteria) element;
                            if (Hd.l.a(criteria.getKey(), "s[fuel_types]")) {
                                fuelCriteria = criteria;
                                break;
                            }
                        }
                    }
                    MultiSelectCriteria fuelTypes = fuelCriteria instanceof MultiSelectCriteria ? (MultiSelectCriteria) fuelCriteria : null;
                    List choiceList = (List) criteriaList.getValue();
                    SearchCriteria choiceCriteria = null;
                    if (choiceList != null) {
                        for (Object element : choiceList) {
                            SearchCriteria criteria = (SearchCriteria) element;
                            if (criteria instanceof SingleChoiceFilter) {
                                choiceCriteria = criteria;
                                break;
                            }
                        }
                    }
                    SingleChoiceFilter singleChoiceFilter = choiceCriteria instanceof SingleChoiceFilter ? (SingleChoiceFilter) choiceCriteria : null;
                    ExploreFragment exploreFragment = (ExploreFragment) this.target;
                    // The last argument is a fixed flags value for the composable call.
                    TextFormatter.format(brandModelFilter, bodyTypes, fuelTypes, singleChoiceFilter, new ActionCallback(16, exploreFragment), new ActionLambda(19, exploreFragment), composer, 4680);
                    composer.p(false);
                }
                return unit;
            }
            case 11: {
                RecyclerView recyclerView = (RecyclerView) p1;
                int newState = ((Number) p2).intValue();
                Hd.l.f(recyclerView, "recyclerView");
                SearchResultsFragment fragment = (SearchResultsFragment) this.target;
                if (!fragment.hideSaveSearch) {
                    MainScreenBinding mainScreenBinding = (MainScreenBinding) fragment.binding;
                    if (mainScreenBinding != null && newState == 0) {
                        ExtendedFloatingActionButton extendedFloatingActionButton = mainScreenBinding.addButton;
                        // The button is extended again only when scrolling has stopped at the very
                        // top and it is not already extended; it stays hidden when save-search is
                        // hidden.
                        if (!extendedFloatingActionButton.f0 && recyclerView.computeVerticalScrollOffset() == 0) {
                            extendedFloatingActionButton.f(3);
                        }
                    }
                }
                return D_2.a;
            }
            case 12: {
                Set set = (Set) p1;
                c0.i snapshot = (c0.i) p2;
                s0_2 recomposer = (s0_2) this.target;
                Object continuation = null;
                // The recomposer state is read and invalidations are recorded under its lock; the
                // continuation it returns is resumed after the lock is released.
                synchronized (recomposer.b) {
                    // Changes are collected only when the recomposer state is Idle or later;
                    // otherwise they are dropped.
                    if (((m0_2) recomposer.r.getValue()).compareTo(m0_2.Idle) >= 0) {
                        w.A_2 invalidations = recomposer.g;
                        if (set instanceof U.f_2) {
                            w.A_2 scatterSet = ((U.f_2) set).a_2;
                            Object[] elements = scatterSet.b;
                            long[] metadata = scatterSet.a_2;
                            int lastGroup = metadata.length - 2;
                            if (lastGroup >= 0) {
                                int group = 0;
                                // Scans the occupied slots of each 8-slot metadata group
                                while (true) {
                                    long slots = metadata[group];
                                    // A group is scanned only when at least one of its 8 metadata
                                    // bytes marks a used slot; a byte below 128 means the slot
                                    // holds an element.
                                    if ((((~slots) << 7) & slots & (-9187201950435737472L)) != -9187201950435737472L) {
                                        // The last group gets one slot fewer: 8 for every other
                                        // group, 7 when group equals lastGroup.
                                        int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                                        for (int slot = 0; slot < slotCount; slot++) {
                                            if ((255 & slots) < 128) {
                                                Object element = elements[(group << 3) + slot];
                                                // Elements of that type count only when they report
                                                // a change for bit 1; any other object always
                                                // counts.
                                                if (!(element instanceof c0.x_2) || ((c0.x_2) element).c(1)) {
                                                    invalidations.a(element);
                                                }
                                            }
                                            slots >>= 8;
                                        }
                                        if (slotCount != 8) {
                                            break;
                                        }
                                    }
                                    if (group == lastGroup) {
                                        break;
                                    }
                                    group++;
                                }
                            }
                        } else {
                            for (Object element : set) {
                                if (!(element instanceof c0.x_2) || ((c0.x_2) element).c(1)) {
                                    invalidations.a(element);
                                }
                            }
                        }
                        continuation = recomposer.x();
                    }
                }
                // Resumed outside the lock so code it wakes cannot deadlock on the same lock.
                if (continuation != null) {
                    ((Sd.g_2) continuation).g(D_2.a);
                }
                return D_2.a;
            }
            case 13: {
                Set set = (Set) p1;
                c0.i snapshot = (c0.i) p2;
                if (set instanceof U.f_2) {
                    w.A_2 scatterSet = ((U.f_2) set).a_2;
                    Object[] elements = scatterSet.b;
                    long[] metadata = scatterSet.a_2;
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        // Scans the occupied slots of each 8-slot metadata group
                        while (true) {
                            long slots = metadata[group];
                            if ((((~slots) << 7) & slots & (-9187201950435737472L)) != -9187201950435737472L) {
                                int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    if ((255 & slots) < 128) {
                                        Object element = elements[(group << 3) + slot];
                                        // The first element that counts for bit 4 passes the whole
                                        // set on and stops the scan; a set with no such element is
                                        // ignored.
                                        if (!(element instanceof c0.x_2) || ((c0.x_2) element).c(4)) {
                                            ((Ud.e_2) this.target).o(set);
                                            return D_2.a;
                                        }
                                    }
                                    slots >>= 8;
                                }
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                } else {
                    Iterable iterable = (Iterable) set;
                    boolean noneChanged = true;
                    // An empty collection is skipped without creating an iterator.
                    if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                        Iterator iterator = iterable.iterator();
                        while (true) {
                            if (iterator.hasNext()) {
                                Object element = iterator.next();
                                if (!(element instanceof c0.x_2) || ((c0.x_2) element).c(4)) {
                                    noneChanged = false;
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                    }
                    if (!noneChanged) {
                        ((Ud.e_2) this.target).o(set);
                        return D_2.a;
                    }
                }
                return D_2.a;
            }
            case 14: {
                int count = ((Number) p1).intValue();
                xd.h_2 element = (xd.h_2) p2;
                xd.i key = element.getKey();
                xd.h_2 collectElement = ((Wd.y_2) this.target).e.X(key);
                // For any key other than the job key, the emission context element must be the
                // same instance as the collector's; a mismatch gives Integer.MIN_VALUE so the
                // total can no longer equal the expected count.
                if (key != u_2.b) {
                    return element == collectElement ? count + 1 : Integer.MIN_VALUE;
                }
                // The emitting job must descend from the collecting job
                a0_2 collectJob = (a0_2) collectElement;
                Object emissionParentJob = null;
                // Walks up from the emitting job past jobs of the type in the check until it
                // reaches the collecting job or another job; only reaching the collecting job
                // passes.
                for (a0_2 job = (a0_2) element; job != null; job = job.getParent()) {
                    if (job == collectJob || !(job instanceof Xd.r_2)) {
                        emissionParentJob = job;
                        break;
                    }
                }
                if (emissionParentJob != collectJob) {
                    throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + emissionParentJob + ", expected child of " + collectJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                }
                return collectJob != null ? count + 1 : count;
            }
            case 15: {
                Set set = (Set) p1;
                c0.i snapshot = (c0.i) p2;
                // Lock-free merge: the pending value becomes the set, a merged set, or the list
                // with the set appended; retried until compareAndSet wins.
                while (true) {
                    v_2 observer = (v_2) this.target;
                    AtomicReference pendingChanges = observer.b;
                    Object current = pendingChanges.get();
                    Collection updated;
                    if (current == null) {
                        updated = (Collection) set;
                    } else if (current instanceof Set) {
                        updated = (Collection) ud.m_2.J(new Set[]{(Set) current, set});
                    } else {
                        if (!(current instanceof List)) {
                            // Any other pending type is a broken invariant and ends with an
                            // exception.
                            S.d_2.v("Unexpected notification");
                            throw null;
                        }
                        updated = ud.l.i0((Collection) current, (Iterable) Y2.a.v(set));
                    }
                    do {
                        if (pendingChanges.compareAndSet(current, updated)) {
                            // The dispatch task is scheduled only when the observer's check allows
                            // it, so one batch of changes does not schedule many tasks.
                            if (v_2.a(observer)) {
                                ((Gd.c_2) observer.a_2).i(new TaskDispatcher(19, observer));
                            }
                            return D_2.a;
                        }
                    } while (pendingChanges.get() == current);
                }
            }
            case 16: {
                e0.l outer = (e0.l) p1;
                e0.l element = (e0.j_2) p2;
                // Composed modifier elements are built here with the composer, then chained onto
                // the outer modifier; other elements are chained as they are.
                if (element instanceof e0.g_2) {
                    m_2 factory = ((e0.g_2) element).c;
                    Hd.A_2.d(3, factory);
                    e0.i companion = e0.i.a;
                    Integer zero = 0;
                    p_2 composer = (p_2) this.target;
                    element = e0.m_2.c(composer, (e0.l) ((Gd.f_2) factory).e(companion, composer, zero));
                }
                return outer.a(element);
            }
            case 17: {
                int position = ((Number) p1).intValue();
                Boolean selected = (Boolean) p2;
                selected.getClass();
                MultiTypeAdapter adapter = (MultiTypeAdapter) this.target;
                OptionSelectionHandler listener = (OptionSelectionHandler) adapter.listener;
                Object option = adapter.items.get(position);
                Hd.l.e(option, "options[position]");
                // The option is looked up by adapter position, so the position must be within the
                // adapter's items.
                listener.select(option, selected, position);
                return D_2.a;
            }
            case 18: {
                FendaTo fendaTo = (FendaTo) p1;
                int position = ((Number) p2).intValue();
                Hd.l.f(fendaTo, "car");
                SelectedCarHolder.selectedCar = fendaTo;
                BaseSearchResultsFragment fragment = (BaseSearchResultsFragment) this.target;
                Context context = fragment.x();
                Intent intent = new Intent(context, CarDetailsActivity.class);
                Context currentContext = fragment.x();
                // Without a context the activity is not started, but the selected car and scroll
                // position are still stored.
                if (currentContext != null) {
                    currentContext.startActivity(intent);
                }
                fragment.pendingScrollPosition = position;
                return D_2.a;
            }
            default: {
                CriteriaSummary criteriaSummary = (CriteriaSummary) p1;
                int position = ((Number) p2).intValue();
                Hd.l.f(criteriaSummary, "section");
                boolean isSecondary = criteriaSummary.isSecondary;
                SearchFragment fragment = (SearchFragment) this.target;
                if (!isSecondary) {
                    // Only primary sections open the criterion editor, using the first criterion;
                    // such a section must have at least one.
                    Object first = criteriaSummary.criteria.get(0);
                    Hd.l.e(first, "section.criterias[0]");
                    SearchCriteria searchCriteria = (SearchCriteria) first;
                    Context context = fragment.f0();
                    new com.criteo.publisher.p_2(searchCriteria, context, fragment).S(false);
                }
                q2.x_2 resultsAdapter = fragment.resultsAdapter;
                if (resultsAdapter != null) {
                    resultsAdapter.e(position);
                }
                return D_2.a;
            }
        }
    }
}
