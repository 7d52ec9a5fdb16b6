/*
 * Adds a button per app into one of two vertical layouts found inside the given layout: featured
 * apps into featured_apps_layout, every app into apps_layout. Each button shows the app's name
 * with a right arrow, is given to AppsIconHandler to fetch the app's image, and on tap stores the
 * app in AppActivity before opening it.
 */
package com.jaldero.activity.helpers;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jaldero.activity.AppActivity;
import com.jaldero.jaldero.R;
import com.jaldero.lib.AUTracker;
import com.jaldero.lib.AppsIconHandler;
import com.jaldero.model.App;

import java.util.ArrayList;

public class AppsListLoader<E> extends DynamicListLoader<E> {

    public AppsListLoader(RelativeLayout layout, ArrayList<E> args, Context context) {
        super(layout, args, context);
    }

    /**
     * With featured true only apps flagged isFeatured are added; with false every app is added,
     * featured ones included. Any exception, such as an item that isn't an App, ends the loop and
     * leaves buttons already added in place.
     */
    public void loadApps(Boolean featured) {
        try {
            for (int i = 0; i < this.items.size(); i++) {
                App app = (App)this.items.get(i);
                if(featured) {
                    if (app.isFeatured) {
                        addAppButton(app, true);
                    }
                } else {
                    addAppButton(app, false);
                }
            }
        } catch (Exception e) {
        }
    }

    private void addAppButton(App app, Boolean featured) {
        LinearLayout appsLayout;
        if (featured) {
            appsLayout = (LinearLayout) layout.findViewById(R.id.featured_apps_layout);
        } else {
            appsLayout = (LinearLayout) layout.findViewById(R.id.apps_layout);
        }
        final Button appButton = getAppButton(app, featured);
        // The container's height is raised by one button height per button, so it grows to fit its
        // children.
        appsLayout.getLayoutParams().height += buttonHeight();
        LinearLayout wrapper = outgoingButtonLayout();
        wrapper.addView(appButton);
        appsLayout.addView(wrapper);
        addOnClickListenerToAppButton(appButton, app);
    }

    private void addOnClickListenerToAppButton(Button appButton, final App app) {
        appButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AUTracker.trackEvent("Car Details", "Opened app ", app.name, 1);
                // The app is passed through the static setter, not the intent, and is set before
                // startActivity.
                AppActivity.setApp(app);
                Intent intent = new Intent(context, AppActivity.class);
                context.startActivity(intent);
            }
        });
    }

    private Button getAppButton(App app, Boolean featured) {
        // The three leading spaces pad the name away from the button's left edge.
        Button appButton = outgoingButtonWithText("   " + app.name, featured);
        appButton.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.arrow_right_gray), null);
        appButton.setBackgroundResource(featured ? R.drawable.app_background_featured : R.drawable.app_background);
        appButton.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
        new AppsIconHandler(app, appButton).fetchImage();

        return appButton;
    }
}
