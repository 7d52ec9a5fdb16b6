/*
 * Holds an immutable event made of a required payload, a priority and optional product data, with
 * value equality and hashing over all three fields.
 */
package event;

public final class Event {

    /** Payload of the event. */
    public final Object payload;

    /** Priority of the event. */
    public final Priority priority;

    /** Optional product data attached to the event. */
    public final BrandModelSearchCriteria productData;

    /**
     * Only payload is checked for null; priority and productData are stored as passed.
     */
    public Event(final Object payload, final Priority priority, final BrandModelSearchCriteria productData) {
        if (payload == null) {
            throw new NullPointerException("Null payload");
        }
        this.payload = payload;
        this.priority = priority;
        this.productData = productData;
    }


    public boolean equals(final Object o) {
        boolean z;
        if (o == this) {
            return true;
        }
        if (!(o instanceof Event)) {
            return false;
        }
        final Event event = (Event) o;
        if (payload.equals(event.payload) && priority.equals(event.priority)) {
            BrandModelSearchCriteria own = productData;
            BrandModelSearchCriteria other = event.productData;
            // Absent product data on both sides counts as equal; otherwise this event's product
            // data decides through its own equals.
            if (own == null ? other == null : own.equals(other)) {
                z = true;
                return z;
            }
        }
        z = false;
        return z;
    }

    public int hashCode() {
        // Chains the three field hashes with the multiplier 1000003 and uses 0 for absent product
        // data, so events that are equal hash equally.
        return (((1000003 * 1000003 ^ payload.hashCode()) * 1000003 ^ priority.hashCode()) * 1000003 ^ (productData == null ? 0 : productData.hashCode())) * 1000003;
    }

    public String toString() {
        // code and eventContext are always printed as the literal text null.
        return "Event{code=" + null + ", payload=" + payload + ", priority=" + priority + ", productData=" + productData + ", eventContext=" + null + "}";
    }

}
