/*
 * Bundles several one-argument callbacks into one class: kind picks the behaviour in invoke, and
 * target holds the object that behaviour captured, cast to whatever that kind expects. Callers
 * build it with a kind and a target and hand it to an API that calls invoke with one argument.
 * Kind 0, for instance, carries the Context from showConsentUi so the consent result reaches
 * ConsentHelper.applyConsents. Any exception from a branch, checked or not, leaves invoke through
 * sneakyThrow.
 */
package app.consent2;

import function.UnaryFunction;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.State;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jaldero.activity.AdvertActivity;
import com.jaldero.activity.CarDetailsActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.core.os.BundleKt;
import kotlin.Pair;
import kotlin.text.StringsKt;

import java.util.List;
import java.util.Locale;

import consent2.UserConsentResponse;

import org.json.JSONObject;

import kotlin.Unit;

import analytics.CarTracking;

import strings.TextJoiner;

import billing.SelectedCarHolder;

import consentview.DisclosuresView;

public final class DispatchLambda extends Lambda implements UnaryFunction {
    /**
     * Fixed at construction; it selects the case that invoke runs.
     */
    public final int kind;
    /**
     * Its type depends on kind: a Context for 0, a JSONObject for 1, a State for 2, a toggle
     * callback for 18, a MultiTypeAdapter for 19 and 20, and a DisclosuresView otherwise. A
     * mismatch fails with ClassCastException only when invoke runs.
     */
    public final Object target;

    public DispatchLambda(int kind, Object target) {
        // Arity 1, matching the single argument that invoke takes.
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object args) {
        try {
            switch (kind) {
                case 0: { // showConsentUi lambda
                    UserConsentResponse withCallback = (UserConsentResponse) args;
                    // A null response passes a null list, which applyConsents treats as no
                    // consents while still marking them handled.
                    List consentsOrNull = withCallback != null ? withCallback.consents : null;
                    Context context = (Context) target;
                    ConsentHelper.applyConsents(context, consentsOrNull);
                    return Unit.INSTANCE;
                }
                case 1: { // formats a JSON array entry as "key: a, b"
                    String key = (String) args;
                    // A missing key or a non-array value throws JSONException, rethrown unchecked
                    // below. join quotes string values, so key colors holding ["red","blue"] gives
                    // colors: "red", "blue".
                    return TextJoiner.concat(key, ": ", ((JSONObject) target).getJSONArray(key).join(", "));
                }
                case 2: { // packs the rounded size into a value
                    // The Dp is read from the State each time invoke runs, so the result follows
                    // later state changes. The density comes from the argument.
                    int measuredWidth = ComposeCalls.roundToPixels((Density) args, ((Dp) ((State) target).getValue()).getValue());
                    // The computed size becomes the x part of the offset, and y is fixed at 0.
                    return ComposeCalls.intOffset(measuredWidth, 0);
                }
                case 18: { // forwards the toggle value
                    Boolean value = (Boolean) args;
                    ((search2.SavedSearchToggleCallback) target).invoke(value);
                    return Unit.INSTANCE;
                }
                case 19: { // carousel item click
                    int position = ((Number) args).intValue();
                    app.adapters.MultiTypeAdapter adapter = (app.adapters.MultiTypeAdapter) target;
                    // The position is not range-checked here, so an index outside items throws.
                    // Items must be FendaTo, and highlightedAdvert.directLinkEnabled must be
                    // non-null.
                    Object item = adapter.items.get(position);
                    Intrinsics.checkNotNullExpressionValue(item, "cars[it]");
                    search.FendaTo car = (search.FendaTo) item;
                    Boolean directLinkEnabled = car.highlightedAdvert.enabled;
                    Intrinsics.checkNotNullExpressionValue(directLinkEnabled, "car.highlightedAdvert.directLinkEnabled");
                    boolean directLink = directLinkEnabled;
                    // In this branch adapter.listener is read as the origin label and
                    // adapter.owner as the Activity.
                    String origin = (String) adapter.listener;
                    String str = origin;
                    Bundle bundle = BundleKt.bundleOf(new Pair("origin", "Android"));
                    bundle.putString("content", directLink ? "direct_link_enabled" : "direct_link_disabled");
                    // The match ignores case, and a null origin gives false, so a null origin logs
                    // the search results event.
                    boolean isCarDetailsContext = StringsKt.equals(origin, "Car Details", true);
                    Activity activity = (Activity) adapter.owner;
                    if (isCarDetailsContext) {
                        FirebaseAnalytics.getInstance(activity).logEvent("car_details_carousel_click", bundle);
                    } else {
                        FirebaseAnalytics.getInstance(activity).logEvent("search_results_carousel_click", bundle);
                    }
                    // Logged on every carousel click, after the origin-specific event, with the
                    // same bundle.
                    FirebaseAnalytics.getInstance(activity).logEvent("all_carousel_clicks", bundle);
                    Boolean directLinkEnabled2 = car.highlightedAdvert.enabled;
                    Intrinsics.checkNotNullExpressionValue(directLinkEnabled2, "car.highlightedAdvert.directLinkEnabled");
                    if (directLinkEnabled2.booleanValue()) {
                        CarTracking.logEvent("Featured car outgoing click");
                        CarTracking.trackCarVisit(car, car.id);
                        // A null origin gets past the earlier checks but throws here, and only on
                        // the direct-link path.
                        Intrinsics.checkNotNull(str);
                        String lowerCase = str.toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                        // The referral tag lowercases the origin and swaps spaces for hyphens, so
                        // Car Details becomes android-app-car-details-featured-cars-carousel. The
                        // same tag is sent as the ref extra below.
                        CarTracking.trackCarReferral(car, activity, "android-app-" + StringsKt.replace(lowerCase, " ", "-", false) + "-featured-cars-carousel");
                        // Both paths store the car in SelectedCarHolder before starting the next
                        // screen. Only this path also stores the advert; the other path leaves
                        // advert as it was.
                        SelectedCarHolder.car = car;
                        SelectedCarHolder.advert = car.highlightedAdvert;
                        Intent intent = new Intent(activity, AdvertActivity.class);
                        String lowerCase2 = str.toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
                        intent.putExtra("ref", "android-app-" + StringsKt.replace(lowerCase2, " ", "-", false) + "-featured-cars-carousel");
                        activity.startActivity(intent);
                        return Unit.INSTANCE;
                    }
                    SelectedCarHolder.car = car;
                    activity.startActivity(new Intent(activity, CarDetailsActivity.class));
                    return Unit.INSTANCE;
                }
                case 20: { // item selection
                    int position = ((Number) args).intValue();
                    app.adapters.MultiTypeAdapter adapter = (app.adapters.MultiTypeAdapter) target;
                    Object item = null;
                    // An out-of-range position leaves item null, but the listener is still called
                    // with that position.
                    if (position >= 0 && position < adapter.items.size()) {
                        item = (search.SearchState) adapter.items.get(position);
                    }
                    ((app.bottomsheet.SearchLambda) adapter.listener).invoke(item, position);
                    return Unit.INSTANCE;
                }
                // Every other kind falls here and is treated as the disclosures callback.
                default: { // disclosures callback
                    List disclosures = (List) args;
                    // A null list throws here, before the view is touched.
                    Intrinsics.checkNotNullParameter(disclosures, "disclosures");
                    DisclosuresView view = (DisclosuresView) target;
                    DisclosuresView.showDisclosures(view, disclosures);
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // The Throwable is rethrown as itself, not wrapped, so callers see its original type,
            // such as JSONException from case 1.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
