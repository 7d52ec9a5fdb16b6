// Stand-in for the measurement SDK's client (play-services-measurement internals, not public API):
// its log tag, registered listeners, service connection and queue of pending work.
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;

import java.util.ArrayList;

public class h0_2 {
    public final String a = "FA";
    public final ArrayList e = new ArrayList();
    public Service i;
    public final ArrayList pending = new ArrayList();

    public interface Service {
        void registerOnMeasurementEventListener(f0_2 listener) throws RemoteException;
    }

    public final void f(l0_2 task) {
        synchronized (pending) {
            pending.add(task);
        }
    }
}
