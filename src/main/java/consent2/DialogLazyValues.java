/*
 * One callback class whose b() does one of three jobs, chosen by kind. Kind 0 sends a
 * no-interaction consent response for the controller, kind 1 tests for landscape or a large
 * screen, and any other kind returns LayerVisibility.BOTH. DialogController creates all three, and
 * kind 0 runs through DismissListener.
 */
package consent2;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import billing.SelectedCarHolder;
import com.usercentrics.sdk.ui.PredefinedUIResponse;
import refs.ViewHolderRef;
import ui.UiHolder;
import ui.UiInteraction;

public final class DialogLazyValues extends Hd.m_2 implements Gd.a {

    public final int kind;

    public final DialogController controller;

    public DialogLazyValues(DialogController dialogController, int kind) {
        super(0);
        this.kind = kind;
        this.controller = dialogController;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 0:
                // Reports that the dialog was closed without any user interaction
                DialogController dialogController = this.controller;
                UiHolder uiHolder = dialogController.uiHolder;
                ViewHolderRef ref = uiHolder.ref;
                // Consents come from the holder's settings bundle and the controller id from its
                // weak slot, so both must be set before this runs.
                UserConsentResponse userConsentResponse = SelectedCarHolder.toUserConsentResponse(new PredefinedUIResponse(UiInteraction.NO_INTERACTION, ((SettingsBundle) ref.holder).getConsents(), (String) ref.weak));
                dialogController.storage.dismissDialog(userConsentResponse);
                return td.D_2.a;
            case 1:
                // True in landscape orientation or on a large screen
                DialogController dialogController2 = this.controller;
                Context context = dialogController2.getContext();
                Resources resources;
                Configuration configuration = (context == null || (resources = context.getResources()) == null) ? null : resources.getConfiguration();
                // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE; a missing context or
                // missing resources count as not landscape.
                boolean landscape = configuration != null && configuration.orientation == 2;
                Context context2 = dialogController2.getContext();
                // Masking screenLayout with 0xf gives the size class, and 3 or above is large or
                // xlarge. E.g. a portrait phone (normal, 2) gives false, and a portrait tablet
                // (large, 3) gives true.
                return landscape || (context2 != null && (context2.getResources().getConfiguration().screenLayout & 0xf) >= 3);
            default:
                // Any kind besides 0 and 1, including kind 2, means both layers are shown.
                return LayerVisibility.BOTH;
        }
    }
}
