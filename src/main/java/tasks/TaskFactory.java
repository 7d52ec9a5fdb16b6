/*
 * Produces a Task from an input object, declaring interruption, execution and JSON failures.
 */
package tasks;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;

public interface TaskFactory {
    Task createTask(Object o) throws InterruptedException, ExecutionException, JSONException;
}
