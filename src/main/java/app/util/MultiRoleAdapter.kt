/*
 * Adapts a single object, held in target, to many unrelated listener, adapter and helper
 * interfaces. Each method casts target to the type its role needs, so a method only works when
 * target was given that kind of object. The constructors taking an Int or a Context and kind build
 * the backing object: a preference store wrapper, a memory cache, a metadata Bundle, a hashed
 * multi-map, a concurrent map, a buffer pool or a one-shot latch. Related methods share that
 * state: the multi-map methods all edit one HashedMap, the buffer methods share one deque, and the
 * task listeners all count down the same latch.
 */
package app.util

import analytics.EventRecorder
import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Looper
import android.os.RemoteException
import android.preference.PreferenceManager
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import antistatic.spinnerwheel.WheelVerticalView
import app.dispatch.IndexedCallback
import app.link.ArrayFunction
import assets.AssetSource
import assets.StreamSource
import assets.StreamType
import buffers.PooledBuffer
import callbacks.EventCallback
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.criteo.publisher.advancednative.CriteoNativeAdListener
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.usercentrics.sdk.v2.settings.data.ConsentDisclosureObject
import com.usercentrics.sdk.v2.settings.data.ServiceConsentTemplate
import com.usercentrics.sdk.v2.settings.data.UsercentricsService
import com.usercentrics.sdk.v2.translation.data.LegalBasisLocalization
import common.TaskUtils
import consent.ServiceConsent
import consent.ServiceDetails
import consent.ServiceHeader
import consent.ServiceMetadata
import delivery.TransportProvider
import events.EventReceiver
import fab.FabSize
import fonts.FontCallback
import fragments.FragmentRegistry
import fragments.LaunchedRequest
import functions.ValueFunction
import graphql.JsonAdapter
import graphql.Present
import graphql.ScalarAdapters
import graphql.ValueAdapter
import handlers.SwitchCallback
import hooks.ActionHandler
import imagecache.MemoryCache
import inject.LazyProvider
import insets.InsetsListener
import insets.InsetsSnapshot
import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference
import java.util.ArrayDeque
import java.util.Arrays
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import json.JsonInput
import json.JsonOutput
import kotlinx.serialization.descriptors.SerialDescriptor
import lists.Lists
import logging.ImageLog
import picker.ItemsAdapter
import prefs.PreferenceStore
import reactive.CombineSource
import referrer.ReferrerClient
import reports.CrashTask
import reports.ReportController
import results.ResultCallback
import safety.CrashShield
import scatter.HashedMap
import scatter.HashedSet
import sdk.SdkContext
import serial.CacheKey
import sessions.SessionEvent
import shared.MultiRoleHolder
import sheets.InsetsCallback
import sheets.SheetDialog
import streams.WrappingInputStream
import tasks.CancelListener
import tasks.FailureListener
import tasks.ObjectHolder
import tasks.SuccessListener
import tasks.Task
import tasks.TaskFactory
import templates.TemplateInfo
import text.CollapsingText
import transport.EventPriority
import transport.PayloadEncoding
import transport.TransportEvent
import transport.TransportFactory

/**
 * Which interface methods are safe to call depends on what target holds; a mismatch fails with
 * ClassCastException at the cast.
 */
class MultiRoleAdapter: SuccessListener, FailureListener, CancelListener, ResultCallback, InsetsListener,
    StreamSource, EventReceiver, TaskFactory, JsonAdapter, ActionHandler, FontCallback, EventCallback,
    FabSize, com.google.android.gms.common.internal.e_2, ValueFunction, InstallReferrerStateListener {
    // The object this adapter works on; its type depends on the role chosen at construction.
    var target: Any? = null

    /**
     * Returns null once the weakly held view has been collected.
     */
    fun getImageView(): ImageView? = (target as WeakReference<*>).get() as View? as ImageView?

    fun setImageDrawable(drawable: Drawable?): Boolean {
        // Drawables are only set from the main looper; from any other thread it logs a warning and
        // returns false without touching the view.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            val view = (target as WeakReference<*>).get() as View?
            if (view != null) {
                (view as ImageView).setImageDrawable(drawable)
                // Animated drawables are started right after being attached, so the caller does
                // not need to start them.
                if (drawable is AnimationDrawable) {
                    drawable.start()
                }
                // Returns true only when the view was still reachable and received the drawable.
                return true
            }
        } else {
            ImageLog.log(5, null, "Can't set a drawable into view. You should call ImageLoader on UI thread for it.")
        }
        return false
    }

    override fun postSecondaryEvent() {
        // Posts the same kind of task as postPrimaryEvent, with 2 instead of 1 as the second
        // argument of f_2.
        val redirect = target as com.criteo.publisher.advancednative.b_2
        val helper = redirect.d
        // The listener is held through c.get(), so nothing is posted once it is gone.
        val listener = redirect.c.get() as CriteoNativeAdListener?
        if (listener != null) {
            val task = com.criteo.publisher.advancednative.f_2(listener, 2)
            helper.a.a(task)
        }
    }

    override fun apply(t: Any?): Any? {
        // Wraps the single input in a one-element array, because the combiner takes an array of
        // values.
        return ((target as CombineSource).combiner as ArrayFunction).apply(arrayOf(t))
    }

    /**
     * onSuccess, onFailure and onCanceled all count down the same latch of count 1, so the first
     * outcome of any kind releases waiters; later calls find the count already at zero and change
     * nothing.
     */
    override fun onCanceled() {
        (target as CountDownLatch).countDown()
    }

    fun loadConsentCookie(): com.criteo.publisher.k0.d.a? {
        // Unwraps two levels: target is a MultiRoleAdapter, as built by the kind-16 constructor,
        // whose own target is the PreferenceStore.
        val converter = (target as MultiRoleAdapter).target as PreferenceStore
        val cookieHolder: com.criteo.publisher.k0.d.b_2 = ObjectHolder(converter)
        val consentGiven = cookieHolder.d_4()
        val consentData = cookieHolder.c()
        // The ObjectHolder source is used when either its d_4() or c() value is non-empty; only
        // when both are empty does it fall back to the MultiRoleHolder(18, ...) source.
        val consentCookie: com.criteo.publisher.k0.d.b_2? = if (consentGiven.isNotEmpty() || consentData.isNotEmpty()) {
            cookieHolder
        } else {
            val oldCookieHolder: com.criteo.publisher.k0.d.b_2 = MultiRoleHolder(18, converter)
            val fromOldCookieConsentGiven = oldCookieHolder.d_4()
            val fromOldCookieConsentData = oldCookieHolder.c()

            // Returns a null cookie when neither source has a non-empty value.
            if (fromOldCookieConsentGiven.isNotEmpty() || fromOldCookieConsentData.isNotEmpty()) oldCookieHolder else null
        }

        return consentCookie?.let {
            // Maps "1" to true, any other non-empty value to false, and an empty value to null, so
            // an unset flag stays distinct from an explicit no.
            val isCmpVisible = it.d_4().let { gdpr->if (gdpr.isNotEmpty()) gdpr == "1" else null};
            val consentData = it.c()
            val cmp = it.a_3()

            com.criteo.publisher.k0.d.a(consentData,isCmpVisible,cmp)
        }
    }

    override fun postPrimaryEvent() {
        val redirect = target as com.criteo.publisher.advancednative.b_2
        val helper = redirect.d
        val listener = redirect.c.get() as CriteoNativeAdListener?
        if (listener != null) {
            // Same as postSecondaryEvent except that f_2 gets 1 as its second argument.
            val task = com.criteo.publisher.advancednative.f_2(listener, 1)
            helper.a.a(task)
        }
    }

    constructor()

    constructor(target: Any?) {
        this.target = target
    }

    /**
     * Only target is stored.
     */
    constructor(target: Any?, extra: Any?) {
        this.target = target
    }

    constructor(context: Context, kind: Int) {
        // Kind 16 and kind 27 build a preference store wrapper and a memory cache; every other
        // kind reads the application's metadata Bundle.
        when (kind) {
            16 -> {
                // The extra MultiRoleAdapter layer is what loadConsentCookie unwraps.
                target = MultiRoleAdapter(PreferenceStore(PreferenceManager.getDefaultSharedPreferences(context)))
            }
            27 -> {
                val activityManager = context.getSystemService("activity") as ActivityManager
                // A seventh of the app's memory class, in bytes.
                val memoryClass = if ((context.applicationInfo.flags and 0x100000) != 0)
                    // When bit 0x100000 of the application flags is set, largeMemoryClass is used
                    // instead of memoryClass.
                    activityManager.largeMemoryClass else activityManager.memoryClass
                // The multiplication is done in Long so a large class does not overflow Int before
                // the division. For example, 256 MB gives 256 * 1048576 / 7 = 38347922 bytes.
                target = MemoryCache((memoryClass * 1048576L / 7L).toInt())
            }
            else -> {
                val metaData = context.packageManager.getApplicationInfo(context.packageName, 128).metaData
                // Falls back to Bundle.EMPTY so getSessionsEnabled always has a Bundle to read.
                target = metaData ?: Bundle.EMPTY
            }
        }
    }

    constructor(i: Int) {
        // Picks the backing object by code. Code 1 gives the HashedMap used by putValue,
        // removeValue and removeValueFromAll. Code 24 gives the map read by findValue, and code 29
        // gives the buffer pool. Any other code gives the latch counted down by the task
        // listeners.
        when (i) {
            1 -> {
                target = HashedMap<Any?, Any?>()
            }
            7 -> {
                target = SdkContext.getApplicationContext().getSharedPreferences("com.facebook.AuthenticationTokenManager.SharedPreferences", Context.MODE_PRIVATE)
            }
            24 -> target = ConcurrentHashMap<Any, Any>(16)
            29 -> target = ArrayDeque<PooledBuffer>()
            else -> target = CountDownLatch(1)
        }
    }

    override fun onInstallReferrerServiceDisconnected() {

    }

    override fun onEvent(bundle: Bundle?) {
        (target as EventRecorder).logEvent("clx", bundle, "_ae")
    }

    override fun toJson(writer: JsonOutput, customScalarAdapters: ScalarAdapters, value: Any?) {
        // Delegates to writeValue, which unwraps the Present value for the inner adapter.
        writeValue(writer, customScalarAdapters, value as Present)
    }

    override fun getHeight(): Int {
        return (target as ExtendedFloatingActionButton).measuredHeight
    }

    override fun getLayoutParams(): ViewGroup.LayoutParams? {
        return ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT )
    }

    override fun getPaddingEnd(): Int {
        return (target as ExtendedFloatingActionButton).d0
    }

    override fun getPaddingStart(): Int {
        return (target as ExtendedFloatingActionButton).c0
    }

    override fun getWidth(): Int {
        val fab = target as ExtendedFloatingActionButton
        // Removes the collapsed padding from both sides and adds the c0 and d0 paddings. For
        // example, 200 - 2 * 16 + 12 + 12 = 192.
        return fab.measuredWidth - fab.collapsedPadding * 2 + fab.c0 + fab.d0
    }

    override fun onResult(result: Any?) {
        // Turns the permission-to-granted map into the parallel arrays that
        // onRequestPermissionsResult expects.
        val permissions = result as Map<String, Boolean>
        // perms[i] is paired with values[i] by the map's iteration order.
        val perms = permissions.keys.toTypedArray()
        val values = ArrayList(permissions.values)
        val grantResults = IntArray(values.size)
        for (i in grantResults.indices) {
            grantResults[i] = if (values[i]) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        }
        val manager = (target as FragmentRegistry)
        // Requests are taken from the front, so results match pending requests in first-in,
        // first-out order.
        val requestInfo = manager.launchedRequests.pollFirst() as LaunchedRequest?

        if (requestInfo == null) {
            // A result with no pending request is only logged and then dropped.
            android.util.Log.w("FragmentManager", "No permissions were requested for $this")
        } else {
            val who = requestInfo.who
            // The request is matched to a fragment by its who key. If that fragment is no longer
            // in the store, the result is logged and dropped.
            val resultInfo = manager.fragmentStore.findByWho(who)
            if (resultInfo == null) {
                android.util.Log.w("FragmentManager", "Permission request result delivered for unknown Fragment $who")
            } else {
                resultInfo.onRequestPermissionsResult(requestInfo.requestCode, perms, grantResults)
            }
        }
    }

    @Throws(IOException::class)
    override fun openStream(s: String): InputStream {
        val content = (target as AssetSource).openStream(s)
        val ext = StreamType.fromName(s)
        val input: InputStream
        // Only stream types with ordinal 0 or 1 are wrapped in WrappingInputStream; every other
        // type returns the raw asset stream.
        when (ext.ordinal) {
            0, 1 -> {
                input = WrappingInputStream(content)
            }
            else -> {
                input = content
            }
        }
        return input
    }

    fun getSessionsEnabled(): Boolean? {
        return (target as Bundle).run{
            // Returns null when the key is absent, so an unset option can be told apart from an
            // explicit false.
            return if (!containsKey("firebase_sessions_enabled")) null else getBoolean(
                "firebase_sessions_enabled")
        }
    }

    override fun onFailure(e: Exception) {
        (target as CountDownLatch).countDown()
    }

    override fun onSuccess(p0: Any?) {
        (target as CountDownLatch).countDown()
    }

    override fun create(settings: Any?): Task<*> {
        // With null settings, no reports are sent; it returns an already-completed task with a
        // null result so callers can still chain on it.
        return if (settings == null) {
            Log.w("FirebaseCrashlytics",
                "Received null app settings, cannot send reports at crash time.", null)
            TaskUtils.forResult(null)
        } else {
            val controller = (target as CrashTask)
            val task1 = ReportController.sendPendingReports(controller.reportController)
            val reportController = controller.reportController
            val consentTask = reportController.uploader.upload(null, reportController.worker.executor)
            val deps = Arrays.asList<Task<*>>(task1, consentTask)
            // The returned task completes only when both the pending-report send and the upload
            // have completed.
            val alltask: Task<*> = TaskUtils.whenAll(deps)

            alltask
        }
    }

    fun putValue(key: Any?, value: Any?) {
        // Stores several values under one key. The first value is stored as is. A second,
        // different instance turns the entry into a HashedSet holding both, and later values are
        // added to that set. For example, putValue(k, a) stores a, then putValue(k, b) stores {a,
        // b}.
        val map = target as HashedMap<Any?, Any?>
        val hash: Int = map.findInsertIndex(key)
        val `index`: Int =
            if (hash < 0) -1 else hash
        var value_: Any? = value
        val old: Any? = if (`index` < 0) null else map.values[`index`]
        if (old != null) {
            if (old is HashedSet<*>) {
                (old as HashedSet<Any?>).add(value_)
                value_ = old
            } else if (old !== value_) {
                val list = HashedSet<Any?>()
                list.add(old)
                list.add(value_)
                value_ = list
            } else {
                value_ = old
            }
        }
        if (`index` < 0) {
            // A negative result encodes the free slot as its bitwise complement.
            val removedIndex = hash.inv()
            map.keys[removedIndex] = key
            map.values[removedIndex] = value_
            return
        }
        map.values[`index`] = value_
    }

    fun writeValue(writer: JsonOutput, customScalarAdapters: ScalarAdapters, value: Present) {
        (target as ValueAdapter).toJson(writer, customScalarAdapters, value.value)
    }

    override fun fromJson(reader: JsonInput, customScalarAdapters: ScalarAdapters): Any {
        // Every decoded value is wrapped in Present, the reverse of writeValue.
        return Present((target as ValueAdapter).fromJson(reader, customScalarAdapters))
    }

    override fun onApplyInsets(v: View?, insets: InsetsSnapshot): InsetsSnapshot {
        val `fun`: SheetDialog = target as SheetDialog
        // The previous callback is removed from behavior.W first, so a new insets pass does not
        // leave the old callback registered.
        `fun`.insetsCallback?.let{
            `fun`.behavior.W.remove(it)
        }

        // A fresh callback is built for each insets pass and stored on the dialog before it is
        // attached to the window.
        val callback = InsetsCallback(`fun`.sheetView, insets)
        `fun`.insetsCallback = callback
        callback.attachWindow(`fun`.window)

        val behavior = `fun`.behavior
        val insetsListener = `fun`.insetsCallback
        val callbacks = behavior.W
        // The contains check keeps the callback from being added twice to behavior.W.
        if (!callbacks.contains(insetsListener)) {
            callbacks.add(insetsListener)
        }
        // The insets are passed through unchanged.
        return insets
    }

    fun identityHash(): Int {
        val view = (target as WeakReference<*>).get() as View?
        return if (view != null) {
            // Falls back to the adapter's own hash once the view has been collected.
            view.hashCode()
        } else this.hashCode()
    }

    override fun onFontLoaded(typeface: Typeface?) {
        val helper = target as CollapsingText
        // Layout is recalculated only when applyTypeface reports a change, with false passed to
        // recalculate.
        if (helper.applyTypeface(typeface)) {
            helper.recalculate(false)
        }
    }

    /** Logs a given session event through the transport. */
    fun logSessionEvent(event: SessionEvent) {
        // The transport factory is fetched through the lazy provider on each call. The event is
        // then scheduled with default priority under a JSON encoding.
        val transport = (target as LazyProvider<*>).get() as TransportFactory
        val encoding = PayloadEncoding("json")
        val transformer = IndexedCallback(27, this)

        (transport as TransportProvider).getTransport("FIREBASE_APPQUALITY_SESSION", encoding, transformer)
            .schedule(TransportEvent(event, EventPriority.DEFAULT, null), SwitchCallback(4))
    }

    /**
     * Removes a value from a multi-map entry, returning true only if something was removed.
     */
    fun removeValue(key: Any?, value: Any?): Boolean {
        val map = target as HashedMap<Any?, Any?>
        val current = map.lookup(key)
        var result = false
        if (current == null) return false
        if (current is HashedSet<*>) {
            val list = current as HashedSet<Any?>
            val removed = list.remove(value)
            // The key is dropped once its set becomes empty, so no key is left mapped to an empty
            // set.
            if (removed && list.isEmpty()) {
                map.remove(key)
            }
            return removed
        }
        // A single stored value is compared with equals here, whereas putValue compares by
        // identity.
        if (current == value) {
            map.remove(key)
            result = true
        }
        return result
    }

    fun acquireBuffer(): PooledBuffer {
        val pool = target as ArrayDeque<PooledBuffer>
        val buffer = synchronized(pool) {
            // Both acquire and release lock on the deque itself, so they share one lock.
            pool.poll()
        }
        // An empty pool makes poll return null, so a new buffer is created.
        return buffer ?: PooledBuffer()
    }

    fun releaseBuffer(buffer: PooledBuffer) {
        val pool = target as ArrayDeque<PooledBuffer>
        synchronized(pool) {
            // At most 10 buffers are kept; any buffer released beyond that is not kept.
            if (pool.size < 10) {
                pool.offer(buffer)
            }
        }
    }

    fun onScroll(distance: Int) {
        val wheel = target as WheelVerticalView
        // Adds distance to g, then turns whole item heights of g into an index change.
        wheel.g += distance
        val itemDimension = wheel.getItemDimension()
        val offset = wheel.g
        // Kotlin integer division truncates toward zero, so a negative offset gives a negative
        // item count.
        var itemsScrolled = offset / itemDimension
        var newIndex = wheel.a_2 - itemsScrolled
        val itemCount = ((wheel.J as ItemsAdapter).items as Array<*>).size
        var remainder = offset % itemDimension
        // A remainder of at most half an item is dropped; a larger one moves the index one more
        // step in the scroll direction. For example, with item height 100, a_2 = 5 and g = 260,
        // itemsScrolled is 2, newIndex is 3, and the remainder is 60.
        if (Math.abs(remainder) <= itemDimension / 2) {
            remainder = 0
        }
        if (wheel.d && itemCount > 0) {
            // Cyclic wheel: wrap the index into range.
            if (remainder > 0) {
                newIndex--
                itemsScrolled++
            } else if (remainder < 0) {
                newIndex++
                itemsScrolled--
            }
            while (newIndex < 0) {
                newIndex += itemCount
            }
            // For example, with 10 items an index of -3 is raised to 7 and stays 7 after the
            // modulo.
            newIndex %= itemCount
        } else if (newIndex < 0) {
            // Non-cyclic case: scrolling past the first item pins the index at 0 and uses a_2
            // items as the amount scrolled.
            itemsScrolled = wheel.a_2
            newIndex = 0
        } else if (newIndex >= itemCount) {
            // Scrolling past the last item pins the index at itemCount - 1, with itemsScrolled set
            // so that a_2 - itemsScrolled equals that last index.
            itemsScrolled = wheel.a_2 - itemCount + 1
            newIndex = itemCount - 1
        } else if (newIndex > 0 && remainder > 0) {
            // In the example above, the remainder of 60 moves newIndex from 3 to 2 and
            // itemsScrolled from 2 to 3.
            newIndex--
            itemsScrolled++
        } else if (newIndex < itemCount - 1 && remainder < 0) {
            newIndex++
            itemsScrolled--
        }
        val currentOffset = wheel.g
        // e(newIndex) is called only when the index changes; otherwise the view is just redrawn.
        if (newIndex != wheel.a_2) {
            wheel.e(newIndex)
        } else {
            wheel.invalidate()
        }
        val baseDimension = wheel.getBaseDimension()
        // Keeps only the part of the offset not used up by item steps. In the example, 260 - 3 *
        // 100 = -40.
        val newOffset = currentOffset - itemsScrolled * itemDimension
        wheel.g = newOffset
        if (newOffset > baseDimension) {
            // For example, with a base of 80 an offset of 200 becomes 200 % 80 + 80 = 120. The
            // clamp below then reduces it to 80.
            wheel.g = newOffset % baseDimension + baseDimension
        }
        val limit = wheel.getBaseDimension()
        val adjustedOffset = wheel.g
        if (adjustedOffset > limit) {
            // The offset is clamped to plus or minus the base dimension, and e.d is force-finished
            // when it hits either bound.
            wheel.g = limit
            wheel.e.d.forceFinished(true)
        } else {
            val negativeLimit = -limit
            if (adjustedOffset < negativeLimit) {
                wheel.g = negativeLimit
                wheel.e.d.forceFinished(true)
            }
        }
    }

    fun findValue(metaDescriptor: SerialDescriptor,nIntent: CacheKey): Any? {
        // Two-level lookup that returns null when either the descriptor or the key is absent.
        val graphList = (target as ConcurrentHashMap<SerialDescriptor, Map<CacheKey, Any?>?>)[metaDescriptor]
        val `object` = graphList?.get(nIntent)
        return `object`
    }

    /**
     * Walks every occupied slot of the HashedMap. It removes value from each set entry, dropping
     * entries whose set becomes empty or whose single value is that same instance.
     */
    fun removeValueFromAll(value: Any?){
        val map = target as HashedMap<Any?, Any?>
        val metadata: LongArray = map.metadata
        val lastGroup: Int = metadata.size - 2
        if (lastGroup >= 0) {
            var group = 0
            while (true) {
                var slots: Long = metadata[group]
                // Skip groups that hold no full slot; a control byte below 0x80 marks a full slot.
                if ((((slots.inv() shl 7) and slots) and -9187201950435737472L) != -9187201950435737472L) {
                    // A group before the last one scans 8 slots. For the last group, (0).inv()
                    // ushr 31 is 1, so it scans 7 slots and then returns.
                    val count = 8 - ((group - lastGroup).inv() ushr 31)
                    for (slot in 0 until count) {
                        if ((slots and 0xffL) < 128L) {
                            // Slot index is group * 8 + slot; the low byte of slots is the control
                            // byte of the current slot, and it is shifted out after each step.
                            val index = (group shl 3) + slot
                            val key = map.keys[index]
                            val current = map.values[index]
                            val emptied: Boolean
                            if (current is HashedSet<*>) {
                                val set = current as HashedSet<Any?>
                                set.remove(value)
                                emptied = set.isEmpty()
                            } else {
                                emptied = current === value
                            }
                            if (emptied) {
                                map.removeAt(index)
                            }
                        }
                        slots = slots shr 8
                    }
                    if (count != 8) {
                        return
                    }
                }
                if (group == lastGroup) {
                    return
                }
                group++
            }
        }
    }

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        // Returns at once when the crash shield has flagged this object; any Throwable thrown
        // below is handed to the shield.
        if (CrashShield.isObjectCrashing(this)) {
            return
        }
        val referrerClient = (target as ReferrerClient)
        try {
            // A response code of 0 reads the referrer. Code 2 only marks the referrer as updated.
            // Any other code records nothing, but the connection is still ended below.
            if (responseCode != 0) {
                if (responseCode == 2) {
                    SdkContext.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit()
                        .putBoolean("is_referrer_updated", true).apply()
                }
            } else {
                val response: ReferrerDetails
                try {
                    response = referrerClient.getInstallReferrer()
                } catch (e: RemoteException) {
                    // A RemoteException while reading the referrer returns right away.
                    return
                }
                val returnUrl = response.a.getString("install_referrer")
                // The referrer string is stored only when it contains one of the two checked
                // substrings. The updated flag is set either way.
                if (returnUrl != null && (returnUrl.contains("fb") || returnUrl.contains("facebook"))) {
                    SdkContext.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit()
                        .putString("install_referrer", returnUrl).apply()
                }
                SdkContext.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit()
                    .putBoolean("is_referrer_updated", true).apply()
            }
            try {
                // Failures while ending the connection are ignored.
                referrerClient.endConnection()
            } catch (e: Exception) {
            }
        } catch (e: Throwable) {
            CrashShield.handleThrowable(this, e)
        }
    }

    companion object {
        @JvmStatic
        fun readIntField(v: ImageView, n: String): Int =
               try {
                   // Reads a declared ImageView field by name through reflection.
                   ImageView::class.java.getDeclaredField(n).let {
                       it.isAccessible = true
                       it.get(v) as Int
                   }.let {
                       // Only values strictly between 0 and Int.MAX_VALUE are kept; for example,
                       // Int.MAX_VALUE or -1 yields 0.
                       if (it > 0 && it < Int.MAX_VALUE) it else 0
                   }
               } catch (e: Exception) {
                   // Any failure, such as a missing field or a non-Int value, is logged and yields
                   // 0.
                   ImageLog.logException(e)
                   0
               }

        @JvmStatic
        fun toConsentModel(
            consentTemplate: TemplateInfo,
            services: List<UsercentricsService>,
            legalBasisLocalizations: LegalBasisLocalization
        ): ServiceConsent {
            // Looks for a service whose a_2 and b match the template's id and version.
            var service = services.find {
                consentTemplate.getTemplateId() == it.a_2 && consentTemplate.getVersion() == it.b
            }
            if (service == null) {
                val description = consentTemplate.getDescription()
                val templateId = consentTemplate.getTemplateId()
                val version = consentTemplate.getVersion()
                val marked = consentTemplate.isMarked()
                val label = consentTemplate.getLabel()
                val state = consentTemplate.getState()
                // With no match, a placeholder service is built from the template's id, version,
                // label, description, marked flag and state, with empty or null defaults
                // everywhere else.
                service = UsercentricsService(templateId, version, null, null, "", emptyList(), null, "", "", "",
                    emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), null,
                    "", null, null, null, "", "", "", "", label, null, "", "", "", "", "", null, "", description,
                    null, null, null, ConsentDisclosureObject(), null, marked, null, state, null, null, false)
            }
            val header = ServiceHeader(service.G, service.I)
            val n = service.n
            // Uses n when it is non-empty, otherwise f.
            val entries = if (n.isEmpty()) service.f else n
            val templateId = consentTemplate.getTemplateId()
            val isServiceTemplate = consentTemplate is ServiceConsentTemplate
            val templateLegalBases = if (consentTemplate is ServiceConsentTemplate) consentTemplate.j else null
            // A service template with a non-empty j list maps each legal basis through the
            // localization map c, keeping the raw value when it has no translation. Otherwise the
            // service's p list is used, or a one-element list of x when p is empty.
            val legalBases = if (isServiceTemplate && templateLegalBases != null && templateLegalBases.isNotEmpty()) {
                templateLegalBases.map { legalBasis -> legalBasisLocalizations.c?.get(legalBasis) ?: legalBasis }
            } else {
                val p = service.p
                if (p.isEmpty()) Lists.of(service.x) else p
            }
            val e = service.e
            // A null or blank description becomes the empty string.
            val serviceDescription = if (e == null || e.isBlank()) "" else e
            val details = ServiceDetails(service.i, service.D, service.h)
            val metadata = ServiceMetadata(service.F, service.w, service.y, service.E)
            val version = consentTemplate.getVersion()
            // For a service template this is its k value; for any other template it is false.
            val templateState: Boolean? = if (isServiceTemplate) (consentTemplate as ServiceConsentTemplate).k else false
            return ServiceConsent(
                service.m,
                header,
                entries,
                service.o,
                service.j,
                templateId,
                legalBases,
                serviceDescription,
                templateState,
                details,
                service.C,
                service.k,
                metadata,
                version,
                service.K,
                service.L,
                service.M,
                service.N,
                service.O,
                service.P
            )
        }
    }
}
