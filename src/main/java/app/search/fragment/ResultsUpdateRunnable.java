/*
 * Runnable that applies a freshly loaded page of search results to a BaseSearchResultsFragment and
 * then removes the overlay from the given activity. Every kind clears the fragment's loading flag,
 * stores the page size in currentPage, hides the empty view and hands the list to the
 * HomeFeedAdapter through a TaskRunnable. Kind 0 also inserts extra feed items (dealer, auAd,
 * carValuation or banner) according to pagination and page number. When banners are enabled and
 * the query mentions a brand, kind 0 also starts a highlights load for the first brand and model
 * in the query.
 */
package app.search.fragment;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.apollographql.apollo3.api.Optional;
import carsearch.CarSearchInput;
import app.listing.HomeFeedAdapter;
import app.listing.ScrollRunnable;
import app.listing.TaskRunnable;
import app.util5.UiUtils;

import com.jaldero.fragments.BaseSearchResultsFragment;
import com.jaldero.viewModels.carSearchHighlights.CarSearchHighlightsViewModel;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;

import search.SearchQuery;
import search.SearchState;

import ui.binding.MainScreenBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ResultsUpdateRunnable
  implements Runnable
{
  /**
   * 0 selects the full update with inserted feed items and sticky bar handling; any other value
   * selects the plain update.
   */
  public final int kind;
  public final BaseSearchResultsFragment fragment;
  public final ArrayList results;
  /**
   * Activity whose overlay is removed at the end of run on both branches.
   */
  public final FragmentActivity callback;
  
  public ResultsUpdateRunnable(BaseSearchResultsFragment paramBaseSearchResultsFragment, ArrayList paramArrayList, FragmentActivity paramFragmentActivity, int paramInt)
  {
    kind = paramInt;
    fragment = paramBaseSearchResultsFragment;
    results = paramArrayList;
    callback = paramFragmentActivity;
  }
  
  @Override
  public final void run()
  {
    ArrayList localResults = results;
    FragmentActivity localCallback = callback;
    BaseSearchResultsFragment localFragment = fragment;
    switch (kind)
    {
    case 0: 
    {
      Intrinsics.checkNotNullParameter(localFragment, "this$0");
      localFragment.isLoading = false;
      // currentPage is overwritten with this page's size, not accumulated; a page of 20 results
      // leaves it at 20.
      localFragment.currentPage = localResults.size();
      HomeFeedAdapter localAdapter = localFragment.resultsAdapter;
      int i;
      // An adapter with no items before this page counts as a first load, and i records that for
      // the scroll-to-top steps further down. A null adapter counts as not a first load, and the
      // sticky bar is then left untouched.
      if ((localAdapter != null) && (localAdapter.getItems().size() == 0))
      {
        MainScreenBinding localBinding = (MainScreenBinding)localFragment.binding;
        View localStickyBar;
        if (localBinding != null) {
          localStickyBar = (ConstraintLayout)localBinding.stickyBar.root;
        } else {
          localStickyBar = null;
        }
        if (localStickyBar != null) {
          // 8 and 0 are View.GONE and View.VISIBLE: on a first load the sticky bar is hidden when
          // results arrived and shown when the page is empty.
          localStickyBar.setVisibility(localResults.size() > 0 ? 8 : 0);
        }
        i = 1;
      }
      else
      {
        i = 0;
      }
      View localEmptyView = localFragment.emptyView;
      if (localEmptyView != null) {
        // 4 is View.INVISIBLE, so the empty view keeps its layout space.
        localEmptyView.setVisibility(4);
      }
      HomeFeedAdapter localResultsAdapter = localFragment.resultsAdapter;
      if (localResultsAdapter != null) {
        // The new items reach the adapter through runOnUiThread on the adapter's context, which is
        // also how the adapter calls below are delivered.
        localResultsAdapter.context.runOnUiThread(new TaskRunnable(localResultsAdapter, 0, localResults));
      }
      if (localFragment.isPaginationEnabled)
      {
        // With pagination on, page 1 gets a dealer item at position 7, a ScrollRunnable, and the
        // fragment's sortOrder copied into highlightInfo when it is set. Page 2 gets an auAd item
        // at position 15. Other pages get neither.
        SearchQuery localSearchParams = localFragment.searchParams;
        if ((localSearchParams != null) && (localSearchParams.pageNumber == 1))
        {
          HomeFeedAdapter localAdapter1 = localFragment.resultsAdapter;
          if (localAdapter1 != null) {
            localAdapter1.updateItemOnUiThread(7, "dealer");
          }
          HomeFeedAdapter localAdapter2 = localFragment.resultsAdapter;
          if (localAdapter2 != null) {
            localAdapter2.context.runOnUiThread(new ScrollRunnable(localAdapter2, 1));
          }
          SearchState localSortOrder = localFragment.sortOrder;
          if (localSortOrder != null)
          {
            HomeFeedAdapter localAdapter3 = localFragment.resultsAdapter;
            if (localAdapter3 != null) {
              localAdapter3.highlightInfo = localSortOrder;
            }
          }
        }
        else if ((localSearchParams != null) && (localSearchParams.pageNumber == 2))
        {
          HomeFeedAdapter localAdapter1 = localFragment.resultsAdapter;
          if (localAdapter1 != null) {
            localAdapter1.updateItemOnUiThread(15, "auAd");
          }
        }
        // Only on a first load: a carValuation item is placed at position 0 and the list jumps to
        // the top.
        if (i != 0)
        {
          HomeFeedAdapter localAdapter1 = localFragment.resultsAdapter;
          if (localAdapter1 != null) {
            localAdapter1.updateItemOnUiThread(0, "carValuation");
          }
          RecyclerView localRecyclerView = localFragment.recyclerView;
          if (localRecyclerView != null) {
            localRecyclerView.scrollToPosition(0);
          }
        }
      }
      else if (localFragment.shouldLoadBanners)
      {
        // Without pagination but with banners on, the brand check below may start a highlights
        // load. After that, each page gets one banner at position pageSize, and pageSize then
        // advances by 12; with pageSize 6, this banner lands at 6 and the next page's at 18.
        SearchQuery localSearchParams = localFragment.searchParams;
        if (localSearchParams != null)
        {
          Map localParamsMap = localSearchParams.getParams();
          // The query parameters are flattened into "key = value " text only to test,
          // case-sensitively, whether "brand" occurs anywhere in a key or value.
          StringBuilder localStringBuilder = new StringBuilder();
          for (Map.Entry localEntry : (Set<Map.Entry>)localParamsMap.entrySet()) {
            localStringBuilder.append(String.format("%s = %s ", localEntry.getKey(), localEntry.getValue()));
          }
          String localParamsText = localStringBuilder.toString();
          if ((localParamsText != null) && (StringsKt.contains(localParamsText, "brand", false)))
          {
            CarSearchHighlightsViewModel localCarSearchHighlightsViewModel = localFragment.getCarSearchHighlightsViewModel();
            SearchQuery localQuery = localFragment.searchParams;
            if (localQuery != null)
            {
              Map localParams = localQuery.getParams();
              Pair localPair;
              // Brand comes from the brand string of the first map in s[brands_models], and model
              // from the first element of that map's model_name list. Any missing or wrongly typed
              // piece yields null for that half; for example, [{brand: "X", model_name: ["Y",
              // "Z"]}] gives ("X", "Y").
              if (localParams == null)
              {
                localPair = new Pair(null, null);
              }
              else
              {
                Object localBrandsModels = localParams.get("s[brands_models]");
                List localList;
                if ((localBrandsModels instanceof List)) {
                  localList = (List)localBrandsModels;
                } else {
                  localList = null;
                }
                Map localFirstEntry;
                if (localList != null) {
                  localFirstEntry = (Map)CollectionsKt.firstOrNull(localList);
                } else {
                  localFirstEntry = null;
                }
                Object localBrandValue;
                if (localFirstEntry != null) {
                  localBrandValue = localFirstEntry.get("brand");
                } else {
                  localBrandValue = null;
                }
                String localBrandName = localBrandValue instanceof String ? (String)localBrandValue : null;
                Object localModelValue;
                if (localFirstEntry != null) {
                  localModelValue = localFirstEntry.get("model_name");
                } else {
                  localModelValue = null;
                }
                List localModelNames;
                if ((localModelValue instanceof List)) {
                  localModelNames = (List)localModelValue;
                } else {
                  localModelNames = null;
                }
                String localModelName = localModelNames != null ? (String)CollectionsKt.firstOrNull(localModelNames) : null;
                localPair = new Pair(localBrandName, localModelName);
              }
              String localBrand = (String)localPair.getFirst();
              String localModel = (String)localPair.getSecond();
              // Both flows are set before the check below, so they replace any earlier brand and
              // model even when no load is started.
              MutableStateFlow localBrandFlow = localCarSearchHighlightsViewModel.brand;
              localBrandFlow.setValue(localBrand);
              MutableStateFlow localModelFlow = localCarSearchHighlightsViewModel.model;
              localModelFlow.setValue(localModel);
              CharSequence localBrandText = (CharSequence)localBrandFlow.getValue();
              // A load is requested only for a non-empty brand, with null values passed as
              // Optional.Absent and others as Optional.Present inside CarSearchInput. An empty or
              // null brand sets the view model's error message instead.
              if ((localBrandText != null) && (localBrandText.length() != 0))
              {
                Object localCurrentBrand = localBrandFlow.getValue();
                Optional localAbsent = Optional.Absent.INSTANCE;
                Optional localBrandInput = localCurrentBrand == null ? localAbsent : new Optional.Present(localCurrentBrand);
                Object localCurrentModel = localModelFlow.getValue();
                Optional localModelInput = localCurrentModel != null ? new Optional.Present(localCurrentModel) : localAbsent;
                CarSearchHighlightsViewModel.loadHighlights$default(localCarSearchHighlightsViewModel, new CarSearchInput(localBrandInput, localModelInput), 2);
              }
              else
              {
                MutableStateFlow localErrorMessage = localCarSearchHighlightsViewModel.errorMessage;
                localErrorMessage.setValue("Failed to retrieve brand.");
              }
            }
            // The collector runs in the coroutine scope of the view's lifecycle, so it is
            // cancelled when that view lifecycle is destroyed. It is launched whenever "brand"
            // appears in the parameters, even when searchParams has become null.
            LifecycleOwner localLifecycleOwner = localFragment.getViewLifecycleOwner();
            Lifecycle localLifecycle = localLifecycleOwner.getLifecycle();
            LifecycleCoroutineScope localScope = LifecycleKt.getCoroutineScope(localLifecycle);
            BuildersKt.launch(localScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new FragmentLifecycleCollector(localFragment).collect(scope, continuation));
          }
        }
        HomeFeedAdapter localAdapter1 = localFragment.resultsAdapter;
        if (localAdapter1 != null) {
          localAdapter1.updateItemOnUiThread(localFragment.pageSize, "banner");
        }
        localFragment.pageSize += 12;
        if (i != 0)
        {
          RecyclerView localRecyclerView = localFragment.recyclerView;
          if (localRecyclerView != null) {
            localRecyclerView.scrollToPosition(0);
          }
        }
      }
      // The overlay is removed after all kind-0 updates above, whichever branch was taken.
      UiUtils.removeOverlay(localCallback);
      return;
    }
    // Other kinds do only the common part, with no inserted items, sticky bar changes or
    // scrolling. Here results must be non-null, or checkNotNull throws before anything is updated.
    default: 
    {
      Intrinsics.checkNotNullParameter(localFragment, "this$0");
      localFragment.isLoading = false;
      Intrinsics.checkNotNull(localResults);
      localFragment.currentPage = localResults.size();
      View localEmptyView = localFragment.emptyView;
      if (localEmptyView != null) {
        localEmptyView.setVisibility(4);
      }
      HomeFeedAdapter localResultsAdapter = localFragment.resultsAdapter;
      if (localResultsAdapter != null) {
        localResultsAdapter.context.runOnUiThread(new TaskRunnable(localResultsAdapter, 0, localResults));
      }
      UiUtils.removeOverlay(localCallback);
      return;
    }
    }
  }
}
