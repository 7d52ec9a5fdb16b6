// Stand-in for a library's privileged action (an R8-merged lambda class, not served): kind 0 makes
// the field accessible, as app.util3.AppHelpers.makeAccessible asks.
package reflection;

import java.lang.reflect.Field;
import java.security.PrivilegedAction;

public final class FieldAccessAction implements PrivilegedAction<Object> {
    private final Field field;
    private final int kind;

    public FieldAccessAction(Field field, int kind) {
        this.field = field;
        this.kind = kind;
    }

    @Override
    public Object run() {
        field.setAccessible(true);
        return null;
    }
}
