/*
 * Stores surrounding text and the selection in an EditorInfo's extras under the keys
 * EditorInfoCompat reads, creating the extras bundle when it is absent.
 */
package app.view.input;

import android.os.Bundle;

public abstract class EditorSurroundingText {
    public static void setSurroundingText(android.view.inputmethod.EditorInfo info, CharSequence text, int selectionHead, int selectionEnd) {
        if (info.extras == null) {
            info.extras = new Bundle();
        }
        // Copies the text into a SpannableStringBuilder so later edits to the caller's text do not
        // reach the stored copy; a null text is stored as null.
        android.text.SpannableStringBuilder sb = text == null
                ? null
                : new android.text.SpannableStringBuilder(text);
        info.extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", sb);
        info.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", selectionHead);
        info.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", selectionEnd);
    }

    public static final String[] emptyStrings = new String[0];
}
