/*
 * Packs twenty two-argument callbacks into one Function2. The variant number, fixed at
 * construction, picks the branch that invoke runs, and target holds the one captured object that
 * branch casts to its own type. The branches cover several kinds of work: Compose content for
 * sheets, list headers and the explore filters; click, selection and scroll handlers; alignment
 * helpers; hooks that queue or forward snapshot change sets; and a coroutine context check for
 * flow emissions. Instances share no state with each other. Branches that write shared data do so
 * through static fields such as SelectedCarHolder.car and SelectedCarHolder.query, or through
 * fields on their target. A caller must pair each variant with a target of the matching type, or
 * the cast in that branch throws ClassCastException.
 */
package app.bottomsheet;

import kotlin.jvm.internal.Lambda;

import B.i0_2;
import B.k0_2;

import androidx.compose.foundation.layout.BoxKt;

import D0.J_2;
import D0.d0_2;
import D0.l0_2;
import androidx.compose.ui.node.ComposeUiNode;

import E0.y_2;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Recomposer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.SnapshotStateKt;
import S.s0_2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlin.coroutines.EmptyCoroutineContext;

import androidx.compose.ui.unit.LayoutDirection;

import actions.ActionCallback;
import app.ui.actions.ActionLambda;
import app.ui.actions.SectionBindCallback;
import app.filter.SearchDialogLauncher;

import app.adapters.MultiTypeAdapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.core.os.BundleKt;
import androidx.recyclerview.widget.RecyclerView;

import ui.binding.MainScreenBinding;

import androidx.collection.MutableScatterSet;
import androidx.compose.runtime.snapshots.Snapshot;
import c0.v_2;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.channels.SendChannel;

import com.jaldero.R;
import com.jaldero.activity.CarDetailsActivity;
import com.jaldero.fragments.BaseSearchResultsFragment;
import com.jaldero.fragments.SearchFragment;
import com.jaldero.fragments.favourites.FavouritesFragment;
import com.jaldero.fragments.home.ExploreFragment;
import com.jaldero.fragments.search.SearchResultsFragment;
import com.jaldero.model.MobileFeed;
import com.jaldero.viewModels.carSearchHighlights.CarSearchHighlightsViewModel;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.animation.TaskDispatcher;

import androidx.navigation.NavController;

import app.fendato.TextFormatter;

import app.filter.BrandModelFilter;
import app.filter.CriteriaSummary;
import app.filter.MultiSelectCriteria;
import app.filter.SearchCriteria;
import app.filter.SingleChoiceFilter;

import app.home.ui.LaunchDispatchTask;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import androidx.compose.ui.graphics.Paint;
import androidx.compose.ui.graphics.Canvas;

import app.listing.ComposeHeaderViewHolder;
import app.listing.HomeFeedAdapter;
import app.listing.OptionSelectionHandler;

import search.FendaTo;
import search.SearchQuery;

import billing.SelectedCarHolder;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

import app.ui.helpers.UiHelpers;

import carsearch.highlights.EntryPoints;

/**
 * Each instance acts as exactly one callback, because invoke switches on variant on every call. A
 * variant value outside 0 to 18 falls to the default branch, which expects a CriteriaSummary and
 * an Integer position.
 */
public final class SearchLambda extends Lambda implements Function2 {
    /**
     * Chosen once in the constructor and never changed, so the behaviour of an instance is fixed.
     */
    public final int variant;
    /**
     * The single captured object; its expected type depends on variant, for example
     * HighlightsFragment for 0 and 2, HomeFeedAdapter for 4 and a SendChannel for 13.
     */
    public final Object target;

    public SearchLambda(int variant, Object target) {
        // Arity 2 matches Function2, so every branch receives two arguments even where it ignores
        // one.
        super(2);
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) p1;
                // Compose skip check: when the change mask shows no parameter changed and the
                // composer allows skipping, the earlier output is kept and the tabs are not
                // recomposed.
                if ((((Number) p2).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                HighlightsFragment sheet = (HighlightsFragment) this.target;
                // The view model is resolved from the sheet's lazy holder on the first composition
                // that is not skipped. ActionLambda variant 3, wrapping the same sheet, is passed
                // as the second argument.
                UiHelpers.priceInformationTabs((CarSearchHighlightsViewModel) sheet.viewModelLazy.getValue(), new ActionLambda(3, sheet), composer, 8);
                return Unit.INSTANCE;
            }
            case 1: {
                float deltaX = ((Number) p1).floatValue();
                float deltaY = ((Number) p2).floatValue();
                k0_2 node = (k0_2) this.target;
                // The work is launched as a coroutine on the scope from node.d0() and is not
                // awaited, so TRUE is returned before that coroutine runs.
                BuildersKt.launch(node.d0(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new i0_2(node, deltaX, deltaY, null));
                return Boolean.TRUE;
            }
            case 2: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                HighlightsFragment dialog = (HighlightsFragment) this.target;
                // Same content as variant 0, except that ActionLambda variant 7 is passed, so the
                // two entry points differ only in that callback.
                UiHelpers.priceInformationTabs((CarSearchHighlightsViewModel) dialog.viewModelLazy.getValue(), new ActionLambda(7, dialog), composer, 8);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                ComposeHeaderViewHolder holder = (ComposeHeaderViewHolder) this.target;
                // The event is logged on every composition that is not skipped, not once per view
                // holder, so recompositions log it again.
                FirebaseAnalytics.getInstance(holder.itemView.getContext()).logEvent("car_evaluation_view", null);
                // The holder is wrapped in ActionCallback variant 8 and handed to the action row
                // together with the composer.
                EntryPoints.highlightsActionRow(new ActionCallback(8, holder), composer, 0);
                return Unit.INSTANCE;
            }
            case 4: {
                // Handles a tap on a feed entry. The position argument is unboxed but not used,
                // and a null feed does nothing and still returns Unit.
                MobileFeed searchState = (MobileFeed) p1;
                ((Number) p2).intValue();
                if (searchState != null) {
                    SearchQuery searchQuery = new SearchQuery();
                    // The static last query is cleared, and a new query whose url is only the
                    // feed's paramsString becomes SelectedCarHolder.query.
                    SearchQuery.lastQuery = null;
                    searchQuery.url = searchState.paramsString;
                    SelectedCarHolder.query = searchQuery;
                    HomeFeedAdapter adapter = (HomeFeedAdapter) this.target;
                    FirebaseAnalytics.getInstance(adapter.context).logEvent("dealer_page_view", BundleKt.bundleOf(new Pair("dealer_page", searchState.title)));
                    // The results screen is opened with its filter and save-search controls
                    // hidden, banners enabled and the feed title as its title.
                    Bundle bundle = BundleKt.bundleOf(new Pair("hide_filter", Boolean.TRUE), new Pair("should_load_banners", Boolean.TRUE), new Pair("hide_save_search", Boolean.TRUE), new Pair("title", searchState.title));
                    NavController navController = adapter.helper;
                    // Without a NavController the event is still logged and the query still
                    // stored, but no navigation happens.
                    if (navController != null) {
                        navController.navigate(R.id.navigate_to_search_results_fragment, bundle);
                    }
                }
                return Unit.INSTANCE;
            }
            case 5: {
                // The first argument is a packed size. Masking with 4294967295L keeps its low 32
                // bits, which are used as the space for vertical alignment, while x stays 0.
                // Example: with CenterVertically and a low half of 100, align(0, 100) gives 50, so
                // the offset is (0, 50). The layout direction is read but not used.
                long size = ComposeCalls.packedValue(p1);
                LayoutDirection layoutDirection = (LayoutDirection) p2;
                Alignment.Vertical alignment = (Alignment.Vertical) this.target;
                return ComposeCalls.intOffset(0, alignment.align(0, (int) (size & 4294967295L)));
            }
            case 6: {
                long size = ComposeCalls.packedValue(p1);
                LayoutDirection layoutDirection = (LayoutDirection) p2;
                Alignment alignment = (Alignment) this.target;
                // The content size passed is 0L, so the result is the offset of a zero-sized item
                // within the packed space, and here the layout direction is applied.
                return ComposeCalls.align(alignment, 0L, size, layoutDirection);
            }
            case 7: {
                Canvas canvas = (Canvas) p1;
                androidx.compose.ui.graphics.layer.GraphicsLayer layer = (androidx.compose.ui.graphics.layer.GraphicsLayer) p2;
                d0_2 node = (d0_2) this.target;
                // When node.L.F() is false nothing is drawn and c0_3 is set to true. When it
                // holds, a SectionBindCallback carrying the canvas and layer runs through the
                // snapshot observer with key D0.e_2.e, and c0_3 is cleared afterwards.
                if (node.L.F()) {
                    l0_2 snapshotObserver = ((y_2) J_2.a(node.L)).getSnapshotObserver();
                    Paint paint = d0_2.e0;
                    snapshotObserver.a(node, D0.e_2.e, new SectionBindCallback(node, canvas, layer, 4));
                    node.c0_3 = false;
                    return Unit.INSTANCE;
                }
                node.c0_3 = true;
                return Unit.INSTANCE;
            }
            case 8: {
                FendaTo fendaTo = (FendaTo) p1;
                int position = ((Number) p2).intValue();
                // A null car throws here, before any state changes.
                Intrinsics.checkNotNullParameter(fendaTo, "car");
                FavouritesFragment fragment = (FavouritesFragment) this.target;
                FirebaseAnalytics.getInstance(fragment.requireContext()).logEvent("favorite_car_click", null);
                // The car goes into the static holder and the position onto the fragment before
                // the activity starts, so both are already set when CarDetailsActivity opens.
                SelectedCarHolder.car = fendaTo;
                fragment.pendingPosition = position;
                Context context = fragment.requireContext();
                fragment.startActivity(new Intent(context, CarDetailsActivity.class));
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) p1;
                // This wrapper tests the change mask with 3 instead of 11. When nothing changed
                // and skipping is allowed, the wrapped target is not invoked at all.
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                ((Function2) this.target).invoke(composer, 0);
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) p1;
                int changed = ((Number) p2).intValue();
                Unit unit = Unit.INSTANCE;
                if ((changed & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                // Remembered values are read in a fixed order: the loading flag, then the criteria
                // list, then the effect. That order must be the same on every composition, or each
                // read would pick up another slot's value.
                Object loadingState = composer.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
                if (loadingState == empty) {
                    // Loading starts true and the list starts null, so the first frame always
                    // shows the progress indicator.
                    loadingState = SnapshotStateKt.mutableStateOf(Boolean.TRUE, policy);
                    composer.updateRememberedValue(loadingState);
                }
                MutableState isLoading = (MutableState) loadingState;
                Object criteriaState = composer.rememberedValue();
                if (criteriaState == empty) {
                    criteriaState = SnapshotStateKt.mutableStateOf(null, policy);
                    composer.updateRememberedValue(criteriaState);
                }
                MutableState criteriaList = (MutableState) criteriaState;
                // The effect is rebuilt when either state object differs from the last
                // composition. Since both objects are remembered, in practice this happens on the
                // first composition.
                boolean stateChanged = composer.changed(criteriaList) | composer.changed(isLoading);
                Object loadEffect = composer.rememberedValue();
                if (stateChanged || loadEffect == empty) {
                    loadEffect = new LaunchDispatchTask(criteriaList, isLoading, null);
                    composer.updateRememberedValue(loadEffect);
                }
                // Keyed on Unit, the effect starts once when this content enters composition, and
                // later recompositions do not restart it. LaunchDispatchTask receives both state
                // objects.
                EffectsKt.LaunchedEffect(unit, (Function2) loadEffect, composer, 6);
                boolean loading = (Boolean) isLoading.getValue();
                Alignment center = Alignment.Companion.getCenter();
                // There are three branches: still loading, finished with a null list (shown as a
                // failure), or finished with a list. Each branch has its own replace-group key, so
                // switching branches replaces the old content instead of reusing it.
                if (loading) {
                    // Progress indicator while the criteria are loading
                    composer.startReplaceGroup(82148588);
                    // A Box is emitted inline: a full-size node that centres its content. The node
                    // is created on the first insert and reused on later compositions.
                    Modifier fill = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
                    androidx.compose.ui.layout.MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
                    int compoundKey = composer.getCompoundKeyHash();
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier modifier = ComposedModifierKt.materializeModifier(composer, fill);
                    ComposeUiNode.Companion.getClass();
                    Function0 factory = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    ComposeCalls.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    ComposeCalls.set(composer, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Function2 setCompoundKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The compound key is written only on insert or when it differs from the
                    // stored value, so recompositions with an unchanged key skip the update.
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compoundKey)) {
                        ComposeCalls.set(composer, compoundKey, setCompoundKey);
                    }
                    ComposeCalls.set(composer, modifier, ComposeUiNode.Companion.getSetModifier());
                    composer.startReplaceGroup(383838918);
                    ComposeCalls.progressIndicator(composer, 0);
                    composer.endReplaceGroup();
                    composer.endNode();
                    composer.endReplaceGroup();
                } else if ((List) criteriaList.getValue() == null) {
                    // Error text when loading failed
                    composer.startReplaceGroup(82148878);
                    // Same full-size, centred box as the loading branch, holding the fixed error
                    // text instead of the indicator.
                    Modifier fill = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
                    androidx.compose.ui.layout.MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
                    int compoundKey = composer.getCompoundKeyHash();
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier modifier = ComposedModifierKt.materializeModifier(composer, fill);
                    ComposeUiNode.Companion.getClass();
                    Function0 factory = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    ComposeCalls.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    ComposeCalls.set(composer, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Function2 setCompoundKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compoundKey)) {
                        ComposeCalls.set(composer, compoundKey, setCompoundKey);
                    }
                    ComposeCalls.set(composer, modifier, ComposeUiNode.Companion.getSetModifier());
                    composer.startReplaceGroup(1354592943);
                    ComposeCalls.text("Failed to load search criteria.", composer, 6);
                    composer.endReplaceGroup();
                    composer.endNode();
                    composer.endReplaceGroup();
                } else {
                    // Here the list is non-null. Each lookup keeps only the first match, so later
                    // duplicates of the same filter are ignored.
                    composer.startReplaceGroup(82149157);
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
                            // The match is by search key alone. If the first criterion with this
                            // key is not a MultiSelectCriteria, bodyTypes becomes null instead of
                            // searching further. Example: the list [single-choice keyed
                            // s[body_types], multi-select keyed s[body_types]] yields null.
                            if (Intrinsics.areEqual(criteria.getSearchKey(), "s[body_types]")) {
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
                            // Same first-match-by-key rule as body types. A non-multi-select first
                            // match gives null fuelTypes.
                            if (Intrinsics.areEqual(criteria.getSearchKey(), "s[fuel_types]")) {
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
                    // Any of the four filters may be null when the list lacks it. The explore
                    // fragment is wrapped twice, as ActionCallback variant 16 and as ActionLambda
                    // variant 19, for the two callback arguments.
                    TextFormatter.renderCarFilters(brandModelFilter, bodyTypes, fuelTypes, singleChoiceFilter, new ActionCallback(16, exploreFragment), new ActionLambda(19, exploreFragment), composer, 4680);
                    composer.endReplaceGroup();
                }
                return unit;
            }
            case 11: {
                RecyclerView recyclerView = (RecyclerView) p1;
                int newState = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                SearchResultsFragment fragment = (SearchResultsFragment) this.target;
                if (!fragment.hideSaveSearch) {
                    MainScreenBinding mainScreenBinding = (MainScreenBinding) fragment.binding;
                    // A newState of 0 is RecyclerView.SCROLL_STATE_IDLE. The button is extended
                    // only when scrolling has stopped at offset 0, the binding exists, save-search
                    // is not hidden and the button is still collapsed.
                    if (mainScreenBinding != null && newState == 0) {
                        ExtendedFloatingActionButton extendedFloatingActionButton = mainScreenBinding.addButton;
                        if (!extendedFloatingActionButton.isExtended() && recyclerView.computeVerticalScrollOffset() == 0) {
                            extendedFloatingActionButton.extend();
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 12: {
                Set set = (Set) p1;
                Snapshot snapshot = (Snapshot) p2;
                s0_2 recomposer = (s0_2) this.target;
                Object continuation = null;
                // The state check, the additions and the call to x() all run while holding
                // recomposer.b. The returned continuation, if there is one, is resumed only after
                // the lock is released.
                synchronized (recomposer.b) {
                    // Changes are recorded only when the state held in r is at or above Idle. In
                    // lower states the set is dropped and nothing is resumed.
                    if (((Recomposer.State) recomposer.r.getValue()).compareTo(Recomposer.State.Idle) >= 0) {
                        MutableScatterSet invalidations = recomposer.g;
                        // A U.f_2 has its backing MutableScatterSet walked directly through the
                        // metadata words, and any other Set is iterated normally. In both paths an
                        // element is added to g unless it is a c0.x_2 whose c(1) returns false.
                        if (set instanceof U.f_2) {
                            MutableScatterSet scatterSet = ((U.f_2) set).a_2;
                            Object[] elements = scatterSet.elements;
                            long[] metadata = scatterSet.metadata;
                            // lastGroup is metadata.length - 2. With 3 metadata words, groups 0
                            // and 1 are scanned, and an array shorter than 2 words scans nothing.
                            int lastGroup = metadata.length - 2;
                            if (lastGroup >= 0) {
                                int group = 0;
                                // Scans the occupied slots of each 8-slot metadata group
                                while (true) {
                                    long slots = metadata[group];
                                    // A group that fails this mask test is skipped without looking
                                    // at its slots.
                                    if ((((~slots) << 7) & slots & (-9187201950435737472L)) != -9187201950435737472L) {
                                        // slotCount is 8 for every group before lastGroup and 7
                                        // for lastGroup. With lastGroup 1, group 0 gives ~(-1) =
                                        // 0, so 8 - 0 = 8. Group 1 gives ~0 = -1, whose top bit
                                        // shifted down is 1, so 8 - 1 = 7.
                                        int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                                        for (int slot = 0; slot < slotCount; slot++) {
                                            // The low byte of slots describes the current slot,
                                            // and a value below 128 marks it occupied. The shift
                                            // by 8 at the end of the loop brings up the next
                                            // slot's byte.
                                            if ((255 & slots) < 128) {
                                                // Each group covers 8 elements, so group 2, slot 5
                                                // reads elements[21].
                                                Object element = elements[(group << 3) + slot];
                                                if (!(element instanceof c0.x_2) || ((c0.x_2) element).c(1)) {
                                                    invalidations.add(element);
                                                }
                                            }
                                            slots >>= 8;
                                        }
                                        // A partial group ends the scan, and that only happens on
                                        // lastGroup.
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
                                    invalidations.add(element);
                                }
                            }
                        }
                        // x() is called once per accepted notification. A non-null result is
                        // treated as a CancellableContinuation and resumed with Unit below.
                        continuation = recomposer.x();
                    }
                }
                if (continuation != null) {
                    ((CancellableContinuation) continuation).resumeWith(Unit.INSTANCE);
                }
                return Unit.INSTANCE;
            }
            case 13: {
                Set set = (Set) p1;
                Snapshot snapshot = (Snapshot) p2;
                // Sends the whole set to the target channel once, as soon as any element is not a
                // c0.x_2 or is one whose c(4) holds. A set with no such element sends nothing.
                if (set instanceof U.f_2) {
                    MutableScatterSet scatterSet = ((U.f_2) set).a_2;
                    Object[] elements = scatterSet.elements;
                    long[] metadata = scatterSet.metadata;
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
                                        if (!(element instanceof c0.x_2) || ((c0.x_2) element).c(4)) {
                                            // Returns right after the first send, so the rest of
                                            // the set is not scanned.
                                            ComposeCalls.trySend((SendChannel) this.target, set);
                                            return Unit.INSTANCE;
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
                    // An empty Collection skips iteration entirely, which leaves noneChanged true,
                    // so nothing is sent.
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
                        ComposeCalls.trySend((SendChannel) this.target, set);
                        return Unit.INSTANCE;
                    }
                }
                return Unit.INSTANCE;
            }
            case 14: {
                int count = ((Number) p1).intValue();
                CoroutineContext.Element element = (CoroutineContext.Element) p2;
                // Shaped as a fold step over the emitting context: count is the running tally, and
                // Integer.MIN_VALUE marks a mismatch. Each element is compared with the element
                // stored under the same key in the target's e.
                CoroutineContext.Key key = element.getKey();
                CoroutineContext.Element collectElement = ((Wd.y_2) this.target).e.get(key);
                if (key != Job.Key) {
                    // A non-Job element must be the very same instance as the collector's.
                    // Otherwise MIN_VALUE is returned, whatever count was.
                    return element == collectElement ? count + 1 : Integer.MIN_VALUE;
                }
                // The emitting job must descend from the collecting job
                Job collectJob = (Job) collectElement;
                Object emissionParentJob = null;
                // Walks up the parents while the job is an Xd.r_2, stopping at the collecting job
                // or at the first job of another type. If the chain runs out first,
                // emissionParentJob stays null.
                for (Job job = (Job) element; job != null; job = ((Xd.r_2) job).getParent()) {
                    if (job == collectJob || !(job instanceof Xd.r_2)) {
                        emissionParentJob = job;
                        break;
                    }
                }
                // The emission passes only when the walk stopped at the collecting job itself; two
                // nulls also count as equal. A job from an unrelated coroutine stops elsewhere and
                // throws.
                if (emissionParentJob != collectJob) {
                    throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + emissionParentJob + ", expected child of " + collectJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                }
                // A null collecting job adds nothing to the count, so only Job elements that are
                // present are counted.
                return collectJob != null ? count + 1 : count;
            }
            case 15: {
                Set set = (Set) p1;
                Snapshot snapshot = (Snapshot) p2;
                while (true) {
                    // Adds the new change set to pendingChanges without a lock. A null value
                    // becomes the set itself, a single Set becomes a two-element list, and a List
                    // becomes a new list with the set appended. Any other value throws.
                    v_2 observer = (v_2) this.target;
                    AtomicReference pendingChanges = observer.b;
                    Object current = pendingChanges.get();
                    Collection updated;
                    if (current == null) {
                        updated = (Collection) set;
                    } else if (current instanceof Set) {
                        updated = (Collection) CollectionsKt.listOf(new Set[]{(Set) current, set});
                    } else {
                        if (!(current instanceof List)) {
                            throw new IllegalStateException("Unexpected notification");
                        }
                        updated = CollectionsKt.plus((Collection) current, (Iterable) CollectionsKt.listOf(set));
                    }
                    // A failed compareAndSet is retried while the value is still current. If
                    // another thread replaced it, the outer loop rebuilds updated from the new
                    // value, so no set is lost.
                    do {
                        if (pendingChanges.compareAndSet(current, updated)) {
                            // Only after a successful swap, and only when v_2.a(observer) returns
                            // true, is a TaskDispatcher variant 19 for the observer passed to
                            // observer.a_2.
                            if (v_2.a(observer)) {
                                ((kotlin.jvm.functions.Function1) observer.a_2).invoke(new TaskDispatcher(19, observer));
                            }
                            return Unit.INSTANCE;
                        }
                    } while (pendingChanges.get() == current);
                }
            }
            case 16: {
                Modifier outer = (Modifier) p1;
                Modifier element = (Modifier.Element) p2;
                // Fold step that chains modifiers. An e0.g_2 element is replaced by the modifier
                // its factory c builds for this composer, after materializing; every other element
                // is chained unchanged.
                if (element instanceof e0.g_2) {
                    Lambda factory = ((e0.g_2) element).c;
                    // Checks that the factory has arity 3 before it is cast to Function3 and
                    // called with the companion, the composer and 0.
                    TypeIntrinsics.beforeCheckcastToFunctionOfArity(factory, 3);
                    Modifier.Companion companion = Modifier.Companion;
                    Integer zero = 0;
                    Composer composer = (Composer) this.target;
                    element = ComposedModifierKt.materializeModifier(composer, (Modifier) ((Function3) factory).invoke(companion, composer, zero));
                }
                return outer.then(element);
            }
            case 17: {
                int position = ((Number) p1).intValue();
                Boolean selected = (Boolean) p2;
                // getClass() makes a null selected flag throw here, before the listener is
                // reached.
                selected.getClass();
                MultiTypeAdapter adapter = (MultiTypeAdapter) this.target;
                OptionSelectionHandler listener = (OptionSelectionHandler) adapter.listener;
                // position must be within adapter.items. The option at that index, the flag and
                // the position go to the listener in that order.
                Object option = adapter.items.get(position);
                Intrinsics.checkNotNullExpressionValue(option, "options[position]");
                listener.invoke(option, selected, position);
                return Unit.INSTANCE;
            }
            case 18: {
                FendaTo fendaTo = (FendaTo) p1;
                int position = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter(fendaTo, "car");
                SelectedCarHolder.car = fendaTo;
                BaseSearchResultsFragment fragment = (BaseSearchResultsFragment) this.target;
                // Without an attached context the activity is not started, yet the car and
                // pendingScrollPosition are still set.
                Context context = fragment.getContext();
                Intent intent = new Intent(context, CarDetailsActivity.class);
                Context currentContext = fragment.getContext();
                if (currentContext != null) {
                    currentContext.startActivity(intent);
                }
                fragment.pendingScrollPosition = position;
                return Unit.INSTANCE;
            }
            default: {
                CriteriaSummary criteriaSummary = (CriteriaSummary) p1;
                int position = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter(criteriaSummary, "section");
                // Primary sections open a search dialog for their first criterion, and an empty
                // criteria list would make get(0) throw. Secondary sections skip the dialog.
                boolean isSecondary = criteriaSummary.isSecondary;
                SearchFragment fragment = (SearchFragment) this.target;
                if (!isSecondary) {
                    Object first = criteriaSummary.criteria.get(0);
                    Intrinsics.checkNotNullExpressionValue(first, "section.criterias[0]");
                    SearchCriteria searchCriteria = (SearchCriteria) first;
                    Context context = fragment.requireContext();
                    new SearchDialogLauncher(searchCriteria, context, fragment).show(false);
                }
                RecyclerView.Adapter resultsAdapter = fragment.resultsAdapter;
                if (resultsAdapter != null) {
                    // The row at position is refreshed in both cases, as long as an adapter
                    // exists.
                    resultsAdapter.notifyItemChanged(position);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
