/*
 * Holds at most maxAssignments rollout assignments, replaces them all on each add and hands out
 * read-only snapshots.
 */
package app.views;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RolloutAssignmentBuffer {
    public ArrayList assignments;

    public int maxAssignments;

    public synchronized List getAssignments() {
        // Copies under the lock, so later adds do not change a list that was already returned.
        return Collections.unmodifiableList(new ArrayList(assignments));
    }

    public boolean hasRoom() {
        return assignments.size() < maxAssignments;
    }

    public synchronized boolean addAssignments(List list) {
        assignments.clear();
        // Example: with a maximum of 3 and five incoming entries, the first 3 are kept and the
        // last two dropped; the old contents were already cleared.
        if (list.size() > maxAssignments) {
            Log.w("FirebaseCrashlytics", "Ignored 0 entries when adding rollout assignments. Maximum allowable: " + maxAssignments, null);
            list = list.subList(0, maxAssignments);
        }
        return assignments.addAll(list);
    }
}
