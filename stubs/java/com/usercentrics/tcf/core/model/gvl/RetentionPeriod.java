// Stand-in for the Usercentrics consent SDK (not served by Maven Central): only what the built
// code calls.
package com.usercentrics.tcf.core.model.gvl;

import java.util.Map;

public final class RetentionPeriod {
    public Map a;
}
