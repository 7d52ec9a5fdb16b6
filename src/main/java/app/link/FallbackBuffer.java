/*
 * Groups font and text helpers with the callback methods the class answers. createNamed and
 * createDefault both resolve through createTypeface. deleteSurroundingText widens a deletion to
 * whole emoji spans, and trimStackTrace shortens repeating runs of frames. Instance methods other
 * than j() and toString() ignore kind, so every instance behaves the same everywhere else; the
 * four-string and BottomNavigationView constructors only fix kind to 5 and 27.
 */
package app.link;

import android.animation.TypeEvaluator;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.text.Editable;
import android.text.Selection;
import android.view.MenuItem;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.GenericFontFamily;
import androidx.emoji2.text.EmojiSpan;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.search.RequestCallback;
import carsearch.highlights.EntryPoints;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * One class serves many single-method interfaces, and `kind` picks the behaviour only in j() and
 * toString(). Most interface methods here are no-ops or return fixed values. The app's use is the
 * fire-and-forget request callback (kinds 2 and 3: favourites and search-agent requests); it also
 * serves as an int evaluator, the identity function, a menu callback and, on the served APIs,
 * Compose's pre-28 typeface lookup, emoji2's surrounding-text delete, a stack-trace trimmer and a
 * completed task. The roles of unserved libraries keep their methods without the interface; their
 * other members are in FallbackBufferLibraryCopy.java (out of the build).
 */
public class FallbackBuffer implements RequestCallback, TypeEvaluator<Number>, androidx.arch.core.util.Function<Object, Object>, MenuBuilder.Callback {

    /**
     * Set once by a constructor and read only by j() and toString().
     */
    public final int kind;

    public FallbackBuffer(int kind) {
        this.kind = kind;
    }

    public static Typeface createTypeface(String familyName, FontWeight fontWeight, int style) {
        // Only the plain case returns Typeface.DEFAULT: style 0, normal weight and no family name,
        // where an empty name counts as no name.
        if (style == 0 && Intrinsics.areEqual(fontWeight, FontWeight.Companion.getNormal()) && (familyName == null || familyName.length() == 0)) {
            return Typeface.DEFAULT;
        }
        // Style flags come from EntryPoints.fontSynthesisFlags and are then applied either to the
        // default family or to the named one.
        int typefaceStyle = EntryPoints.fontSynthesisFlags(fontWeight, style);
        if (familyName == null || familyName.length() == 0) {
            return Typeface.defaultFromStyle(typefaceStyle);
        }
        return Typeface.create(familyName, typefaceStyle);
    }

    /**
     * Acts only on a collapsed cursor with non-negative lengths. It deletes only when the range
     * overlaps an EmojiSpan, and returns true only when something was deleted.
     */
    public static boolean deleteSurroundingText(InputConnection batch, Editable editable, int beforeLength, int afterLength, boolean inCodePoints) {
        boolean deleted = false;
        if (editable != null && beforeLength >= 0 && afterLength >= 0) {
            int selectionStart = Selection.getSelectionStart(editable);
            int selectionEnd = Selection.getSelectionEnd(editable);
            // A selection where start differs from end, or a missing cursor (-1), leaves the text
            // untouched and returns false.
            if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                int end;
                if (inCodePoints) {
                    // Step back over whole code points; a broken surrogate pair marks the start invalid.
                    int remainingBefore = Math.max(beforeLength, 0);
                    int textLength = editable.length();
                    startFound: {
                        if (selectionStart >= 0 && textLength >= selectionStart && remainingBefore >= 0) {
                            startInvalid: while (true) {
                                int pendingLowSurrogate = 0;
                                while (true) {
                                    if (remainingBefore == 0) {
                                        break startFound;
                                    }
                                    // Example: in "ab😀c" with the cursor at 4 and beforeLength 1,
                                    // index 3 is a low surrogate and sets the pending flag. Index
                                    // 2 is its high surrogate, so the count reaches zero and start
                                    // becomes 2, taking the whole emoji.
                                    if (--selectionStart < 0) {
                                        if (pendingLowSurrogate != 0) {
                                            break startInvalid;
                                        }
                                        // Running off the front with no half pair pending clamps
                                        // start to 0, so asking for more code points than exist is
                                        // allowed.
                                        selectionStart = 0;
                                        break startFound;
                                    }
                                    char ch = editable.charAt(selectionStart);
                                    if (pendingLowSurrogate != 0) {
                                        if (!Character.isHighSurrogate(ch)) {
                                            break startInvalid;
                                        }
                                        remainingBefore--;
                                        break;
                                    }
                                    if (!Character.isSurrogate(ch)) {
                                        remainingBefore--;
                                        continue;
                                    }
                                    if (Character.isHighSurrogate(ch)) {
                                        // An unpaired high surrogate met while walking backwards
                                        // makes the start invalid.
                                        break startInvalid;
                                    }
                                    pendingLowSurrogate = 1;
                                }
                            }
                        }
                        selectionStart = -1;
                    }
                    // Step forward over whole code points; a broken surrogate pair marks the end invalid.
                    int remainingAfter = Math.max(afterLength, 0);
                    end = editable.length();
                    endFound: {
                        if (selectionEnd >= 0 && end >= selectionEnd && remainingAfter >= 0) {
                            endInvalid: while (true) {
                                int pendingHighSurrogate = 0;
                                while (true) {
                                    if (remainingAfter == 0) {
                                        end = selectionEnd;
                                        break endFound;
                                    }
                                    if (selectionEnd >= end) {
                                        if (pendingHighSurrogate != 0) {
                                            break endInvalid;
                                        }
                                        // Reaching the text end with no half pair pending leaves
                                        // end at the text length, which equals selectionEnd at
                                        // this point.
                                        break endFound;
                                    }
                                    char ch = editable.charAt(selectionEnd);
                                    if (pendingHighSurrogate != 0) {
                                        if (!Character.isLowSurrogate(ch)) {
                                            break endInvalid;
                                        }
                                        remainingAfter--;
                                        selectionEnd++;
                                        break;
                                    }
                                    if (!Character.isSurrogate(ch)) {
                                        remainingAfter--;
                                        selectionEnd++;
                                        continue;
                                    }
                                    if (Character.isLowSurrogate(ch)) {
                                        break endInvalid;
                                    }
                                    selectionEnd++;
                                    pendingHighSurrogate = 1;
                                }
                            }
                        }
                        end = -1;
                    }
                    // If either side is invalid, the method returns false without deleting.
                    if (selectionStart == -1 || end == -1) {
                        return deleted;
                    }
                } else {
                    // Counting in chars, the range is only clamped to the text: cursor 2, before 5
                    // and after 1 in a 4-char text give 0..3.
                    selectionStart = Math.max(selectionStart - beforeLength, 0);
                    end = Math.min(selectionEnd + afterLength, editable.length());
                }
                // With no overlapping EmojiSpan, nothing is deleted.
                EmojiSpan[] spans = editable.getSpans(selectionStart, end, EmojiSpan.class);
                if (spans != null && spans.length > 0) {
                    for (EmojiSpan span : spans) {
                        int spanStart = editable.getSpanStart(span);
                        int spanEnd = editable.getSpanEnd(span);
                        // Each overlapping span widens the range to the span's full extent, so an
                        // emoji is never cut in half.
                        selectionStart = Math.min(spanStart, selectionStart);
                        end = Math.max(spanEnd, end);
                    }
                    int deleteStart = Math.max(selectionStart, 0);
                    int deleteEnd = Math.min(end, editable.length());
                    // The delete is wrapped in beginBatchEdit/endBatchEdit on the given
                    // connection, so it reaches the editor as one edit.
                    batch.beginBatchEdit();
                    editable.delete(deleteStart, deleteEnd);
                    batch.endBatchEdit();
                    deleted = true;
                }
            }
        }
        return deleted;
    }

    @Override
    public Number evaluate(float fraction, Number startValue, Number endValue) {
        // Both values are cast to Integer, so other Number types throw ClassCastException.
        Integer start = (Integer) startValue;
        Integer end = (Integer) endValue;
        int startInt = start;
        // Linear interpolation truncated by the int cast: fraction 0.5 from 10 to 15 gives 12.5,
        // which is returned as 12.
        return (int) (fraction * (end.intValue() - startInt) + startInt);
    }

    @Override
    public Object apply(Object value) {
        // Returns its argument unchanged; toString names kind 16 as IdentityFunction.
        return value;
    }

    public void b() {
    }

    public String getText() {
        return null;
    }

    public Typeface createNamed(GenericFontFamily familyName, FontWeight fontWeight, int style) {
        // A null family throws NullPointerException here, before any lookup.
        familyName.getClass();
        // Weight/100 picks a suffix for the family: 0–1 thin, 2–3 light, 4 none, 5 medium,
        // 8–10 black, anything else none. For example, for sans-serif, weight 500 gives
        // sans-serif-medium and 700 gives plain sans-serif.
        int weightClass = fontWeight.getWeight() / 100;
        String base = familyName.getName();
        String name = (weightClass < 0 || weightClass >= 2) ? (2 > weightClass || weightClass >= 4) ? weightClass == 4 ? base : weightClass == 5 ? base + "-medium" : ((6 > weightClass || weightClass >= 8) && 8 <= weightClass && weightClass < 11) ? base + "-black" : base : base + "-light" : base + "-thin";
        Typeface typeface = null;
        // The name is empty only when the family's own name is empty, because every suffix adds
        // text.
        if (name.length() != 0) {
            Typeface named = createTypeface(name, fontWeight, style);
            // The named typeface is kept only if it differs from both the styled default and the
            // family-less result. Otherwise the plain family name is used.
            if (!Intrinsics.areEqual(named, Typeface.create(Typeface.DEFAULT, EntryPoints.fontSynthesisFlags(fontWeight, style))) && !Intrinsics.areEqual(named, createTypeface(null, fontWeight, style))) {
                typeface = named;
            }
        }
        // A null here means the suffixed name produced nothing distinct, so the bare family name
        // is created with the same weight and style.
        return typeface == null ? createTypeface(base, fontWeight, style) : typeface;
    }

    public long elapsedRealtime() {
        // Milliseconds since boot, including deep sleep, from the Android clock that does not jump
        // when wall-clock time changes.
        return SystemClock.elapsedRealtime();
    }

    // Collapses repeated runs of frames, copying a run again only while fewer than ten repeats were seen.
    public StackTraceElement[] trimStackTrace(StackTraceElement[] elements) {
        boolean repeated;
        // Maps each frame to the index where it last began a step. A frame seen again at i, last
        // seen at p, proposes a run of length i - p.
        HashMap lastIndexes = new HashMap();
        StackTraceElement[] trimmed = new StackTraceElement[elements.length];
        int repeatCount = 1;
        int index = 0;
        int outIndex = 0;
        while (index < elements.length) {
            StackTraceElement element = elements[index];
            Integer previous = (Integer) lastIndexes.get(element);
            // A run is checked only when a full second copy of it fits in the array.
            if (previous == null || (index - previous.intValue()) + index > elements.length) {
                repeated = false;
            } else {
                int previousIndex = previous.intValue();
                int offset = 0;
                while (true) {
                    if (offset < index - previous.intValue()) {
                        if (!elements[previousIndex + offset].equals(elements[index + offset])) {
                            repeated = false;
                            break;
                        }
                        offset++;
                    } else {
                        repeated = true;
                        break;
                    }
                }
            }
            int lastHandled;
            if (repeated) {
                int runLength = index - previous.intValue();
                // Repeats are copied while repeatCount is below ten, so at most ten occurrences
                // survive: thirty frames of A,B,A,B... come out as twenty.
                if (repeatCount < 10) {
                    System.arraycopy(elements, index, trimmed, outIndex, runLength);
                    outIndex += runLength;
                    repeatCount++;
                }
                // Whether it was copied or skipped, the whole run is consumed, and only the index
                // of its first frame is recorded below.
                lastHandled = index + runLength - 1;
            } else {
                // A non-repeating frame resets the count, so a later repeating stretch is allowed
                // its ten occurrences again.
                repeatCount = 1;
                trimmed[outIndex] = elements[index];
                outIndex++;
                lastHandled = index;
            }
            lastIndexes.put(element, Integer.valueOf(index));
            index = lastHandled + 1;
        }
        StackTraceElement[] result = new StackTraceElement[outIndex];
        System.arraycopy(trimmed, 0, result, 0, outIndex);
        // When nothing was dropped, the input array itself is returned rather than the copy.
        return outIndex < elements.length ? result : elements;
    }

    public void record(long time, String message) {
    }

    public Typeface createDefault(FontWeight fontWeight, int style) {
        // Same as createTypeface with no family: Typeface.DEFAULT for style 0 and normal weight,
        // otherwise the default family with the computed style flags.
        return createTypeface((String) null, fontWeight, style);
    }

    public Object j() {
        // Kind 21 gives a new ArrayList and every other kind a new LinkedHashMap, fresh on each
        // call.
        switch (this.kind) {
            case 21:
                return new ArrayList();
            default:
                return new LinkedHashMap();
        }
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
        // Reports every menu item as not handled.
        return false;
    }

    @Override
    public void onFailure(Exception exception) {
    }

    @Override
    public void onSuccess(String result) {
    }

    public Task createTask(Object input) {
        Void ignored = (Void) input;
        // Ignores the input, which must be null or a Void, and returns an already completed task
        // holding Boolean.TRUE.
        return Tasks.forResult(Boolean.TRUE);
    }

    @Override
    public String toString() {
        // Only kind 16 replaces the default Object string.
        if (this.kind != 16) {
            return super.toString();
        }
        return "IdentityFunction";
    }

    public FallbackBuffer(String acceptAll, String denyAll, String more, String save) {
        this.kind = 5;
        // Each label must be non-null or Kotlin's check throws; the labels are not stored.
        Intrinsics.checkNotNullParameter(acceptAll, "acceptAll");
        Intrinsics.checkNotNullParameter(denyAll, "denyAll");
        Intrinsics.checkNotNullParameter(more, "more");
        Intrinsics.checkNotNullParameter(save, "save");
    }

    public FallbackBuffer(BottomNavigationView bottomNavigationView) {
        // The view is not kept; the instance only records kind 27.
        this.kind = 27;
    }

}
