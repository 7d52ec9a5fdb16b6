/*
 * Holds three loosely typed fields whose roles depend on the type chosen by the constructor, and
 * each method casts payload and extra back to the objects its type stored. Type 12 feeds reset and
 * commitNodes a table and a producer vector; type 8 drives the once-only error reporting; type 1
 * drives the transport notifications; type 13 drives the saved-state attach, restore and save
 * steps; and type 11 drives createInstanceCreator. Calling a method on a holder built for another
 * layout throws ClassCastException once a non-null stored object fails its cast. The paused flag
 * is reused per layout as a guard, a progress marker or a switch.
 */
package app.inapp;

import app.link.FallbackBuffer;
import app.link.HashContainerFactory;
import app.link.OrderedContainerFactory;
import app.link.SortedContainerFactory;

import rpc.EventLogger;
import rpc.ShutdownStatus;
import rpc.TaskQueue;

import transport.ConnectionManager;
import transport.Hook;
import transport.ServerConnection;
import transport.ShutdownNotifier;
import transport.StatusNotifier;
import transport.TerminationNotifier;

import tasks.ObjectHolder;
import tasks.PendingCallback;

import checks.Equality;

import function.ProducerFunction;

import app.model.LabelMatcher;

import app.navigation.AttachObserver;

import app.ui.helpers.AccessFilter;
import app.ui.helpers.RatingDrawables;

import app.util2.SimilarCarsBuilder;

import view.lookup.RegistryOwner;
import app.view.lookup.RestarterObserver;
import app.view.lookup.StateProvider;

import callbacks.BiCallback;
import callbacks.Listener;

import client.ClientApi;

import collection.PointerTable;
import collection.ScatterDefaults;
import collection.ScatterTable;

import config.ConfigSource;

import connection.ClientConnection;
import connection.ConnectionConfig;

import holders.ViewHolderRef;

import iter.EntryIterator;
import iter.LinkedEntryMap;

import pairs.MutablePair;

import pointer.PointerEntry;
import pointer.PointerIds;

import reflection.ReflectionHelper;

import request.LoadRequest;
import request.SingleLoadRequest;

import saved.SavedStateStore;

import state.NodeRecord;
import state.StateNode;
import state.Transactions;

import support.IndexedConstructor;

import types.TypeRef;

import util.Snapshots;

import validation.Checks;

import vector.ObjectVector;

import android.content.Context;
import android.os.Binder;
import android.os.Bundle;

import androidx.lifecycle.v_2;

import com.google.android.gms.ads.internal.client.zzbe;
import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.ads.internal.util.client.zzb;
import com.google.android.gms.internal.ads.Ap;
import com.google.android.gms.internal.ads.EA;
import com.google.android.gms.internal.ads.J7_2;
import com.google.android.gms.internal.ads.My;
import com.google.android.gms.internal.ads.Ny;
import com.google.android.gms.internal.ads.P7_2;
import com.google.android.gms.internal.ads.Vt;
import com.google.android.gms.internal.ads.Zt;
import com.google.android.gms.internal.ads.n4_2;
import com.google.android.gms.internal.ads.of;
import com.google.android.gms.internal.ads.w6_2;
import com.google.android.gms.internal.ads.zp;
import com.google.gson.InstanceCreator;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledFuture;

/**
 * Multi-purpose holder whose fields are interpreted according to {@code type}.
 */
public final class MessageHolder implements Hook, My, BiCallback {

    /**
     * Fixed at construction. toString also branches on it: 11 prints the creator map, 16 the
     * request count and the flag.
     */
    public final int type;
    /**
     * Its meaning depends on type: error already reported for type 8, drain in progress for the
     * pending queue, attached for type 13, unsafe allocation allowed for type 11, shut down for
     * type 1, and requests deferred for type 16.
     */
    public boolean paused;
    public Object extra;
    public Object payload;

    /**
     * Type 12 starts an empty table and a vector backed by a 16-element array of producers, and
     * type 10 an empty list. Type 16 gets a weak-keyed request set plus a list for deferred
     * requests. Any other value gets a fresh Object as payload.
     */
    public MessageHolder(int v) {
        this.type = v;
        switch (v) {
            case 12:
                long[] emptyGroup = ScatterDefaults.EMPTY_GROUP;
                ScatterTable table = new ScatterTable();
                this.payload = table;
                this.extra = new ObjectVector(new ProducerFunction[16]);
                break;
            case 7:
                this.extra = zzb.zzb;
                break;
            case 10:
                this.payload = new ArrayList();
                this.extra = EA.b;
                this.paused = false;
                break;
            case 16:
                // Weak keys let a request that nothing else references drop out of the tracked
                // set.
                this.payload = Collections.newSetFromMap(new WeakHashMap());
                this.extra = new ArrayList();
                break;
            default:
                this.payload = new Object();
                break;
        }
    }

    /**
     * Empties the table and clears paused, then calls every queued producer in order before
     * clearing the vector. The size is read once, so producers appended during the loop are not
     * run.
     */
    public static final void reset(MessageHolder holder) {
        ScatterTable table = (ScatterTable) holder.payload;
        table.clear();
        holder.paused = false;
        ObjectVector vector = (ObjectVector) holder.extra;
        int size = vector.size;
        // The do-while would run once even on an empty vector, so the size guard must come first.
        if (size > 0) {
            Object[] content = vector.content;
            int index = 0;
            do {
                ((ProducerFunction) content[index]).produce();
                index++;
            } while (index < size);
        }
        vector.clear();
    }

    /**
     * Copies, for each node key in the table, the record from its transaction's update table into
     * node.committed, then empties the table and the vector and clears paused.
     */
    public static final void commitNodes(MessageHolder holder) {
        ScatterTable table = (ScatterTable) holder.payload;
        Object[] keys = table.keys;
        long[] metadata = table.metadata;
        // Groups 0 through length-2 are scanned, so a metadata array with fewer than two words
        // visits nothing.
        int lastGroup = metadata.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            while (true) {
                long word = metadata[group];
                // Only groups that contain at least one occupied slot are visited.
                if ((((~word) << 7) & word & -9187201950435737472L) != -9187201950435737472L) {
                    int groupSize = 8;
                    // This is 8 while group < lastGroup (group 0, lastGroup 2: ~(-2)=1, 1>>>31=0)
                    // and 7 on the last group (~0=-1, -1>>>31=1), and the break below then ends
                    // the scan.
                    int slotCount = 8 - (~(group - lastGroup) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        // A control byte below 128, with its high bit clear, marks an occupied
                        // slot, and its key sits at index group*8 + slot.
                        if ((255 & word) < 128) {
                            StateNode node = (StateNode) keys[(group << 3) + slot];
                            // Dereferences the key so that a null node fails here with
                            // NullPointerException.
                            node.getClass();
                            NodeRecord record = (NodeRecord) ((ScatterTable) Transactions.forNode(node).updates).get(node);
                            if (record != null) {
                                node.committed = record;
                            } else {
                                // A node in the table with no update record aborts the commit; if
                                // fail returns, throw null still raises NullPointerException.
                                RatingDrawables.fail("committing a node that was not updated in the current transaction");
                                throw null;
                            }
                        }
                        // Shifts the next slot's control byte into the low 8 bits.
                        word >>= groupSize;
                    }
                    // A group with fewer than 8 slots is the last one, so scanning stops.
                    if (slotCount != groupSize) {
                        break;
                    }
                }
                if (group == lastGroup) {
                    break;
                }
                group++;
            }
        }
        // Clearing runs only after every node has committed; an exception above leaves the table
        // and the vector as they were.
        table.clear();
        holder.paused = false;
        ((ObjectVector) holder.extra).clear();
    }

    @Override
    public void zza(Throwable th) {
        Vt vt = (Vt) this.extra;
        if (vt.zzk()) {
            vt.d(th);
            vt.t(false);
            Zt zt = (Zt) this.payload;
            zt.a(vt);
            if (this.paused) {
                zt.h();
            }
        }
    }

    @Override
    public void zzb(Object obj) {
        Vt vt = (Vt) this.extra;
        vt.t(true);
        Zt zt = (Zt) this.payload;
        zt.a(vt);
        if (this.paused) {
            zt.h();
        }
    }

    /**
     * Returns null for a class that is neither an interface nor abstract, and otherwise an error
     * message naming it. Interfaces are tested first because their modifiers also carry ABSTRACT.
     */
    public static String checkInstantiable(Class cls) {
        int modifiers = cls.getModifiers();
        return Modifier.isInterface(modifiers)
                ? "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: "
                .concat(cls.getName())
                : Modifier.isAbstract(modifiers)
                        ? "Abstract classes can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Class name: "
                        .concat(cls.getName())
                        : null;
    }

    /**
     * Holding extra's monitor makes the client disconnect at most once: nulling payload turns a
     * later call into a no-op.
     */
    public static void disconnectService(MessageHolder holder) {
        synchronized (holder.extra) {
            w6_2 client = (w6_2) holder.payload;
            if (client != null) {
                client.disconnect();
                holder.payload = null;
                Binder.flushPendingCommands();
            }
        }
    }

    /**
     * Type 1 holds the manager in extra and the connection in payload; paused starts false and
     * becomes true at shutdown.
     */
    public MessageHolder(ConnectionManager server, ServerConnection connection) {
        this.type = 1;
        this.extra = server;
        this.paused = false;
        this.payload = connection;
    }

    /**
     * paused makes reporting once-only. The first call to failWith, fail or failWithMessage
     * reports, and later calls return. All three are synchronized on this, so the check and the
     * set cannot interleave.
     */
    public synchronized void failWith(zze error) {
        if (this.paused) {
            return;
        }
        this.paused = true;
        reportError(error);
    }

    /**
     * payload must be a non-null object shared with drainPending as the lock. The queue is created
     * lazily on the first add.
     */
    public void addPending(PendingCallback callback) {
        synchronized (this.payload) {
            if (((ArrayDeque) this.extra) == null) {
                this.extra = new ArrayDeque();
            }
            ((ArrayDeque) this.extra).add(callback);
        }
    }

    public synchronized void fail(int i) {
        if (this.paused) {
            return;
        }
        this.paused = true;
        // Builds "Error from: <source>, code: <i>" from zp's a field. For example, a = "X" and i =
        // 3 give "Error from: X, code: 3".
        StringBuilder sb = new StringBuilder("Error from: ");
        String str = ((zp) this.payload).a;
        sb.append(str);
        sb.append(", code: ");
        sb.append(i);
        String string = sb.toString();
        reportError(new zze(i, string, "undefined", null, null));
    }

    public synchronized void failWithMessage(int i, String str) {
        if (this.paused) {
            return;
        }
        this.paused = true;
        // A null message falls back to the same text that fail builds.
        if (str == null) {
            StringBuilder sb = new StringBuilder("Error from: ");
            sb.append(((zp) this.payload).a);
            sb.append(", code: ");
            sb.append(i);
            str = sb.toString();
        }
        reportError(new zze(i, str, "undefined", null, null));
    }

    /**
     * paused marks a drain in progress, so a concurrent call returns at once and the active
     * drainer also takes items added meanwhile. Each callback runs outside the lock. paused is
     * cleared under the lock only when the queue is empty, so no item is stranded. If a callback
     * throws, paused stays true and later calls return without draining.
     */
    public void drainPending(M6.s_2 task) {
        synchronized (this.payload) {
            if (((ArrayDeque) this.extra) == null || this.paused) {
                return;
            }
            this.paused = true;
        }
        while (true) {
            PendingCallback callback;
            synchronized (this.payload) {
                callback = (PendingCallback) ((ArrayDeque) this.extra).poll();
                if (callback == null) {
                    this.paused = false;
                    return;
                }
            }
            callback.run(task);
        }
    }

    public synchronized void resetRequests() {
        ((of) this.extra).zzc(null);
    }

    /**
     * The three fail methods call this while already holding this lock, which Java's reentrant
     * monitors allow. The flag read through zzbe.zzc() must yield a Boolean for the cast.
     */
    public synchronized void reportError(zze error) {
        Ap ap;
        J7_2 flag = P7_2.m5;
        if (true == ((Boolean) zzbe.zzc().a(flag)).booleanValue()) {
            ap = new Ap(3, error);
        } else {
            ap = new Ap(1, error);
        }
        ((of) this.extra).zzd(ap);
    }

    @Override
    public void accept(Object obj, Object obj2) {
        ClientConnection connection = (ClientConnection) obj;
        M6.i resultSink = (M6.i) obj2;
        Listener listener;
        boolean z;
        synchronized (this) {
            listener = (Listener) ((MutablePair) this.payload).second;
            z = this.paused;
            MutablePair pair = (MutablePair) this.payload;
            pair.first = null;
            pair.second = null;
        }
        if (listener == null) {
            resultSink.b(Boolean.FALSE);
        } else {
            ClientApi.INSTANCE.dispatch(connection, listener, z, resultSink);
        }
    }

    public synchronized MutablePair getStateHolder() {
        return (MutablePair) this.payload;
    }

    /**
     * Handles each request that is neither complete nor in status 6, with the status read under
     * the request's own lock. Each such request is cleared, then begun at once or, while paused,
     * added to the deferred list in extra.
     */
    public void cleanupCalls() {
        for (LoadRequest request : (ArrayList<LoadRequest>) Snapshots.copy((Set) this.payload)) {
            SingleLoadRequest single = (SingleLoadRequest) request;
            if (!single.isComplete()) {
                boolean cleared;
                synchronized (single.lock) {
                    cleared = single.status == 6;
                }
                if (!cleared) {
                    single.clear();
                    if (this.paused) {
                        ((ArrayList) this.extra).add(single);
                    } else {
                        single.begin();
                    }
                }
            }
        }
    }

    /**
     * Type 13 is a saved-state controller; paused records that performAttach has run.
     */
    public MessageHolder(RegistryOwner registryOwner) {
        this.type = 13;
        this.payload = registryOwner;
        this.extra = new SavedStateStore();
    }

    /**
     * Type 7 submits an Ny task carrying this holder and the context to the zzb.zzb executor
     * during construction. Any other value only sets a plain Object as extra.
     */
    public MessageHolder(Context context, int i) {
        this.type = i;
        switch (i) {
            case 7:
                this.extra = zzb.zzb;
                ((Executor) this.extra).execute(new Ny(this, 7, context));
                break;
            default:
                this.extra = new Object();
                break;
        }
    }

    @Override
    public String toString() {
        switch (this.type) {
            case 11:
                return ((HashMap) this.payload).toString();
            case 16:
                StringBuilder sb = new StringBuilder();
                sb.append(super.toString());
                sb.append("{numRequests=");
                sb.append(((Set) this.payload).size());
                sb.append(", isPaused=");
                sb.append(this.paused);
                sb.append("}");
                return sb.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Type 8 is an error reporter: payload's a field names the source in messages, extra receives
     * the reports, and paused is the once-only guard.
     */
    public MessageHolder(zp source, of sink) {
        this.type = 8;
        this.payload = source;
        this.extra = sink;
        this.paused = false;
    }

    /**
     * Searches the builder's entries in order for the first id that PointerIds.matches accepts and
     * returns its flagged value. It returns false when nothing matches or the list is empty.
     */
    public boolean hasFlag(long id) {
        Object obj;
        ArrayList entries = (ArrayList) ((SimilarCarsBuilder) this.extra).items;
        int size = entries.size();
        int index = 0;
        while (true) {
            if (index >= size) {
                obj = null;
                break;
            }
            obj = entries.get(index);
            if (PointerIds.matches(((PointerEntry) obj).id, id)) {
                break;
            }
            index++;
        }
        PointerEntry entry = (PointerEntry) obj;
        return entry != null ? entry.flagged : false;
    }

    /**
     * A null request counts as removed. Both removals always run for a non-null request, so one
     * held in both the set and the deferred list leaves both. It is cleared only if either
     * collection held it.
     */
    public boolean removeTask(LoadRequest request) {
        if (request == null) {
            return true;
        }
        boolean removed = ((Set) this.payload).remove(request);
        if (((ArrayList) this.extra).remove(request)) {
            removed = true;
        }
        if (removed) {
            ((SingleLoadRequest) request).clear();
        }
        return removed;
    }

    public void notifyTransportStatus(boolean z) {
        ServerConnection connection = (ServerConnection) this.payload;
        ConnectionManager manager = (ConnectionManager) this.extra;
        // Fails fast with NullPointerException on a missing manager; the status notification then
        // runs on the manager's executor, not the caller's thread.
        manager.getClass();
        StatusNotifier notifier = new StatusNotifier(manager, connection, z);
        manager.executor.execute(notifier);
    }

    public void shutdownWith(ShutdownStatus status) {
        ((ConnectionManager) this.extra).logger.log(2, "{0} SHUTDOWN with {1}", ((ServerConnection) this.payload).getLogId(), ConnectionManager.describeStatus(status));
        // Marks shutdown, which transportTerminated later checks.
        this.paused = true;
        ShutdownNotifier notifier = new ShutdownNotifier(this, 16, status);
        ((ConnectionManager) this.extra).executor.execute(notifier);
    }

    public void transportTerminated() {
        // Throws unless shutdownWith has already set paused. The connection is then dropped from
        // the registry by its log id, and a false status notification is queued ahead of the
        // TerminationNotifier.
        Checks.checkState("transportShutdown() must be called before transportTerminated().", this.paused);
        ConnectionManager manager = (ConnectionManager) this.extra;
        EventLogger logger = manager.logger;
        ServerConnection connection = (ServerConnection) this.payload;
        logger.log(2, "{0} Terminated", connection.getLogId());
        manager.registry.entries.remove(Long.valueOf(connection.getLogId().id));
        StatusNotifier notifier = new StatusNotifier(manager, connection, false);
        TaskQueue queue = manager.executor;
        queue.execute(notifier);
        queue.execute(new TerminationNotifier(this, 1));
    }

    /**
     * Under the payload lock, the future is kept only while paused is false; once paused is set,
     * later futures are ignored.
     */
    public void setFuture(ScheduledFuture scheduledFuture) {
        synchronized (this.payload) {
            if (!this.paused) {
                this.extra = scheduledFuture;
            }
        }
    }

    public MessageHolder(String str, boolean z) {
        this.type = 5;
        this.payload = str;
        this.paused = z;
        this.extra = n4_2.z();
    }

    /**
     * The entry set is shared by reference with the new ViewHolderRef, so changes through either
     * side are seen by both.
     */
    public ViewHolderRef copyState() {
        ViewHolderRef ref = new ViewHolderRef(9);
        ref.source = (ConfigSource) this.payload;
        ref.entries = (LinkedHashSet) this.extra;
        ref.enabled = this.paused;
        return ref;
    }

    /**
     * Must run while the owner's lifecycle is still INITIALIZED, and only once per store. It
     * registers a restarter observer and an attach observer, then marks the store attached and
     * sets paused, so performRestore will not attach again.
     */
    public void performAttach() {
        v_2 owner = (RegistryOwner) this.payload;
        androidx.lifecycle.x_2 lifecycle = owner.r();
        if (lifecycle.d != androidx.lifecycle.o_2.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }
        lifecycle.a(new RestarterObserver(0, owner));
        SavedStateStore store = (SavedStateStore) this.extra;
        if (store.attached) {
            throw new IllegalStateException("SavedStateRegistry was already attached.");
        }
        lifecycle.a(new AttachObserver(2, store));
        store.attached = true;
        this.paused = true;
    }

    /**
     * Attaches first if needed, then rejects an owner at STARTED or later and a second restore. A
     * null bundle, or one without the registry key, leaves restoredState null but still marks the
     * store restored.
     */
    public void performRestore(Bundle bundle) {
        if (!this.paused) {
            performAttach();
        }
        RegistryOwner owner = (RegistryOwner) this.payload;
        androidx.lifecycle.x_2 lifecycle = owner.r();
        if (lifecycle.d.compareTo(androidx.lifecycle.o_2.STARTED) >= 0) {
            StringBuilder sb = new StringBuilder("performRestore cannot be called when owner is ");
            sb.append(lifecycle.d);
            throw new IllegalStateException(sb.toString().toString());
        }
        SavedStateStore store = (SavedStateStore) this.extra;
        if (!store.attached) {
            throw new IllegalStateException("You must call performAttach() before calling performRestore(Bundle).");
        }
        if (store.restored) {
            throw new IllegalStateException("SavedStateRegistry was already restored.");
        }
        store.restoredState = bundle != null ? bundle.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key") : null;
        store.restored = true;
    }

    /**
     * Starts from any restored state, then adds each provider's fresh save. Because putBundle runs
     * after putAll, a provider overwrites a restored entry with the same key. An empty result
     * writes nothing, so outBundle gains no key.
     */
    public void performSave(Bundle bundle) {
        Equality.checkNotNull(bundle, "outBundle");
        SavedStateStore store = (SavedStateStore) this.extra;
        store.getClass();
        Bundle bundle2 = new Bundle();
        Bundle bundle3 = (Bundle) store.restoredState;
        if (bundle3 != null) {
            bundle2.putAll(bundle3);
        }
        LinkedEntryMap providers = (LinkedEntryMap) store.providers;
        providers.getClass();
        EntryIterator iterator = new EntryIterator(providers);
        providers.iterators.put(iterator, Boolean.FALSE);
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            bundle2.putBundle((String) entry.getKey(), ((StateProvider) entry.getValue()).saveState());
        }
        if (bundle2.isEmpty()) {
            return;
        }
        bundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", bundle2);
    }

    /**
     * Tries, in order: a registered InstanceCreator, the EnumSet/EnumMap creators, the no-arg
     * constructor, a default collection or map creator, then unsafe allocation if paused allows
     * it. Error cases return a creator built from the message instead of throwing here.
     */
    public com.google.gson.internal.l createInstanceCreator(TypeRef typeRef) {
        Type type = typeRef.type;
        Class rawType = typeRef.rawType;
        // A creator registered for the type, or else for its raw class, makes the instances.
        Object typeCreator = ((HashMap) this.payload).get(type);
        final Object registeredCreator = typeCreator != null ? typeCreator : ((HashMap) this.payload).get(rawType);
        if (registeredCreator != null) {
            return new com.google.gson.internal.l() {
                @Override
                public Object j() {
                    return ((InstanceCreator) registeredCreator).createInstance(type);
                }
            };
        }
        com.google.gson.internal.l special = null;
        if (EnumSet.class.isAssignableFrom(rawType)) {
            special = new IndexedConstructor(21, type);
        } else if (rawType == EnumMap.class) {
            special = new ObjectHolder(type);
        }
        if (special != null) {
            return special;
        }
        com.google.gson.internal.d_2.e((ArrayList) this.extra);
        com.google.gson.internal.l constructorCreator = null;
        // Abstract classes, including interfaces, skip the constructor step. A class without a
        // no-arg constructor falls through via the caught NoSuchMethodException.
        if (!Modifier.isAbstract(rawType.getModifiers())) {
            Constructor declaredConstructor;
            try {
                declaredConstructor = rawType.getDeclaredConstructor();
            } catch (NoSuchMethodException e) {
                declaredConstructor = null;
            }
            if (declaredConstructor != null) {
                AccessFilter accessFilter = ReflectionHelper.ACCESS_FILTER;
                String accessError;
                try {
                    declaredConstructor.setAccessible(true);
                    accessError = null;
                } catch (Exception e) {
                    accessError = "Failed making constructor '" + ReflectionHelper.describe(declaredConstructor)
                            + "' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: "
                            + e.getMessage();
                }
                // A constructor that cannot be made accessible still takes precedence over the
                // later fallbacks, yielding an error creator.
                if (accessError != null) {
                    constructorCreator = new com.google.gson.internal.e_2(accessError, 1);
                } else {
                    constructorCreator = new IndexedConstructor(22, declaredConstructor);
                }
            }
        }
        if (constructorCreator != null) {
            return constructorCreator;
        }
        com.google.gson.internal.l containerCreator = null;
        // Matches run from most to least specific: SortedSet before Set, then Queue, then any
        // other collection.
        if (Collection.class.isAssignableFrom(rawType)) {
            if (SortedSet.class.isAssignableFrom(rawType)) {
                containerCreator = new SortedContainerFactory(21);
            } else if (Set.class.isAssignableFrom(rawType)) {
                containerCreator = new HashContainerFactory(21);
            } else if (Queue.class.isAssignableFrom(rawType)) {
                containerCreator = new OrderedContainerFactory(21);
            } else {
                containerCreator = new FallbackBuffer(21);
            }
        } else if (Map.class.isAssignableFrom(rawType)) {
            if (ConcurrentNavigableMap.class.isAssignableFrom(rawType)) {
                containerCreator = new SortedContainerFactory(22);
            } else if (ConcurrentMap.class.isAssignableFrom(rawType)) {
                containerCreator = new HashContainerFactory(22);
            } else if (SortedMap.class.isAssignableFrom(rawType)) {
                containerCreator = new OrderedContainerFactory(22);
            } else if ((type instanceof ParameterizedType) && !String.class.isAssignableFrom(new TypeRef<>(((ParameterizedType) type).getActualTypeArguments()[0]).rawType)) {
                containerCreator = new FallbackBuffer(22);
            } else {
                containerCreator = new SortedContainerFactory(23);
            }
        }
        if (containerCreator != null) {
            return containerCreator;
        }
        // Interfaces and abstract classes end with an error creator. For other classes, paused
        // selects the unsafe-allocation creator; otherwise the result is a creator holding the
        // disabled-unsafe message.
        String strCheckInstantiable = checkInstantiable(rawType);
        return strCheckInstantiable != null
                ? new com.google.gson.internal.e_2(strCheckInstantiable, 0)
                : this.paused
                        ? new IndexedConstructor(20, rawType)
                        : new LabelMatcher(
                                new StringBuilder("Unable to create instance of ")
                                        .append(rawType)
                                        .append("; usage of JDK Unsafe is disabled. Registering an InstanceCreator or a TypeAdapter for this type, adding a no-args constructor, or enabling usage of JDK Unsafe may fix this problem.")
                                        .toString(),
                                5,
                                false);
    }

    public MessageHolder(int type, Object payload, Object extra, boolean paused) {
        this.type = type;
        this.payload = payload;
        this.extra = extra;
        this.paused = paused;
    }

    /**
     * Type 15 holds the MutablePair that accept reads and clears. paused starts true, and accept
     * forwards it with the listener.
     */
    public MessageHolder(ConnectionConfig config, MutablePair pair) {
        this.type = 15;
        this.extra = config;
        this.paused = true;
        this.payload = pair;
    }

    /**
     * Type 14 holds the builder whose items hasFlag searches.
     */
    public MessageHolder(PointerTable table, SimilarCarsBuilder builder) {
        this.type = 14;
        this.payload = table;
        this.extra = builder;
    }

    /**
     * Type 11: payload maps types and raw classes to registered creators, paused allows unsafe
     * allocation, and extra holds the filter list.
     */
    public MessageHolder(HashMap instanceCreators, boolean useUnsafe, ArrayList filters) {
        this.type = 11;
        this.payload = instanceCreators;
        this.paused = useUnsafe;
        this.extra = filters;
    }

    /**
     * Type 2 sets only payload; extra stays null and paused false.
     */
    public MessageHolder(Object payload) {
        this.type = 2;
        this.payload = payload;
    }
}
