/*
 * Immutable pair of an auRating value and a minPrice, both plain ints and compared exactly.
 */
package app.carsearch;

public final class AuRating {
    public final int auRating;
    public final int minPrice;

    public AuRating(int auRating, int minPrice) {
        this.auRating = auRating;
        this.minPrice = minPrice;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuRating)) {
            return false;
        }
        AuRating other = (AuRating) obj;
        return this.auRating == other.auRating && this.minPrice == other.minPrice;
    }

    @Override
    public final int hashCode() {
        // Multiplies the rating by 31 and adds the price, e.g. rating 3 and price 1000 give 1093;
        // on large values the int arithmetic wraps around.
        return (this.auRating * 31) + this.minPrice;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("AuRating(auRating=");
        builder.append(this.auRating);
        builder.append(", minPrice=");
        return builder.append(this.minPrice).append(')').toString();
    }
}
