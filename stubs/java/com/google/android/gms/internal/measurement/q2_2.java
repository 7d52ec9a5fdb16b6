package com.google.android.gms.internal.measurement;

/**
 * Stand-in for a non-public internal of Play measurement that a branch of the merged app.link.ResultTask uses: the value built from the config store's settings (kind 0).
 */
public final class q2_2 {
    public final Object settings;
    
    public q2_2(Object settings) {
        this.settings = settings;
    }
}
