// Stand-in for a callback of an unpublished library internal that counts calls; only the member
// the built code implements.
package callbacks;

public interface ResponseCallback {
    void incrementCounter();
}
