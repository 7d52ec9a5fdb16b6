/*
 * onPageLoaded copies the web view's current title to the feedback activity.
 */
package helpers;

import com.jaldero.activity.FeedbackActivity;

/**
 * Screen updates after a web page has loaded: the feedback screen takes the page's title.
 */
public final class ActivityHelper {

    public static void onPageLoaded(FeedbackActivity activity) {
        // With no web view, the title stays as it was.
        if (activity.webView != null) {
            activity.setTitle(activity.webView.getTitle());
        }
    }
}
