/*
 * Handles a tap in one of two ways chosen by kind: kind 0 toggles a car's favourite state, logs an
 * analytics event and updates the save icon, while any other kind swaps one text view out of a
 * container and sets new linked text on another. The four Object fields are cast inside onClick,
 * so the objects a caller passes must match the kind or a ClassCastException is thrown at tap
 * time.
 */
package app.listing;

import android.view.View;
import android.view.ViewGroup;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.usercentrics.sdk.ui.components.UCTextView;

import app.main.FavouriteCars;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import q.w0_2;
import search.FendaTo;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the branch in onClick; only 0 is special-cased, and every other value runs the
     * default branch.
     */
    public final int kind;
    public final Object third;
    public final Object first;
    public final Object second;
    public final Object fourth;

    public ClickHandler(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FendaTo fendaTo = (FendaTo) this.first;
                HomeFeedAdapter homeFeedAdapter = (HomeFeedAdapter) this.second;
                Intrinsics.checkNotNullParameter(homeFeedAdapter, "this$0");
                Ref.IntRef ref = (Ref.IntRef) this.third;
                CarViewHolder carViewHolder = (CarViewHolder) this.fourth;

                // The analytics event records the direction of the toggle, so it is chosen from
                // the state before the change.
                if (fendaTo.isSaved()) {
                    FavouriteCars.removeFavourite(fendaTo);
                    FirebaseAnalytics.getInstance(homeFeedAdapter.context).logEvent("unfavourized_car", null);
                } else {
                    FavouriteCars.addFavourite(fendaTo);
                    FirebaseAnalytics.getInstance(homeFeedAdapter.context).logEvent("favourized_car", null);
                }
                // isSaved() is read again after the add or remove call to pick one of two drawable
                // ids; the id is also written into the shared IntRef so holders of that ref see
                // the latest choice.
                ref.element = fendaTo.isSaved() ? 2131231104 : 2131231103;
                carViewHolder.saveView.setImageResource(ref.element);
                return;
            default:
                mb.f_2 htmlLinkHandler = (mb.f_2) this.first;
                ViewGroup contentView = (w0_2) this.second;
                UCTextView uCTextView = (UCTextView) this.third;
                UCTextView uCTextView2 = (UCTextView) this.fourth;

                htmlLinkHandler.t = true;
                contentView.removeView(uCTextView);
                String str = htmlLinkHandler.a().a;
                htmlLinkHandler.a().getClass();
                uCTextView2.h(str, null, new E0.q_2(1, htmlLinkHandler, mb.f_2.class, "onHtmlLinkClick", "onHtmlLinkClick(Lcom/usercentrics/sdk/models/settings/SelteNiaHtmlLinkType;)V", 0, 4));
                h9.l.G(htmlLinkHandler);
        }
    }
}
