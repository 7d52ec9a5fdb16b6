/*
 * Zero-argument Kotlin action for PrivacyManagerActivity whose kind picks one effect. Kind 0 shows
 * the consent UI, 1 opens PrivacyPolicyActivity, and 2 opens FeedbackActivity or shows the
 * needs_internet toast. Kind 3 opens CarValuationActivity and sets AppUtils2.valuateCar, 4 opens
 * MyCarsActivity, and any other value opens YourCarActivity. Every branch returns Unit.
 */
package app.tabs;

import android.content.Intent;
import android.widget.Toast;

import com.jaldero.activity.CarValuationActivity;
import com.jaldero.activity.FeedbackActivity;
import com.jaldero.activity.MyCarsActivity;
import com.jaldero.activity.PrivacyManagerActivity;
import com.jaldero.activity.PrivacyPolicyActivity;
import com.jaldero.activity.YourCarActivity;

import access.AccessControl;
import app.consent2.ConsentHelper;
import app.util4.AppUtils2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PrivacyManagerAction extends Lambda implements Function0 {

  public final PrivacyManagerActivity activity;
  public final int kind;

  public PrivacyManagerAction (PrivacyManagerActivity activity, int kind) {
    super(0);
    this.kind = kind;
      this.activity = activity;
  }
    @Override
    public final Object invoke() {
        Object unit = Unit.INSTANCE;
        PrivacyManagerActivity context = activity;
        switch (kind) {
            case 0:
                ConsentHelper.showConsentUi(context);
                return unit;

            case 1:
                Intent intent = new Intent(context, PrivacyPolicyActivity.class);
                context.startActivity(intent);
                return unit;

            case 2:
                PermissionState accessState = AccessControl.state;
                // Feedback opens only when AccessControl.isAllowed(4) is true; otherwise the
                // needs_internet string is shown as a long toast.
                if (AccessControl.isAllowed(4)) {
                    Intent intent2 = new Intent(context, FeedbackActivity.class);
                    context.startActivity(intent2);
                } else {
                    String message = context.getString(ph.en.R.string.needs_internet);
                    Toast.makeText(context, message, 1).show();
                }
                return unit;

            case 3:
                // Reuses the intent variable declared in case 1, since all cases of a Java switch
                // share one scope.
                intent = new Intent(context, CarValuationActivity.class);
                context.startActivity(intent);
                // The flag is set after startActivity has been called, not before.
                AppUtils2.valuateCar = Boolean.TRUE;
                return unit;

            case 4:
                intent = new Intent(context, MyCarsActivity.class);
                context.startActivity(intent);
                return unit;

            default:
                intent = new Intent(context, YourCarActivity.class);
                context.startActivity(intent);
                return unit;
        }
    }
}
