/*
 * Single-method contract that returns a name string for a given Context.
 */
package app.library;

import android.content.Context;

public interface ContextNameProvider {
    String resolveName(Context context);
}
