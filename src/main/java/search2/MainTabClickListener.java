package search2;

import android.content.Intent;
import android.view.View;

import com.jaldero.activity.CountryPickActivity;
import com.jaldero.activity.MainTabActivity;
import com.jaldero.activity.PrivacyManagerActivity;
import com.criteo.publisher.p_2;

import Hd.l;

public final class MainTabClickListener implements View.OnClickListener {
	public final int mode;
	public final p_2 owner;

	public MainTabClickListener(p_2 host, int i) {
		this.mode = i;
		this.owner = host;
	}

	@Override
	public final void onClick(View view) {
		p_2 host = this.owner;
		// Mode 0 opens country selection; any other mode opens the privacy manager.
		switch (this.mode) {
			case 0:
				l.f(host, "this$0");
				// The host's activity field must be the main tab activity, or this cast throws.
				MainTabActivity mainTabActivity = (MainTabActivity) host.b;
				mainTabActivity.startActivity(new Intent(mainTabActivity, CountryPickActivity.class));
				return;
			default:
				l.f(host, "this$0");
				MainTabActivity mainTabActivity2 = (MainTabActivity) host.b;
				mainTabActivity2.startActivity(new Intent(mainTabActivity2, PrivacyManagerActivity.class));
				return;
		}
	}
}
