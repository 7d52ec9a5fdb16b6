/*
 * Starts the app from its main intent against StubServer, then follows the consent dialog and the
 * privacy manager's entries, reading each started intent through next and building the screen it
 * names by hand. Facebook's auto-logging flag is the visible effect of the consent choice: it is
 * set to false before a start, so finding it true afterwards shows the choice was applied. Web
 * screens are checked through the last URL loaded into their WebView, their client's
 * shouldOverrideUrlLoading answer, and the view intents started for links that leave the app.
 */
package com.jaldero.activity;

import static com.jaldero.testing.Screens.find;
import static com.jaldero.testing.Screens.settle;
import static com.jaldero.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.facebook.FacebookSdk;
import com.jaldero.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import actions.ActionCallback;
import app.listing.ComposeHeaderViewHolder;
import app.main.AppConfig;
import app.main.CountryUtil;
import stubserver.StubServer;

/**
 * Consent and the privacy manager from the app's start, against the server stand-in: the first
 * start asks for consent and applies the choice, a restart applies the kept choice without asking,
 * and the header's more button opens the privacy manager, whose entries open their screens: the
 * site's pages (feedback, car valuation, my cars, list your car) with their addresses and links.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyManagerActivityTest {

    @Before
    public void pointAtServer() {
        // what Facebook's provider in the manifest does when the app starts on a device
        // (Robolectric starts no providers)
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication());
        // auto-logging off until the user consents
        FacebookSdk.setAutoLogAppEventsEnabled(false);
        StubServer.start();
        CountryUtil.country = "de";
    }

    /**
     * The config and country that the started screens write are static, so they are cleared for
     * the next test to load anew.
     */
    @After
    public void forget() {
        AppConfig.config = null;
        AppConfig.searchCriteria = null;
        AppConfig.searchCriteriaMap = null;
        CountryUtil.country = null;
    }

    @Test
    public void consentIsAskedOnceKeptAndAppliedAndTheMoreScreenOpensEachEntry() throws Exception {
        start();
        AlertDialog banner = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(banner.isShowing());
        // The positive button accepts, which turns auto-logging on.
        banner.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(FacebookSdk.getAutoLogAppEventsEnabled());

        // a restart asks nothing and applies the kept choice
        FacebookSdk.setAutoLogAppEventsEnabled(false);
        // The dialog record is cleared, so a null latest dialog after the restart shows that no
        // consent dialog was opened.
        ShadowDialog.reset();
        MainTabActivity main = start();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(FacebookSdk.getAutoLogAppEventsEnabled());

        // more → consent settings → deny all
        main.findViewById(R.id.more_button).performClick();
        PrivacyManagerActivity more = Robolectric.buildActivity(PrivacyManagerActivity.class, next(main, PrivacyManagerActivity.class)).setup().get();
        section(more, R.string.privacy_consent_settings).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        // The negative button, deny all, turns auto-logging back off.
        assertFalse(FacebookSdk.getAutoLogAppEventsEnabled());

        // each other entry opens its screen; the privacy policy is the site's page the config names
        waitFor(() -> AppConfig.config != null);
        section(more, R.string.privacy_policy).performClick();
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, next(more, PrivacyPolicyActivity.class)).setup().get();
        assertEquals("https://de.carsearch.example/privacy", shadowOf(policy.webView).getLastLoadedUrl());
        section(more, R.string.privacy_feedback).performClick();
        // next asserts the started class, so each of these calls fails when its entry opens
        // another screen; when it opens none, the intent is null and next throws.
        next(more, FeedbackActivity.class);
        section(more, R.string.privacy_car_valuation).performClick();
        next(more, CarValuationActivity.class);
        section(more, R.string.privacy_my_cars).performClick();
        next(more, MyCarsActivity.class);
        section(more, R.string.privacy_list_your_car).performClick();
        next(more, YourCarActivity.class);
    }

    @Test
    public void webPagesOpenWithTheirAddressesAndHandleTheirLinks() throws Exception {
        MainTabActivity main = start();
        waitFor(() -> AppConfig.config != null);
        main.findViewById(R.id.more_button).performClick();
        PrivacyManagerActivity more = Robolectric.buildActivity(PrivacyManagerActivity.class, next(main, PrivacyManagerActivity.class)).setup().get();

        section(more, R.string.privacy_feedback).performClick();
        WebView feedback = webView(next(more, FeedbackActivity.class), FeedbackActivity.class);
        // startsWith allows more parameters after app_version; manufacturer, model and release
        // come from Build and are joined in unencoded.
        assertTrue(shadowOf(feedback).getLastLoadedUrl().startsWith("https://www.jaldero.de/en/mobile_feedbacks/new?brand=" + Build.MANUFACTURER
                + "&model=" + Build.MODEL + "&os_version=" + Build.VERSION.RELEASE + "&device=Android&app_version=4.4.7"));
        // a store link leaves for the store
        assertTrue(shadowOf(feedback).getWebViewClient().shouldOverrideUrlLoading(feedback, "market://details?id=com.jaldero"));
        // activity walks the web view's context back to its activity, so the view intent that
        // activity started can be read.
        assertEquals("market://details?id=com.jaldero", next(activity(feedback), null).getDataString());

        section(more, R.string.privacy_car_valuation).performClick();
        WebView valuation = webView(next(more, CarValuationActivity.class), CarValuationActivity.class);
        assertEquals("https://de.carsearch.example/list-your-car?Device=Android", shadowOf(valuation).getLastLoadedUrl());

        section(more, R.string.privacy_my_cars).performClick();
        WebView myCars = webView(next(more, MyCarsActivity.class), MyCarsActivity.class);
        assertEquals("https://de.carsearch.example/my-cars?Device=Android", shadowOf(myCars).getLastLoadedUrl());

        section(more, R.string.privacy_list_your_car).performClick();
        WebView listYourCar = webView(next(more, YourCarActivity.class), YourCarActivity.class);
        String own = "https://de.carsearch.example/list-your-car?Device=Android";
        assertEquals(own, shadowOf(listYourCar).getLastLoadedUrl());
        // its own address stays, another opens outside
        assertFalse(shadowOf(listYourCar).getWebViewClient().shouldOverrideUrlLoading(listYourCar, own));
        assertTrue(shadowOf(listYourCar).getWebViewClient().shouldOverrideUrlLoading(listYourCar, "https://www.example.org/"));
        assertEquals("https://www.example.org/", next(activity(listYourCar), null).getDataString());
    }

    @Test
    public void valuationCardOpensTheListYourCarPageOfTheMarketsSite() throws Exception {
        MainTabActivity main = start();
        waitFor(() -> AppConfig.config != null);
        // The callback is invoked directly, with no card on screen, and the address it opens is
        // the same list-your-car page that the privacy manager's entry loads.
        new ActionCallback(8, new ComposeHeaderViewHolder(new View(main))).invoke();
        assertEquals("https://de.carsearch.example/list-your-car?Device=Android", next(main, null).getDataString());
    }

    @Test
    public void feedbackNeedsTheNetwork() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network leaves the app without a connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // The privacy manager is built alone, without the main screen or a loaded config, and with
        // no network, tapping feedback starts nothing.
        PrivacyManagerActivity more = Robolectric.buildActivity(PrivacyManagerActivity.class).setup().get();
        section(more, R.string.privacy_feedback).performClick();
        assertNull(shadowOf(more).getNextStartedActivity());
        assertEquals(more.getString(R.string.needs_internet), ShadowToast.getTextOfLatestToast());
    }

    private static MainTabActivity start() {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        settle();
        return main;
    }

    /** The activity started next: of the expected class, or (null) a view of a link. */
    private static Intent next(Activity from, Class<?> expected) {
        // Each call consumes one started intent, so two calls read two different starts; with
        // nothing started the intent is null and the assertions throw.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (expected == null) {
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
        } else {
            assertEquals(expected.getName(), intent.getComponent().getClassName());
        }
        return intent;
    }

    /** The page's web view, once the screen the intent opens is up. */
    private static WebView webView(Intent intent, Class<? extends Activity> screen) {
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        // The WebView is found by its type rather than by id, so the same helper works for each of
        // the web screens.
        return (WebView) find(activity.getWindow().getDecorView(), view -> view instanceof WebView);
    }

    private static Activity activity(View view) {
        Context context = view.getContext();
        // A view's context may be a ContextWrapper around the activity, so base contexts are
        // unwrapped until an Activity is reached; a context that is neither would fail the cast.
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    /** The title of the privacy manager's section with this text. */
    private static View section(PrivacyManagerActivity activity, int title) {
        String text = activity.getString(title);
        // contentEquals compares characters whatever CharSequence the view holds, so a styled text
        // with the same letters as the string resource still matches.
        return find(activity.getWindow().getDecorView(), view -> view instanceof TextView && text.contentEquals(((TextView) view).getText()));
    }
}
