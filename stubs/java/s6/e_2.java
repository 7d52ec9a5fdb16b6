// Stand-in for the Usercentrics consent SDK (not served by Maven Central): only what the built
// code calls.
package s6;

import Oa.o_2;
import com.usercentrics.sdk.v2.settings.data.ConsentDisclosureObject;
import java.util.ArrayList;
import java.util.List;

/** Maps the disclosures of a service, followed by the extra entries, to a list. */
public final class e_2 {
    private final ConsentDisclosureObject disclosure;
    private final List<Object> extra;

    public e_2(ConsentDisclosureObject disclosure, o_2 labels, List<Object> extra) {
        this.disclosure = disclosure;
        this.extra = extra;
    }

    public List<Object> s() {
        List<Object> entries = new ArrayList<>(disclosure.a_2);
        entries.addAll(extra);
        return entries;
    }
}
