// Stand-in for Guava's private MoreObjects.ToStringHelper.ValueHolder (no public counterpart):
// one name/value entry of a toString helper's linked list, as the built code uses it.
package app.node;

public class ValueNode {
    /** The entry's name, or null. */
    public Object delegate;
    /** The entry's value. */
    public Object primary;
    /** The next entry. */
    public Object secondary;

    /**
     * The kind argument is ignored; Guava's ValueHolder takes no constructor arguments.
     */
    public ValueNode(int kind) {
    }
}
