// Stand-in for an outside library's listener interface that the merged ResponseHandler implements
// (not identified, not served); the built code calls nothing of it.
package app.screen;

public interface ScreenListener {
}
