/*
 * ValueNode subtype with no added state; ActionHolder.toString checks for this type.
 */
package app.model;

import app.node.ValueNode;

public final class ListNode extends ValueNode {
    public ListNode(int id) {
        super(id);
    }
}
