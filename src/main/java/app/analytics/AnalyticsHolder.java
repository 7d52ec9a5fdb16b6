/*
 * Lazily creates one shared FirebaseAnalytics from the default FirebaseApp's application context,
 * using double-checked locking on a volatile field.
 */
package app.analytics;

import com.google.firebase.FirebaseApp;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

public abstract class AnalyticsHolder {
	public static final Object lock = new Object();
	public static volatile FirebaseAnalytics analytics;

	public static final FirebaseAnalytics getAnalytics() {
		if (analytics == null) {
			synchronized (lock) {
				// Checked again under the lock because another thread may have set it while this
				// one waited.
				if (analytics == null) {
					FirebaseApp firebaseApp = FirebaseApp.getInstance();
					analytics = FirebaseAnalytics.getInstance(firebaseApp.getApplicationContext());
				}
			}
		}

		FirebaseAnalytics finalRef = analytics;
		Intrinsics.checkNotNull(finalRef);
		return finalRef;
	}
}
