// Stand-in for Firebase A/B Testing's AbtExperimentInfo (firebase-abt is not served by Maven
// Central): one experiment and its string map, with the map checks the in-app messaging branch
// of TaskRunnable (kind 3) runs.
package abtesting;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class ExperimentInfo {
    private static final String[] REQUIRED_KEYS = {"experimentId", "experimentStartTime", "timeToLiveMillis", "triggerTimeoutMillis", "variantId"};

    public final String experimentId;
    public final String variantId;
    public final String triggerEvent;
    public final Date startTime;
    public final long triggerTimeoutMillis;
    public final long timeToLiveMillis;

    public ExperimentInfo(String experimentId, String variantId, String triggerEvent, Date startTime, long triggerTimeoutMillis, long timeToLiveMillis) {
        this.experimentId = experimentId;
        this.variantId = variantId;
        this.triggerEvent = triggerEvent;
        this.startTime = startTime;
        this.triggerTimeoutMillis = triggerTimeoutMillis;
        this.timeToLiveMillis = timeToLiveMillis;
    }

    public Map<String, String> toStringMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put("experimentId", experimentId);
        map.put("variantId", variantId);
        map.put("triggerEvent", triggerEvent);
        map.put("experimentStartTime", String.valueOf(startTime.getTime()));
        map.put("triggerTimeoutMillis", String.valueOf(triggerTimeoutMillis));
        map.put("timeToLiveMillis", String.valueOf(timeToLiveMillis));
        return map;
    }

    public static void validateMap(Map<String, String> map) throws ExperimentException {
        for (String key : REQUIRED_KEYS) {
            if (!map.containsKey(key)) {
                throw new ExperimentException("The experiment map is missing " + key + ".");
            }
        }
    }

    public static ExperimentInfo fromMap(Map<String, String> map) throws ExperimentException {
        validateMap(map);
        try {
            return new ExperimentInfo(map.get("experimentId"), map.get("variantId"),
                    map.containsKey("triggerEvent") ? map.get("triggerEvent") : "",
                    new Date(Long.parseLong(map.get("experimentStartTime"))),
                    Long.parseLong(map.get("triggerTimeoutMillis")), Long.parseLong(map.get("timeToLiveMillis")));
        } catch (NumberFormatException e) {
            throw new ExperimentException("Could not parse the experiment map.");
        }
    }
}
