package com.usercentrics.sdk.services.tcf.interfaces;

/**
 * Stand-in for the Usercentrics consent SDK (not served by Maven Central): its TCF data.
 */
public final class TCFData {
}
