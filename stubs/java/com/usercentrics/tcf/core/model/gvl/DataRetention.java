// Stand-in for the Usercentrics consent SDK (not served by Maven Central): only what the built
// code calls.
package com.usercentrics.tcf.core.model.gvl;

/** A vendor's data retention: standard days, per purpose and per special purpose. */
public final class DataRetention {
    public Integer a;
    public RetentionPeriod b;
    public RetentionPeriod c;
}
