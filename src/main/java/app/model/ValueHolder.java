/*
 * Holds one untyped value whose runtime type depends on kind and on the constructor used. Several
 * unrelated methods cast that value to the type they expect: an operation for kind 6, a bounded
 * event queue for kind 8, an identity set for the int constructor's other kinds, a settings object
 * for kind 1, a measurement runtime for kind 2, or a stream opener. Calling a method whose cast
 * does not fit the stored value throws ClassCastException. Subclasses supply the change, event,
 * membership and description hooks.
 */
package app.model;

import app.check.Equality;
import app.collections.Iterables;
import app.config.Configuration;
import app.consent.ConsentEntry;
import app.consent.ConsentHistory;
import app.consent.ConsentOverview;
import app.consent.ConsentRow;
import app.consent.ConsentType;
import app.date.DateTime;
import app.event.QueuedEvent;
import app.fragment.Operation;
import app.link.ComponentProvider;
import app.link.EventLog;
import app.link.FeatureState;
import app.link.MeasurementRuntime;
import app.link.PreferenceStore;
import app.link.ResourceManager;
import app.loader.DataLoader;
import app.loader.Decoder;
import app.loader.Loader;
import app.loader.LoaderRegistry;
import app.loader.StreamOpener;
import app.reflect.PropertyRef;
import app.signal.Signal;
import app.time.TimeSource;
import app.view.SizeUnits;

import android.content.Context;
import android.view.View;

import com.google.android.gms.common.internal.Preconditions;
import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings;

import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class ValueHolder implements ComponentProvider, Decoder {
    /**
     * Set at construction and never changed; it picks the toString format and, in the int
     * constructor, what value starts as.
     */
    public final int kind;

    public Object value;

    public void beforeChange(PropertyRef property) {
        Equality.requireParameter(property, "property");
    }

    public abstract void afterChange(PropertyRef property, Object oldValue, Object newValue);

    public abstract void handleEvent(Signal event);

    public ValueHolder(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * Returns value as it is, whatever fallback is passed.
     */
    public Object getValue(PropertyRef property, Object fallback) {
        Equality.requireParameter(property, "property");
        return this.value;
    }

    @Override
    public Loader build(LoaderRegistry source) {
        return new DataLoader(2, (StreamOpener) this.value);
    }

    public boolean matchesOperationState() {
        Operation operation = (Operation) this.value;
        View fragmentView = operation.fragment.view;
        // A missing fragment view counts as state 0. The result is true when the two states are
        // equal or neither is 2: view 0 with final state 1 gives true, while view 2 with final
        // state 0 gives false.
        int visibility = 0;
        if (fragmentView != null) {
            visibility = SizeUnits.stateOf(fragmentView);
        }
        int operationState = operation.finalState;
        if (visibility == operationState || (visibility != 2 && operationState != 2)) {
            return true;
        }
        return false;
    }

    public void enqueueBounded(QueuedEvent event) {
        ArrayDeque queue = (ArrayDeque) this.value;
        // Once 20 events are queued, new ones are dropped without error. ArrayDeque.offer throws
        // NullPointerException on a null event.
        if (queue.size() < 20) {
            queue.offer(event);
        }
    }

    public ConsentOverview buildItems(ConsentHistory data) {
        Iterable consents = (Iterable) data.entries;

        // The initial capacity comes from Iterables.sizeOrDefault, with 10 passed as the default.
        Collection items = new ArrayList(Iterables.sizeOrDefault(consents, 10));
        Iterator iterator = consents.iterator();

        while (iterator.hasNext()) {
            ConsentEntry consent = (ConsentEntry) iterator.next();
            UsercentricsSettings settings = (UsercentricsSettings) this.value;

            // Granted implicit, denied implicit and denied explicit consents each pick their own
            // settings text. Granted explicit consents, and any other type, fall through to the
            // last one.
            String category = (consent.granted && consent.type == ConsentType.IMPLICIT)
                    ? settings.a_2.K0
                    : ((!consent.granted && consent.type == ConsentType.IMPLICIT)
                    ? settings.a_2.J0
                    : ((!consent.granted && consent.type == ConsentType.EXPLICIT)
                    ? settings.a_2.U
                    : settings.a_2.f0));

            DateTime timestamp = new DateTime(consent.timestamp);

            // Formats with the shared formatter held in DateTime.formatter, then checks the result
            // with Equality.requireExpression.
            String date = ((SimpleDateFormat) DateTime.formatter.getValue()).format(timestamp.calendar.getTime());
            Equality.requireExpression(date, "format(...)");

            boolean granted = consent.granted;

            ConsentRow item = new ConsentRow(category, date, granted);
            items.add(item);
        }
        boolean isNeutralLayer = data.neutralLayer;
        return new ConsentOverview((List) items, isNeutralLayer);
    }

    public void setValue(PropertyRef property, Object newValue) {
        Equality.requireParameter(property, "property");
        // The old value is read before the hooks run, so afterChange receives the value from
        // before the assignment even if an overriding beforeChange writes value.
        Object oldValue = this.value;
        this.beforeChange(property);
        this.value = newValue;
        this.afterChange(property, oldValue, newValue);

    }

    public ValueHolder(int kind) {
        this.kind = kind;

        // Kind 7 leaves value null. Kind 8 gets a deque sized to the 20-event bound used by
        // enqueueBounded. Every other kind gets a set that compares members by identity (==)
        // rather than equals.
        switch (kind) {
            case 7:
                break;
            case 8:
                this.value = new ArrayDeque(20);
                break;
            default:
                Set members = Collections.newSetFromMap(new IdentityHashMap());
                this.value = members;
                break;
        }
    }

    public void setMembership(Object item, boolean include) {
        Set group = (Set) this.value;
        int oldSize = group.size();

        // onFirstElement fires only when adding to an empty set; adding to a non-empty set fires
        // nothing, even for a new member.
        if (include) {
            group.add(item);
            if (oldSize == 0) {
                this.onFirstElement();
            }

        } else if (group.remove(item) && oldSize == 1) {
            this.onLastElement();
        }

    }

    public abstract void onFirstElement();

    public abstract void onLastElement();

    public PreferenceStore getSessionConfig() {
        PreferenceStore store = ((MeasurementRuntime) this.value).preferenceStore;
        // The store passes through MeasurementRuntime.requireInitialized before it is returned.
        MeasurementRuntime.requireInitialized(store);
        return store;
    }

    public FeatureState getFeatureState() {
        FeatureState state = ((MeasurementRuntime) this.value).featureState;
        MeasurementRuntime.requireInitialized(state);
        return state;
    }

    public void releaseResource() {
        ResourceManager resourceManager = ((MeasurementRuntime) this.value).resourceManager;
        // The resource manager is checked with requireActive before release is called on it.
        MeasurementRuntime.requireActive(resourceManager);
        resourceManager.release();
    }

    @Override
    public Context getContext() {
        // Context, time source and configuration are returned without the checks the other runtime
        // getters apply.
        return ((MeasurementRuntime) this.value).context;
    }

    @Override
    public TimeSource getTimeSource() {
        return ((MeasurementRuntime) this.value).timeSource;
    }

    @Override
    public Configuration getConfiguration() {
        return ((MeasurementRuntime) this.value).configuration;
    }

    @Override
    public EventLog getEventLog() {
        EventLog log = ((MeasurementRuntime) this.value).eventLog;
        MeasurementRuntime.requireActive(log);
        return log;
    }

    @Override
    public ResourceManager getResourceManager() {
        ResourceManager resourceManager = ((MeasurementRuntime) this.value).resourceManager;
        MeasurementRuntime.requireActive(resourceManager);
        return resourceManager;
    }

    public abstract String describe();

    @Override
    public String toString() {
        switch (kind) {
            case 0:
                // Kind 0 expects value to be a String, as the WhitespaceMatcher instance stores.
                return (String) this.value;
            case 5:
                return "ObservableProperty(value=" + this.value + ')';
            default:
                return super.toString();
        }
    }

    /**
     * Kind 1; buildItems reads this settings object.
     */
    public ValueHolder(UsercentricsSettings settings) {
        this.kind = 1;
        Equality.requireParameter(settings, "settings");
        this.value = settings;
    }

    /**
     * Kind 2; the session, feature, event log, resource and context getters read this runtime.
     */
    public ValueHolder(MeasurementRuntime runtime) {
        this.kind = 2;
        Preconditions.j(runtime);
        this.value = runtime;
    }

    /**
     * Kind 6; matchesOperationState reads this operation.
     */
    public ValueHolder(Operation operation) {
        this.kind = 6;
        Equality.requireParameter(operation, "operation");
        this.value = operation;
    }
}
