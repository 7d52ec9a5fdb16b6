package com.jaldero.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import billing.SelectedCarHolder;
import search.FendaTo;
import search.SearchFilter;

/** The advert screen when it has no advert to load. */
@RunWith(RobolectricTestRunner.class)
public class AdvertActivityTest {

    @After
    public void forget() {
        SelectedCarHolder.car = null;
        SelectedCarHolder.advert = null;
    }

    @Test
    public void withoutAnAdvertItOffersTheCarsOtherAdverts() {
        FendaTo car = new FendaTo();
        car.adverts = new ArrayList();
        car.adverts.add(new SearchFilter());
        car.adverts.add(new SearchFilter());
        SelectedCarHolder.car = car;

        AdvertActivity activity = Robolectric.buildActivity(AdvertActivity.class).setup().get();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdvertsListActivity.class.getName(), list.getComponent().getClassName());
        // the screen without its advert closes behind the list
        assertTrue(activity.isFinishing());
    }
}
