/*
 * Handles the taps of a two-step rating prompt on the car details screen and, for one kind, the
 * submit tap of a sign-up dialog. The kind given at construction picks the branch in onClick. The
 * meaning of the five Object fields depends on that kind: for kinds 0 to 2 they hold the prompt's
 * text view, the Resources, the two buttons and the activity, and for any other kind they hold a
 * fragment, a dialog binding and three strings. Kind 1 rewires the prompt's own buttons, so later
 * taps go to kind 2 or to CarDetailsClickListener kind 1.
 */
package app.tabs;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.jaldero.activity.CarDetailsActivity;
import com.jaldero.fragments.login.LoginPrivacyFragment;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.main.AppRateState;
import app.main.CountryUtil;
import app.search.Failure;
import app.search.NoDataError;
import app.ui.actions.ActionLambda;
import app.analytics2.ApiCallback;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import app.support.ApiClient;
import ui.binding.DialogBinding2;

import java.util.HashMap;

public final class ButtonActionListener implements View.OnClickListener {
    public final int kind;
    /**
     * These are typed as Object so one listener class can carry either the prompt's views or the
     * sign-up strings. Each branch casts them back, so a mismatch between kind and contents throws
     * ClassCastException on the click, not at construction.
     */
    public final Object button;
    public final Object button1;
    public final Object resources;
    public final Object target;
    public final Object view;

    /**
     * The argument order differs from the field order: view, resources, first button, second
     * button, target, then kind. For the sign-up kind, resources, button and button1 carry the
     * first name, email and password.
     */
    public ButtonActionListener(Object view, Object resources, Object button, Object button1, Object target, int kind) {
        this.kind = kind;
        this.view = view;
        this.resources = resources;
        this.button = button;
        this.button1 = button1;
        this.target = target;
    }

    @Override
    public final void onClick(View clickedView) {
        switch (this.kind) {
            // Decline in the first step. It replaces the question with a closing message and hides
            // both buttons with GONE. It also clears the activity's ratingPromptEnabled flag and
            // sets AppRateState.shouldNotShowAgain before calling saveAll.
            case 0: {
                int defaultFlag = CarDetailsActivity.DEFAULT_FLAG;
                TextView textView = (TextView) this.view;
                View appCompatButton = (AppCompatButton) this.button;
                View appCompatButton2 = (AppCompatButton) this.button1;
                CarDetailsActivity carDetailsActivity2 = (CarDetailsActivity) this.target;
                Intrinsics.checkNotNullParameter(carDetailsActivity2, "this$0");
                textView.setText(((Resources) this.resources).getString(2131886651));
                appCompatButton.setVisibility(8);
                appCompatButton2.setVisibility(8);
                carDetailsActivity2.ratingPromptEnabled = false;
                AppRateState appRateState = AppRateState.INSTANCE;
                appRateState.shouldNotShowAgain = Boolean.TRUE;
                appRateState.saveAll();
                Bundle bundle = new Bundle();
                bundle.putString("content", "not enjoying Motorly - refuse going to App Store");
                FirebaseAnalytics.getInstance(carDetailsActivity2).logEvent("app_rate_view", bundle);
                return;
            }
            // The first step answered with the other button. The question text, both button labels
            // and both listeners are replaced in place, so the same views now form the second
            // step.
            case 1: {
                int defaultFlag = CarDetailsActivity.DEFAULT_FLAG;
                CarDetailsActivity carDetailsActivity = (CarDetailsActivity) this.target;
                Intrinsics.checkNotNullParameter(carDetailsActivity, "this$0");
                TextView textView = (TextView) this.view;
                AppCompatButton appCompatButton = (AppCompatButton) this.button;
                AppCompatButton appCompatButton2 = (AppCompatButton) this.button1;
                // The store name in the text follows the same Play services check
                // CarDetailsClickListener kind 1 uses, so it names the store that button will
                // open.
                textView.setText(carDetailsActivity.getString(2131886650,
                        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(carDetailsActivity) == 0 ? "Google Store" : "App Gallery"));
                Resources resources2 = (Resources) this.resources;
                appCompatButton.setText(resources2.getString(2131886648));
                appCompatButton2.setText(resources2.getString(2131886649));
                Bundle bundle = new Bundle();
                bundle.putString("content", "not enjoying Motorly - go to App Store");
                FirebaseAnalytics.getInstance(carDetailsActivity).logEvent("app_rate_view", bundle);
                // The new listener reuses this one's views, Resources and activity, so kind 2
                // works on the same prompt; the second button now opens the store through
                // CarDetailsClickListener kind 1.
                appCompatButton.setOnClickListener(new ButtonActionListener(textView, resources2, appCompatButton, appCompatButton2, carDetailsActivity, 2));
                appCompatButton2.setOnClickListener(new CarDetailsClickListener(carDetailsActivity, 1));
                carDetailsActivity.ratingPromptEnabled = false;
                return;
            }
            // Decline in the second step. It shows the same closing message and hides both buttons
            // like kind 0, but it leaves AppRateState and ratingPromptEnabled untouched and logs a
            // different analytics content.
            case 2: {
                int defaultFlag = CarDetailsActivity.DEFAULT_FLAG;
                TextView textView = (TextView) this.view;
                View appCompatButton = (AppCompatButton) this.button;
                View appCompatButton2 = (AppCompatButton) this.button1;
                CarDetailsActivity carDetailsActivity2 = (CarDetailsActivity) this.target;
                Intrinsics.checkNotNullParameter(carDetailsActivity2, "this$0");
                textView.setText(((Resources) this.resources).getString(2131886651));
                appCompatButton.setVisibility(8);
                appCompatButton2.setVisibility(8);
                Bundle bundle = new Bundle();
                bundle.putString("content", "enjoying Motorly - refuse going to App Store");
                FirebaseAnalytics.getInstance(carDetailsActivity2).logEvent("app_rate_view", bundle);
                return;
            }
            // Sign-up submit. Both checkbox states are read at tap time. A request is sent only
            // when the first name, email and password are all non-null; an empty string still
            // passes this test.
            default: {
                LoginPrivacyFragment loginPrivacyFragment = (LoginPrivacyFragment) this.view;
                Intrinsics.checkNotNullParameter(loginPrivacyFragment, "this$0");
                DialogBinding2 dialogBinding2 = (DialogBinding2) this.target;
                Intrinsics.checkNotNullParameter(dialogBinding2, "$this_apply");
                boolean isChecked = dialogBinding2.privacyPolicyCheckbox.isChecked();
                boolean isChecked2 = dialogBinding2.newsletterCheckbox.isChecked();
                // This one callback receives either the immediate Failure below or, wrapped in
                // ApiCallback, the result of the request.
                ActionLambda actionLambda = new ActionLambda(22, loginPrivacyFragment);
                String firstName = (String) this.resources;
                if (firstName != null) {
                    String email = (String) this.button;
                    if (email != null) {
                        String password = (String) this.button1;
                        if (password != null) {
                            // The keys use user[...] form field names, and the two consent flags
                            // are sent as Booleans, not strings.
                            HashMap map = MapsKt.hashMapOf(new Pair("user[first_name]", firstName), new Pair("user[email]", email), new Pair("user[password]", password), new Pair("user[agrees_to_privacy_policy]", Boolean.valueOf(isChecked)), new Pair("user[wants_newsletters_and_updates]", Boolean.valueOf(isChecked2)));
                            // Posts to /account with the country CountryUtil reports at this
                            // moment.
                            ApiClient.postApi("/account", CountryUtil.getCountry(), map, new ApiCallback(email, 17, actionLambda));
                            return;
                        }
                    }
                }
                // Reached when any of the three strings is null. No request is made, and the
                // callback gets a NoDataError failure instead.
                actionLambda.invoke(new Failure(NoDataError.INSTANCE));
                return;
            }
        }
    }

    /**
     * Shortcut for kind 1 that takes the activity first; it fills the same fields the general
     * constructor fills.
     */
    public ButtonActionListener(CarDetailsActivity carDetailsActivity, TextView textView, AppCompatButton appCompatButton, Resources resources2, AppCompatButton appCompatButton2) {
        this.kind = 1;
        this.target = carDetailsActivity;
        this.view = textView;
        this.button = appCompatButton;
        this.resources = resources2;
        this.button1 = appCompatButton2;
    }
}
