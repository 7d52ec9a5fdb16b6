// Stand-in for the consent SDK's storage-disclosures view (the Usercentrics UI is not served by
// Maven Central): keeps the disclosures it is given.
package consentview;

import java.util.List;

public final class DisclosuresView {
    public List disclosures;

    public static void showDisclosures(DisclosuresView view, List disclosures) {
        view.disclosures = disclosures;
    }
}
