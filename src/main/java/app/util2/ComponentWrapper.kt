package app.util2

import actions.IndexedAction
import android.content.ContentProviderClient
import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.database.Cursor
import android.net.Uri
import android.os.RemoteException
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.search.state.Evaluator
import app.search.state.Gradient
import animation.SpringCurve
import animation.ValueVector
import callbacks.DismissListener
import calls.NetworkCall
import channels.MessageChannel
import checks.Equality
import collections.LongSparseMap
import collectionutil.CollectionUtils
import collectionutil.IterableUtils
import com.google.android.gms.internal.measurement.I1_2
import com.usercentrics.sdk.ui.components.UCImageView
import consent.ConsentState
import consent.SettingsInitializer
import dialogs.DialogController
import dialogs.DismissEvent
import events.EventSink
import factories.ChannelFactory
import factories.EventFactory
import fetchers.ContentFetcher
import fetchers.StreamFetcher
import firstlayer.FirstLayerView
import fonts.ContentQueryWrapper
import fragments.FragmentAware
import fragments.ScreenFragment
import headers.HeaderParser
import app.shared.TaggedHolder
import http.RequestDraft
import java.io.IOException
import java.io.InputStream
import java.io.StringWriter
import java.net.ProtocolException
import java.util.Collections
import java.util.LinkedList
import java.util.Random
import jobs.Listener
import json.EncoderConfig
import json.JsonEncoder
import layouts.Transition
import lifecycle.DeferredHelper
import loading.Decoder
import loading.IndexedLoader
import loading.Loader
import loading.Loader7
import loading.LoaderRegistry
import loading.ModelLoader
import loading.ModelSource
import loading.ResourceLoader
import lookup.ClassLocator
import menu.FragmentListener
import menu.FragmentState
import menu.MenuTree
import menuview.BackStack
import menuview.ContentView
import menuview.Session
import network.Client
import network.Headers
import network.Protocol
import pointer.PointerChange
import pointer.PointerSample
import pointer.PointerState
import rangeutil.RangeUtils
import recycler.Adapter2
import recycler.BaseViewHolder
import recycler.LayoutParams
import recycler.UpdateOp
import reporting.ReportClient
import reporting.Reporter
import results.PendingTask
import scheduling.Scheduler
import secondlayer.SecondLayerView
import session.DialogSession
import signals.Signal
import slots.Slot
import sockets.SocketConnection
import spring.SingleSpring
import springs.LocationInfo
import state.StateHolder
import stores.StoreLoader
import support.Lazies
import tasks.FailureListener
import tasks.PendingResult
import app.ui.embedding.Clock
import ui.DismissDialogRunnable
import ui.Node
import vectorized.SpringAnimation
import websocket.WebSocketSession
import work.Task

// [kind] selects which of the implemented roles an instance serves; [target] holds the matching delegate.
class ComponentWrapper(
    @JvmField val kind: Int,
    @JvmField var target: Any?
) : Decoder, Loader, FragmentListener, Session, Adapter2, ContentQueryWrapper, FailureListener,
    EventSink, FragmentAware, Evaluator {

    constructor(classLocator: ClassLocator) : this(23, null) {
        target = classLocator
    }

    constructor(a: Node, b: Node) : this(9, null) {
        target = SimilarCarsBuilder(a, b)
    }

    /**
     * The flag is not used; only kind is kept, and target starts as null.
     */
    constructor(kind: Int, flag: Boolean) : this(kind, null)

    /**
     * Kinds 5, 15, 19 and 20 get their own delegate; every other kind gets a new Client.
     */
    constructor(kind: Int) : this(kind, null) {
        when (kind) {
            5 -> target = Loader7(7)
            15 -> target = Loader5(5)
            // The capacity 8 / 0.75 + 1 = 11.67, truncated to 11, lets eight entries fit under the
            // default 0.75 load factor without a rehash.
            19 -> target = LinkedHashMap<Any, Any>(
                (8 / 0.75f + 1.0f).toInt()
            )
            20 -> target = LongSparseMap(null)
            else -> target = Client()
        }
    }

    constructor(context: Context, uri: Uri) : this(18, null) {
        target = context.contentResolver.acquireUnstableContentProviderClient(uri)
    }

    constructor(f1: Float, f2: Float, q: ValueVector?) : this(25, null) {
        val r: Gradient
        if (q != null) {
            val c = LocationInfo()
            val e = RangeUtils.span(0, q.size())
            // The list is sized from the range, with 10 used when the size is unknown. There is
            // one curve per vector component.
            val list = ArrayList<SpringCurve>(IterableUtils.sizeOrDefault(e, 10))
            val f = e.iterator()
            while (f.hasMore) {
                val a1 = f.nextInt()
                list.add(SpringCurve(f1, f2, q.get(a1)))
            }
            c.curves = list
            r = c
        } else {
            // With no vector, a single spring with the same two parameters is used.
            r = SingleSpring(f1, f2)
        }
        target = SpringAnimation(r)
    }

    suspend fun newWebSocket(s: String, list: List<*>): SocketConnection {
        val ws = target as Client
        // The capacity is Integer.MAX_VALUE, so sending into this channel never waits for free
        // space.
        val d1 = MessageChannel(ChannelFactory.create(Integer.MAX_VALUE, 6, null))
        val m = Listener(true)
        m.attach(null)
        val builder = RequestDraft()
        builder.url(s)
        builder.headers = HeaderParser.parse(list).toHeaders()
        val request = builder.build()
        val c1 = TaggedHolder(m, 2, d1)
        val e1 = WebSocketSession(Scheduler.DEFAULT, request, c1, Random(), 0, ws.pingIntervalMillis)
        // A caller may not set Sec-WebSocket-Extensions because the upgrade request sets that
        // header itself. The session is failed instead of throwing, and the method still waits on
        // m below.
        if ((request.headers as Headers).get("Sec-WebSocket-Extensions") != null) {
            e1.fail(ProtocolException("Request header not permitted: 'Sec-WebSocket-Extensions'"))
        } else {
            val v = ws.newBuilder()
            v.eventListenerFactory = EventFactory(28)
            val w2 = WebSocketSession.PROTOCOLS
            Equality.checkNotNull(w2, "protocols")
            val list1 = CollectionUtils.toMutableList(w2 as Collection<Protocol?>)
            val h2 = Protocol.H2_PRIOR_KNOWLEDGE
            // These checks run before anything is built. They require h2_prior_knowledge or
            // http/1.1. h2_prior_knowledge must appear alone. http/1.0 and null are rejected.
            if (!list1.contains(h2) && !list1.contains(Protocol.HTTP_1_1)) {
                val s1 = Equality.concat(list1, "protocols must contain h2_prior_knowledge or http/1.1: ")
                throw IllegalArgumentException(s1.toString())
            }
            if (list1.contains(h2) && list1.size > 1) {
                val s1 = Equality.concat(list1, "protocols containing h2_prior_knowledge cannot use other protocols: ")
                throw IllegalArgumentException(s1.toString())
            }
            if (list1.contains(Protocol.HTTP_1_0)) {
                val s1 = Equality.concat(list1, "protocols must not contain http/1.0: ")
                throw IllegalArgumentException(s1.toString())
            }
            if (list1.contains(null)) {
                throw IllegalArgumentException("protocols must not contain null")
            }
            // SPDY_3 is dropped from the copy after validation, so it never reaches the client's
            // protocol list.
            list1.remove(Protocol.SPDY_3)
            // The route database is cleared only when the protocol list differs from the builder's
            // current list.
            if (list1 != v.protocols) {
                v.routeDatabase = null
            }
            // The client stores an unmodifiable copy, so later edits to list1 cannot reach it.
            val list2 = Collections.unmodifiableList(list1)
            Equality.checkExpression(list2, "unmodifiableList(protocolsCopy)")
            v.protocols = list2
            val w = Client(v)
            val rb = request.newBuilder()
            rb.header("Upgrade", "websocket")
            rb.header("Connection", "Upgrade")
            rb.header("Sec-WebSocket-Key", e1.key)
            // Version 13 is the WebSocket protocol version defined by RFC 6455. The key comes from
            // the session, which uses it to check the handshake response.
            rb.header("Sec-WebSocket-Version", "13")
            // This offers permessage-deflate on the upgrade request.
            rb.header("Sec-WebSocket-Extensions", "permessage-deflate")
            val t3 = rb.build()
            val call = NetworkCall(w, t3, true)
            e1.call = call
            call.enqueue(SimilarCarsBuilder(e1, t3))
        }
        // Suspends until the listener completes m.
        m.await()
        // The handler is attached only after m completes, so the returned connection is already
        // bound to e1.
        d1.handler = IndexedAction(7, e1)
        return SocketConnection(d1, e1)
    }

    /**
     * For each sample, the previous uptime, position and down state come from the tracked state in
     * target. A pointer with no tracked state takes its current uptime and position as the
     * previous values, with previous down set to false.
     */
    fun buildPositionChanges(h: SimilarCarsBuilder, y: Clock): StateHolder {
        val a1 = h.values as ArrayList<*>
        val size = a1.size
        val l1 = LongSparseMap(size)
        val size1 = a1.size
        for (i1 in 0 until size1) {
            val n = a1[i1] as PointerSample
            val a2 = n.id
            val b1 = target as LongSparseMap
            val m = b1.get(a2) as PointerState?
            val b2: Long
            val d1: Long
            val z1: Boolean
            if (m == null) {
                b2 = n.uptime
                d1 = n.position
                z1 = false
            } else {
                // The stored position is in screen coordinates, so it is converted to local
                // coordinates before it is used as the previous position.
                d1 = y.toLocal(m.screenPosition)
                b2 = m.uptime
                z1 = m.down
            }
            val i2 = n.historical
            val j = n.scrollDelta
            val k = n.originalPosition
            val a3 = n.id
            val b3 = n.uptime
            val d2 = n.position
            val e1 = n.down
            val f1 = n.pressure
            val g1 = n.type
            l1.put(a3, PointerChange(a3, b3, d2, e1, f1, b2, d1, z1, g1, i2, j, k))
            val a4 = n.id
            val e2 = n.down
            // State is kept only while a pointer is down. On release its entry is removed, so a
            // pointer that goes down again starts fresh.
            if (e2) {
                val b4 = n.uptime
                val c1 = n.screenPosition
                b1.put(a4, PointerState(b4, c1, e2))
            } else {
                b1.remove(a4)
            }
        }
        return StateHolder(l1, h)
    }

    /**
     * For a FragmentState, the whole menu is closed from its root before the callback is told.
     */
    override fun dispatchChange(l1: MenuTree, z1: Boolean) {
        if (l1 is FragmentState) {
            l1.parentMenu.rootMenu().close(false)
        }
        val e1 = (target as BackStack).callback
        e1?.dispatchChange(l1, z1)
    }

    override fun hasPendingUpdates(): Boolean {
        return false
    }

    override fun measureSpan(q: ValueVector, q1: ValueVector, q3: ValueVector): Long {
        return (target as SpringAnimation).measureSpan(q, q1, q3)
    }

    /**
     * With no provider client, close does nothing.
     */
    override fun close() {
        val b1 = target as ContentProviderClient?
        if (b1 == null) {
            return
        }
        b1.release()
    }

    override fun queryProvider(uri: Uri, ss: Array<String>?, ss1: Array<String>?): Cursor? {
        val b1 = target as ContentProviderClient?
        if (b1 == null) {
            return null
        }
        // A RemoteException from the provider is logged and reported as a null cursor, the same
        // result as having no client.
        return try {
            b1.query(uri, ss, "query = ?", ss1, null, null)
        } catch (e: RemoteException) {
            Log.w("FontsProvider", "Unable to query the content provider", e)
            null
        }
    }

    override fun interpolate(l1: Long, q: ValueVector, q1: ValueVector, q3: ValueVector): ValueVector {
        return (target as SpringAnimation).interpolate(l1, q, q1, q3)
    }

    override fun createDecoder(v: LoaderRegistry): ModelSource {
        // Kinds 5, 6 and 7 use their own loaders; any other kind expects a Loader5 in target.
        when (kind) {
            5 -> {
                val b1 = target as Loader7
                return IndexedLoader(1, b1)
            }
            6 -> {
                val p = v.build(Uri::class.java, InputStream::class.java)
                val b1 = target as Resources
                return ResourceLoader(b1, p)
            }
            7 -> {
                return ModelLoader(this)
            }
            else -> return StoreLoader(target as Loader5)
        }
    }

    override fun getAvailableHeight(): Int {
        val b1 = target as androidx.recyclerview.widget.a
        return app.ui.popup.O - b1.paddingBottom
    }

    override fun openInputStream(uri: Uri): StreamFetcher {
        return ContentFetcher(target as ContentResolver, uri, 0)
    }

    override fun getDecoratedStartOffset(view: View): Int {
        val layoutParams = view.layoutParams as LayoutParams
        return androidx.recyclerview.widget.a.P(view) - layoutParams.topMargin
    }

    override fun interpolateKeys(l1: Long, q: ValueVector, q1: ValueVector, q3: ValueVector): ValueVector {
        return (target as SpringAnimation).interpolateKeys(l1, q, q1, q3)
    }

    override fun evaluate(q: ValueVector, q1: ValueVector, q3: ValueVector): ValueVector {
        return (target as SpringAnimation).evaluate(q, q1, q3)
    }

    override fun onSessionEnd(a1: Signal) {
        val b1 = (target as ReportClient).state
        // The flag is cleared and the pending result is read under the same lock, so it is read
        // together with the flag change.
        val b2 = synchronized(b1) {
            b1.flag = false
            (b1.primary as Slot).value as PendingResult?
        }
        // A report is sent only when a pending result existed.
        if (b2 != null) {
            (b1.secondary as Reporter).report(b2, 2441)
        }
    }

    fun dispatchUpdate(a1: UpdateOp) {
        val kindValue = a1.cmd
        val b1 = target as RecyclerView
        when (kindValue) {
            1 -> app.ui.popup.N.j0(a1.positionStart, a1.itemCount)
            2 -> app.ui.popup.N.m0(a1.positionStart, a1.itemCount)
            4 -> app.ui.popup.N.o0(b1, a1.positionStart, a1.itemCount)
            8 -> app.ui.popup.N.l0(a1.positionStart, a1.itemCount)
        }
    }

    override fun onFailure(e: Exception) {
        (target as PendingTask).source.setException(e)
    }

    override fun onFragmentSelected(l1: MenuTree): Boolean {
        val b1 = target as BackStack
        val c1 = b1.menu
        // Selecting the root menu itself is not handled here and returns false.
        if (l1 === c1) {
            return false
        }
        // The opened submenu's item id is recorded before the callback is asked.
        b1.openSubMenuId = (l1 as FragmentState).item.id
        val e1 = b1.callback
        return e1?.onFragmentSelected(l1) ?: false
    }

    fun serializeToString(o: Any?): String {
        val stringWriter = StringWriter()
        try {
            val b1 = target as EncoderConfig
            val e = JsonEncoder(
                stringWriter,
                b1.objectEncoders,
                b1.valueEncoders,
                b1.fallbackEncoder,
                b1.ignoreNullValues
            )
            e.add(o)
            e.finish()
            e.writer.flush()
        } catch (ignored: IOException) {
        }
        return stringWriter.toString()
    }

    override fun getChildAtPosition(i1: Int): View? {
        return (target as androidx.recyclerview.widget.a).F(i1)
    }

    /**
     * An attached holder at the position that is not hidden is returned at once. A hidden match is
     * kept only as a fallback.
     */
    fun findViewHolderForPosition(i1: Int): BaseViewHolder? {
        var n4: BaseViewHolder? = null
        val b1 = target as RecyclerView
        for (i in 0..b1.f.unfilteredCount() - 1) {
            val view = RecyclerView.M(b1.f.unfilteredChildAt(i))
            if (view != null && !view.isRemoved() && view.position == i1) {
                if ((b1.f.hiddenViews as ArrayList<*>).contains(view.itemView)) {
                    n4 = view
                } else {
                    return view
                }
            }
        }
        return if (n4 == null) {
            null
        } else if ((b1.f.hiddenViews as ArrayList<*>).contains(n4.itemView)) {
            if (RecyclerView.b1) {
                Log.d("RecyclerView", "assuming view holder cannot be find because it is hidden")
            }
            null
        } else {
            n4
        }
    }

    override fun getTopPadding(): Int {
        return (target as androidx.recyclerview.widget.a).paddingTop
    }

    override fun toString(): String {
        return when (kind) {
            // Only kind 24 adds the fragment to the text.
            24 -> super.toString() + "{fragment=" + (target as ScreenFragment) + "}"
            else -> super.toString()
        }
    }

    fun dismissDialog(q: DismissEvent?) {
        val b1 = target as DialogSession
        val b2 = b1.listener as DismissListener?
        b2?.onDismiss(q)
        // The listener is cleared right after it is notified, so a later dismiss cannot call it
        // again.
        b1.listener = null
        val c = b1.controller as DialogController?
        if (c != null) {
            val layout = c.layout
            if (layout != null) {
                val container = layout.container
                // An empty container throws before child 0 is read.
                if (container.childCount <= 0) {
                    throw NoSuchElementException("Sequence is empty.")
                }
                val view2 = container.getChildAt(0) ?: throw IndexOutOfBoundsException()
                // Only the first child is examined. The image with the matching id has its pending
                // work cancelled for either layer type.
                if (view2 is FirstLayerView) {
                    val imageView = (view2 as ContentView).findViewById<UCImageView>(2131297420)
                    imageView?.f?.cancel(null)
                } else if (view2 is SecondLayerView) {
                    val imageView = (view2 as ContentView).findViewById<UCImageView>(2131297439)
                    imageView?.f?.cancel(null)
                }
            }
            val animator = c.animator
            if (animator != null) {
                val dismissAction = DismissDialogRunnable(
                    0, c, DialogController::class.java, "dismissDialogEffectively",
                    "dismissDialogEffectively()V", 0, 7
                )
                // With animation, the dismiss runs as the exit transition's completion. Without
                // it, the dismiss runs immediately.
                if (animator.animated) {
                    animator.animate(Transition.EXIT, dismissAction)
                } else {
                    dismissAction.run()
                }
            } else {
                // Without an animator, the dismiss happens directly.
                c.dismissDialogEffectively()
            }
        }
        // The session and the shared consent state are reset whether or not a controller existed.
        // The settings go back to a fresh lazy initializer.
        b1.controller = null
        b1.listener = null
        ConsentState.current = null
        ConsentState.settings = Lazies.of(SettingsInitializer.INSTANCE)
        ConsentState.callback = null
    }

    fun markRangeChanged(i1: Int, i2: Int) {
        val b1 = target as RecyclerView
        val r = b1.f.unfilteredCount()
        // i3 is an exclusive end. Start 3 with count 2 marks positions 3 and 4.
        val i3 = i2 + i1
        for (i4 in 0 until r) {
            val view = b1.f.unfilteredChildAt(i4)
            val v = RecyclerView.M(view)
            if (v != null && !v.shouldIgnore()) {
                val c1 = v.position
                if (c1 >= i1 && c1 < i3) {
                    // Attached holders in the range get flags 2 and 1024, and their insets are
                    // marked dirty for the next layout.
                    v.addFlags(2)
                    v.addFlags(1024)
                    (view.layoutParams as LayoutParams).insetsDirty = true
                }
            }
        }
        val c1 = b1.c
        val c2 = c1.cachedViews
        // The loop runs backwards because recycleCachedViewAt removes the entry, and walking
        // backwards keeps the lower indices valid.
        for (i4 in c2.size - 1 downTo 0) {
            val v = c2[i4] as BaseViewHolder?
            if (v != null) {
                val c3 = v.position
                if (c3 >= i1 && c3 < i3) {
                    // Cached holders in the range are flagged and then recycled rather than kept.
                    v.addFlags(2)
                    c1.recycleCachedViewAt(i4)
                }
            }
        }
        app.ui.popup.L0 = true
    }

    override fun getDecoratedEndOffset(view: View): Int {
        val layoutParams = view.layoutParams as LayoutParams
        return androidx.recyclerview.widget.a.J(view) + layoutParams.bottomMargin
    }

    fun offsetPositionsForInsert(i1: Int, i2: Int) {
        val b1 = target as RecyclerView
        val r = b1.f.unfilteredCount()
        for (i3 in 0 until r) {
            val v = RecyclerView.M(b1.f.unfilteredChildAt(i3))
            // Holders at or after the insert position move down by the inserted count. Insert 2 at
            // 4 moves position 4 to 6; position 3 stays.
            if (v != null && !v.shouldIgnore() && v.position >= i1) {
                if (RecyclerView.b1) {
                    Log.d(
                        "RecyclerView",
                        "offsetPositionRecordsForInsert attached child " + i3 + " holder " + v +
                            " now at position " + (v.position + i2)
                    )
                }
                v.offsetPosition(i2, false)
                app.ui.popup.H0.structureChanged = true
            }
        }
        val c1 = b1.c.cachedViews
        val size = c1.size
        for (i3 in 0 until size) {
            val v = c1[i3] as BaseViewHolder?
            if (v != null && v.position >= i1) {
                if (RecyclerView.b1) {
                    Log.d(
                        "RecyclerView",
                        "offsetPositionRecordsForInsert cached " + i3 + " holder " + v + " now at position " +
                            (v.position + i2)
                    )
                }
                v.offsetPosition(i2, false)
            }
        }
        // Layout is requested after both the attached and cached holders have been offset.
        b1.requestLayout()
        app.ui.popup.K0 = true
    }

    fun offsetPositionsForMove(i1: Int, i2: Int) {
        val b1 = target as RecyclerView
        val r = b1.f.unfilteredCount()
        val i3: Int
        val i4: Int
        val i5: Int
        // Only positions between the two ends, inclusive, change. The moved item jumps by i2 - i1,
        // and the others shift one step the opposite way. Moving 2 to 5 turns 2 into 5 and 3..5
        // into 2..4. Moving 5 to 2 turns 5 into 2 and 2..4 into 3..5.
        if (i1 < i2) {
            i3 = i1
            i4 = i2
            i5 = -1
        } else {
            i4 = i1
            i3 = i2
            i5 = 1
        }
        for (i7 in 0 until r) {
            val v = RecyclerView.M(b1.f.unfilteredChildAt(i7))
            if (v != null) {
                val c1 = v.position
                if (c1 >= i3 && c1 <= i4) {
                    if (RecyclerView.b1) {
                        Log.d("RecyclerView", "offsetPositionRecordsForMove attached child " + i7 + " holder " + v)
                    }
                    if (v.position == i1) {
                        v.offsetPosition(i2 - i1, false)
                    } else {
                        v.offsetPosition(i5, false)
                    }
                    app.ui.popup.H0.structureChanged = true
                }
            }
        }
        val c1 = b1.c
        val i7: Int
        val i8: Int
        val i9: Int
        // The same bounds are computed again for the cached holders.
        if (i1 < i2) {
            i7 = i1
            i8 = i2
            i9 = -1
        } else {
            i8 = i1
            i7 = i2
            i9 = 1
        }
        val c3 = c1.cachedViews
        val size = c3.size
        for (i10 in 0 until size) {
            val v = c3[i10] as BaseViewHolder?
            if (v != null) {
                val c4 = v.position
                if (c4 >= i7 && c4 <= i8) {
                    if (c4 == i1) {
                        v.offsetPosition(i2 - i1, false)
                    } else {
                        v.offsetPosition(i9, false)
                    }
                    if (RecyclerView.b1) {
                        Log.d("RecyclerView", "offsetPositionRecordsForMove cached child " + i10 + " holder " + v)
                    }
                }
            }
        }
        b1.requestLayout()
        app.ui.popup.K0 = true
    }

    fun cancelPending(b1: I1_2) {
        val b2 = target as DeferredHelper
        // The delegate is set before the queued tasks run, so each task sees the new delegate.
        b2.delegate = b1
        for (j in b2.pendingActions as LinkedList<*>) {
            (j as Task).run()
        }
        (b2.pendingActions as LinkedList<*>).clear()
        // Saved state is dropped once the pending work has been run.
        b2.savedState = null
    }
}
