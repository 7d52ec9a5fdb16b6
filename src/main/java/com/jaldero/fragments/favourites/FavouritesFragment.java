package com.jaldero.fragments.favourites;

import app.listing.HomeFeedAdapter;
import app.listing.TaskRunnable;

import handlers.MenuClickHandler;
import handlers.FavouritesBindingInflater;
import handlers.FavouritesCallback;

import Gd.c_2;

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

import q2.x_2;

import session.UserSession;

import app.bottomsheet.SearchLambda;

import api.ApiClient;

import network.ResponseHandler;

import errors.UnexpectedBranchException;

import ui.binding.ListScreenBinding;

import app.search.fragment.BaseFragment;

import com.jaldero.R;

/**
 * List of the user's favourite cars, with a toolbar item that toggles between login and logout.
 */
public final class FavouritesFragment extends BaseFragment<ListScreenBinding> {

    public HomeFeedAdapter adapter;
    public MenuItem menuItem;
    /**
     * Row to refresh on the next resume; it is cleared once it has been used.
     */
    public Integer pendingPosition;
    public final FavouritesBindingInflater bindingInflater = FavouritesBindingInflater.INSTANCE;

    @Override
    public final c_2 getCoroutineContext() {
        return this.bindingInflater;
    }

    @Override
    public final void P() {
        this.g0 = true;
    }

    @Override
    public final void W() {
        String string2;
        this.g0 = true;
        // Refetch only when a change flagged syncPending while this screen was away.
        if (FavouriteCars.syncPending) {
            fetchFavourites();
        }
        MenuItem menuItem = this.menuItem;
        if (menuItem != null) {
            // 1 when a user session exists, 0 otherwise; the exception branch is unreachable with
            // these two values.
            int loginState = 0;
            if (UserSession.currentUser != null) {
                loginState = 1;
            }
            String string3 = null;
            if (loginState == 1) {
                // Without an attached context the title is set to null instead of throwing.
                Context context = x();
                if (context != null) {
                    string2 = context.getString(R.string.log_out);
                } else {
                    string2 = null;
                }
                menuItem.setTitle(string2);
            } else if (loginState == 0) {
                Context context = x();
                if (context != null) {
                    string3 = context.getString(R.string.login);
                }
                menuItem.setTitle(string3);
            } else {
                throw new UnexpectedBranchException(18);
            }
        }
        // The saved row is refreshed once and then forgotten so later resumes do not refresh it
        // again.
        Integer num = this.pendingPosition;
        if (num != null) {
            int intValue = num.intValue();
            x_2 feedAdapter = this.adapter;
            if (feedAdapter != null) {
                feedAdapter.e(intValue);
            }
            this.pendingPosition = null;
        }
    }

    @Override
    public final void a0(View view, Bundle savedInstanceState) {
        String string;
        // The adapter starts empty and is filled by updateCars when the response arrives.
        ArrayList arrayList = new ArrayList();
        ListScreenBinding listScreenBinding = (ListScreenBinding) this.A0;
        RecyclerView recyclerView = null;
        if (listScreenBinding != null) {
            recyclerView = listScreenBinding.itemList;
        }
        this.adapter = new HomeFeedAdapter(this.e0(), arrayList, false, null, new SearchLambda(8, this));
        // Orientation 1 is vertical.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(1);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(linearLayoutManager);
        }
        if (recyclerView != null) {
            recyclerView.setAdapter(this.adapter);
        }
        // Logged-in users sync their favourites before they are fetched
        if (UserSession.currentUser != null) {
            FavouriteCars.syncFavourites(new FavouritesCallback(this, 1));
        } else {
            fetchFavourites();
        }
        ListScreenBinding listScreenBinding2 = (ListScreenBinding) this.A0;
        if (listScreenBinding2 != null) {
            Toolbar toolbar = listScreenBinding2.toolbar;
            toolbar.m(R.menu.saved_search_actions);
            toolbar.setTitle(A().getString(R.string.my_saved_cars));
            // Stored so W can update the title after a login or logout on another screen.
            MenuItem findItem = toolbar.getMenu().findItem(R.id.search_action_login);
            this.menuItem = findItem;
            if (findItem != null) {
                int loginState = 0;
                if (UserSession.currentUser != null) {
                    loginState = 1;
                }
                String string3 = null;
                if (loginState == 1) {
                    Context context = x();
                    if (context != null) {
                        string = context.getString(R.string.log_out);
                    } else {
                        string = null;
                    }
                    findItem.setTitle(string);
                } else if (loginState == 0) {
                    Context context = x();
                    if (context != null) {
                        string3 = context.getString(R.string.login);
                    }
                    findItem.setTitle(string3);
                } else {
                    throw new UnexpectedBranchException(18);
                }
            }
        }
        MenuItem menuItem = this.menuItem;
        if (menuItem != null) {
            menuItem.setOnMenuItemClickListener(new MenuClickHandler(0, this));
        }
    }

    /**
     * Network callbacks may arrive off the main thread; the list is applied on the UI thread, and
     * dropped once detached.
     */
    public final void updateCars(ArrayList arrayList) {
        Activity activity = v();
        if (activity != null) {
            activity.runOnUiThread(new TaskRunnable(this, 2, arrayList));
        }
    }

    public final void fetchFavourites() {
        ApiClient.requestWithHeaders("/car_favourizations/multi_country", SearchRequests.getUserHeaders(), new ResponseHandler(25, this));
        // Cleared as soon as the request is queued, not when it finishes, so a failed fetch is not
        // retried on resume.
        FavouriteCars.syncPending = false;
    }
}
