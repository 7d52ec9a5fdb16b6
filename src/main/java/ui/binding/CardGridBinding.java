/*
 * Groups a root constraint layout, a title text view and six nested SearchListBinding objects, one
 * held as the sidebar and five as numbered cards. Callers reach every sub-binding's views through
 * this one object, and getView exposes only the root.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.view.ViewProvider;

public final class CardGridBinding implements ViewProvider {
    public final TextView title;
    public final SearchListBinding cardFive;
    public final SearchListBinding cardFour;
    public final SearchListBinding cardOne;
    public final SearchListBinding cardThree;
    public final SearchListBinding cardTwo;
    public final SearchListBinding sidebar;
    public final ConstraintLayout root;

    /**
     * Stores each argument unchanged with no null checks, so the nested bindings must already
     * exist when this object is built.
     */
    public CardGridBinding(ConstraintLayout root, SearchListBinding sidebar, TextView title, SearchListBinding cardOne, SearchListBinding cardTwo, SearchListBinding cardThree, SearchListBinding cardFour, SearchListBinding cardFive) {
        this.root = root;
        this.sidebar = sidebar;
        this.title = title;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.cardThree = cardThree;
        this.cardFour = cardFour;
        this.cardFive = cardFive;
    }

    @Override
    public final View getView() {
        return this.root;
    }
}
