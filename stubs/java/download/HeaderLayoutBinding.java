// Stand-in for an image loader's download task (library internals, not served): the two states that
// the stream copy in app.util3.AppHelpers asks before it goes on.
package download;

public interface HeaderLayoutBinding {
    boolean isCancelled();

    boolean isStopped();
}
