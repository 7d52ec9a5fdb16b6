// Stand-in for Firebase A/B Testing's FirebaseABTesting (firebase-abt is not served by Maven
// Central): it keeps the experiments set active here, as there is no analytics to report them to.
package abtesting;

import java.util.ArrayList;
import java.util.List;

public final class ExperimentRegistry {
    public final List<ExperimentInfo> active = new ArrayList<>();

    /**
     * Never throws here; Firebase A/B Testing throws without Analytics.
     */
    public void checkAvailable() throws ExperimentException {
    }

    public void addExperiments(List<ExperimentInfo> experiments) throws ExperimentException {
        active.addAll(experiments);
    }
}
