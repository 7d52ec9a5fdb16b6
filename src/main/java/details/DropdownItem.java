/*
 * Both values are fixed at construction; because action is typed Object, the caller casts it
 * before running it.
 */
package details;

/**
 * One entry of a drop-down list: its label and the action (a kotlin Function0) a tap runs.
 */
public final class DropdownItem {
    public final String label;
    public final Object action;

    public DropdownItem(String label, Object action) {
        this.label = label;
        this.action = action;
    }
}
