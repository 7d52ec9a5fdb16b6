/*
 * Holds a shared one-element array of attribute resource IDs.
 */
package app.view.attrs;

public abstract class AttrIds {
    public static final int[] attributeIds = new int[] {
            16842948
    };
}
