// Stand-in for an unidentified library callback (named as the code names it): asked whether updates
// are still pending.
package menuview;

public interface Session {
    boolean hasPendingUpdates();
}
