/*
 * Helpers that the screen tests share, all run on the test thread: settle advances Robolectric's
 * paused main looper, waitFor repeats settle-and-sleep rounds until a condition holds, and find
 * and findOrNull search a view tree.
 */
package com.jaldero.testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.function.Predicate;
import java.util.function.Supplier;

/** What the tests of the app's screens share: waiting for the main thread and finding views. */
public final class Screens {

    private Screens() {
    }

    /** Runs what the main thread has due, frames included. */
    public static void settle() {
        // idleFor moves the looper's clock on by 50 ms and runs everything due by then, so tasks
        // posted with delays up to 50 ms, frames among them, run too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** The app's requests answer on other threads, which hand their results to the main thread. */
    public static void waitFor(Supplier<Boolean> condition) throws InterruptedException {
        // The 10-second limit is real time, not the looper's clock; the sleep gives threads
        // outside the looper time to post their results.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.get()) {
            // The condition is checked before each round, so one that already holds returns
            // without settling; past the deadline this fails with "timed out".
            assertEquals("timed out", true, System.currentTimeMillis() < end);
            settle();
            Thread.sleep(20);
        }
    }

    public static View find(View view, Predicate<View> test) {
        View found = findOrNull(view, test);
        assertNotNull("no such view", found);
        return found;
    }

    public static View findOrNull(View view, Predicate<View> test) {
        // The root is tested before its children, and children in index order, so the first match
        // in depth-first order wins; hidden views are searched too.
        if (test.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findOrNull(group.getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
