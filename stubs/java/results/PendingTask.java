// Stand-in for an unidentified pending request (named as the code names it): the task source its
// failure is reported to.
package results;

import com.google.android.gms.tasks.TaskCompletionSource;

public interface PendingTask {
    TaskCompletionSource<Object> getSource();
}
