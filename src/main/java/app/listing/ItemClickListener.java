package app.listing;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.jaldero.activity.CarDetailsActivity;

import app.solnovio.ui.PostcodeLocator;
import app.util2.ComponentWrapper;
import search.FendaTo;
import search.ServiceAd;

/**
 * Click listener whose kind picks the action; first and second are cast to what that action
 * needs. Kind 15 shares a car's page, kind 16 retries the location lookup of a PostcodeLocator
 * and closes its dialog, kind 19 opens a service ad's page.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public ItemClickListener(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 15: {
                CarDetailsActivity activity = (CarDetailsActivity) this.first;
                FendaTo car = (FendaTo) this.second;
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, car.getDisplayTitle());
                intent.putExtra(Intent.EXTRA_TEXT, car.listingUrl);
                activity.startActivity(Intent.createChooser(intent, null));
                return;
            }
            case 16: {
                ((AlertDialog) this.second).dismiss();
                ((PostcodeLocator) this.first).requestLocation(null, false);
                return;
            }
            case 19: {
                ServiceAd serviceAd = (ServiceAd) this.first;
                CarDetailsActivity activity = (CarDetailsActivity) ((ComponentWrapper) this.second).target;
                if (serviceAd.url != null) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(serviceAd.url)));
                }
                return;
            }
            default:
                throw new IllegalArgumentException("No click action " + this.kind);
        }
    }
}
