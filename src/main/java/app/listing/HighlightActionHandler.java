/*
 * Opens one of three bottom sheets for the car model held by a highlights view model, chosen by
 * kind: kind 0 opens a highlights sheet tagged for price information, kind 1 a car info sheet, and
 * any other kind a highlights sheet tagged for depreciation analysis. Each branch fills a Bundle
 * with the brand and model name and finds a FragmentActivity from the compose view's context. It
 * then shows the sheet through the support fragment manager and logs an analytics event; without
 * an activity it only logs an error. invoke returns Unit whether or not a sheet was shown.
 */
package app.listing;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.util.Log;

import com.jaldero.viewModels.carSearchHighlights.CarSearchHighlightsViewModel;
import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.fragment.app.FragmentActivity;

import app.bottomsheet.HighlightsFragment;
import app.carinfo.CarInfoBottomSheet;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HighlightActionHandler extends Lambda implements Function0 {

    public final int kind;
    public final CarSearchHighlightsViewModel model;
    public final HighlightsComposeViewHolder owner;

    public HighlightActionHandler(HighlightsComposeViewHolder owner, CarSearchHighlightsViewModel model, int kind) {
        // Arity 0 matches Function0: invoke takes no arguments.
        super(0);
        this.kind = kind;
        this.owner = owner;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        FragmentActivity appContext;
        switch (this.kind) {
            case 0:
                final HighlightsFragment infoBottomSheet = new HighlightsFragment();
                final Bundle bundle = new Bundle();
                // The String cast admits null, so a brand or model not yet set is stored as a null
                // argument.
                bundle.putString("BRAND", (String) this.model.brand.getValue());
                bundle.putString("MODEL_NAME", (String) this.model.model.getValue());
                infoBottomSheet.setArguments(bundle);
                final Context context = this.owner.composeView.getContext();
                // The activity is found either directly or by unwrapping exactly one
                // ContextWrapper layer; a context nested two or more wrappers deep resolves to
                // null and the sheet is not shown.
                if (context instanceof FragmentActivity) {
                    appContext = (FragmentActivity) context;
                } else if (context instanceof ContextWrapper) {
                    Context baseContext = ((ContextWrapper) context).getBaseContext();
                    if (baseContext instanceof FragmentActivity) {
                        appContext = (FragmentActivity) baseContext;
                    } else {
                        appContext = null;
                    }
                } else {
                    appContext = null;
                }
                if (appContext != null) {
                    // The tag passed to show names this sheet in the fragment manager; it differs
                    // per branch even though kinds 0 and 2 create the same fragment class.
                    infoBottomSheet.show(appContext.getSupportFragmentManager(), "PriceInformationBottomSheetFragment");
                    // The event is logged only after show is called, so a missing activity records
                    // no click.
                    FirebaseAnalytics.getInstance(context).logEvent("price_information_click", null);
                } else {
                    Log.e("PriceInfoFragment", "Context is not a FragmentActivity");
                }
                return Unit.INSTANCE;
            case 1:
                final CarInfoBottomSheet carInfoBottomSheet = new CarInfoBottomSheet();
                Bundle bundle2 = new Bundle();
                bundle2.putString("BRAND", (String) this.model.brand.getValue());
                bundle2.putString("MODEL_NAME", (String) this.model.model.getValue());
                carInfoBottomSheet.setArguments(bundle2);
                final Context context2 = this.owner.composeView.getContext();
                if (context2 instanceof FragmentActivity) {
                    appContext = (FragmentActivity) context2;
                } else if (context2 instanceof ContextWrapper) {
                    Context baseContext2 = ((ContextWrapper) context2).getBaseContext();
                    if (baseContext2 instanceof FragmentActivity) {
                        appContext = (FragmentActivity) baseContext2;
                    } else {
                        appContext = null;
                    }
                } else {
                    appContext = null;
                }
                if (appContext != null) {
                    carInfoBottomSheet.show(appContext.getSupportFragmentManager(), "AboutCarInfoFragment");
                    FirebaseAnalytics.getInstance(context2).logEvent("car_info_analysis_action", null);
                } else {
                    Log.e("AboutCarInfoFragment", "Context is not a FragmentActivity");
                }
                return Unit.INSTANCE;
            default:
                // Same flow as kind 0 with the same fragment class and arguments; only the
                // fragment tag, analytics event and log tag differ.
                final HighlightsFragment infoBottomSheet2 = new HighlightsFragment();
                Bundle bundle3 = new Bundle();
                bundle3.putString("BRAND", (String) this.model.brand.getValue());
                bundle3.putString("MODEL_NAME", (String) this.model.model.getValue());
                infoBottomSheet2.setArguments(bundle3);
                final Context context3 = this.owner.composeView.getContext();
                if (context3 instanceof FragmentActivity) {
                    appContext = (FragmentActivity) context3;
                } else if (context3 instanceof ContextWrapper) {
                    Context baseContext3 = ((ContextWrapper) context3).getBaseContext();
                    if (baseContext3 instanceof FragmentActivity) {
                        appContext = (FragmentActivity) baseContext3;
                    } else {
                        appContext = null;
                    }
                } else {
                    appContext = null;
                }
                if (appContext != null) {
                    infoBottomSheet2.show(appContext.getSupportFragmentManager(), "DepreciationAnalysisBottomSheet");
                    FirebaseAnalytics.getInstance(context3).logEvent("depreciation_analysis_action", null);
                } else {
                    Log.e("DepreciationViewHolder", "Context is not a FragmentActivity");
                }
                return Unit.INSTANCE;
        }
    }
}
