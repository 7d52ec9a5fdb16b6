package app.tabs;

import Gd.a;
import Hd.m_2;
import td.D_2;

import app.ads.SignalsHolder;
import app.jaldero.web.MultiTypeListener;
import com.jaldero.activity.MainTabActivity;
import com.criteo.publisher.p_2;
import D6.b_2;
import Od.d_2;
import search.SearchSession;

/**
 * One no-argument action whose kind chooses the work; it always returns the unit value.
 */
public final class MainTabInitAction extends m_2 implements a {
    public final MainTabActivity activity;
    public final int kind;

    public MainTabInitAction(MainTabActivity mainTabActivity, int i) {
        super(0);
        this.kind = i;
        this.activity = mainTabActivity;
    }

    @Override
    public final Object b() {
        D_2 unit = D_2.a;
        MainTabActivity mainTabActivity = this.activity;
        switch (this.kind) {
            case 0:
                new MultiTypeListener(mainTabActivity).handleDeepLink(mainTabActivity.viewPager, mainTabActivity.sections);
                break;
            // The signals holder is replaced before refreshContent, so the refresh sees the new
            // one.
            case 1:
                b_2.G(new SignalsHolder(false, null));
                mainTabActivity.refreshContent();
                break;
            default:
                p_2 criteoAd = mainTabActivity.criteoAd;
                if (criteoAd != null) {
                    // Resolve the delegated property before the ad call.
                    d_2 property = MainTabActivity.delegatedProperties[0];
                    SearchSession session = (SearchSession) mainTabActivity.sessionDelegate.getValue(property, mainTabActivity);
                    criteoAd.R();
                    break;
                }
                break;
        }
        return unit;
    }
}
