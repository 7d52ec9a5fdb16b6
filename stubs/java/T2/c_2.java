// Stand-in for AbstractResolvableFuture.Listener (a private class of the served
// androidx.concurrent:concurrent-futures): the type DisplayUtils's atomic-helper methods name.
package T2;

public final class c_2 {
}
