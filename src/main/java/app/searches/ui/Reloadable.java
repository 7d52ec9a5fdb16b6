/*
 * Single-method contract with a reload call that takes and returns nothing.
 */
package app.searches.ui;

public interface Reloadable {
    void reload();
}
