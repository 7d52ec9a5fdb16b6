/*
 * Service connection callback that, on connect, calls h_2.a_2.h with the context, the billing
 * service stub class name, the method name "asInterface" and the binder as the only argument, and
 * stores the result in the static c_2.g. Disconnect leaves c_2.g unchanged.
 */
package billing;

import W4.v_2;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.atomic.AtomicBoolean;

public final class a implements ServiceConnection {
    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        Object obj;
        Hd.l.f(componentName, "name");
        Hd.l.f(iBinder, "service");
        AtomicBoolean atomicBoolean = c_2.a_2;
        h_2 instance = h_2.a_2;
        Context context = v_2.a();
        // Null is stored instead when r5.a.b(h_2.class) is true or when the call throws, in which
        // case the throwable goes to r5.a.a.
        if (r5.a.b(h_2.class)) {
            obj = null;
        } else {
            try {
                Object[] objArr = {iBinder};
                obj = h_2.a_2.h(context, "com.android.vending.billing.IInAppBillingService$Stub", "asInterface", null, objArr);
            } catch (Throwable th) {
                r5.a.a(h_2.class, th);
                obj = null;
            }
        }
        c_2.g = obj;
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        Hd.l.f(componentName, "name");
    }
}
