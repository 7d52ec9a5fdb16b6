// Stand-in for Firebase In-App Messaging's AbtIntegrationHelper (not served by Maven Central): the
// A/B testing registry it sets experiments active on.
package inappmessaging;

import abtesting.ExperimentRegistry;

public final class ExperimentHelper {
    public final ExperimentRegistry registry;

    public ExperimentHelper(ExperimentRegistry registry) {
        this.registry = registry;
    }
}
