// Stand-in for Play services Tasks' internal holder of a pending task (non-public in the served
// play-services-tasks).
package tasks;

public final class TaskWrapper {
    public final Object source;

    public TaskWrapper(Object source) {
        this.source = source;
    }
}
