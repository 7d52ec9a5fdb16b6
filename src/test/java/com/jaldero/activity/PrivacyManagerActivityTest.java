package com.jaldero.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.FacebookSdk;
import com.jaldero.R;

import java.time.Duration;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.main.AppConfig;
import app.main.CountryUtil;
import stubserver.StubServer;

/**
 * Consent and the privacy manager from the app's start, against the server stand-in: the first
 * start asks for consent and applies the choice, a restart applies the kept choice without asking,
 * and the header's more button opens the privacy manager, whose entries open their screens.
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
        banner.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(FacebookSdk.getAutoLogAppEventsEnabled());

        // a restart asks nothing and applies the kept choice
        FacebookSdk.setAutoLogAppEventsEnabled(false);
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
        assertFalse(FacebookSdk.getAutoLogAppEventsEnabled());

        // each other entry opens its screen; the privacy policy is the site's page the config names
        waitFor(() -> AppConfig.config != null);
        section(more, R.string.privacy_policy).performClick();
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, next(more, PrivacyPolicyActivity.class)).setup().get();
        assertEquals("https://de.carsearch.example/privacy", shadowOf(policy.webView).getLastLoadedUrl());
        section(more, R.string.privacy_feedback).performClick();
        next(more, FeedbackActivity.class);
        section(more, R.string.privacy_car_valuation).performClick();
        next(more, CarValuationActivity.class);
        section(more, R.string.privacy_my_cars).performClick();
        next(more, MyCarsActivity.class);
        section(more, R.string.privacy_list_your_car).performClick();
        next(more, YourCarActivity.class);
    }

    @Test
    public void feedbackNeedsTheNetwork() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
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

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static Intent next(android.app.Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The title of the privacy manager's section with this text. */
    private static View section(PrivacyManagerActivity activity, int title) {
        return find(activity.getWindow().getDecorView(), activity.getString(title));
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void waitFor(Supplier<Boolean> condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.get()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            settle();
            Thread.sleep(20);
        }
    }
}
