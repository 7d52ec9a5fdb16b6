/*
 * Zero-argument callback that runs one of three steps on the main tab activity, picked by the kind
 * code fixed at construction, and always returns Unit. Kind 0 passes the pager and sections to a
 * deep-link handler. Kind 1 requests the app configuration and then refreshes the screen's
 * content. Any other kind loads the Criteo banner when the activity has one.
 */
package app.tabs;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import app.ads.SignalsHolder;
import app.jaldero.web.MultiTypeListener;
import com.jaldero.activity.MainTabActivity;
import com.criteo.publisher.CriteoBannerView;
import app.support.ApiClient;
import kotlin.reflect.KProperty;
import search.SearchSession;

public final class MainTabInitAction extends Lambda implements Function0 {
    public final MainTabActivity activity;
    public final int kind;

    public MainTabInitAction(MainTabActivity mainTabActivity, int i) {
        super(0);
        this.kind = i;
        this.activity = mainTabActivity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MainTabActivity mainTabActivity = this.activity;
        switch (this.kind) {
            case 0:
                new MultiTypeListener(mainTabActivity).handleDeepLink(mainTabActivity.viewPager, mainTabActivity.sections);
                break;
            case 1:
                ApiClient.fetchAppConfig(new SignalsHolder(false, null));
                // The content refresh follows the config request within the same invocation.
                mainTabActivity.refreshContent();
                break;
            default:
                CriteoBannerView criteoAd = mainTabActivity.criteoAd;
                // With no banner view there is nothing to load, so this kind does nothing.
                if (criteoAd != null) {
                    // Resolve the delegated property before the ad call.
                    KProperty property = MainTabActivity.delegatedProperties[0];
                    SearchSession session = (SearchSession) mainTabActivity.sessionDelegate.getValue(mainTabActivity, property);
                    criteoAd.loadAd();
                    break;
                }
                break;
        }
        return unit;
    }
}
