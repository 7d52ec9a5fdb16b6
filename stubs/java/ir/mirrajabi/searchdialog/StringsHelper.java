// Stand-in for the Search Dialog library (ir.mirrajabi:searchdialog, not served by Maven Central):
// what the filter dialog calls. Colours the typed text where it first occurs in an item's title,
// ignoring case.
package ir.mirrajabi.searchdialog;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.util.Locale;

public final class StringsHelper {
    public static SpannableString highlightLCS(String text, String query, int color) {
        SpannableString highlighted = new SpannableString(text);
        // This stub colours only a substring match, whereas the library colours the characters of
        // the longest common subsequence.
        int start = query.isEmpty() ? -1 : text.toLowerCase(Locale.ROOT).indexOf(query.toLowerCase(Locale.ROOT));
        if (start >= 0) {
            highlighted.setSpan(new ForegroundColorSpan(color), start, start + query.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return highlighted;
    }
}
