// Stand-in for AbstractResolvableFuture.Waiter (a private class of the served
// androidx.concurrent:concurrent-futures): the type DisplayUtils's atomic-helper methods name.
package T2;

public final class g_2 {
}
