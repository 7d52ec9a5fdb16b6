// Stand-in for firebase-common's CustomThreadFactory (not served by Maven Central): the priority
// and strict-mode policy its threads take.
package executors;

import android.os.StrictMode;

/**
 * This stub makes no threads, unlike firebase-common's CustomThreadFactory, which applies this
 * priority and policy to each thread it makes.
 */
public final class PriorityThreadFactory {
    public final int priority;
    public final StrictMode.ThreadPolicy threadPolicy;

    public PriorityThreadFactory(int priority, StrictMode.ThreadPolicy threadPolicy) {
        this.priority = priority;
        this.threadPolicy = threadPolicy;
    }
}
