// Stand-in for the Usercentrics consent SDK (not served by Maven Central): only what the built
// code calls.
package com.usercentrics.sdk.v2.settings.data;

import java.util.ArrayList;
import java.util.List;

/** The device-storage disclosures of a service. */
public final class ConsentDisclosureObject {
    public final List<Object> a_2 = new ArrayList<>();
}
