/*
 * Pairs a TCF stack with its checked state; equality requires both the flag and the stack to
 * match.
 */
package consent2;

import com.usercentrics.sdk.services.tcf.interfaces.TCFStack;

public final class StackProps {

    public final boolean checked;

    public final TCFStack stack;

    public StackProps(boolean checked, TCFStack stack) {
        Hd.l.f(stack, "stack");
        this.checked = checked;
        this.stack = stack;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StackProps)) {
            return false;
        }
        StackProps stackProps = (StackProps) obj;
        return this.checked == stackProps.checked && Hd.l.a(this.stack, stackProps.stack);
    }

    @Override
    public final int hashCode() {
        // E.g. checked true with stack hash 0 gives 1231*31 = 38161.
        return this.stack.hashCode() + ((this.checked ? 1231 : 1237) * 31);
    }

    @Override
    public final String toString() {
        return "StackProps(checked=" + this.checked + ", stack=" + this.stack + ")";
    }
}
