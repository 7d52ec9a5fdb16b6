/*
 * Shows the saved cars in a list backed by HomeFeedAdapter, with a toolbar item whose title
 * switches between login and log out. On view creation, a logged-in user's favourites are synced
 * first through a FavouritesCallback; otherwise they are fetched at once. fetchFavourites calls
 * the multi-country endpoint with the user headers and clears the static FavouriteCars.syncPending
 * flag. onResume fetches again if the flag was raised, refreshes the menu title and redraws any
 * row saved in pendingPosition. Results reach the list on the UI thread through updateCars.
 */
package com.jaldero.fragments.favourites;

import app.listing.HomeFeedAdapter;
import app.listing.TaskRunnable;

import handlers.MenuClickHandler;
import handlers.FavouritesBindingInflater;
import handlers.FavouritesCallback;

import kotlin.jvm.functions.Function1;

import app.main.FavouriteCars;

import app.search.SearchRequests;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView.Adapter;

import app.util4.AppUtils2;

import app.bottomsheet.SearchLambda;

import app.support.ApiClient;

import app.workdb.ResponseHandler;

import kotlin.NoWhenBranchMatchedException;

import ui.binding.ListScreenBinding;

import app.search.fragment.BaseFragment;

import com.jaldero.R;

public final class FavouritesFragment extends BaseFragment<ListScreenBinding> {

    public HomeFeedAdapter adapter;
    public MenuItem menuItem;
    /**
     * Adapter position of a row to redraw on the next resume, or null when there is none. onResume
     * uses it once and clears it.
     */
    public Integer pendingPosition;
    public final FavouritesBindingInflater bindingInflater = FavouritesBindingInflater.INSTANCE;

    @Override
    public final Function1 getBindingInflater() {
        return this.bindingInflater;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        String string2;
        super.onResume();
        // syncPending lives in FavouriteCars and is shared. When it is true on resume the list is
        // fetched again, and fetchFavourites resets it.
        if (FavouriteCars.syncPending) {
            fetchFavourites();
        }
        MenuItem menuItem = this.menuItem;
        if (menuItem != null) {
            // loginState is 1 when a token exists and 0 otherwise. Since only these two values
            // occur, the throwing branch is never reached.
            int loginState = 0;
            if (AppUtils2.getUserToken() != null) {
                loginState = 1;
            }
            String string3 = null;
            if (loginState == 1) {
                Context context = getContext();
                if (context != null) {
                    // Without an attached context the title is set to null.
                    string2 = context.getString(R.string.log_out);
                } else {
                    string2 = null;
                }
                menuItem.setTitle(string2);
            } else if (loginState == 0) {
                Context context = getContext();
                if (context != null) {
                    string3 = context.getString(R.string.login);
                }
                menuItem.setTitle(string3);
            } else {
                throw new NoWhenBranchMatchedException();
            }
        }
        Integer num = this.pendingPosition;
        if (num != null) {
            int intValue = num.intValue();
            Adapter feedAdapter = this.adapter;
            if (feedAdapter != null) {
                // Redraws just that row instead of the whole list.
                feedAdapter.notifyItemChanged(intValue);
            }
            // Cleared so the next resume does not redraw the same row again.
            this.pendingPosition = null;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        String string;
        // The adapter starts with an empty list. The cars are shown once a response arrives.
        ArrayList arrayList = new ArrayList();
        ListScreenBinding listScreenBinding = (ListScreenBinding) this.binding;
        RecyclerView recyclerView = null;
        if (listScreenBinding != null) {
            recyclerView = listScreenBinding.itemList;
        }
        // requireActivity throws if the fragment is detached. SearchLambda(8, this) is the
        // adapter's callback into this fragment.
        this.adapter = new HomeFeedAdapter(this.requireActivity(), arrayList, false, null, new SearchLambda(8, this));
        // Orientation 1 is LinearLayoutManager.VERTICAL, without reversed layout.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), 1, false);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(linearLayoutManager);
        }
        if (recyclerView != null) {
            recyclerView.setAdapter(this.adapter);
        }
        // Logged-in users sync their favourites before they are fetched
        if (AppUtils2.getUserToken() != null) {
            FavouriteCars.syncFavourites(new FavouritesCallback(this, 1));
        } else {
            fetchFavourites();
        }
        ListScreenBinding listScreenBinding2 = (ListScreenBinding) this.binding;
        if (listScreenBinding2 != null) {
            Toolbar toolbar = listScreenBinding2.toolbar;
            toolbar.inflateMenu(R.menu.saved_search_actions);
            toolbar.setTitle(getResources().getString(R.string.my_saved_cars));
            // Kept in a field so onResume can update the title after the login state changes
            // elsewhere.
            MenuItem findItem = toolbar.getMenu().findItem(R.id.search_action_login);
            this.menuItem = findItem;
            if (findItem != null) {
                int loginState = 0;
                if (AppUtils2.getUserToken() != null) {
                    loginState = 1;
                }
                String string3 = null;
                if (loginState == 1) {
                    Context context = getContext();
                    if (context != null) {
                        string = context.getString(R.string.log_out);
                    } else {
                        string = null;
                    }
                    findItem.setTitle(string);
                } else if (loginState == 0) {
                    Context context = getContext();
                    if (context != null) {
                        string3 = context.getString(R.string.login);
                    }
                    findItem.setTitle(string3);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            }
        }
        MenuItem menuItem = this.menuItem;
        if (menuItem != null) {
            menuItem.setOnMenuItemClickListener(new MenuClickHandler(0, this));
        }
    }

    public final void updateCars(ArrayList arrayList) {
        Activity activity = getActivity();
        if (activity != null) {
            // The new list is applied on the UI thread, because RecyclerView adapters must be
            // changed there. If the fragment is detached, the update is dropped.
            activity.runOnUiThread(new TaskRunnable(this, 2, arrayList));
        }
    }

    public final void fetchFavourites() {
        // The response goes back to this fragment through ResponseHandler(25, this). The flag is
        // cleared as soon as the request is queued, not when the reply arrives.
        ApiClient.fetchApi("/car_favourizations/multi_country", SearchRequests.getUserHeaders(), new ResponseHandler(25, this));
        FavouriteCars.syncPending = false;
    }

    /**
     * Logs the user out, as after a failed login: the account's token is forgotten and the
     * favourites kept on the device show.
     */
    public final void exitEditMode() {
        // The token is cleared and saved before the refetch, so the logged-out state is stored by
        // the time the new request is made.
        AppUtils2.userToken = null;
        AppUtils2.saveUserInfo();
        fetchFavourites();
    }
}
