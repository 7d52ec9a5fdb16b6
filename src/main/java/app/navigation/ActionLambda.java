/*
 * Runs one of four callback paths chosen by kind. Kinds 16 and 17 build an ActionTask from the
 * captured activity, the location list and the captured label, then post it to that activity's UI
 * thread. Kind 18 turns the list into a search object, writes its params into the captured session
 * map and passes the object to the holder's details binder when one exists. Any other kind, when
 * given true, posts a TaskRunner to the captured fragment's activity.
 */
package app.navigation;

import function.UnaryFunction;

import android.app.Activity;

import search2.SearchAgentBinder;
import app.solnovio.ui.CellViewHolder;
import app.login.views.ActionTask;
import search.SearchQuery;
import search.SearchSession;
import app.support.ApiClient;
import app.task.TaskRunner;

import com.jaldero.activity.EmphasizedLocationActivity;
import com.jaldero.activity.LocationActivity;
import com.jaldero.fragments.SearchFragment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Single-argument callback whose behaviour is chosen by {@code kind};
 * {@code first} and {@code second} hold the values it captured.
 */
public final class ActionLambda extends Lambda implements UnaryFunction {
    /**
     * Selects the branch in invoke. Kinds 16 to 18 have their own case; any other value falls to
     * the default branch, which expects a Boolean argument. What first and second must hold
     * depends on kind.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The parameter order is first, kind, second, which differs from the field order, so callers
     * must pass kind in the middle.
     */
    public ActionLambda(Object first, int kind, Object second) {
        // The 1 passed to Lambda declares an arity of one, matching invoke's single argument.
        super(1);
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every branch returns Unit, so callers never receive a computed value; the effects happen
        // through posted tasks and the session map.
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 16:
                ArrayList locations = (ArrayList) obj;
                // A null list throws here, before the activity cast or any task is built.
                Intrinsics.checkNotNullParameter(locations, "it");
                EmphasizedLocationActivity emphasizedActivity = (EmphasizedLocationActivity) this.first;
                String label = (String) this.second;
                // runOnUiThread moves the ActionTask onto the main thread whatever thread invoked
                // this callback.
                emphasizedActivity.runOnUiThread(new ActionTask(emphasizedActivity, locations, label, 7));
                return unit;
            case 17:
                ArrayList locations2 = (ArrayList) obj;
                Intrinsics.checkNotNullParameter(locations2, "it");
                LocationActivity locationActivity = (LocationActivity) this.first;
                String label2 = (String) this.second;
                locationActivity.runOnUiThread(new ActionTask(locationActivity, locations2, label2, 8));
                return unit;
            case 18:
                SearchQuery searchObject = ApiClient.toSearchObject((ArrayList) obj);
                Map session = ((SearchSession) this.first).session;
                HashMap params = searchObject.getParams();
                // This replaces any earlier entry under this key with a nested map: the outer key
                // "search_object" maps to a one-entry map whose key is also "search_object" and
                // whose value is the params map.
                session.put("search_object", MapsKt.hashMapOf(new Pair("search_object", params)));
                SearchAgentBinder searchAgentBinder = ((CellViewHolder) this.second).getDetailsBinder();
                // With no binder, only the session is updated.
                if (searchAgentBinder != null) {
                    searchAgentBinder.setSearchCriteria(searchObject);
                }
                return unit;
            default:
                // A false argument does nothing, and a null one throws NullPointerException when
                // it is unboxed.
                if ((Boolean) obj) {
                    SearchFragment searchFragment = (SearchFragment) this.first;
                    Activity activity = searchFragment.getActivity();
                    // getActivity is null while the fragment is not attached, and then the
                    // TaskRunner is silently skipped.
                    if (activity != null) {
                        SearchSession searchSession = (SearchSession) this.second;
                        activity.runOnUiThread(new TaskRunner(searchFragment, 18, searchSession));
                    }
                }
                return unit;
        }
    }
}
