/*
 * Runs the login screens from the favourites tab's toolbar item under Robolectric against the
 * server StubServer starts. Robolectric records started activities instead of launching them. Each
 * step therefore takes the intent from getNextStartedActivity and builds that activity by hand,
 * then types into fields, clicks, and polls AppUtils2's static state, the latest toast or the
 * latest AlertDialog. post() talks to the server over HTTP outside the UI, either to create an
 * account beforehand or to check the server's answer afterwards. The login state lives in statics
 * of AppUtils2, FavouriteCars and AppConfig, so all of them are cleared after every test.
 */
package com.jaldero.fragments.login;

import static com.jaldero.testing.Screens.settle;
import static com.jaldero.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.main.AppConfig;
import app.main.CountryUtil;
import app.main.FavouriteCars;
import app.util4.AppUtils2;

import com.facebook.FacebookActivity;
import com.facebook.FacebookSdk;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.jaldero.R;
import com.jaldero.activity.DeleteAccountActivity;
import com.jaldero.activity.MainTabActivity;
import com.jaldero.activity.PrivacyManagerActivity;
import com.jaldero.fragments.favourites.FavouritesFragment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * From the app's start, the favourites tab's item opens the login screens against the server
 * stand-in: a new account logs in, the item logs out, an e-mail login, the account's deletion
 * from the header's privacy manager, a password reset and Facebook's login, which can't be had.
 */
@RunWith(RobolectricTestRunner.class)
public class LogInActivityV2Test {

    /**
     * Built once per test in start(); openLogin, clickItem and item all reach the favourites
     * fragment through it.
     */
    private MainTabActivity main;

    @Before
    public void start() throws Exception {
        // what Facebook's provider does on a device
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication());
        StubServer.start();
        CountryUtil.country = "de";
        // The outer tab at index 3 is selected and settled so that the FavouritesFragment
        // clickItem looks for has its view; requireView would throw otherwise.
        main = Robolectric.buildActivity(MainTabActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(3).select();
        settle();
    }

    @After
    public void forget() {
        AppConfig.config = null;
        AppConfig.searchCriteria = null;
        AppConfig.searchCriteriaMap = null;
        CountryUtil.country = null;
        // The token and e-mail are statics; left set, the next test would start logged in.
        AppUtils2.userToken = null;
        AppUtils2.email = null;
        AppUtils2.favoriteCars = null;
        // The favourites list is reset to an empty list with syncPending true, so favourites from
        // one test don't carry into the next.
        FavouriteCars.favouriteIds = new ArrayList();
        FavouriteCars.syncPending = true;
    }

    @Test
    public void newAccountLogsOutLogsInByEmailAndIsDeleted() throws Exception {
        // a new account: its form, then the privacy step
        Activity login = openLogin();
        // The sign-up takes two submits: the form first, then the privacy checkbox and a second
        // submit.
        login.findViewById(R.id.create_account_text).performClick();
        settle();
        type(login, R.id.username_input, "Ann");
        type(login, R.id.email_input, "ann@example.com");
        type(login, R.id.password_input, "secret1");
        login.findViewById(R.id.submit_button).performClick();
        settle();
        login.findViewById(R.id.privacy_checkbox).performClick();
        login.findViewById(R.id.submit_button).performClick();
        // Waits for the token, then for the login screen to finish, then checks that the stored
        // user info map holds the same token under USER_TOKEN_KEY.
        waitFor(() -> AppUtils2.userToken != null);
        waitFor(login::isFinishing);
        assertEquals(AppUtils2.userToken, AppUtils2.getUserInfoMap().get("USER_TOKEN_KEY"));
        // getTitle returns a CharSequence, hence contentEquals; the title turning to log_out is
        // what shows the favourites screen noticed the login.
        waitFor(() -> main.getString(R.string.log_out).contentEquals(item().getTitle()));

        // the item logs out
        clickItem();
        // Logging out clears both the in-memory token and the stored copy.
        assertNull(AppUtils2.userToken);
        assertNull(AppUtils2.getUserInfoMap().get("USER_TOKEN_KEY"));
        assertEquals(main.getString(R.string.login), String.valueOf(item().getTitle()));

        // e-mail login: a wrong password is refused, the right one logs in
        Activity again = openLogin();
        again.findViewById(R.id.login_email_button).performClick();
        settle();
        type(again, R.id.email_input, "ann@example.com");
        // type uses setText, which replaces the field's text; the second password below overwrites
        // this one.
        type(again, R.id.password_input, "secret2");
        again.findViewById(R.id.submit_button).performClick();
        waitFor(() -> dialogSays(R.string.email_login_failed));
        assertNull(AppUtils2.userToken);
        type(again, R.id.password_input, "secret1");
        again.findViewById(R.id.submit_button).performClick();
        waitFor(() -> AppUtils2.userToken != null);
        waitFor(() -> main.getString(R.string.log_out).contentEquals(item().getTitle()));

        // the header's privacy manager deletes the account
        main.findViewById(R.id.more_button).performClick();
        PrivacyManagerActivity privacy = Robolectric.buildActivity(PrivacyManagerActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // clickText returns false when no button shows the text, so the assert fails at once
        // instead of a later wait timing out.
        assertTrue(clickText(privacy.getWindow().getDecorView(), privacy.getString(R.string.delete_account_button)));
        Intent next = shadowOf(privacy).getNextStartedActivity();
        assertEquals(DeleteAccountActivity.class.getName(), next.getComponent().getClassName());
        DeleteAccountActivity delete = Robolectric.buildActivity(DeleteAccountActivity.class, next).setup().get();
        assertTrue(clickText(delete.getWindow().getDecorView(), delete.getString(R.string.delete_account_button)));
        // Deletion is seen through the success toast; after it the token is cleared, and an
        // authenticate post must no longer return user_token.
        waitFor(() -> delete.getString(R.string.delete_account_success).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(AppUtils2.userToken);
        assertFalse(post("/sessions/authenticate", "email=ann%40example.com&password=tfdsfu2").has("user_token"));
    }

    @Test
    public void passwordResetIsSentAndFacebooksLoginShowsItsFailure() throws Exception {
        // The account is created by posting the form directly, skipping the sign-up screens; the @
        // in the e-mail is sent encoded as %40.
        post("/account", "user[email]=bo%40example.com&user[password]=pw&user[first_name]=Bo");
        Activity login = openLogin();
        login.findViewById(R.id.login_email_button).performClick();
        settle();
        type(login, R.id.email_input, "bo@example.com");
        // The reset request is made with the e-mail typed in; the test waits until the latest
        // toast shows log_form_error.
        login.findViewById(R.id.forgot_password_text).performClick();
        waitFor(() -> login.getString(R.string.log_form_error).equals(ShadowToast.getTextOfLatestToast()));

        // Facebook's screen can't reach its server here: a cancelled login
        Activity facebook = openLogin();
        facebook.findViewById(R.id.login_facebook_button).performClick();
        settle();
        // Facebook's login is started for a result, so the intent comes from
        // getNextStartedActivityForResult.
        Intent started = shadowOf(facebook).getNextStartedActivityForResult().intent;
        assertEquals(FacebookActivity.class.getName(), started.getComponent().getClassName());
        // A RESULT_CANCELED result with null data is delivered back, as a failed Facebook screen
        // would return it; the login screen must then show facebook_login_failed.
        shadowOf(facebook).receiveResult(started, Activity.RESULT_CANCELED, null);
        waitFor(() -> dialogSays(R.string.facebook_login_failed));
        assertNull(AppUtils2.userToken);
    }

    @Test
    public void refusedAccountAndResetsShowWhy() throws Exception {
        // An account with the same e-mail already exists, so the sign-up below is refused; the
        // dialog text comes from the server and is compared verbatim.
        post("/account", "user[email]=cy%40example.com&user[password]=pw&user[first_name]=Cy");
        Activity login = openLogin();
        login.findViewById(R.id.create_account_text).performClick();
        settle();
        type(login, R.id.username_input, "Cy");
        type(login, R.id.email_input, "cy@example.com");
        type(login, R.id.password_input, "other");
        login.findViewById(R.id.submit_button).performClick();
        settle();
        // Two submits as in the sign-up path, here without the checkbox click between them.
        login.findViewById(R.id.submit_button).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "email has already been taken".contentEquals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        assertNull(AppUtils2.userToken);

        // a reset needs an e-mail, and one the server knows
        Activity reset = openLogin();
        reset.findViewById(R.id.login_email_button).performClick();
        settle();
        reset.findViewById(R.id.forgot_password_text).performClick();
        // The missing-e-mail error is set on the TextInputLayout synchronously, so no wait is
        // needed; String.valueOf turns a null error into "null", which fails clearly.
        assertEquals(reset.getString(R.string.enter_email), String.valueOf(((TextInputLayout) reset.findViewById(R.id.email_layout)).getError()));
        type(reset, R.id.email_input, "nobody@example.com");
        reset.findViewById(R.id.forgot_password_text).performClick();
        // An address the server does not know gives the password_reset_failed toast.
        waitFor(() -> reset.getString(R.string.password_reset_failed).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The favourites tab's item, which opens the login screens. */
    private Activity openLogin() {
        clickItem();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Fails if the item started another activity; if it started none, the null intent makes
        // getComponent throw.
        assertEquals(LogInActivityV2.class.getName(), intent.getComponent().getClassName());
        Activity login = Robolectric.buildActivity(LogInActivityV2.class, intent).setup().get();
        settle();
        return login;
    }

    private void clickItem() {
        FavouritesFragment favourites = (FavouritesFragment) find(main.getSupportFragmentManager(), FavouritesFragment.class);
        ((Toolbar) favourites.requireView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.search_action_login, 0);
        settle();
    }

    private MenuItem item() {
        // Reads the fragment's menuItem field directly, so the title reflects whatever the
        // fragment last set on it.
        return ((FavouritesFragment) find(main.getSupportFragmentManager(), FavouritesFragment.class)).menuItem;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Clicks the button that shows the text. */
    private static boolean clickText(View view, String text) {
        // Depth-first: the first Button whose text equals the given text is clicked, and
        // performClick's result, true when a click listener ran, is returned.
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return view.performClick();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private static boolean dialogSays(int message) {
        // Only the most recent dialog is checked, so an older dialog with the message does not
        // match; the message id is resolved through the dialog's own context.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog != null && dialog.getContext().getString(message).contentEquals(shadowOf(dialog).getMessage());
    }

    /**
     * Depth-first, first instance of the given type, visible or not; null when none.
     */
    private static Fragment find(FragmentManager manager, Class<?> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
            Fragment child = find(fragment.getChildFragmentManager(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    private static JSONObject post(String path, String form) throws Exception {
        // The base comes from the "jaldero.server" system property plus /de/api/v4.
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("jaldero.server") + "/de/api/v4" + path).openConnection();
        // setDoOutput makes HttpURLConnection send the body as a POST.
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // Reading the response code sends the request; codes of 400 and above are read from the
        // error stream, so a refused request still yields its JSON, e.g. an authenticate answer
        // without user_token.
        try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
