/*
 * Implements many unrelated interfaces in one class, and the integer kind set by the constructors
 * decides which role an instance plays; most role methods cast target to the delegate that role
 * needs, so an instance must only be called through the role its constructor prepared, or a cast
 * fails with ClassCastException. The roles cover Glide model loaders and fetchers, Compose spring
 * specs and pointer change building, an OkHttp WebSocket opened for Apollo, AppCompat menu
 * callbacks, RecyclerView position bookkeeping, Firebase JSON encoding, a content provider query,
 * and dialog dismissal. Private top-level helpers below reach library fields, methods and classes
 * that are not public, by reflection under the names the code uses.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "UNCHECKED_CAST")
package app.util2

import androidx.collection.LongSparseArray as LongSparseMap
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
import androidx.compose.animation.core.VectorizedFiniteAnimationSpec as Evaluator
import androidx.compose.animation.core.Animations as Gradient
import androidx.compose.animation.core.FloatSpringSpec as SpringCurve
import androidx.compose.animation.core.AnimationVector as ValueVector
import callbacks.DismissListener
import okhttp3.internal.connection.RealCall as NetworkCall
import com.apollographql.apollo3.internal.ChannelWrapper as MessageChannel
import kotlin.jvm.internal.Intrinsics as Equality
import com.google.android.gms.dynamic.LifecycleDelegate as I1_2
import com.usercentrics.sdk.ui.components.UCImageView
import consent.ConsentState
import consent.SettingsInitializer
import dialogs.DialogController
import dialogs.DismissEvent
import events.EventSink
import com.bumptech.glide.load.data.StreamLocalUriFetcher as ContentFetcher
import com.bumptech.glide.load.data.DataFetcher
import firstlayer.FirstLayerView
import fontloading.ContentQueryWrapper
import fragments.FragmentAware
import com.bumptech.glide.manager.SupportRequestManagerFragment as ScreenFragment
import app.shared.TaggedHolder
import okhttp3.Request.Builder as RequestDraft
import java.io.IOException
import java.io.InputStream
import java.io.StringWriter
import java.net.ProtocolException
import java.util.Collections
import java.util.LinkedList
import java.util.Random
import kotlinx.coroutines.CompletableDeferred as Listener
import com.google.firebase.encoders.json.JsonDataEncoderBuilder as EncoderConfig
import layouts.Transition
import lifecycle.DeferredHelper
import com.bumptech.glide.load.model.ModelLoaderFactory as Decoder
import com.bumptech.glide.load.model.FileLoader as IndexedLoader
import com.bumptech.glide.load.model.UriLoader.LocalUriFetcherFactory as Loader
import com.bumptech.glide.load.model.FileLoader.FileOpener
import com.bumptech.glide.load.model.MultiModelLoaderFactory as LoaderRegistry
import com.bumptech.glide.load.model.UriLoader as ModelLoader
import com.bumptech.glide.load.model.ModelLoader as GlideModelLoader
import com.bumptech.glide.load.model.ResourceLoader
import lookup.ClassLocator
import androidx.appcompat.view.menu.MenuPresenter.Callback as FragmentListener
import androidx.appcompat.view.menu.SubMenuBuilder as FragmentState
import androidx.appcompat.view.menu.MenuBuilder as MenuTree
import androidx.appcompat.widget.ActionMenuPresenter as BackStack
import menuview.ContentView
import menuview.Session
import okhttp3.OkHttpClient as Client
import okhttp3.Headers
import okhttp3.Protocol
import androidx.compose.ui.input.pointer.PointerInputChange as PointerChange
import androidx.compose.ui.input.pointer.PointerInputEventData as PointerSample
import pointer.PointerState
import recycler.Adapter2
import androidx.recyclerview.widget.RecyclerView.ViewHolder as BaseViewHolder
import androidx.recyclerview.widget.RecyclerView.LayoutParams
import recycler.UpdateOp
import reporting.ReportClient
import reporting.Reporter
import results.PendingTask
import okhttp3.internal.concurrent.TaskRunner as Scheduler
import secondlayer.SecondLayerView
import session.DialogSession
import signals.Signal
import slots.Slot
import com.apollographql.apollo3.network.ws.WebSocketConnection as SocketConnection
import spring.SingleSpring
import springs.LocationInfo
import androidx.compose.ui.input.pointer.InternalPointerEvent as StateHolder
import com.bumptech.glide.load.model.DataUrlLoader as StoreLoader
import com.google.android.gms.tasks.OnFailureListener as FailureListener
import tasks.PendingResult
import androidx.compose.ui.input.pointer.PositionCalculator as Clock
import ui.Node
import okhttp3.internal.ws.RealWebSocket as WebSocketSession
import java.lang.Runnable as Task
import android.util.JsonWriter
import android.view.MenuItem
import androidx.compose.animation.core.VectorizedFloatAnimationSpec
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputEvent
import com.apollographql.apollo3.api.http.HttpHeader
import com.apollographql.apollo3.network.toOkHttpHeaders
import com.bumptech.glide.load.model.DataUrlLoader
import com.bumptech.glide.load.model.FileLoader
import java.io.Writer
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.Channel
import okhttp3.Call
import okhttp3.Callback
import okhttp3.EventListener
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.internal.asFactory
import android.view.Menu
import androidx.compose.ui.ExperimentalComposeUiApi

// [kind] selects which of the implemented roles an instance serves; [target] holds the matching delegate.
class ComponentWrapper(
    @JvmField val kind: Int,
    @JvmField var target: Any?
) : Decoder<Any, Any>, Loader<Any>, FragmentListener, Session, Adapter2, ContentQueryWrapper, FailureListener,
    EventSink, FragmentAware, Evaluator<ValueVector> {

    /**
     * Kind 23 keeps the given locator as target.
     */
    constructor(classLocator: ClassLocator) : this(23, null) {
        target = classLocator
    }

    /**
     * Kind 9 keeps both nodes as a two-element list, a first and b second.
     */
    constructor(a: Node, b: Node) : this(9, null) {
        target = listOf(a, b)
    }

    /**
     * Leaves target null, so only members that cope with a null target, such as close,
     * queryProvider, hasPendingUpdates and teardown, work on such an instance.
     */
    constructor(kind: Int, flag: Boolean) : this(kind, null)

    /**
     * Picks a default delegate from kind alone: 5 gets Glide's file opener, 15 the data URL
     * decoder, 19 an empty LinkedHashMap, 20 the pointer state map, and any other kind a fresh
     * OkHttpClient for newWebSocket.
     */
    constructor(kind: Int) : this(kind, null) {
        when (kind) {
            5 -> target = Loader7(7)
            15 -> target = Loader5(5)
            // Sized so 8 entries fit without a resize at the default 0.75 load factor: 8 / 0.75 =
            // 10.67, plus 1 gives 11.67, truncated to 11.
            19 -> target = LinkedHashMap<Any, Any>(
                (8 / 0.75f + 1.0f).toInt()
            )
            // Maps a pointer id's long value to the last state seen while that pointer was down;
            // buildPositionChanges reads and updates it on every event.
            20 -> target = LongSparseMap<PointerState>()
            else -> target = Client()
        }
    }

    /**
     * Kind 18 holds an unstable client for the provider serving uri; the call yields null when no
     * provider matches, which is why close and queryProvider check for null.
     */
    constructor(context: Context, uri: Uri) : this(18, null) {
        target = context.contentResolver.acquireUnstableContentProviderClient(uri)
    }

    /**
     * Kind 25 builds a spring spec from damping ratio f1 and stiffness f2; with a vector q there
     * is one FloatSpringSpec per dimension, each using that component as its visibility threshold,
     * so a two-dimensional q gives two curves, and without q a single spring serves every
     * dimension.
     */
    constructor(f1: Float, f2: Float, q: ValueVector?) : this(25, null) {
        val r: Gradient
        if (q != null) {
            val c = LocationInfo()
            val e = 0 until q.size
            // An IntRange is not a Collection, so the cast yields null and the list starts with
            // capacity 10 whatever q.size is.
            val list = ArrayList<SpringCurve>((e as? Collection<*>)?.size ?: 10)
            val f = e.iterator()
            while (f.hasNext()) {
                val a1 = f.nextInt()
                list.add(SpringCurve(f1, f2, q.get(a1)))
            }
            c.curves = list
            r = c
        } else {
            r = SingleSpring(f1, f2)
        }
        // The spec methods getDurationNanos, getValueFromNanos, getVelocityFromNanos and
        // getEndVelocity all forward to this wrapper.
        target = SpringAnimation(r)
    }

    /**
     * Opens a WebSocket to s with the given headers on a copy of the target client, suspends until
     * the listener completes m, then returns a connection reading from the message channel. If the
     * request already carries Sec-WebSocket-Extensions, the session is failed and nothing is
     * enqueued, yet the method still awaits m, so it returns only once the listener completes m
     * for that failure.
     */
    suspend fun newWebSocket(s: String, list: List<*>): SocketConnection {
        val ws = target as Client
        // Capacity Integer.MAX_VALUE is Channel.UNLIMITED, so the listener can add incoming
        // messages without suspending or dropping any.
        val d1 = MessageChannel(Channel<String>(Integer.MAX_VALUE))
        // Handed to the listener together with the channel; the await below returns once the
        // listener completes it.
        val m = Listener<Unit>(null)
        val builder = RequestDraft()
        builder.url(s)
        builder.headers((list as List<HttpHeader>).toOkHttpHeaders())
        val request = builder.build()
        val c1 = webSocketListener(m, d1)
        // Passes OkHttp's shared task runner, a Random for the handshake key, the client's ping
        // interval and compression threshold, and no negotiated extensions.
        val e1 = WebSocketSession(Scheduler.INSTANCE, request, c1, Random(), ws.pingIntervalMillis.toLong(), null, ws.minWebSocketMessageToCompress)
        // Checked on the caller's headers before the upgrade headers are added, because the code
        // itself adds this header below.
        if ((request.headers as Headers).get("Sec-WebSocket-Extensions") != null) {
            e1.fail(ProtocolException("Request header not permitted: 'Sec-WebSocket-Extensions'"))
        } else {
            // Works on a builder copy so the target client's own event listener and protocols stay
            // unchanged.
            val v = ws.newBuilder()
            v.eventListenerFactory = EventListener.NONE.asFactory()
            val w2 = WebSocketSession.PROTOCOLS
            Equality.checkNotNull(w2, "protocols")
            // These checks repeat the protocol rules of OkHttp's builder; for the HTTP/1.1-only
            // list that PROTOCOLS returns, each passes, e.g. [HTTP_1_1] has no h2_prior_knowledge,
            // no http/1.0 and no null.
            val list1 = (w2 as Collection<Protocol?>).toMutableList()
            val h2 = Protocol.H2_PRIOR_KNOWLEDGE
            if (!list1.contains(h2) && !list1.contains(Protocol.HTTP_1_1)) {
                val s1 = "protocols must contain h2_prior_knowledge or http/1.1: " + list1
                throw IllegalArgumentException(s1.toString())
            }
            if (list1.contains(h2) && list1.size > 1) {
                val s1 = "protocols containing h2_prior_knowledge cannot use other protocols: " + list1
                throw IllegalArgumentException(s1.toString())
            }
            if (list1.contains(Protocol.HTTP_1_0)) {
                val s1 = "protocols must not contain http/1.0: " + list1
                throw IllegalArgumentException(s1.toString())
            }
            if (list1.contains(null)) {
                throw IllegalArgumentException("protocols must not contain null")
            }
            list1.remove(Protocol.SPDY_3)
            // A differing list clears the copy's route database, so the new client does not share
            // route state with the target client.
            if (list1 != v.protocols) {
                v.routeDatabase = null
            }
            val list2 = Collections.unmodifiableList(list1)
            Equality.checkNotNullExpressionValue(list2, "unmodifiableList(protocolsCopy)")
            v.protocols = list2 as List<Protocol>
            // This client speaks only the listed protocols, as a WebSocket upgrade needs HTTP/1.1.
            val w = Client(v)
            val rb = request.newBuilder()
            // Adds the RFC 6455 upgrade headers; the key must be the session's own so the server's
            // accept value can be checked against it.
            rb.header("Upgrade", "websocket")
            rb.header("Connection", "Upgrade")
            rb.header("Sec-WebSocket-Key", e1.key)
            rb.header("Sec-WebSocket-Version", "13")
            rb.header("Sec-WebSocket-Extensions", "permessage-deflate")
            val t3 = rb.build()
            // The true flag marks the call as a WebSocket call.
            val call = NetworkCall(w, t3, true)
            // The session keeps the call so it can cancel it later.
            e1.call = call
            // The callback is the one OkHttp's own connect uses; it checks the upgrade response
            // and starts the session's reader and writer.
            call.enqueue(connectCallback(e1, t3))
        }
        // Suspends until the listener completes m.
        m.await()
        // Registered after the await, so closing the channel later runs the close handler with
        // this session.
        d1.setInvokeOnClose(IndexedAction(7, e1))
        return SocketConnection(d1, e1)
    }

    @OptIn(ExperimentalComposeUiApi::class)
    fun buildPositionChanges(h: PointerInputEvent, y: Clock): StateHolder {
        val a1 = h.pointers
        val size = a1.size
        val l1 = LongSparseMap<PointerChange>(size)
        val size1 = a1.size
        for (i1 in 0 until size1) {
            val n = a1[i1] as PointerSample
            val a2 = n.id
            val b1 = target as LongSparseMap<PointerState>
            val m = b1.get(a2) as PointerState?
            val b2: Long
            val d1: Offset
            val z1: Boolean
            if (m == null) {
                b2 = n.uptime
                d1 = n.position
                z1 = false
            } else {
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
            // Argument order is id, uptime, position, pressed, pressure, previous uptime, previous
            // position, previous pressed, the not-yet-consumed flag, type, historical samples,
            // scroll delta and original position.
            l1.put(a3, PointerChange(a3, b3, d2, e1, f1, b2, d1, z1, false, g1, i2, j, k))
            val a4 = n.id
            val e2 = n.down
            if (e2) {
                val b4 = n.uptime
                val c1 = n.screenPosition
                // Stores the screen position, not the local one, so the next event converts it
                // with the calculator current at that time.
                b1.put(a4, PointerState(b4, c1, e2))
            } else {
                b1.remove(a4)
            }
        }
        // Wraps the changes together with the raw event that produced them.
        return StateHolder(l1, h)
    }

    /**
     * When a submenu closes, its whole root menu is closed with closeAllMenus false, then the
     * presenter's callback, if any, gets the same notification.
     */
    override fun onCloseMenu(l1: MenuTree, z1: Boolean) {
        if (l1 is FragmentState) {
            l1.parentMenu.rootMenu().close(false)
        }
        val e1 = (target as BackStack).callback
        e1?.onCloseMenu(l1, z1)
    }

    /**
     * Always reports no pending updates.
     */
    override fun hasPendingUpdates(): Boolean {
        return false
    }

    override fun getDurationNanos(q: ValueVector, q1: ValueVector, q3: ValueVector): Long {
        return (target as SpringAnimation).getDurationNanos(q, q1, q3)
    }

    /**
     * Releases the provider client acquired by the Context constructor; with no client it does
     * nothing.
     */
    override fun close() {
        val b1 = target as ContentProviderClient?
        if (b1 == null) {
            return
        }
        b1.release()
    }

    /**
     * Runs the query with the fixed selection "query = ?", filled from ss1, and projection ss; a
     * missing client or a RemoteException gives null, the latter logged as a warning.
     */
    override fun queryProvider(uri: Uri, ss: Array<String>?, ss1: Array<String>?): Cursor? {
        val b1 = target as ContentProviderClient?
        if (b1 == null) {
            return null
        }
        return try {
            b1.query(uri, ss, "query = ?", ss1, null, null)
        } catch (e: RemoteException) {
            Log.w("FontsProvider", "Unable to query the content provider", e)
            null
        }
    }

    override fun getValueFromNanos(l1: Long, q: ValueVector, q1: ValueVector, q3: ValueVector): ValueVector {
        return (target as SpringAnimation).getValueFromNanos(l1, q, q1, q3)
    }

    /**
     * Chooses the loader by kind: 5 wraps the stored file opener, 6 uses stored Resources with the
     * registry's Uri-to-InputStream loader, 7 makes a UriLoader with this instance as its fetcher
     * factory, and any other kind uses the stored data URL decoder.
     */
    override fun build(v: LoaderRegistry): ModelSource {
        when (kind) {
            5 -> {
                val b1 = target as Loader7
                return IndexedLoader(b1) as ModelSource
            }
            6 -> {
                val p = v.build(Uri::class.java, InputStream::class.java)
                val b1 = target as Resources
                return ResourceLoader(b1, p) as ModelSource
            }
            7 -> {
                // Kind 7 thus needs a ContentResolver in target, since the UriLoader calls back
                // into build(uri) below.
                return ModelLoader(this) as ModelSource
            }
            else -> return StoreLoader(target as Loader5)
        }
    }

    /**
     * This role holds nothing to release.
     */
    override fun teardown() {
    }

    /**
     * The vertical content end inside the parent, e.g. height 800 with bottom padding 16 gives
     * 784; it pairs with getParentStart, getChildStart and getChildEnd over the same layout
     * manager.
     */
    override fun getParentEnd(): Int {
        val b1 = target as RecyclerView.LayoutManager
        return b1.height - b1.paddingBottom
    }

    /**
     * Streams the uri through the stored ContentResolver.
     */
    override fun build(uri: Uri): StreamFetcher {
        return ContentFetcher(target as ContentResolver, uri) as StreamFetcher
    }

    /**
     * Includes decorations and the top margin, e.g. decorated top 100 with margin 8 gives 92.
     */
    override fun getChildStart(view: View): Int {
        val layoutParams = view.layoutParams as LayoutParams
        return (target as RecyclerView.LayoutManager).getDecoratedTop(view) - layoutParams.topMargin
    }

    override fun getVelocityFromNanos(l1: Long, q: ValueVector, q1: ValueVector, q3: ValueVector): ValueVector {
        return (target as SpringAnimation).getVelocityFromNanos(l1, q, q1, q3)
    }

    override fun getEndVelocity(q: ValueVector, q1: ValueVector, q3: ValueVector): ValueVector {
        return (target as SpringAnimation).getEndVelocity(q, q1, q3)
    }

    /**
     * Under the state's lock, clears its flag and takes the pending result from the primary slot;
     * the report is sent after the lock is released, and only if a result was present.
     */
    override fun onSessionEnd(a1: Signal) {
        val b1 = (target as ReportClient).state
        val b2 = synchronized(b1) {
            b1.flag = false
            (b1.primary as Slot).value as PendingResult?
        }
        if (b2 != null) {
            (b1.secondary as Reporter).report(b2, 2441)
        }
    }

    /**
     * Forwards an adapter update to the layout manager by cmd: 1 add, 2 remove, 4 update, 8 move,
     * and other values are ignored. For a move, itemCount carries the destination position, so it
     * is passed as the target with a count of 1.
     */
    fun dispatchUpdate(a1: UpdateOp) {
        val kindValue = a1.cmd
        val b1 = target as RecyclerView
        when (kindValue) {
            1 -> b1.mLayout.onItemsAdded(b1, a1.positionStart, a1.itemCount)
            2 -> b1.mLayout.onItemsRemoved(b1, a1.positionStart, a1.itemCount)
            4 -> b1.mLayout.onItemsUpdated(b1, a1.positionStart, a1.itemCount)
            8 -> b1.mLayout.onItemsMoved(b1, a1.positionStart, a1.itemCount, 1)
        }
    }

    /**
     * Completes the task's source with the failure so anyone waiting on the task sees this
     * exception.
     */
    override fun onFailure(e: Exception) {
        (target as PendingTask).source.setException(e)
    }

    /**
     * Returns false for the presenter's own menu; otherwise records the submenu's item id and
     * defers to the presenter's callback, again false when there is none. A menu that is not a
     * SubMenuBuilder fails the cast.
     */
    override fun onOpenSubMenu(l1: MenuTree): Boolean {
        val b1 = target as BackStack
        val c1 = b1.menu
        if (l1 === c1) {
            return false
        }
        b1.openSubMenuId = (l1 as FragmentState).item.id
        val e1 = b1.callback
        return e1?.onOpenSubMenu(l1) ?: false
    }

    /**
     * Encodes o as JSON with the encoders, fallback and null handling of the stored builder; an
     * IOException stops the encoding, and whatever reached the writer by then, possibly nothing,
     * is returned.
     */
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
            // The writer is flushed only after finish, so the string holds the closed JSON.
            e.add(o)
            e.finish()
            e.writer.flush()
        } catch (ignored: IOException) {
        }
        return stringWriter.toString()
    }

    override fun getChildAt(i1: Int): View? {
        return (target as RecyclerView.LayoutManager).getChildAt(i1)
    }

    /**
     * Scans every child, hidden ones included, for a holder at position i1 that is not removed; a
     * visible match returns at once, and a hidden match is kept as fallback. The fallback is
     * returned only if, re-checked after the scan, it is no longer in the hidden list; otherwise
     * the result is null.
     */
    fun findViewHolderForPosition(i1: Int): BaseViewHolder? {
        var n4: BaseViewHolder? = null
        val b1 = target as RecyclerView
        for (i in 0..b1.f.unfilteredCount() - 1) {
            val view = getChildViewHolderInt(b1.f.unfilteredChildAt(i))
            if (view != null && !view.isRemoved() && view.mPosition == i1) {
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
            if (sVerboseLoggingEnabled) {
                Log.d("RecyclerView", "assuming view holder cannot be find because it is hidden")
            }
            null
        } else {
            n4
        }
    }

    /**
     * Top padding is where vertical content starts.
     */
    override fun getParentStart(): Int {
        return (target as RecyclerView.LayoutManager).paddingTop
    }

    /**
     * Kind 24 appends the fragment it wraps; other kinds use the default form.
     */
    override fun toString(): String {
        return when (kind) {
            24 -> super.toString() + "{fragment=" + (target as ScreenFragment) + "}"
            else -> super.toString()
        }
    }

    /**
     * Notifies and detaches the dismiss listener, cancels the image request in the first view of
     * the dialog container when it is a first or second layer, then dismisses, animating the exit
     * when the animator is set to animate. Afterwards it clears the session and the shared consent
     * state, so the next access to the settings builds them anew through the lazy initializer. An
     * empty container throws NoSuchElementException.
     */
    fun dismissDialog(q: DismissEvent?) {
        val b1 = target as DialogSession
        val b2 = b1.listener as DismissListener?
        b2?.onDismiss(q)
        b1.listener = null
        val c = b1.controller as DialogController?
        if (c != null) {
            val layout = c.layout
            if (layout != null) {
                val container = layout.container
                if (container.childCount <= 0) {
                    throw NoSuchElementException("Sequence is empty.")
                }
                val view2 = container.getChildAt(0) ?: throw IndexOutOfBoundsException()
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
                // One bound reference serves both the animated path, as the exit's completion
                // action, and the immediate path.
                val dismissAction = c::dismissDialogEffectively
                if (animator.animated) {
                    animator.animate(Transition.EXIT, dismissAction)
                } else {
                    dismissAction()
                }
            } else {
                c.dismissDialogEffectively()
            }
        }
        b1.controller = null
        b1.listener = null
        ConsentState.current = null
        ConsentState.settings = lazy(SettingsInitializer.INSTANCE)
        ConsentState.callback = null
    }

    /**
     * Marks holders with positions in [i1, i1 + i2) as changed, e.g. i1 = 5 and i2 = 3 covers 5, 6
     * and 7. Attached holders also get their insets marked dirty so decorations are measured
     * again; cached holders in range are flagged and recycled.
     */
    fun markRangeChanged(i1: Int, i2: Int) {
        val b1 = target as RecyclerView
        val r = b1.f.unfilteredCount()
        val i3 = i2 + i1
        for (i4 in 0 until r) {
            val view = b1.f.unfilteredChildAt(i4)
            val v = getChildViewHolderInt(view)
            if (v != null && !v.shouldIgnore()) {
                val c1 = v.mPosition
                if (c1 >= i1 && c1 < i3) {
                    v.addFlags(2)
                    v.addFlags(1024)
                    (view.layoutParams as LayoutParams).insetsDirty = true
                }
            }
        }
        val c1 = b1.c
        val c2 = c1.cachedViews
        // Runs backwards because recycleCachedViewAt removes the entry, and going down keeps the
        // indices still to visit valid.
        for (i4 in c2.size - 1 downTo 0) {
            val v = c2[i4] as BaseViewHolder?
            if (v != null) {
                val c3 = v.mPosition
                if (c3 >= i1 && c3 < i3) {
                    v.addFlags(2)
                    c1.recycleCachedViewAt(i4)
                }
            }
        }
        // Tells RecyclerView that adapter contents changed since the last layout.
        b1.mItemsChanged = true
    }

    /**
     * Includes decorations and the bottom margin, e.g. decorated bottom 300 with margin 8 gives
     * 308.
     */
    override fun getChildEnd(view: View): Int {
        val layoutParams = view.layoutParams as LayoutParams
        return (target as RecyclerView.LayoutManager).getDecoratedBottom(view) + layoutParams.bottomMargin
    }

    /**
     * Shifts every holder at or after i1 by i2, e.g. inserting 2 items at 4 moves a holder at 4 to
     * 6 and leaves one at 3 alone. Only attached holders mark the state's structure as changed;
     * cached holders are just offset, and a layout is requested afterwards.
     */
    fun offsetPositionsForInsert(i1: Int, i2: Int) {
        val b1 = target as RecyclerView
        val r = b1.f.unfilteredCount()
        for (i3 in 0 until r) {
            val v = getChildViewHolderInt(b1.f.unfilteredChildAt(i3))
            if (v != null && !v.shouldIgnore() && v.mPosition >= i1) {
                if (sVerboseLoggingEnabled) {
                    Log.d(
                        "RecyclerView",
                        "offsetPositionRecordsForInsert attached child " + i3 + " holder " + v +
                            " now at position " + (v.mPosition + i2)
                    )
                }
                v.offsetPosition(i2, false)
                b1.mState.structureChanged = true
            }
        }
        val c1 = b1.c.cachedViews
        val size = c1.size
        for (i3 in 0 until size) {
            val v = c1[i3] as BaseViewHolder?
            if (v != null && v.mPosition >= i1) {
                if (sVerboseLoggingEnabled) {
                    Log.d(
                        "RecyclerView",
                        "offsetPositionRecordsForInsert cached " + i3 + " holder " + v + " now at position " +
                            (v.mPosition + i2)
                    )
                }
                v.offsetPosition(i2, false)
            }
        }
        b1.requestLayout()
        b1.mItemsAddedOrRemoved = true
    }

    /**
     * Moves the holder at i1 to i2 and shifts every holder between them by one the opposite way.
     * From 2 to 5 covers 2..5: holder 2 becomes 5 and 3, 4, 5 become 2, 3, 4; from 5 to 2, holder
     * 5 becomes 2 and 2, 3, 4 become 3, 4, 5.
     */
    fun offsetPositionsForMove(i1: Int, i2: Int) {
        val b1 = target as RecyclerView
        val r = b1.f.unfilteredCount()
        val i3: Int
        val i4: Int
        val i5: Int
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
            val v = getChildViewHolderInt(b1.f.unfilteredChildAt(i7))
            if (v != null) {
                val c1 = v.mPosition
                if (c1 >= i3 && c1 <= i4) {
                    if (sVerboseLoggingEnabled) {
                        Log.d("RecyclerView", "offsetPositionRecordsForMove attached child " + i7 + " holder " + v)
                    }
                    if (v.mPosition == i1) {
                        v.offsetPosition(i2 - i1, false)
                    } else {
                        v.offsetPosition(i5, false)
                    }
                    b1.mState.structureChanged = true
                }
            }
        }
        val c1 = b1.c
        val i7: Int
        val i8: Int
        val i9: Int
        // Recomputes the same bounds and step for the cached views.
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
                val c4 = v.mPosition
                if (c4 >= i7 && c4 <= i8) {
                    if (c4 == i1) {
                        v.offsetPosition(i2 - i1, false)
                    } else {
                        v.offsetPosition(i9, false)
                    }
                    if (sVerboseLoggingEnabled) {
                        Log.d("RecyclerView", "offsetPositionRecordsForMove cached child " + i10 + " holder " + v)
                    }
                }
            }
        }
        b1.requestLayout()
        b1.mItemsAddedOrRemoved = true
    }

    /**
     * Installs the delegate first, so each queued action, run in queue order, can use it; then
     * empties the queue and drops the saved state.
     */
    fun cancelPending(b1: I1_2) {
        val b2 = target as DeferredHelper
        b2.delegate = b1
        for (j in b2.pendingActions as LinkedList<*>) {
            (j as Task).run()
        }
        (b2.pendingActions as LinkedList<*>).clear()
        b2.savedState = null
    }
}

// Glide's, Compose's and Firebase's generic types as the merged roles use them.
private typealias ModelSource = GlideModelLoader<Any, Any>
private typealias StreamFetcher = DataFetcher<Any>
private typealias Loader7 = FileOpener<Any>
private typealias Loader5 = DataUrlLoader.DataDecoder<Any>
/**
 * Compose's float spec over an Animations value, as the kind 25 constructor builds it.
 */
private typealias SpringAnimation = VectorizedFloatAnimationSpec<ValueVector>

// Library members the merged code reaches that are private or package-private in the served
// libraries: through reflection, under the names the code uses.
private fun Any.readField(owner: Class<*>, name: String): Any? =
    owner.getDeclaredField(name).also { it.isAccessible = true }.get(this)

/**
 * Like readField, it sees only fields the owner itself declares, not inherited ones, which is why
 * callers name the declaring class, as the menu property does with BaseMenuPresenter.
 */
private fun Any.writeField(owner: Class<*>, name: String, value: Any?) =
    owner.getDeclaredField(name).also { it.isAccessible = true }.set(this, value)

/**
 * A null receiver calls a static method; parameter types must match exactly, so Int::class.java
 * here stands for the primitive int.
 */
private fun Any?.callMethod(owner: Class<*>, name: String, vararg args: Pair<Class<*>, Any?>): Any? =
    owner.getDeclaredMethod(name, *args.map { it.first }.toTypedArray()).also { it.isAccessible = true }
        .invoke(this, *args.map { it.second }.toTypedArray())

/**
 * Loads a class by binary name, so anonymous classes such as Outer$inner$1 can be built, choosing
 * the constructor by exact parameter types.
 */
private fun newInstance(className: String, vararg args: Pair<Class<*>, Any?>): Any =
    Class.forName(className).getDeclaredConstructor(*args.map { it.first }.toTypedArray()).also { it.isAccessible = true }
        .newInstance(*args.map { it.second }.toTypedArray())

// Glide: the openers FileLoader.StreamFactory and DataUrlLoader.StreamFactory make (anonymous there).
private fun Loader7(kind: Int): Loader7 =
    FileLoader.StreamFactory().readField(FileLoader.Factory::class.java, "opener") as Loader7

/**
 * Reads the opener a fresh factory creates; FileLoader's opener is read through
 * FileLoader.Factory, because the field is declared there.
 */
private fun Loader5(kind: Int): Loader5 =
    DataUrlLoader.StreamFactory<Any>().readField(DataUrlLoader.StreamFactory::class.java, "opener") as Loader5

// OkHttp's RealWebSocket: its key, call, protocol list (ONLY_HTTP1) and the upgrade call's callback.
private val WebSocketSession.key: String get() = readField(WebSocketSession::class.java, "key") as String

/**
 * Written by newWebSocket so the session can later cancel the upgrade call.
 */
private var WebSocketSession.call: Call?
    get() = readField(WebSocketSession::class.java, "call") as Call?
    set(value) = writeField(WebSocketSession::class.java, "call", value)

/**
 * A static field, hence the null receiver.
 */
private val WebSocketSession.Companion.PROTOCOLS: List<Protocol>
    get() = WebSocketSession::class.java.getDeclaredField("ONLY_HTTP1").also { it.isAccessible = true }.get(null) as List<Protocol>

/**
 * Fails the session without a response.
 */
private fun WebSocketSession.fail(e: Exception) = failWebSocket(e, null)

/**
 * The Callback class OkHttp's connect enqueues, built from the session and the upgrade request.
 */
private fun connectCallback(webSocket: WebSocketSession, request: Request): Callback =
    newInstance("okhttp3.internal.ws.RealWebSocket\$connect\$1", WebSocketSession::class.java to webSocket, Request::class.java to request) as Callback

// Apollo's DefaultWebSocketEngine.open: its listener, the channel's close handler and the connection
// (anonymous there).
private fun webSocketListener(opened: CompletableDeferred<Unit>, messages: MessageChannel<String>): okhttp3.WebSocketListener =
    newInstance(
        "com.apollographql.apollo3.network.ws.DefaultWebSocketEngine\$open\$webSocket\$1",
        CompletableDeferred::class.java to opened, MessageChannel::class.java to messages
    ) as okhttp3.WebSocketListener

/**
 * The close handler Apollo registers on its message channel, built around the socket.
 */
private fun IndexedAction(kind: Int, webSocket: WebSocket): (Throwable?) -> Unit =
    newInstance("com.apollographql.apollo3.network.ws.DefaultWebSocketEngine\$open\$2", WebSocket::class.java to webSocket) as (Throwable?) -> Unit

/**
 * Apollo's connection object over the message channel and socket.
 */
private fun SocketConnection(messages: MessageChannel<String>, webSocket: WebSocket): SocketConnection =
    newInstance(
        "com.apollographql.apollo3.network.ws.DefaultWebSocketEngine\$open\$3",
        MessageChannel::class.java to messages, WebSocket::class.java to webSocket
    ) as SocketConnection

// Compose's pointer input: sparse arrays keyed by pointer id, and the event data's screen and
// original positions.
private fun <E> LongSparseMap<E>.get(id: PointerId): E? = get(id.value)

/**
 * Pointer ids are stored under their long value, matching get and remove.
 */
private fun <E> LongSparseMap<E>.put(id: PointerId, value: E) = put(id.value, value)

private fun <E> LongSparseMap<E>.remove(id: PointerId) = remove(id.value)

private val PointerSample.screenPosition: Offset get() = positionOnScreen

private val PointerSample.originalPosition: Offset get() = originalEventPosition

/**
 * Turns a screen position into the calculator's local coordinates.
 */
private fun Clock.toLocal(position: Offset): Offset = screenToLocal(position)

// AppCompat's menus: the presenter's menu (mMenu) and open submenu id, the root menu, an item's id.
private val BackStack.menu: MenuTree?
    get() = readField(androidx.appcompat.view.menu.BaseMenuPresenter::class.java, "mMenu") as MenuTree?

private var BackStack.openSubMenuId: Int
    get() = readField(BackStack::class.java, "mOpenSubMenuId") as Int
    set(value) = writeField(BackStack::class.java, "mOpenSubMenuId", value)

/**
 * Assumes the menu is a MenuBuilder.
 */
private fun Menu.rootMenu(): MenuTree = (this as MenuTree).getRootMenu()

private val MenuItem.id: Int get() = itemId

// RecyclerView's package-private members.
private class ChildHelper(private val helper: Any) {
    /**
     * Counts hidden children too, unlike the view group's own child count.
     */
    fun unfilteredCount() = helper.callMethod(helper.javaClass, "getUnfilteredChildCount") as Int
    fun unfilteredChildAt(index: Int) = helper.callMethod(helper.javaClass, "getUnfilteredChildAt", Int::class.java to index) as View
    val hiddenViews: Any? get() = helper.readField(helper.javaClass, "mHiddenViews")
}

/**
 * Reflects anew and wraps a fresh helper on every access.
 */
private val RecyclerView.f: ChildHelper get() = ChildHelper(readField(RecyclerView::class.java, "mChildHelper")!!)

private val RecyclerView.c: RecyclerView.Recycler get() = readField(RecyclerView::class.java, "mRecycler") as RecyclerView.Recycler

/**
 * The layout manager dispatchUpdate notifies.
 */
private val RecyclerView.mLayout: RecyclerView.LayoutManager
    get() = readField(RecyclerView::class.java, "mLayout") as RecyclerView.LayoutManager

private val RecyclerView.mState: RecyclerView.State get() = readField(RecyclerView::class.java, "mState") as RecyclerView.State

private var RecyclerView.mItemsChanged: Boolean
    get() = readField(RecyclerView::class.java, "mItemsChanged") as Boolean
    set(value) = writeField(RecyclerView::class.java, "mItemsChanged", value)

private var RecyclerView.mItemsAddedOrRemoved: Boolean
    get() = readField(RecyclerView::class.java, "mItemsAddedOrRemoved") as Boolean
    set(value) = writeField(RecyclerView::class.java, "mItemsAddedOrRemoved", value)

private var RecyclerView.State.structureChanged: Boolean
    get() = readField(RecyclerView.State::class.java, "mStructureChanged") as Boolean
    set(value) = writeField(RecyclerView.State::class.java, "mStructureChanged", value)

/**
 * A static flag read on each access, so a change at run time is seen at once.
 */
private val sVerboseLoggingEnabled: Boolean
    get() = RecyclerView::class.java.getDeclaredField("sVerboseLoggingEnabled").also { it.isAccessible = true }.getBoolean(null)

/**
 * A static method, hence the null receiver; it returns null for views without a holder.
 */
private fun getChildViewHolderInt(view: View?): BaseViewHolder? =
    null.callMethod(RecyclerView::class.java, "getChildViewHolderInt", View::class.java to view) as BaseViewHolder?

private val BaseViewHolder.mPosition: Int get() = readField(BaseViewHolder::class.java, "mPosition") as Int

private fun BaseViewHolder.isRemoved() = callMethod(BaseViewHolder::class.java, "isRemoved") as Boolean

private fun BaseViewHolder.shouldIgnore() = callMethod(BaseViewHolder::class.java, "shouldIgnore") as Boolean

private fun BaseViewHolder.addFlags(flags: Int) = callMethod(BaseViewHolder::class.java, "addFlags", Int::class.java to flags)

/**
 * The false flag leaves the pre-layout position unchanged.
 */
private fun BaseViewHolder.offsetPosition(offset: Int, applyToPreLayout: Boolean) =
    callMethod(BaseViewHolder::class.java, "offsetPosition", Int::class.java to offset, Boolean::class.java to applyToPreLayout)

private var LayoutParams.insetsDirty: Boolean
    get() = readField(LayoutParams::class.java, "mInsetsDirty") as Boolean
    set(value) = writeField(LayoutParams::class.java, "mInsetsDirty", value)

/**
 * The recycler's own list, so removals by recycleCachedViewAt show up in it at once.
 */
private val RecyclerView.Recycler.cachedViews: ArrayList<*>
    get() = readField(RecyclerView.Recycler::class.java, "mCachedViews") as ArrayList<*>

private fun RecyclerView.Recycler.recycleCachedViewAt(index: Int) =
    callMethod(RecyclerView.Recycler::class.java, "recycleCachedViewAt", Int::class.java to index)

// Firebase's JSON encoder: the builder's encoders, and its package-private encoder context.
private val EncoderConfig.objectEncoders: Any? get() = readField(EncoderConfig::class.java, "objectEncoders")
/**
 * These fields hold the configuration the builder collected, passed unchanged to the encoder
 * context.
 */
private val EncoderConfig.valueEncoders: Any? get() = readField(EncoderConfig::class.java, "valueEncoders")
private val EncoderConfig.fallbackEncoder: Any? get() = readField(EncoderConfig::class.java, "fallbackEncoder")
private val EncoderConfig.ignoreNullValues: Any? get() = readField(EncoderConfig::class.java, "ignoreNullValues")

/**
 * Wraps Firebase's package-private JSON context, whose constructor is found as the one with five
 * parameters.
 */
private class JsonEncoder(writer: Writer, objectEncoders: Any?, valueEncoders: Any?, fallbackEncoder: Any?, ignoreNullValues: Any?) {
    private val context = Class.forName("com.google.firebase.encoders.json.JsonValueObjectEncoderContext").declaredConstructors
        .first { it.parameterTypes.size == 5 }.also { it.isAccessible = true }
        .newInstance(writer, objectEncoders, valueEncoders, fallbackEncoder, ignoreNullValues)

    // Adds o at the top level, with false for the flag the context takes.
    fun add(o: Any?) = context.callMethod(context.javaClass, "add", Any::class.java to o, Boolean::class.java to false)

    // Closes the context, which completes the JSON output.
    fun finish() = context.callMethod(context.javaClass, "close")

    // The JsonWriter the context writes through, flushed by serializeToString.
    val writer: JsonWriter get() = context.readField(context.javaClass, "jsonWriter") as JsonWriter
}
