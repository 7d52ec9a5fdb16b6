/*
 * Thread factory that wraps each task in WrappedRunnable, builds the thread with the JDK default
 * factory, and then renames it. Every thread gets the same name, so names do not tell threads
 * apart.
 */
package thread;

import tasks.WrappedRunnable;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {

    /**
     * Non-daemon status and normal priority from the default factory are kept; only the name is
     * replaced.
     */
    public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();

    public final String threadName;

    public NamedThreadFactory(String threadName) {
        this.threadName = threadName;
    }

    public final Thread newThread(Runnable runnable) {
        Runnable wrappedRunnable = new WrappedRunnable(runnable, 3);
        Thread thread = this.defaultFactory.newThread(wrappedRunnable);
        thread.setName(this.threadName);
        return thread;
    }
}
