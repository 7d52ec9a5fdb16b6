// Stand-in for a non-public Material text-field internal (the dropdown end icon's state) that a
// branch of the merged app.filter.ViewFocusListener updates: only the members it touches.
package app.form;

public class ExpandableField {
    public boolean focused;
    public boolean userExpanded;
    public boolean expanded;

    public void refresh() {
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
