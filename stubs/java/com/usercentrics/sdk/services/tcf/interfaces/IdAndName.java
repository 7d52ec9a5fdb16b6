// Stand-in for the Usercentrics consent SDK (not served by Maven Central): only what the built
// code calls.
package com.usercentrics.sdk.services.tcf.interfaces;

public final class IdAndName {
    public int a_2;
    public String b;
}
