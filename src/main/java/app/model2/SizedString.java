/*
 * Final subclass of BaseSizedString that forwards a string and an int.
 */
package app.model2;

public final class SizedString extends BaseSizedString {
    public SizedString(String str, int i) {
        super(str, i);
    }
}
