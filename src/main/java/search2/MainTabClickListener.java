/*
 * Click handler for the main tab screen: mode 0 opens country selection and any other mode opens
 * the privacy manager, each started from the owning activity.
 */
package search2;

import android.content.Intent;
import android.view.View;

import com.jaldero.activity.CountryPickActivity;
import com.jaldero.activity.MainTabActivity;
import com.jaldero.activity.PrivacyManagerActivity;
import kotlin.jvm.internal.Intrinsics;

public final class MainTabClickListener implements View.OnClickListener {
	public final int mode;
	public final MainTabActivity owner;

	public MainTabClickListener(MainTabActivity host, int i) {
		this.mode = i;
		this.owner = host;
	}

	@Override
	public final void onClick(View view) {
		MainTabActivity host = this.owner;
		// Only 0 is special; every other mode value, not just 1, opens the privacy manager.
		switch (this.mode) {
			case 0:
				Intrinsics.checkNotNullParameter(host, "this$0");
				MainTabActivity mainTabActivity = host;
				mainTabActivity.startActivity(new Intent(mainTabActivity, CountryPickActivity.class));
				return;
			default:
				Intrinsics.checkNotNullParameter(host, "this$0");
				MainTabActivity mainTabActivity2 = host;
				mainTabActivity2.startActivity(new Intent(mainTabActivity2, PrivacyManagerActivity.class));
				return;
		}
	}
}
