/*
 * Proxy invocation handler whose behaviour is picked by the int given at construction. Mode 0
 * tracks the billing connection state by writing the flag from d_2.c(): true on
 * "onBillingSetupFinished" and false on disconnection callbacks. Any other mode only checks its
 * arguments. Every path returns null, including after a throwable, which goes to r5.a.a.
 */
package billing;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class e_2 implements InvocationHandler {
    /**
     * Mode selector: 0 runs the connection-tracking branch, and every other value falls to the
     * default branch.
     */
    public final int a_2;

    public e_2(int i) {
        this.a_2 = i;
    }

    @Override
    public final Object invoke(Object obj, Method method, Object[] objArr) {
        switch (this.a_2) {
            case 0:
                if (r5.a.b(this)) {
                    return null;
                }
                try {
                    Hd.l.f(obj, "proxy");
                    Hd.l.f(method, "m");
                    // The setup name must match exactly, while the disconnect check below uses
                    // endsWith, so any method name ending in "onBillingServiceDisconnected" also
                    // clears the flag.
                    if (Hd.l.a(method.getName(), "onBillingSetupFinished")) {
                        d_2 instance = g_2.s;
                        d_2.c().set(true);
                    } else {
                        String name = method.getName();
                        Hd.l.e(name, "m.name");
                        if (name.endsWith("onBillingServiceDisconnected")) {
                            d_2 instance = g_2.s;
                            d_2.c().set(false);
                        }
                    }
                    return null;
                } catch (Throwable th) {
                    r5.a.a(this, th);
                    return null;
                }
            default:
                if (r5.a.b(this)) {
                    return null;
                }
                try {
                    Hd.l.f(obj, "proxy");
                    Hd.l.f(method, "m");
                    return null;
                } catch (Throwable th2) {
                    r5.a.a(this, th2);
                    return null;
                }
        }
    }
}
