/*
 * Receives the adapter position of a tapped item, which may be -1.
 */
package app.solnovio.ui;

public interface ItemClickListener {
    void onItemClick(int pos);
}
