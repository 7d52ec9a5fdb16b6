// Stand-in for the measurement SDK's queued registration task (play-services-measurement
// internals, not public API): what it registers, with whom.
package com.google.android.gms.internal.measurement;

public class l0_2 {
    public final h0_2 sdk;
    public final f0_2 listener;
    public final int kind;

    public l0_2(h0_2 sdk, f0_2 listener, int kind) {
        this.sdk = sdk;
        this.listener = listener;
        this.kind = kind;
    }
}
