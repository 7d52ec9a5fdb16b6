/*
 * Click handler for a filter panel whose mode picks the action: 0 opens country selection from the
 * panel's context, 1 builds a p_2 from the panel's search criteria, adapter context and adapter
 * and calls S(false), 2 adds a postcode-distance filter to the adapter, and any other mode
 * requests the location through the panel's locator.
 */
package search2;

import callbacks.LambdaCallback;

import app.listing.SearchAdapter;

import U1.E_2;

import app.filter.SearchCriteria;
import app.filter.PostcodeDistanceFilter;
import app.solnovio.ui.PostcodeLocator;

import Hd.l;

import android.content.Intent;
import android.view.View;

import com.jaldero.activity.CountryPickActivity;
import com.criteo.publisher.p_2;

import panel.FilterPanel;

public final class DialogClickListener implements View.OnClickListener {

	public final int mode;
	public final FilterPanel owner;

	public DialogClickListener(FilterPanel panel, int i) {
		this.mode = i;
		this.owner = panel;
	}

	@Override
	public final void onClick(View view) {
		FilterPanel panel = this.owner;
		switch (this.mode) {
			case 0:
				l.f(panel, "this$0");
				E_2 appContext = (E_2) panel.context;
				appContext.startActivity(new Intent(appContext, CountryPickActivity.class));
				return;
			case 1:
				l.f(panel, "this$0");
				SearchAdapter searchAdapter = (SearchAdapter) panel.adapter;
				SearchCriteria searchCriteria = (SearchCriteria) panel.criteria;
				E_2 context = searchAdapter.context;
				new p_2(searchCriteria, context, searchAdapter).S(false);
				return;
			case 2:
				l.f(panel, "this$0");
				((SearchAdapter) panel.adapter).addFilter(new PostcodeDistanceFilter());
				return;
			default:
				l.f(panel, "this$0");
				// Any mode above 2, not just 3, reaches this branch.
				LambdaCallback callback = new LambdaCallback(panel, 29, null);
				((PostcodeLocator) panel.locator).requestLocation(callback, false);
				return;
		}
	}
}
