/*
 * Resolves the launcher activity from the manifest, starts it with Robolectric, and checks that
 * the application context, the injected component, the tab titles and the header are in place.
 */
package com.jaldero.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.google.android.material.tabs.TabLayout;
import com.jaldero.R;
import com.jaldero.lib.AppDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.main.AppComponent;

@RunWith(RobolectricTestRunner.class)
public class MainTabActivityTest {

    @Test
    public void launcherStartsFromTheManifestAndShowsItsTabs() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        // resolveActivity returns null when no activity in this package handles MAIN with the
        // LAUNCHER category.
        ResolveInfo info = context.getPackageManager().resolveActivity(launcher, 0);
        assertNotNull("no launcher activity in the manifest", info);
        // asSubclass throws ClassCastException when the launcher is not MainTabActivity or a
        // subclass of it.
        Class<? extends MainTabActivity> launcherClass = Class.forName(info.activityInfo.name).asSubclass(MainTabActivity.class);

        MainTabActivity activity = Robolectric.buildActivity(launcherClass, launcher).setup().get();

        assertSame(context, AppDelegate.context);
        // the activity was injected from the component the application's root builds
        assertEquals(AppComponent.class, activity.generatedComponent().getClass());
        TabLayout tabLayout = activity.findViewById(R.id.tab_layout);
        // There is one tab per entry of tabs, each titled with the string resource at the same
        // index of getTabNames.
        assertEquals(activity.tabs.length, tabLayout.getTabCount());
        for (int i = 0; i < activity.tabs.length; i++) {
            assertEquals(activity.getString(MainTabActivity.getTabNames()[i]), String.valueOf(tabLayout.getTabAt(i).getText()));
        }
        assertEquals(View.VISIBLE, activity.findViewById(R.id.main_header).getVisibility());
    }
}
