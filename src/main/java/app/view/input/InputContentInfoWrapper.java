/*
 * Adapts a platform InputContentInfo to InputContentProxy by passing each method through to it;
 * unwrap returns the platform object itself.
 */
package app.view.input;

import android.content.ClipDescription;
import android.net.Uri;

public final class InputContentInfoWrapper implements InputContentProxy {
    public final android.view.inputmethod.InputContentInfo info;

    public InputContentInfoWrapper(Object inputContentInfo) {
        // The cast is unchecked, so an argument that is not an InputContentInfo throws
        // ClassCastException here.
        this.info = (android.view.inputmethod.InputContentInfo) inputContentInfo;
    }

    @Override
    public Uri getContentUri() {
        return this.info.getContentUri();
    }

    @Override
    public ClipDescription getDescription() {
        return this.info.getDescription();
    }

    @Override
    public Uri getLinkUri() {
        return this.info.getLinkUri();
    }

    @Override
    public void requestPermission() {
        this.info.requestPermission();
    }

    @Override
    public Object unwrap() {
        return this.info;
    }

    /**
     * Builds a new platform InputContentInfo from the given URIs and description instead of
     * wrapping one that exists.
     */
    public InputContentInfoWrapper(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.info = new android.view.inputmethod.InputContentInfo(contentUri, description, linkUri);
    }
}
