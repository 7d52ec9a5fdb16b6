package app.listing;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.jaldero.viewModels.carSearchHighlights.CarSearchHighlightsViewModel;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.bottomsheet.InfoBottomSheet;
import app.carinfo.CarInfoBottomSheet;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Opens one of three info sheets: kind 0 price, 1 car info, 2 depreciation. Each is given the
 * brand and model.
 */
public final class HighlightActionHandler extends Lambda implements Function0 {

    public final int kind;
    public final CarSearchHighlightsViewModel model;
    public final HighlightsComposeViewHolder owner;

    public HighlightActionHandler(HighlightsComposeViewHolder owner, CarSearchHighlightsViewModel model, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        U1.E_2 appContext;
        switch (this.kind) {
            case 0:
                final InfoBottomSheet infoBottomSheet = new InfoBottomSheet();
                final Bundle bundle = new Bundle();
                bundle.putString("BRAND", (String) this.model.brand.getValue());
                bundle.putString("MODEL_NAME", (String) this.model.modelName.getValue());
                infoBottomSheet.j0(bundle);
                final Context context = this.owner.composeView.getContext();
                // A sheet needs the activity's manager; the code also looks through one context
                // wrapper to find it.
                if (context instanceof U1.E_2) {
                    appContext = (U1.E_2) context;
                } else if (context instanceof Dc.j_2) {
                    Context baseContext = ((Dc.j_2) context).getBaseContext();
                    if (baseContext instanceof U1.E_2) {
                        appContext = (U1.E_2) baseContext;
                    } else {
                        appContext = null;
                    }
                } else {
                    appContext = null;
                }
                if (appContext != null) {
                    // The tag names the sheet in the fragment manager.
                    infoBottomSheet.r0(appContext.m(), "PriceInformationBottomSheetFragment");
                    FirebaseAnalytics.getInstance(context).a("price_information_click", null);
                } else {
                    // Without a usable activity no sheet opens and no event is logged.
                    Log.e("PriceInfoFragment", "Context is not a FragmentActivity");
                }
                return Unit.INSTANCE;
            case 1:
                final CarInfoBottomSheet carInfoBottomSheet = new CarInfoBottomSheet();
                Bundle bundle2 = new Bundle();
                bundle2.putString("BRAND", (String) this.model.brand.getValue());
                bundle2.putString("MODEL_NAME", (String) this.model.modelName.getValue());
                carInfoBottomSheet.j0(bundle2);
                final Context context2 = this.owner.composeView.getContext();
                if (context2 instanceof U1.E_2) {
                    appContext = (U1.E_2) context2;
                } else if (context2 instanceof Dc.j_2) {
                    Context baseContext2 = ((Dc.j_2) context2).getBaseContext();
                    if (baseContext2 instanceof U1.E_2) {
                        appContext = (U1.E_2) baseContext2;
                    } else {
                        appContext = null;
                    }
                } else {
                    appContext = null;
                }
                if (appContext != null) {
                    carInfoBottomSheet.r0(appContext.m(), "AboutCarInfoFragment");
                    FirebaseAnalytics.getInstance(context2).a("car_info_analysis_action", null);
                } else {
                    Log.e("AboutCarInfoFragment", "Context is not a FragmentActivity");
                }
                return Unit.INSTANCE;
            default:
                final InfoBottomSheet infoBottomSheet2 = new InfoBottomSheet();
                Bundle bundle3 = new Bundle();
                bundle3.putString("BRAND", (String) this.model.brand.getValue());
                bundle3.putString("MODEL_NAME", (String) this.model.modelName.getValue());
                infoBottomSheet2.j0(bundle3);
                final Context context3 = this.owner.composeView.getContext();
                if (context3 instanceof U1.E_2) {
                    appContext = (U1.E_2) context3;
                } else if (context3 instanceof Dc.j_2) {
                    Context baseContext3 = ((Dc.j_2) context3).getBaseContext();
                    if (baseContext3 instanceof U1.E_2) {
                        appContext = (U1.E_2) baseContext3;
                    } else {
                        appContext = null;
                    }
                } else {
                    appContext = null;
                }
                if (appContext != null) {
                    infoBottomSheet2.r0(appContext.m(), "DepreciationAnalysisBottomSheet");
                    FirebaseAnalytics.getInstance(context3).a("depreciation_analysis_action", null);
                } else {
                    Log.e("DepreciationViewHolder", "Context is not a FragmentActivity");
                }
                return Unit.INSTANCE;
        }
    }
}
