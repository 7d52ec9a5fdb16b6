/*
 * Builds a "Name{key=value, ...}" description from entries kept in a singly linked chain of
 * ValueNode objects. The constructor creates an empty head node and stores it both in target,
 * where printing starts, and in extra, the current tail. Each log method links a new node after
 * the tail and moves extra to it, so entries print in the order they were logged.
 */
package app.model;

import app.node.ValueNode;

import java.util.Arrays;

public final class ActionHolder {
    public final int type;

    public final Object source;

    public Object target;

    public boolean flag;

    public Object extra;


    @Override
    public String toString() {
        switch (type) {
            case 0:
                // When flag is true, null values added through logValue are skipped, but ListNode
                // entries from logString are printed even when null.
                boolean omitNullValues = this.flag;

                // Example: with source "Foo", logString("a", "1") then logValue(null, "b") gives
                // "Foo{a=1, b=null}", or "Foo{a=1}" when flag is set.
                StringBuilder builder = new StringBuilder(32);
                builder.append((String) this.source);
                builder.append('{');
                // Printing starts after the head node, which holds no entry.
                ValueNode current = (ValueNode) ((ValueNode) this.target).secondary;
                String separator = "";
                for (; current != null; current = (ValueNode) current.secondary) {

                    Object value = current.primary;

                    boolean unconditional = false;
                    if (current instanceof ListNode) {
                        unconditional = true;
                    }


                    if (unconditional || value != null || !omitNullValues) {

                        builder.append(separator);
                        separator = ", ";
                        // A null key prints the value alone, with no "=".
                        String key = (String) current.delegate;
                        if (key != null) {
                            builder.append(key);
                            builder.append('=');
                        }
                        // Wrapping the array and trimming the outer brackets prints nested
                        // contents: an int[]{1, 2} gives "[[1, 2]]", which is trimmed to "[1, 2]".
                        if (value != null && value.getClass().isArray()) {
                            String objectString = Arrays.deepToString(new Object[]{value});
                            builder.append(objectString, 1, objectString.length() - 1);
                        } else {
                            builder.append(value);
                        }
                    }

                }
                builder.append('}');
                return builder.toString();
            default:
                return super.toString();
        }
    }


    public void logBoolean(String key, boolean value) {
        logString(key, String.valueOf(value));
    }

    /**
     * Creates a ListNode so the entry is always printed; logBoolean and logNumeric also pass
     * through here.
     */
    public void logString(String key, String value) {
        ValueNode node = new ListNode(1);
        ((ValueNode) this.extra).secondary = node;
        this.extra = node;
        node.primary = value;
        node.delegate = key;
    }

    /**
     * Takes the value first, unlike logString.
     */
    public void logNumeric(long value, String key) {
        this.logString(key, String.valueOf(value));
    }

    public void logValue(Object value, String key) {
        ValueNode node = new ValueNode(1);
        ((ValueNode) this.extra).secondary = node;
        this.extra = node;
        node.primary = value;
        node.delegate = key;
    }


    public ActionHolder(String className) {
        this.type = 0;
        ValueNode head = new ValueNode(1);
        this.extra = head;
        this.target = head;

        this.flag = false;
        this.source = className;
    }


}
