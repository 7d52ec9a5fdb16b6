/*
 * Describes committed input content by its URIs and description, with a permission request and
 * access to the wrapped object.
 */
package app.view.input;

import android.content.ClipDescription;
import android.net.Uri;

public interface InputContentProxy {

    Uri getContentUri();

    Object unwrap();

    void requestPermission();

    Uri getLinkUri();

    ClipDescription getDescription();
}
