/*
 * Dialog button listener with no action of its own: onClick only reads SearchResultsFragment's
 * static property array.
 */
package search.ui;

import android.content.DialogInterface;

import com.jaldero.fragments.search.SearchResultsFragment;

import kotlin.reflect.KProperty;

public final class DismissDialogListener implements DialogInterface.OnClickListener {

	public DismissDialogListener() {
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		KProperty[] dVarArr = SearchResultsFragment.propertyDelegates;
	}
}
