// Stand-in for a non-public Material text-field internal (an end icon shown by state) that a
// branch of the merged app.filter.ViewFocusListener updates: only the members it touches.
package app.form;

public class ToggleField {
    public boolean state;

    public boolean currentState() {
        return state;
    }

    public void applyState(boolean state) {
        this.state = state;
    }
}
