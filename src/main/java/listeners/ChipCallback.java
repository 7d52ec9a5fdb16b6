/*
 * One click listener serves every chip and holds its owner, kind and item as plain Objects; the
 * click casts them to the types it needs.
 */
package listeners;

import android.view.View;

import app.solnovio.ui.RecentSearchesAdapter;
import search.SearchSession;

/**
 * Click listener of the chips of a row, picked by kind; kind 4 is a chip of a kept search, which
 * opens that search's results like its row does.
 */
public final class ChipCallback implements View.OnClickListener {
    public final Object owner;
    public final int kind;
    public final Object item;

    public ChipCallback(Object owner, int kind, Object item) {
        this.owner = owner;
        this.kind = kind;
        this.item = item;
    }

    /**
     * Whatever the kind, owner must be a RecentSearchesAdapter and item a SearchSession, otherwise
     * the casts throw ClassCastException.
     */
    @Override
    public final void onClick(View view) {
        ((RecentSearchesAdapter) this.owner).openSearch((SearchSession) this.item, false);
    }
}
