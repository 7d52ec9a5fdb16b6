/*
 * Holds a PackageManager and a ComponentName. k creates a new instance with the same two values,
 * bound to the given continuation, and stores the first argument as scope. h calls k and then runs
 * o on the result with D_2.a. o passes the scope and a new LauncherTask to A_2.r and returns what
 * it returns.
 */
package app.main;

import Sd.A_2;

import android.content.ComponentName;
import android.content.pm.PackageManager;

import td.D_2;

public final class LauncherCoroutine extends zd.i implements Gd.e_2 {
    public final ComponentName componentName;
    public final PackageManager packageManager;

    public Object scope;

    public LauncherCoroutine(PackageManager packageManager, ComponentName componentName, xd.e_2 continuation) {
        super(2, continuation);
        this.packageManager = packageManager;
        this.componentName = componentName;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        return ((LauncherCoroutine) k((Sd.x_2) obj, (xd.e_2) obj2)).o(D_2.a);
    }

    @Override
    public final xd.e_2 k(Object value, xd.e_2 continuation) {
        // A fresh instance per call means each run has its own scope, so one run never overwrites
        // another's.
        LauncherCoroutine coroutine = new LauncherCoroutine(this.packageManager, this.componentName, continuation);
        coroutine.scope = value;
        return coroutine;
    }

    // Starts a LauncherTask in the captured scope.
    @Override
    public final Object o(Object result) {
        td.a.f(result);
        Sd.x_2 scope = (Sd.x_2) this.scope;
        return A_2.r(scope, null, null, new LauncherTask(this.packageManager, this.componentName, null), 3);
    }
}
