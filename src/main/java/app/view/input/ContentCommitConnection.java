/*
 * Wraps an InputConnection so that content committed by an input method goes to a handler first.
 * The platform InputContentInfo is wrapped for the handler, and the wrapped connection receives
 * the commit only when the handler returns false.
 */
package app.view.input;

import app.dispatch.CommitContentHandler;
import app.library.TaggedWrapper;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

public final class ContentCommitConnection extends InputConnectionWrapper {
    public final CommitContentHandler commitCallback;

    public ContentCommitConnection(InputConnection ic, CommitContentHandler commitCallback) {
        super(ic, false);
        this.commitCallback = commitCallback;
    }

    @Override
    public boolean commitContent(android.view.inputmethod.InputContentInfo inputContentInfo, int flags, Bundle opts) {
        TaggedWrapper inputContentInfoCompat = null;
        // The handler receives null when there is no content info or the device is below API 25.
        if (inputContentInfo != null && Build.VERSION.SDK_INT >= 25) {
            inputContentInfoCompat = new TaggedWrapper(4, new InputContentInfoWrapper(inputContentInfo));
        }
        if (this.commitCallback.onCommitContent(inputContentInfoCompat, flags, opts)) {
            return true;
        }
        return super.commitContent(inputContentInfo, flags, opts);
    }
}
