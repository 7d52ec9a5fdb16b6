/*
 * Gathers unrelated helpers: a calendar-item style built from styled attributes, a horizontal
 * gradient brush, and a JSON number reader that tries int, then long, then double. It also holds a
 * lazily created shared SessionManager, a pass that wraps named component specs, a flag read and a
 * bounded thread-pool factory. The class keeps no state of its own. Only getInstance2 touches
 * shared state, the static SessionManager.instance, and it is synchronized so concurrent first
 * calls make one instance. Each method stands alone, so no call order is needed.
 */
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
/**
 * Library members of the merged FallbackBuffer (Material's calendar item style, Compose's horizontal
 * gradient, Gson's number strategy, a session manager, Firebase component processing, a measurement
 * flag, a consent UI event and an executor supplier), moved here unchanged: nothing in the app calls
 * them and their libraries are not served or not public. Out of the build.
 */
public class FallbackBufferLibraryCopy {

    /**
     * True only for StyledText instances; null and any other CharSequence give false.
     */
    public boolean isCustomText(CharSequence charSequence) {
        return charSequence instanceof StyledText;
    }

    /**
     * styleResId must be non-zero. The resulting object always has kind 20.
     */
    public static FallbackBuffer createItemStyle(Context context, int styleResId) {
        // The check comes before obtainStyledAttributes, so the resource id is tested before any
        // lookup.
        UiHelpers.requireArgument("Cannot create a CalendarItemStyle with a styleResId of 0", styleResId != 0);
        TypedArray attributes = context.obtainStyledAttributes(styleResId, StyleableAttrs.CALENDAR_ITEM);
        // Attribute indices are left 0, right 1, top 2, bottom 3, so top and right are read out of
        // positional order. A missing attribute reads as 0.
        int left = attributes.getDimensionPixelOffset(0, 0);
        int top = attributes.getDimensionPixelOffset(2, 0);
        int right = attributes.getDimensionPixelOffset(1, 0);
        int bottom = attributes.getDimensionPixelOffset(3, 0);
        // Rect takes left, top, right, bottom; for example, offsets 4, 8, 2, 6 at indices 0 to 3
        // give Rect(4, 2, 8, 6).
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

    /**
     * The color list is passed through as given; an empty or one-color list is not checked here.
     */
    public static LinearGradientBrush horizontalGradient(List list) {
        // Start and end share y = 0, so the gradient runs horizontally from x = 0 to an infinite
        // end x.
        return new LinearGradientBrush(list, Offsets.pack(0.0f, 0.0f), Offsets.pack(Float.POSITIVE_INFINITY, 0.0f), 0);
    }

    @Override
    public Number e(JsonInput reader) throws MalformedJsonError {
        Number number;
        Equality.checkNotNullParameter(reader, "reader");
        String value = reader.nextString();
        try {
            Equality.checkNotNullValue(value, "value");
            // The narrowest type is tried first: "42" gives Integer 42, "3000000000" overflows int
            // and falls to Long, and "1.5" fails both and becomes Double 1.5.
            number = Integer.valueOf(Integer.parseInt(value));
        } catch (NumberFormatException intError) {
            try {
                Equality.checkNotNullValue(value, "value");
                number = Long.valueOf(Long.parseLong(value));
            } catch (NumberFormatException longError) {
                double parseDouble;
                try {
                    Equality.checkNotNullValue(value, "value");
                    // parseDouble also accepts text such as "NaN" or "Infinity", and "1e400"
                    // overflows to Infinity; the check below screens all of these.
                    parseDouble = Double.parseDouble(value);
                    // NaN and infinities pass only when the reader is lenient.
                    if (Double.isInfinite(parseDouble) || Double.isNaN(parseDouble)) {
                        if (!reader.lenient) {
                            // reader.path(true) is put in the message so the error points at the
                            // offending value.
                            throw new MalformedJsonError("JSON forbids NaN and infinities: " + parseDouble + "; at path " + reader.path(true));
                        }
                    }
                } catch (NumberFormatException doubleError) {
                    // Reached only when the text fits none of the three forms, for example "abc";
                    // the parse error is kept as the cause.
                    throw new com.google.gson.q_2(StringBuilders.concat("Cannot parse ", value, "; at path ").append(reader.path(true)).toString(), doubleError);
                }
                number = Double.valueOf(parseDouble);
            }
        }
        return number;
    }

    @Override
    public void onEvent(UiEventType eventType) {
    }

    public synchronized SessionManager getInstance2() {
        // The shared SessionManager is created on the first call and reused afterwards.
        if (SessionManager.instance == null) {
            LocalBroadcaster broadcaster = LocalBroadcaster.getInstance(AppContext.get());
            Equality.checkNotNullValue(broadcaster, "getInstance(applicationContext)");
            SessionManager.instance = new SessionManager(broadcaster, new DefaultFactory(2));
        }
        SessionManager instance = SessionManager.instance;
        // If the field is null here, throwUninitialized is called and throw null then ends the
        // method, so null is never returned.
        if (instance != null) {
            return instance;
        }
        Equality.throwUninitialized("instance");
        throw null;
    }

    /**
     * Named specs are rebuilt with a ComponentWrapper holding the original spec. Unnamed specs
     * pass through unchanged, and list order is preserved.
     */
    public List processComponents(ComponentRegistrar componentRegistrar) {
        // A new list is built, so the registrar's own list is never changed by this pass.
        ArrayList componentList = new ArrayList();
        for (ComponentSpec spec : (List<ComponentSpec>) componentRegistrar.getComponents()) {
            String name = spec.name;
            if (name != null) {
                // The wrapper gets the name, the value 27 and the unwrapped spec, so the original
                // spec stays reachable from the new one.
                ComponentWrapper wrapper = new ComponentWrapper(name, 27, spec);
                int type = spec.type;
                Set events = spec.events;
                Set interfaces = spec.interfaces;
                Set dependencies = spec.dependencies;
                int instantiation = spec.instantiation;
                // The constructor's argument order differs from the reads above: interfaces,
                // dependencies and instantiation come before type, then the wrapper, then events.
                spec = new ComponentSpec(name, interfaces, dependencies, instantiation, type, wrapper, events);
            }
            // Each input spec gives exactly one output, so size and order match getComponents().
            componentList.add(spec);
        }
        return componentList;
    }

    @Override
    public Object readValue() {
        S2_2.b.get();
        // The cast means a non-Boolean result throws ClassCastException here, while null passes
        // through.
        return (Boolean) U2_2.a.a();
    }

    @Override
    public Object create() {
        // One core thread, up to 20 in total, with extra idle threads ending after 3 seconds. The
        // SynchronousQueue holds no tasks, so once 20 threads are busy, RejectionHandler handles
        // the overflow.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 20, 3L, TimeUnit.SECONDS, new SynchronousQueue(), Executors.defaultThreadFactory());
        // Set after construction, this replaces the default AbortPolicy that the six-argument
        // constructor installs.
        executor.setRejectedExecutionHandler(new RejectionHandler());
        // Each call makes a new pool. Once a task has run, its core thread stays alive until the
        // pool is shut down, because core threads do not time out by default.
        return executor;
    }
}
