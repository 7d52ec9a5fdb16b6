/*
 * Two price row kinds, each holding the string resource id of its label.
 */
package app.card;

public enum PriceRowType {
    PRICE_INFORMATION(2131886668),
    DEPRECIATION(2131886666);

    public final int labelRes;

    PriceRowType(int i) {
        this.labelRes = i;
    }
}
