/*
 * Drives AdvertActivity through Robolectric using the static car and advert fields of
 * SelectedCarHolder. With neither set, the screen shows a dialog. With only a car, the dialog
 * offers the car's other adverts. With an advert, the screen loads the advert's url into its
 * contact bar web view. Links followed in the contact bar are traced into ContactActivity, whose
 * web view client is checked for tel: and ordinary links.
 */
package com.jaldero.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.jaldero.R;

import billing.SelectedCarHolder;
import search.FendaTo;
import search.SearchFilter;

/** The advert screen: its contact bar, and what it offers when it has no advert to load. */
@RunWith(RobolectricTestRunner.class)
public class AdvertActivityTest {

    /**
     * The holder fields are static and outlive each test, so both are cleared after every test;
     * otherwise one test's car or advert would reach the next activity built.
     */
    @After
    public void forget() {
        SelectedCarHolder.car = null;
        SelectedCarHolder.advert = null;
    }

    @Test
    public void withoutAnAdvertItOffersTheCarsOtherAdverts() {
        FendaTo car = new FendaTo();
        // Two empty SearchFilter entries in a raw list are enough, because only the screen started
        // by the dialog's positive button is checked, not what that screen lists.
        car.adverts = new ArrayList();
        car.adverts.add(new SearchFilter());
        car.adverts.add(new SearchFilter());
        SelectedCarHolder.car = car;

        AdvertActivity activity = Robolectric.buildActivity(AdvertActivity.class).setup().get();

        // No advert is set, so building the activity shows the dialog, and ShadowDialog returns
        // the latest one shown.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Work posted to the main looper by the click is run here, before the started activity is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdvertsListActivity.class.getName(), list.getComponent().getClassName());
        // the screen without its advert closes behind the list
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutAnAdvertOrACarBackLeavesTheScreenOnceTheDialogIsGone() {
        AdvertActivity activity = Robolectric.buildActivity(AdvertActivity.class).setup().get();
        // The dialog is cancelled first, so the back press reaches the activity itself.
        ShadowDialog.getLatestDialog().cancel();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void contactBarLinksOpenTheContactScreenWhoseCallLinksLeaveForTheDialer() {
        SearchFilter advert = new SearchFilter();
        // subtitle and url are different addresses, so the assertion below shows that the contact
        // bar loads url and not subtitle.
        advert.subtitle = "http://dealer.test/advert/7?src=app";
        advert.url = "http://dealer.test/advert/7/contact_bar";
        SelectedCarHolder.advert = advert;
        AdvertActivity activity = Robolectric.buildActivity(AdvertActivity.class, new Intent().putExtra("ref", "r")).setup().get();
        WebView bar = activity.findViewById(R.id.c_webview);
        assertEquals(advert.url, shadowOf(bar).getLastLoadedUrl());
        assertTrue(bar.getSettings().getJavaScriptEnabled());

        // a link followed in the contact bar opens the contact screen on it
        assertTrue(shadowOf(bar).getWebViewClient().shouldOverrideUrlLoading(bar, "http://dealer.test/contact/7"));
        // shouldOverrideUrlLoading returned true and started the contact screen; that intent is
        // then used to build the screen, so the contact address travels inside it.
        Intent contact = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContactActivity.class.getName(), contact.getComponent().getClassName());
        ContactActivity screen = Robolectric.buildActivity(ContactActivity.class, contact).setup().get();
        WebView page = screen.findViewById(R.id.webview);
        assertEquals("http://dealer.test/contact/7", shadowOf(page).getLastLoadedUrl());

        // there a tel: link goes to the dialer, any other stays in the page
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "tel:+4930123"));
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:+4930123", dial.getDataString());
        // false means the contact page's web view loads this address itself and nothing is
        // started.
        assertEquals(false, shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://dealer.test/contact/7/sent"));
    }
}
