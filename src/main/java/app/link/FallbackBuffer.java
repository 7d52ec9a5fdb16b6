package app.link;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.text.Editable;
import android.text.Selection;
import android.view.MenuItem;

import com.google.android.gms.internal.measurement.S2_2;
import com.google.android.gms.internal.measurement.U2_2;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.components.ComponentRegistrar;

import app.ui.helpers.Offsets;
import app.ui.helpers.UiHelpers;
import app.ui.styleable.StyleableAttrs;
import app.search.RequestCallback;
import app.model.ValueHolder;
import brush.LinearGradientBrush;
import broadcast.LocalBroadcaster;
import carsearch.highlights.EntryPoints;
import config.TextProvider;
import consent2.UiEventType;
import emoji.EmojiMarkerSpan;
import events.UiEventListener;
import executors.RejectionHandler;
import factory.ComponentWrapper;
import font.FontFamilyName;
import font.FontStyle;
import font.FontWeight;
import font.TypefaceProvider;
import jsonstream.JsonInput;
import jsonstream.MalformedJsonError;
import logging.EventRecorder;
import menu.MenuCallback;
import menu.MenuModel;
import registry.ComponentSpec;
import results.TaskResults;
import session.AppContext;
import session.SessionManager;
import shape.CornerSize;
import shape.ShapeModel;
import store.DefaultFactory;
import strings.StringBuilders;
import styledtext.StyledText;
import supply.InstanceSupplier;
import tasks.Task;
import tasks.TaskFactory;
import timing.Clock;
import trace.StackTraceTrimmer;
import util.Equality;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * One class serves many single-method interfaces, and `kind` picks the behaviour only in j() and
 * toString(). Most interface methods here are no-ops or return fixed values.
 */
public class FallbackBuffer implements FlagSource, RequestCallback, Clock, com.criteo.publisher.o_2, TypefaceProvider, TaskFactory, TextProvider, StackTraceTrimmer, UiEventListener, com.google.gson.internal.l, InstanceSupplier, EventRecorder, com.google.gson.z_2, MenuCallback {

    public final int kind;

    public boolean isCustomText(CharSequence charSequence) {
        return charSequence instanceof StyledText;
    }

    public FallbackBuffer(int kind) {
        this.kind = kind;
    }

    /**
     * styleResId must be non-zero. The resulting object always has kind 20.
     */
    public static FallbackBuffer createItemStyle(Context context, int styleResId) {
        UiHelpers.requireArgument("Cannot create a CalendarItemStyle with a styleResId of 0", styleResId != 0);
        TypedArray attributes = context.obtainStyledAttributes(styleResId, StyleableAttrs.CALENDAR_ITEM);
        // Attribute indices are left 0, right 1, top 2, bottom 3, so top and right are read out of
        // positional order. A missing attribute reads as 0.
        int left = attributes.getDimensionPixelOffset(0, 0);
        int top = attributes.getDimensionPixelOffset(2, 0);
        int right = attributes.getDimensionPixelOffset(1, 0);
        int bottom = attributes.getDimensionPixelOffset(3, 0);
        Rect rect = new Rect(left, top, right, bottom);
        UiHelpers.getColorStateList(context, attributes, 4);
        UiHelpers.getColorStateList(context, attributes, 9);
        UiHelpers.getColorStateList(context, attributes, 7);
        attributes.getDimensionPixelSize(8, 0);
        ShapeModel.builder(context, attributes.getResourceId(5, 0), attributes.getResourceId(6, 0), new CornerSize(0)).build();
        // The TypedArray must not be touched after recycle(). The inset checks below use the
        // already-built Rect.
        attributes.recycle();
        FallbackBuffer style = new FallbackBuffer(20);
        // Each inset must be non-negative.
        UiHelpers.requireNonNegative(rect.left);
        UiHelpers.requireNonNegative(rect.top);
        UiHelpers.requireNonNegative(rect.right);
        UiHelpers.requireNonNegative(rect.bottom);
        return style;
    }

    public static Typeface createTypeface(String familyName, FontWeight fontWeight, int style) {
        // Plain DEFAULT is returned only for style 0, NORMAL weight and no family. A null family
        // and an empty family are treated alike.
        if (FontStyle.isEqual(style, 0) && Equality.areEqual(fontWeight, FontWeight.NORMAL) && (familyName == null || familyName.length() == 0)) {
            return Typeface.DEFAULT;
        }
        int typefaceStyle = EntryPoints.typefaceStyle(fontWeight, style);
        if (familyName == null || familyName.length() == 0) {
            return Typeface.defaultFromStyle(typefaceStyle);
        }
        return Typeface.create(familyName, typefaceStyle);
    }

    /**
     * Acts only on a collapsed cursor with non-negative lengths. It deletes only when the range
     * overlaps an EmojiMarkerSpan, and returns true only when something was deleted.
     */
    public static boolean deleteSurroundingText(ValueHolder batch, Editable editable, int beforeLength, int afterLength, boolean inCodePoints) {
        boolean deleted = false;
        if (editable != null && beforeLength >= 0 && afterLength >= 0) {
            int selectionStart = Selection.getSelectionStart(editable);
            int selectionEnd = Selection.getSelectionEnd(editable);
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
                                    // All requested code points are consumed, so the current
                                    // position is the new start.
                                    if (remainingBefore == 0) {
                                        break startFound;
                                    }
                                    // Running past the text start is allowed and clamps to 0.
                                    // Stopping between a low surrogate and its missing high
                                    // surrogate is not allowed.
                                    if (--selectionStart < 0) {
                                        if (pendingLowSurrogate != 0) {
                                            break startInvalid;
                                        }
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
                                    // Walking backwards, a high surrogate met first has no low
                                    // partner after it, so the range is invalid.
                                    if (Character.isHighSurrogate(ch)) {
                                        break startInvalid;
                                    }
                                    // A low surrogate counts only together with the high surrogate
                                    // before it. The pair is one code point.
                                    pendingLowSurrogate = 1;
                                }
                            }
                        }
                        // Reached when a surrogate pair is broken or the cursor lies outside the
                        // text.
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
                                    // Running off the text end is allowed, and end stays at the
                                    // text length. Ending inside an unmatched high surrogate is
                                    // not allowed.
                                    if (selectionEnd >= end) {
                                        if (pendingHighSurrogate != 0) {
                                            break endInvalid;
                                        }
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
                                    // A lone low surrogate when walking forward is invalid.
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
                    // A broken pair on either side deletes nothing and returns false.
                    if (selectionStart == -1 || end == -1) {
                        return deleted;
                    }
                } else {
                    // Char mode clamps to the text, e.g. cursor 3 with beforeLength 5 gives start
                    // 0.
                    selectionStart = Math.max(selectionStart - beforeLength, 0);
                    end = Math.min(selectionEnd + afterLength, editable.length());
                }
                // With no overlapping EmojiMarkerSpan, nothing is deleted.
                EmojiMarkerSpan[] spans = editable.getSpans(selectionStart, end, EmojiMarkerSpan.class);
                if (spans != null && spans.length > 0) {
                    for (EmojiMarkerSpan span : spans) {
                        int spanStart = editable.getSpanStart(span);
                        int spanEnd = editable.getSpanEnd(span);
                        // Widen the range to whole spans so no part of a marked emoji is left
                        // behind.
                        selectionStart = Math.min(spanStart, selectionStart);
                        end = Math.max(spanEnd, end);
                    }
                    // Clamped again because span bounds may fall outside the text.
                    int deleteStart = Math.max(selectionStart, 0);
                    int deleteEnd = Math.min(end, editable.length());
                    // The delete is wrapped in a batch edit so it applies as one change.
                    batch.beginBatchEdit();
                    editable.delete(deleteStart, deleteEnd);
                    batch.endBatchEdit();
                    deleted = true;
                }
            }
        }
        return deleted;
    }

    public static LinearGradientBrush horizontalGradient(List list) {
        // Start and end share y = 0, so the gradient runs horizontally from x = 0 to an infinite
        // end x.
        return new LinearGradientBrush(list, Offsets.pack(0.0f, 0.0f), Offsets.pack(Float.POSITIVE_INFINITY, 0.0f), 0);
    }

    @Override
    public Object evaluate(float fraction, Number startValue, Number endValue) {
        Integer start = (Integer) startValue;
        Integer end = (Integer) endValue;
        int startInt = start;
        return (int) (fraction * (end.intValue() - startInt) + startInt);
    }

    @Override
    public Object apply(Object value) {
        return value;
    }

    @Override
    public void b() {
    }

    @Override
    public String getText() {
        return null;
    }

    @Override
    public Typeface createNamed(FontFamilyName familyName, FontWeight fontWeight, int style) {
        // A null familyName throws NullPointerException here.
        familyName.getClass();
        // Weight/100 picks a family: 0–1 thin, 2–3 light, 4 sans-serif, 5 medium, 8–10 black,
        // anything else sans-serif. For example, weight 500 gives medium and 700 gives plain
        // sans-serif.
        int weightClass = fontWeight.weight / 100;
        String name = (weightClass < 0 || weightClass >= 2) ? (2 > weightClass || weightClass >= 4) ? weightClass == 4 ? "sans-serif" : weightClass == 5 ? "sans-serif-medium" : ((6 > weightClass || weightClass >= 8) && 8 <= weightClass && weightClass < 11) ? "sans-serif-black" : "sans-serif" : "sans-serif-light" : "sans-serif-thin";
        Typeface typeface = null;
        if (name.length() != 0) {
            Typeface named = createTypeface(name, fontWeight, style);
            // The named typeface is kept only if it differs from both the styled default and the
            // family-less result. Otherwise "sans-serif" is used.
            if (!Equality.areEqual(named, Typeface.create(Typeface.DEFAULT, EntryPoints.typefaceStyle(fontWeight, style))) && !Equality.areEqual(named, createTypeface(null, fontWeight, style))) {
                typeface = named;
            }
        }
        return typeface == null ? createTypeface("sans-serif", fontWeight, style) : typeface;
    }

    @Override
    public Number e(JsonInput reader) throws MalformedJsonError {
        Number number;
        Equality.checkNotNullParameter(reader, "reader");
        String value = reader.nextString();
        try {
            Equality.checkNotNullValue(value, "value");
            number = Integer.valueOf(Integer.parseInt(value));
        } catch (NumberFormatException intError) {
            try {
                Equality.checkNotNullValue(value, "value");
                number = Long.valueOf(Long.parseLong(value));
            } catch (NumberFormatException longError) {
                double parseDouble;
                try {
                    Equality.checkNotNullValue(value, "value");
                    parseDouble = Double.parseDouble(value);
                    // NaN and infinities pass only when the reader is lenient.
                    if (Double.isInfinite(parseDouble) || Double.isNaN(parseDouble)) {
                        if (!reader.lenient) {
                            throw new MalformedJsonError("JSON forbids NaN and infinities: " + parseDouble + "; at path " + reader.path(true));
                        }
                    }
                } catch (NumberFormatException doubleError) {
                    throw new com.google.gson.q_2(StringBuilders.concat("Cannot parse ", value, "; at path ").append(reader.path(true)).toString(), doubleError);
                }
                number = Double.valueOf(parseDouble);
            }
        }
        return number;
    }

    @Override
    public long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    // Collapses repeated runs of frames, copying a run again only while fewer than ten repeats were seen.
    @Override
    public StackTraceElement[] trimStackTrace(StackTraceElement[] elements) {
        boolean repeated;
        HashMap lastIndexes = new HashMap();
        StackTraceElement[] trimmed = new StackTraceElement[elements.length];
        int repeatCount = 1;
        int index = 0;
        int outIndex = 0;
        while (index < elements.length) {
            StackTraceElement element = elements[index];
            Integer previous = (Integer) lastIndexes.get(element);
            // A repeat is considered only if a run the length of the gap back to the last sighting
            // still fits before the array end.
            if (previous == null || (index - previous.intValue()) + index > elements.length) {
                repeated = false;
            } else {
                int previousIndex = previous.intValue();
                int offset = 0;
                while (true) {
                    // Compares the earlier run [previous, index) with the run starting at index.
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
                // At most ten copies of a run survive, counting the first. For example, AB
                // repeated 12 times (24 frames) trims to 20 frames.
                if (repeatCount < 10) {
                    System.arraycopy(elements, index, trimmed, outIndex, runLength);
                    outIndex += runLength;
                    repeatCount++;
                }
                lastHandled = index + runLength - 1;
            } else {
                repeatCount = 1;
                trimmed[outIndex] = elements[index];
                outIndex++;
                lastHandled = index;
            }
            // Only the latest index of each frame is remembered.
            lastIndexes.put(element, Integer.valueOf(index));
            index = lastHandled + 1;
        }
        StackTraceElement[] result = new StackTraceElement[outIndex];
        System.arraycopy(trimmed, 0, result, 0, outIndex);
        // When nothing was dropped, the original array is returned.
        return outIndex < elements.length ? result : elements;
    }

    @Override
    public void record(long time, String message) {
    }

    @Override
    public Typeface createDefault(FontWeight fontWeight, int style) {
        return createTypeface((String) null, fontWeight, style);
    }

    @Override
    public Object j() {
        switch (this.kind) {
            case 21:
                return new ArrayList();
            default:
                return new LinkedHashMap();
        }
    }

    @Override
    public void onMenuModeChange(MenuModel menu) {
    }

    @Override
    public void onEvent(UiEventType eventType) {
    }

    @Override
    public boolean onMenuItemSelected(MenuModel menu, MenuItem menuItem) {
        return false;
    }

    @Override
    public void onFailure(Exception exception) {
    }

    @Override
    public void onSuccess(String result) {
    }

    @Override
    public Task createTask(Object input) {
        // Input must be null or a Void, otherwise ClassCastException is thrown. The task is always
        // already completed with TRUE.
        Void ignored = (Void) input;
        return TaskResults.completed(Boolean.TRUE);
    }

    public synchronized SessionManager getInstance2() {
        // The shared SessionManager is created on the first call and reused afterwards.
        if (SessionManager.instance == null) {
            LocalBroadcaster broadcaster = LocalBroadcaster.getInstance(AppContext.get());
            Equality.checkNotNullValue(broadcaster, "getInstance(applicationContext)");
            SessionManager.instance = new SessionManager(broadcaster, new DefaultFactory(2));
        }
        SessionManager instance = SessionManager.instance;
        if (instance != null) {
            return instance;
        }
        Equality.throwUninitialized("instance");
        throw null;
    }

    @Override
    public String toString() {
        if (this.kind != 16) {
            return super.toString();
        }
        return "IdentityFunction";
    }

    /**
     * Named specs are rebuilt with a ComponentWrapper holding the original spec. Unnamed specs
     * pass through unchanged, and list order is preserved.
     */
    public List processComponents(ComponentRegistrar componentRegistrar) {
        ArrayList componentList = new ArrayList();
        for (ComponentSpec spec : (List<ComponentSpec>) componentRegistrar.getComponents()) {
            String name = spec.name;
            if (name != null) {
                ComponentWrapper wrapper = new ComponentWrapper(name, 27, spec);
                int type = spec.type;
                Set events = spec.events;
                Set interfaces = spec.interfaces;
                Set dependencies = spec.dependencies;
                int instantiation = spec.instantiation;
                spec = new ComponentSpec(name, interfaces, dependencies, instantiation, type, wrapper, events);
            }
            componentList.add(spec);
        }
        return componentList;
    }

    @Override
    public Object readValue() {
        S2_2.b.get();
        return (Boolean) U2_2.a.a();
    }

    public FallbackBuffer(String acceptAll, String denyAll, String more, String save) {
        // Every label must be non-null; kind is fixed at 5.
        this.kind = 5;
        Equality.checkNotNullParameter(acceptAll, "acceptAll");
        Equality.checkNotNullParameter(denyAll, "denyAll");
        Equality.checkNotNullParameter(more, "more");
        Equality.checkNotNullParameter(save, "save");
    }

    public FallbackBuffer(BottomNavigationView bottomNavigationView) {
        this.kind = 27;
    }

    @Override
    public Object create() {
        // One core thread, up to 20 in total, with extra idle threads ending after 3 seconds. The
        // SynchronousQueue holds no tasks, so once 20 threads are busy, RejectionHandler handles
        // the overflow.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 20, 3L, TimeUnit.SECONDS, new SynchronousQueue(), Executors.defaultThreadFactory());
        executor.setRejectedExecutionHandler(new RejectionHandler());
        return executor;
    }
}
