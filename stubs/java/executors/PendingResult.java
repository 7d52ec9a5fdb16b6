// Stand-in for Play services Tasks' internal task implementation (non-public in the served
// play-services-tasks): completed once, with a result or a failure.
package executors;

public final class PendingResult {
    public Object result;
    public Exception failure;
    public boolean complete;

    public synchronized void complete(Object value) {
        result = value;
        complete = true;
    }

    public synchronized void fail(Exception e) {
        failure = e;
        complete = true;
    }
}
