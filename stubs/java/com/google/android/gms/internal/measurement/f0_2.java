// Stand-in for the measurement SDK's wrapper of an event listener (play-services-measurement
// internals, not public API).
package com.google.android.gms.internal.measurement;

import measurement.MeasurementEventListener;

public class f0_2 {
    public final MeasurementEventListener listener;

    public f0_2(MeasurementEventListener listener) {
        this.listener = listener;
    }
}
