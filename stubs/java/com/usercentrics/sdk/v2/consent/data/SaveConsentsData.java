// Stand-in for the Usercentrics consent SDK (not served by Maven Central): only what the built
// code calls.
package com.usercentrics.sdk.v2.consent.data;

public final class SaveConsentsData {
}
