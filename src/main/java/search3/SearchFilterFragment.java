/*
 * Bottom sheet tied to a search results fragment. It shows a small settings panel and routes its
 * two clickable texts through SearchClickListener. onCreateView inflates the layout, checks that
 * each required view exists and keeps some of them in a CellGridBinding. onViewCreated then needs
 * that binding in order to attach the listeners. Kind 0 clicks read this fragment's selectionMode,
 * searchCriteriaSelection, searchAgent and listener, and both kinds end by dismissing the sheet.
 */
package search3;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KProperty;

import search.SearchQuery;

import bottomsheet.BaseBottomSheet;

import viewholder.ViewHolderRef;

import app.filter.ObservableDelegate;

import app.filter.ObservableDelegatesKt;

import navigation.IndexedProducer;

import app.support.ApiClient;

import ui.binding.CellGridBinding;

import presentation.Presenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaldero.R;
import com.jaldero.fragments.search.SearchResultsFragment;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class SearchFilterFragment extends BaseBottomSheet {
    /**
     * Holds a single property reference to searchCriteriaSelection; SearchClickListener passes
     * element 0 as the key when reading the delegate's value.
     */
    public static final KProperty[] searchProperties;
    /**
     * Set in onCreateView; onViewCreated throws if it is still null.
     */
    public CellGridBinding binding;
    /**
     * Cleared at the start of onViewCreated when present; nothing shown here assigns it.
     */
    public Presenter presenter;
    /**
     * Query read by AddSearchAgentAction; while null, confirming adds no agent.
     */
    public SearchQuery searchAgent;
    /**
     * Receives the AddSearchAgentAction built on a kind 0 click; when null, that confirmation step
     * is skipped.
     */
    public final ViewHolderRef listener;
    public final SearchResultsFragment resultsFragment;
    /**
     * Starts at 2 and is mapped through StateIndex.indexOf on a kind 0 click, where only results 0
     * and 1 trigger work.
     */
    public int selectionMode;
    /**
     * Observable holder of the current SearchSession, created with a null starting value and an
     * IndexedProducer bound to this fragment.
     */
    public final ObservableDelegate searchCriteriaSelection;

    static {
        MutablePropertyReference1Impl mutablePropertyReference1 = new MutablePropertyReference1Impl(SearchFilterFragment.class, "searchCriteriaSelection", "getSearchCriteriaSelection()Lcom/jaldero/model/SearchCriteriaSelection;", 0);
        Reflection.factory.getClass();
        searchProperties = new KProperty[]{mutablePropertyReference1};
    }

    public SearchFilterFragment(SearchResultsFragment searchResultsFragment, ViewHolderRef viewHolderRef) {
        this.resultsFragment = searchResultsFragment;
        this.listener = viewHolderRef;
        this.selectionMode = 2;
        // Because the starting value is null, a click before a session is stored sees null and
        // only dismisses the sheet.
        this.searchCriteriaSelection = ObservableDelegatesKt.observableDelegate(null, new IndexedProducer(22, this));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false, so the inflated view is returned as the sheet's content and not
        // added to the container here.
        View viewInflate = layoutInflater.inflate(R.layout.filter_behavior_bottomsheet, viewGroup, false);
        // i always holds the ID being looked up, so when a lookup returns null the error below
        // names that exact view; for example, a missing setting_text_1 leaves i at
        // R.id.setting_text_1.
        int i = R.id.arrow_image;
        ImageView imageView = (ImageView) ApiClient.findViewRecursive(viewInflate, R.id.arrow_image);
        if (imageView != null) {
            i = R.id.description;
            TextView textView = (TextView) ApiClient.findViewRecursive(viewInflate, R.id.description);
            if (textView != null) {
                i = R.id.scroll_view;
                // Several views, including this one, are only checked for presence and are not
                // kept in the binding.
                if (((ConstraintLayout) ApiClient.findViewRecursive(viewInflate, R.id.scroll_view)) != null) {
                    i = R.id.scroll_view_content;
                    if (((SwitchMaterial) ApiClient.findViewRecursive(viewInflate, R.id.scroll_view_content)) != null) {
                        i = R.id.setting_image;
                        if (((ImageView) ApiClient.findViewRecursive(viewInflate, R.id.setting_image)) != null) {
                            i = R.id.setting_image_2;
                            if (((ImageView) ApiClient.findViewRecursive(viewInflate, R.id.setting_image_2)) != null) {
                                i = R.id.setting_text_1;
                                TextView textView2 = (TextView) ApiClient.findViewRecursive(viewInflate, R.id.setting_text_1);
                                if (textView2 != null) {
                                    i = R.id.setting_toggle_1;
                                    if (((SwitchMaterial) ApiClient.findViewRecursive(viewInflate, R.id.setting_toggle_1)) != null) {
                                        i = R.id.subtitle;
                                        TextView textView3 = (TextView) ApiClient.findViewRecursive(viewInflate, R.id.subtitle);
                                        if (textView3 != null) {
                                            i = R.id.title_settings;
                                            if (((ConstraintLayout) ApiClient.findViewRecursive(viewInflate, R.id.title_settings)) != null) {
                                                i = R.id.txtAgentNotification;
                                                if (((TextView) ApiClient.findViewRecursive(viewInflate, R.id.txtAgentNotification)) != null) {
                                                    i = R.id.txtEmail;
                                                    if (((TextView) ApiClient.findViewRecursive(viewInflate, R.id.txtEmail)) != null) {
                                                        i = R.id.txtNotification;
                                                        TextView textView4 = (TextView) ApiClient.findViewRecursive(viewInflate, R.id.txtNotification);
                                                        if (textView4 != null) {
                                                            // The root is cast to ConstraintLayout, so the
                                                            // layout's top element must be one; the four text
                                                            // views and the arrow image found above go into the
                                                            // binding.
                                                            this.binding = new CellGridBinding((ConstraintLayout) viewInflate, imageView, textView, textView2, textView3, textView4, 1);
                                                            Intrinsics.checkNotNullExpressionValue(viewInflate, "binding.root");
                                                            return viewInflate;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the remembered ID
        // into its resource name for the message.
        String resourceName = viewInflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        Presenter presenter = this.presenter;
        if (presenter != null) {
            // Clearing happens before the listeners are attached, each time a view is created.
            presenter.clear();
        }
        // onViewCreated must follow onCreateView on the same instance, or binding is null and the
        // next lines throw UninitializedPropertyAccessException.
        CellGridBinding cellGridBinding = this.binding;
        if (cellGridBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) cellGridBinding.item4).setOnClickListener(new SearchClickListener(this, 0));
        // The second text view gets kind 1, which only closes the sheet.
        CellGridBinding cellGridBinding2 = this.binding;
        if (cellGridBinding2 != null) {
            ((TextView) cellGridBinding2.item3).setOnClickListener(new SearchClickListener(this, 1));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
