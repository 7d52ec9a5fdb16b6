/*
 * Wraps an integer input code as a value. Two instances are equal exactly when their codes match,
 * and the hash is the code itself. toString gives "Touch" for 1, "Keyboard" for 2 and "Error" for
 * anything else.
 */
package input;

public final class InputType {
    public final int code;

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof InputType)) {
            return false;
        }
        return this.code == ((InputType) other).code;
    }

    @Override
    public final int hashCode() {
        return this.code;
    }

    public InputType(int code) {
        this.code = code;
    }

    @Override
    public final String toString() {
        int id = this.code;
        return id == 1 ? "Touch" : id == 2 ? "Keyboard" : "Error";
    }
}
