/*
 * Sets the content MIME types an editor accepts straight on the EditorInfo.
 */
package app.view.input;

public abstract class EditorMimeTypes {
    public static void setContentMimeTypes(android.view.inputmethod.EditorInfo info, String[] mimeTypes) {
        info.contentMimeTypes = mimeTypes;
    }
}
