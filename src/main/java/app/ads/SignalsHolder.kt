/*
 * Packs many unrelated roles into one class. The constructor used decides what `delegate` holds
 * and what the shared `enabled` flag means: a buffering switch, legacy file format, default RTL
 * answer, skip-criteria switch, reentrancy guard or acquired marker. Methods that use `delegate`
 * cast it to the type their role needs, so a method meant for another role fails with
 * ClassCastException on a delegate of a different type. The scroll, bottom-sheet, report and
 * ad-signal roles have no dedicated constructor and go through the primary one. Private extensions
 * at the end reach private members of BottomSheetBehavior and JsonToStringWriter by reflection for
 * the insets and JSON-string methods.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(com.apollographql.apollo3.annotations.ApolloInternal::class)

package app.ads

import androidx.compose.foundation.gestures.ScrollingLogic as s0_2
import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.SparseBooleanArray
import android.view.View
import android.view.ViewGroup
import app.main.AppConfig
import app.criteria.CriteriaParser as SearchCriteriaParser
import app.main.AppConfig.searchCriteria
import app.main.AppConfig.searchCriteriaMap
import app.search.CompletionCallback
import app.search.RequestCallback
import com.jaldero.lib.AppDelegate
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel
import com.google.android.gms.ads.internal.util.client.zzm
import com.google.android.gms.ads.internal.util.zzj
import com.google.android.gms.ads.internal.zzu
import com.google.android.gms.internal.ads.A7_2
import com.google.android.gms.internal.ads.BD
import com.google.android.gms.internal.ads.C7_2
import com.google.android.gms.internal.ads.E6_2
import com.google.android.gms.internal.ads.Jt
import com.google.android.gms.internal.ads.K6_2
import com.google.android.gms.internal.ads.Kt
import com.google.android.gms.internal.ads.Lt
import com.google.android.gms.internal.ads.My
import com.google.android.gms.internal.ads.N6_2
import com.google.android.gms.internal.ads.ND
import com.google.android.gms.internal.ads.Ol
import com.google.android.gms.internal.ads.P6_2
import com.google.android.gms.internal.ads.Q6_2
import com.google.android.gms.internal.ads.X6_2
import com.google.android.gms.internal.ads.Xl
import com.google.android.gms.internal.ads.cp
import com.google.android.gms.internal.ads.nt
import com.google.android.gms.internal.ads.od_2
import com.google.android.gms.internal.ads.r7_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.usercentrics.sdk.v2.settings.data.ConsentDisclosureObject
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import androidx.core.text.TextDirectionHeuristicCompat
import androidx.core.view.WindowInsetsCompat
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.MapJsonReader
import com.apollographql.apollo3.api.json.MapJsonWriter
import com.apollographql.apollo3.api.json.readAny
import com.apollographql.apollo3.api.json.writeAny
import com.bumptech.glide.load.engine.Resource
import com.google.android.material.internal.ViewUtils
import com.squareup.tape2.QueueFile
import com.google.android.gms.common.util.DefaultClock
import kotlinx.serialization.json.internal.ESCAPE_MARKERS
import kotlinx.serialization.json.internal.ESCAPE_STRINGS
import kotlinx.serialization.json.internal.JsonToStringWriter as k_2
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.util.Collections

/**
 * `type` picks the branch in onSuccess (2 versus any other value) and, in the one-argument
 * constructor, whether a Handler is built; `delegate` and `enabled` are shared by all roles.
 */
class SignalsHolder(

    var type: Int,
    val delegate: Any?,
    var enabled: Boolean

) : NestedScrollConnection, RequestCallback, ViewUtils.OnApplyWindowInsetsListener, Adapter<Any?>, My, Lt {

    /**
     * Type 11 gets a main-looper Handler whose callback recycles the Resource carried by messages
     * with what == 1 and reports only those as handled. Every other type gets an empty
     * SparseBooleanArray. `enabled` starts false in both cases.
     */
    constructor(
        type: Int
    ) : this(
        type = type,
        delegate = if (type == 11) Handler(Looper.getMainLooper(), Handler.Callback { (it.what == 1).also { r -> if (r) (it.obj as Resource<*>).recycle() } }) else SparseBooleanArray(),
        enabled = false
    )

    /**
     * Wraps a JSON string writer for the write* methods; `enabled` is set true, but none of those
     * methods read it.
     */
    constructor(
        writer: k_2
    ) : this(type = 10, delegate = writer, enabled = true
    )

    /**
     * `defaultIsRtl` becomes `enabled`, which is the answer isRtlText gives when the heuristic is
     * null or no character decides.
     */
    constructor(
        textDirection: TextDirectionHeuristicCompat?,
        defaultIsRtl: Boolean
    ) : this(type = 12, delegate = textDirection, enabled = defaultIsRtl)

    /**
     * Role for onSuccess with type 2: when `skipSearchCriteria` is true, the config is stored, but
     * criteria are not parsed and the callback is not called.
     */
    constructor(
        skipSearchCriteria: Boolean,
        callback: CompletionCallback?
    ) : this(type = 2, delegate = callback, enabled = skipSearchCriteria)

    /**
     * Type 3 role: onSuccess takes its non-2 branch and hands the parsed criteria list to
     * `callback`, unless `skipSearchCriteria` is true.
     */
    constructor(
        callback: (ArrayList<*>) -> Unit,
        skipSearchCriteria: Boolean
    ) : this(type = 3, delegate = callback, enabled = skipSearchCriteria)

    /**
     * `buffered` becomes `enabled`, which toJson and fromJson read to decide whether to go through
     * an in-memory map.
     */
    constructor(
        wrappedAdapter: Adapter<*>,
        buffered: Boolean
    ) : this(type = 5, delegate = wrappedAdapter, enabled = buffered)

    /**
     * Queue-file role. `enabled` starts false, so openOrCreateFile writes the newer header and
     * does not force the legacy format unless enable() is called first.
     */
    constructor(
        file: File
    ) : this(type = 9, delegate = file, enabled = false)

    private fun reportError(e: Exception) {

    }

    private fun reportFailure(e: Exception) {

    }

    /**
     * Parses a config response, publishes it in AppConfig.config and persists its text under
     * APP_CONFIG_DATA_KEY while holding AppConfig.lock. Unless `enabled` says to skip, it then
     * rebuilds searchCriteria and calls the CompletionCallback. A JSONException, including one
     * from a missing search_criteria array, is only logged. In the missing-array case the config
     * has already been published and written, so the new config is visible but the callback never
     * runs.
     */
    private fun parseAppConfig(responseBody: String) {
        try {
            val obj = JSONObject(responseBody)

            AppConfig.config = obj

            AppConfig.lock.apply {

                synchronized(AppConfig.lock) {
                    writeObject(obj.toString(), "APP_CONFIG_DATA_KEY", AppDelegate.instance)
                }

                if (!enabled) {
                    // Uses the existing searchCriteriaMap, or an empty map when it is null; a null
                    // callback is skipped.
                    searchCriteria = SearchCriteriaParser.parseCriteria(
                            obj.getJSONArray("search_criteria"), searchCriteriaMap ?: hashMapOf<Any?, Any?>(),
                    )
                    (delegate as CompletionCallback?)?.onDone()
                }

            }

        } catch (e: JSONException) {
            Log.e("ERROR", e.message ?: "")
        }
    }

    /**
     * The pre-phases consume nothing; only onPostFling and onPostScroll act, and only while
     * `enabled`.
     */
    override suspend fun onPreFling(velocity: Velocity): Velocity {
        return Velocity.Zero
    }

    override fun onPreScroll(offset: Offset, source: NestedScrollSource): Offset {
        return Offset.Zero
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        // Returns available minus what doFlingAnimation returns: with available (100, 0) and a
        // returned (30, 0), the result is (70, 0). When disabled, it returns zero.
        val remaining = if (enabled) {
            available - (delegate as s0_2).doFlingAnimation(available)
        } else {
            Velocity.Zero
        }
        return remaining
    }

    /**
     * Makes sure the queue file exists before handing it to QueueFile.Builder. A new file is
     * prepared under a .tmp name and then renamed onto the target path, so the target only ever
     * appears with its header already written; a failed rename throws IOException.
     */
    fun openOrCreateFile(): QueueFile {
        val legacyFormat = enabled
        val file = delegate as File

        if (!file.exists()) {
            val tempFile = File("${file.path}.tmp")
            val tempAccess = RandomAccessFile(tempFile, "rwd")
            try {

                // Fresh files are 4096 bytes long; the legacy header stores only that length as an
                // int.
                tempAccess.setLength(4096L)
                tempAccess.seek(0L)
                if (legacyFormat) {
                    tempAccess.writeInt(4096)
                } else {
                    // Header: marker int followed by the file length as a long
                    tempAccess.writeInt(-2147483647)
                    tempAccess.writeLong(4096L)
                }
            } finally {
                tempAccess.close()
            }
            if (!tempFile.renameTo(file)) {
                throw IOException("Rename failed!")
            }
        }
        // The file is opened in rwd mode and closed again whether build succeeds or throws.
        val access = RandomAccessFile(file, "rwd")
        try {
            // forceLegacy follows `enabled`, matching the header written above for new files.
            return QueueFile.Builder(file).forceLegacy(enabled).build().also { access.close() }
        } catch (e: Throwable) {
            access.close()
            throw e
        }
    }

    fun isEnabled(): Boolean {
        return enabled
    }

    /**
     * Applies window insets to a bottom sheet view using the sheet's private settings. The top
     * system inset is always stored, padding and margins follow only the sides the behavior
     * enables, and the peek height is refreshed when bottom insets matter. The insets are returned
     * unchanged.
     */
    override fun onApplyWindowInsets(
        view:     View,
        insets:   WindowInsetsCompat,
        initialPadding:    ViewUtils.RelativePadding
    ): WindowInsetsCompat {
        val systemInsets = insets.getInsets(7)
        val gestureInsets = insets.getInsets(32)

        val behavior = delegate as BottomSheetBehavior<*>
        // Stored on every call, whatever the other flags say.
        behavior.w = systemInsets.top

        val isRtl: Boolean = ViewUtils.isLayoutRtl(view)
        var paddingBottom = view.paddingBottom
        var paddingLeft = view.paddingLeft
        var paddingRight = view.paddingRight
        // Bottom padding is the inset plus the view's initial padding, so repeated calls do not
        // stack: an inset of 48 over an initial 16 gives 64 each time.
        if (behavior.o) {
            behavior.v = insets.systemWindowInsetBottom
            paddingBottom = behavior.v + initialPadding.bottom
        }
        // In RTL the left edge uses the initial end padding: RTL with an initial end of 8 and a
        // left inset of 24 gives a left padding of 32.
        if (behavior.p) paddingLeft =
            (if (isRtl) initialPadding.end else initialPadding.start) + systemInsets.left
        if (behavior.q) paddingRight =
            (if (isRtl) initialPadding.start else initialPadding.end) + systemInsets.right
        // Throws ClassCastException if the view's layout params are not margin params.
        val layoutParams: ViewGroup.MarginLayoutParams =
            view.layoutParams as ViewGroup.MarginLayoutParams
        var paddingChanged = false
        // A margin changes only where its flag is on and the value differs, so a call with
        // unchanged insets does not reassign layoutParams and trigger another layout request.
        if (behavior.s && layoutParams.leftMargin != systemInsets.left) {
            layoutParams.leftMargin = systemInsets.left
            paddingChanged = true
        }
        if (behavior.t && layoutParams.rightMargin != systemInsets.right) {
            layoutParams.rightMargin = systemInsets.right
            paddingChanged = true
        }
        if (behavior.u && layoutParams.topMargin != systemInsets.top) {
            layoutParams.topMargin = systemInsets.top
            paddingChanged = true
        }

        if (paddingChanged) view.layoutParams = layoutParams
        view.setPadding(
            paddingLeft, view.paddingTop, paddingRight, paddingBottom
        )
        // With `enabled` set, the bottom gesture inset is also stored, and that alone is enough to
        // refresh the peek height below.
        val handleGestures = enabled
        if (handleGestures) behavior.m = gestureInsets.bottom
        if (behavior.o || handleGestures) {
            // Refreshed when bottom padding is on or gesture insets were stored.
            behavior.R()
        }
        return insets
    }

    fun enable() {
        enabled = true
    }

    /**
     * Decides direction from the first `count` characters: the first character whose
     * directionality code falls in a deciding group settles it, other characters are skipped, and
     * undecided text falls back to `enabled`. Throws IllegalArgumentException for null text, a
     * negative count or a count past the end: length 3 with count 4 gives 3 - 4 < 0.
     */
    fun isRtlText(sequence: CharSequence?, count: Int): Boolean {
        if (sequence == null || count < 0 || sequence.length - count < 0) {
            throw IllegalArgumentException()
        }
        // Only whether the heuristic is null is checked; a null heuristic returns the default
        // without scanning.
        if ((delegate as TextDirectionHeuristicCompat?) == null) {
            return isEnabled()
        }
        // 0: right-to-left, 1: left-to-right, 2: not decided yet
        var result = 2
        var index = 0
        // The loop stops at the first decision, so count 0 returns the default straight away.
        while (index < count && result == 2) {
            val directionality = Character.getDirectionality(sequence[index])
            when (directionality.toInt()) {
                // Codes 0, 14 and 15 reach the assignment below the when and yield left-to-right;
                // codes 1, 2, 16 and 17 yield right-to-left; any other code keeps scanning.
                0 -> result = 1
                1, 2 -> {
                    result = 0
                    index++
                    continue
                }
                14, 15 -> {
                }
                16, 17 -> {
                    result = 0
                    index++
                    continue
                }
                else -> {
                    result = 2
                    index++
                    continue
                }
            }
            result = 1
            index++
        }
        return if (result == 0) true else if (result == 1) false else isEnabled()
    }

    /**
     * Builds a bullet list of boolean and duration answers from the delegate's fields, using the
     * label set in its `g`. It adds an optional details block when there is a link or disclosures,
     * and wraps both under the `v` label as the title.
     */
    fun buildReport(): Oa.O_2 {
        val builder = StringBuilder()
        val source = delegate as com.criteo.publisher.e0.c_2
        val withTitle = enabled
        val labels = (source.g as Oa.o_2)

        // With `enabled`, the `C` label opens the text, followed by a blank line.
        if (withTitle) {
            builder.append(labels.C).append("\n\n")
        }

        // Each optional line is written only when its field is non-null and ends with a newline.
        // The last line is always written, treating null as false, and has no trailing newline.
        val flag = source.e as Boolean?
        if (flag != null) {
            val answer = if (flag) labels.B else labels.q
            builder.append("\u2022 ${labels.D}: $answer\n")
        }

        val duration = source.a as Long?
        if (duration != null) {
            val answer = labels.a(duration)
            builder.append("\u2022 ${labels.k}: $answer").append("\n")
        }

        val otherFlag = source.f as Boolean?
        if (otherFlag != null) {
            val answer = if (otherFlag) labels.B else labels.q
            builder.append("\u2022 ${labels.E}: $answer").append("\n")
        }

        val answer = if ((source.b as Boolean?) == true) labels.B else labels.q
        builder.append("\u2022 ${labels.r}: $answer")

        val title = labels.v
        val text = builder.toString()
        val rawUrl = source.c as String?
        var details: Oa.X_2? = null

        var url: String? = null
        if (rawUrl != null) {
            url = rawUrl.trim()
            if (!url.isBlank()) {
                url = if (url.contains("://")) {
                    url.replace("http://", "https://")
                } else "https://$url"
            }
        }

        // A null disclosure counts as having none.
        val disclosure = source.d as ConsentDisclosureObject?
        val noDisclosures = disclosure?.a_2?.isEmpty() ?: true
        // Details are built when disclosures exist or a non-blank link exists. Disclosure entries
        // are only produced for a non-null disclosure, and the link may be null or blank while
        // disclosures exist.
        if (!noDisclosures || (url != null && !url.isBlank())) {
            val name = labels.w
            val entries = if (disclosure != null) s6.e_2(disclosure, labels, emptyList()).s() else null
            details = Oa.X_2(
                name,
                url,
                entries
            )
        }

        val content = Oa.Y_2(text, details)

        return Oa.O_2(title, content)
    }

    /**
     * Writes the wrapped adapter's fields inside an object it opens and closes itself. When
     * buffering is on and the target is not already a MapJsonWriter, the object is first built in
     * memory and then written in one writeAny call; otherwise it is written directly.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Any?
    ) {
        val buffered = enabled
        val wrappedAdapter = delegate as Adapter<Any?>
        if (buffered && writer !is MapJsonWriter) {
            val mapWriter = MapJsonWriter()
            mapWriter.beginObject()
            wrappedAdapter.toJson(mapWriter, customScalarAdapters, value)
            mapWriter.endObject()
            val root = mapWriter.root()
            writer.writeAny(root!!)
        } else {
            writer.beginObject()
            wrappedAdapter.toJson(writer, customScalarAdapters, value)
            writer.endObject()
        }
    }

    fun disable() {
        enabled = false
    }

    /**
     * Same effect as disable().
     */
    fun reset() {
        enabled = false
    }

    /**
     * Writes the decimal text of the value, so byte -5 becomes "-5".
     */
    fun writeByte(b: Byte) {
        (delegate as k_2).write(b.toLong().toString())
    }

    /**
     * Appends one raw character: reserves room for one more char at the current size, stores it,
     * then bumps the size.
     */
    fun writeChar(c: Char) {
        val writer = delegate as k_2
        writer.g(writer.b, 1)
        (writer.c as CharArray)[writer.b++] = c
    }

    fun writeInt(value: Int) {
        (delegate as k_2).write(value.toLong().toString())
    }

    override fun onFailure(e: Exception) {
    }

    /**
     * Type 2 goes to parseAppConfig. Every other type runs the same steps but passes the parsed
     * criteria list to the delegate as a function, which matches the constructor that sets type 3.
     */
    override fun onSuccess(responseBody: String) {
        when (type) {
            2 -> parseAppConfig(responseBody)
            else -> {
                try {
                    val obj = JSONObject(responseBody)

                    AppConfig.config = obj

                    AppConfig.lock.apply {

                        synchronized(AppConfig.lock) {
                            writeObject(obj.toString(), "APP_CONFIG_DATA_KEY", AppDelegate.instance)
                        }

                        // Skipped when `enabled` is true, leaving searchCriteria untouched and the
                        // callback uncalled.
                        if (!enabled) {
                            val list = SearchCriteriaParser.parseCriteria(
                                obj.getJSONArray("search_criteria"), searchCriteriaMap ?: hashMapOf<Any?, Any?>(),
                            )
                            searchCriteria = list

                            (delegate as (ArrayList<*>) -> Unit).invoke(list)
                        }

                    }

                } catch (e: JSONException) {
                    Log.e("ERROR", e.message ?: "")
                }
            }
        }
    }

    fun writeLong(value: Long) {
        (delegate as k_2).write(value.toString())
    }

    fun writeString(v: String) {
        (delegate as k_2).write(v)
    }

    fun writeShort(s: Short) {
        (delegate as k_2).write(s.toLong().toString())
    }

    /**
     * Writes `value` as a quoted JSON string into the writer's private buffer. It first copies the
     * raw text after an opening quote, then scans it. If nothing needs escaping, it only adds the
     * closing quote: "ab" at size 0 fills slots 0 to 3 and sets the size to 4.
     */
    fun writeJsonString(value: String) {
        val writer = delegate as k_2
        val required = value.length + 2
        // Room for the text plus two quotes lets the fast path write without further capacity
        // checks.
        writer.g(writer.b, required)
        val chars = writer.c as CharArray
        val quoteIndex = writer.b
        val start = quoteIndex + 1
        chars[quoteIndex] = '"'
        val length = value.length
        value.toCharArray(chars, start, 0, length)
        val end = length + start
        var position = start
        while (position < end) {
            val current = chars[position]
            val markers = ESCAPE_MARKERS
            // Characters at or beyond the table's size, or with marker 0, are kept as they are.
            if (current.code >= markers.size || markers[current.code].toInt() == 0) {
                position++
                continue
            }
            // A character needs escaping: rewrite the rest of the string with escapes
            val valueLength = value.length
            // From the first character that needs escaping, the rest is rewritten from `value`
            // itself starting at that slot, since escapes are longer than the raw copy they
            // overwrite.
            for (index in position - start until valueLength) {
                // Room for two chars is reserved before each character, and the buffer is re-read
                // after every capacity call because growing may swap in a new array.
                writer.g(position, 2)
                val ch = value[index]
                val escapeMarkers = ESCAPE_MARKERS
                val next: Int
                if (ch.code < escapeMarkers.size) {
                    val marker = escapeMarkers[ch.code]
                    if (marker.toInt() != 0) {
                        // Marker 1 writes a full escape string from ESCAPE_STRINGS; any other
                        // non-zero marker writes a backslash followed by the marker as a
                        // character.
                        if (marker.toInt() == 1) {
                            val escaped = ESCAPE_STRINGS[ch.code]!!
                            writer.g(position, escaped.length)
                            val target = writer.c as CharArray
                            escaped.toCharArray(target, position, 0, escaped.length)
                            position = escaped.length + position
                            writer.b = position
                            continue
                        }
                        val target = writer.c as CharArray
                        target[position] = '\\'
                        target[position + 1] = marker.toInt().toChar()
                        position += 2
                        writer.b = position
                        continue
                    }
                    val target = writer.c as CharArray
                    next = position + 1
                    target[position] = ch
                } else {
                    val target = writer.c as CharArray
                    next = position + 1
                    target[position] = ch
                }
                position = next
            }
            // After the loop, one more slot is reserved for the closing quote, and the size is set
            // just past it.
            writer.g(position, 1)
            (writer.c as CharArray)[position] = '"'
            writer.b = position + 1
            return
        }
        chars[end] = '"'
        writer.b = end + 1
    }

    /**
     * Recycles a resource either now or through the main-looper Handler; forcePost always posts.
     * While an inline recycle runs, `enabled` is true, so a nested call on the same thread, where
     * the lock is reentrant, posts instead of recursing.
     */
    @Synchronized
    fun postOrRun(resource: Resource<*>, forcePost: Boolean) {
        if (enabled || forcePost) {
            (delegate as Handler).obtainMessage(1, resource).sendToTarget()
        } else {
            enabled = true
            resource.recycle()
            enabled = false
        }
    }

    fun onShow() {}

    fun onHide() {}

    /**
     * Passes !enabled to Kt.c0 before appending; after acquireSparseArray has set `enabled`, that
     * argument is false. Appending the same key again leaves it true.
     */
    fun addKey(flag: Int) {
        Kt.c0(!enabled)
        (delegate as SparseBooleanArray).append(flag, true)
    }

    /**
     * Scrolls only while enabled and returns whatever performRawScroll returns for the full
     * available offset; when disabled, it reports zero.
     */
    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        var result = Offset.Zero
        if (enabled) {
            val logic: s0_2 = delegate as s0_2
            result = logic.performRawScroll(available)
        }
        return result
    }

    /**
     * Passes !enabled to Kt.c0, then sets `enabled`, so a second call passes false. The returned
     * wrapper is built from the SparseBooleanArray.
     */
    fun acquireSparseArray(): com.google.android.gms.internal.ads.q_2 {
        Kt.c0(!enabled)
        enabled = true
        return com.google.android.gms.internal.ads.q_2((delegate as SparseBooleanArray))
    }

    /**
     * Reads an object through the wrapped adapter, consuming the braces itself. With buffering on
     * and a streaming reader, the whole object is first read into a map, keeping the reader's
     * path. A first token other than BEGIN_OBJECT throws IllegalStateException naming that token.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any? {
        var actualReader = reader
        if (enabled) {
            if (actualReader !is MapJsonReader) {
                val peek = actualReader.peek()
                if (peek != JsonReader.Token.BEGIN_OBJECT) {
                    throw IllegalStateException(
                        "Failed to buffer json reader, expected `BEGIN_OBJECT` but found `${
                            (
                                peek
                            )
                        }` json token"
                    )
                }
                // Captured before readAny moves the reader past the object.
                val path = actualReader.getPath()
                actualReader = MapJsonReader(
                    actualReader.readAny() as Map<String, Any?>,
                    path
                )
            }
        }
        actualReader.beginObject()
        val result = (delegate as Adapter<Any?>).fromJson(actualReader, customScalarAdapters)
        actualReader.endObject()
        return result
    }

    /**
     * Failure callback: only logs, and no signals task is started.
     */
    override fun zza(e: Throwable) {
        zzm.zzg("Failed to get signals bundle")
    }

    /**
     * Turns a signals bundle into an ad signals task, and does nothing when signals.a's zzS()
     * returns true. ad_types may be a List or a String array; only String entries are kept, and
     * any other shape yields an empty list.
     */
    override fun zzb(o: Any?) {
        val bundle = o as Bundle
        val signals = delegate as cp
        if ((signals.a as zzj).zzS()) {
            return
        }
        val rawAdTypes = bundle.get("ad_types")
        val candidates: List<*>? =
            if (rawAdTypes is List<*>) {
                rawAdTypes
            } else if (rawAdTypes is Array<*> && rawAdTypes.isArrayOf<String>()) {
                rawAdTypes.asList()
            } else {
                null
            }
        val adTypes: List<String>
        if (candidates == null) {
            adTypes = Collections.emptyList()
        } else {
            val strings = ArrayList<String>(candidates.size)
            for (candidate in candidates) {
                if (candidate is String) {
                    strings.add(candidate)
                }
            }
            adTypes = Collections.unmodifiableList(strings)
        }
        val adFormats: MutableList<r7_2?> = mutableListOf()

        // Keeps order and duplicates; an unknown name maps to AD_FORMAT_TYPE_UNSPECIFIED, so
        // ["banner", "video"] gives BANNER, then AD_FORMAT_TYPE_UNSPECIFIED.
        for (adType in adTypes) {
            adFormats.add(
                when (adType) {
                    "rewarded" -> r7_2.REWARD_BASED_VIDEO_AD
                    "interstitial" -> r7_2.INTERSTITIAL
                    "native" -> r7_2.NATIVE_APP_INSTALL
                    "banner" -> r7_2.BANNER
                    else -> r7_2.AD_FORMAT_TYPE_UNSPECIFIED
                }
            )
        }
        // Reads active_network_state from the bundle nested under device, then network, defaulting
        // to -1; a code missing from cp.h maps to UNSPECIFIED.
        val activeNetworkState = Kt.g("network", Kt.g("device", bundle))
            .getInt("active_network_state", -1)
        val networkState: P6_2 = cp.h.get(activeNetworkState, P6_2.UNSPECIFIED) as P6_2

        val builder: BD = K6_2.z()

        // A missing cnt reads as -2, and a missing gnt reads as 0.
        val connectionType = bundle.getInt("cnt", -2)
        val networkType = bundle.getInt("gnt", 0)

        // cnt -1 sets signals.g to ENUM_TRUE and leaves the connection builder empty. Otherwise
        // cnt 0 stores 2, cnt 1 stores 3, and any other value, including a missing one, stores 1.
        if (connectionType == -1) {
            signals.g = A7_2.ENUM_TRUE
        } else {
            signals.g = A7_2.ENUM_FALSE
            when (connectionType) {
                0 -> {
                    builder.d()
                    K6_2.A(builder.b as K6_2, 2)
                }
                1 -> {
                    builder.d()
                    K6_2.A(builder.b as K6_2, 3)
                }
                else -> {
                    builder.d()
                    K6_2.A(builder.b as K6_2, 1)
                }
            }

            // gnt is grouped into classes 2, 3 or 4, and everything else, including a missing
            // value, becomes 1: gnt 13 gives 4, and gnt 5 gives 3.
            val networkClass = when (networkType) {
                1, 2, 4, 7, 11, 16 -> 2
                3, 5, 6, 8, 9, 10, 12, 14, 15, 17 -> 3
                13 -> 4
                else -> 1
            }
            builder.d()
            K6_2.B(builder.b as K6_2, networkClass)
        }
        val connectionInfo = builder.b() as K6_2

        // The task gets this holder, the formats, the built connection info, the network state and
        // the constant 9, and is handed to signals.b's d.
        val task = od_2(this,
            adFormats,
            connectionInfo,
            networkState, 9
        )
        (signals.b as Xl).d(task)
    }

    /**
     * Works on an offline signals database. With `enabled`, it only deletes OfflineUpload.db
     * through the store's context. Otherwise it gathers all stored signal protos and statistics
     * into one report, logs that report and a version report, then clears the stored contents and
     * three counters. Returns null in both cases.
     */
    override fun zza_5(value: Any?): Any? {
        val store = delegate as nt
        val deleteOnly = enabled
        val database = value as SQLiteDatabase

        if (deleteOnly) {
            (store.b as Context).deleteDatabase("OfflineUpload.db")
        } else {
            val list = ArrayList<N6_2>()
            val cursor = database.query(
                "offline_signal_contents",
                arrayOf("serialized_proto_data"),
                null,
                null,
                null,
                null,
                null
            )
            // Rows whose blob fails to parse are logged and skipped, so one bad row does not stop
            // the report.
            while (cursor.moveToNext()) {
                val blob: ByteArray =
                    cursor.getBlob(cursor.getColumnIndexOrThrow("serialized_proto_data"))
                try {
                    list.add(N6_2.P(blob))
                } catch (e: ND) {
                    zzm.zzg("Unable to deserialize proto from offline signals database:")
                    zzm.zzg(e.message)
                }
            }
            cursor.close()
            val context = store.b as Context
            val builder = Q6_2.H()
            val packageName = context.packageName
            builder.d()
            Q6_2.D(builder.b as Q6_2, packageName)
            val model = Build.MODEL
            builder.d()
            Q6_2.E(builder.b as Q6_2, model)
            // Statistics 0, 1 and 3 come from Jt.c. The value stored further down comes from the
            // first row's value column of Jt.W(database, 2), or 0 when that cursor is empty. All
            // are read before the counters are cleared below.
            val firstStatistic = Jt.c(database, 0)
            builder.d()
            Q6_2.A(builder.b as Q6_2, firstStatistic)
            builder.d()
            Q6_2.z(builder.b as Q6_2, list)
            val secondStatistic = Jt.c(database, 1)
            builder.d()
            Q6_2.B(builder.b as Q6_2, secondStatistic)
            val fourthStatistic = Jt.c(database, 3)
            builder.d()
            Q6_2.G(builder.b as Q6_2, fourthStatistic)
            zzu.zzB() as DefaultClock
            val currentTimeMillis: Long = System.currentTimeMillis()
            builder.d()
            Q6_2.C(builder.b as Q6_2, currentTimeMillis)
            val storedCursor = Jt.W(database, 2)
            val storedValue = if (storedCursor.count > 0) {
                storedCursor.moveToNext()
                storedCursor.getLong(storedCursor.getColumnIndexOrThrow("value"))
            } else 0L
            storedCursor.close()
            builder.d()
            Q6_2.F(builder.b as Q6_2, storedValue)
            val report = builder.b() as Q6_2
            // Finds the newest M() among entries whose N() is ENUM_TRUE: entries (100, true),
            // (250, false) and (180, true) give 180. If no entry qualifies, the stored
            // last_successful_request_time row is left as it is.
            var lastSuccessfulRequestTime = 0L
            var index = 0
            val size = list.size
            while (index < size) {
                val entry = list[index++]
                if (entry.N() === A7_2.ENUM_TRUE && entry.M() > lastSuccessfulRequestTime) {
                    lastSuccessfulRequestTime = entry.M()
                }
            }
            if (lastSuccessfulRequestTime != 0L) {
                val values = ContentValues()
                values.put("value", lastSuccessfulRequestTime)
                database.update(
                    "offline_signal_statistics",
                    values,
                    "statistic_name = 'last_successful_request_time'",
                    null
                )
            }
            val logger = store.c as E6_2
            // The report is added only when the logger's c flag is set, under the logger's lock; a
            // NullPointerException there is reported rather than thrown.
            synchronized(logger) {
                if (logger.c) try {
                    val loggerBuilder = logger.b
                    loggerBuilder.d()
                    C7_2.G(loggerBuilder.b as C7_2, report)
                } catch (e: NullPointerException) {
                    zzu.zzo().i("AdMobClearcutLogger.modify", e)
                }
            }
            val versionInfo = store.d as VersionInfoParcel
            val versionBuilder = X6_2.A()
            val buddyApkVersion = versionInfo.buddyApkVersion
            versionBuilder.d()
            X6_2.B(versionBuilder.b as X6_2, buddyApkVersion)
            val clientJarVersion = (store.d as VersionInfoParcel).clientJarVersion
            versionBuilder.d()
            X6_2.C(versionBuilder.b as X6_2, clientJarVersion)
            // isClientJar maps to 0, and otherwise the flag is 2.
            val clientJarFlag = if ((store.d as VersionInfoParcel).isClientJar) 0 else 2
            versionBuilder.d()
            X6_2.z(versionBuilder.b as X6_2, clientJarFlag)
            val versionReport = versionBuilder.b() as X6_2
            (store.c as E6_2).a(
                Ol(
                    10,
                    versionReport
                )
            )
            (store.c as E6_2).b(10004)
            // Cleanup comes last, so the report above is built from the rows before they are
            // deleted.
            database.delete("offline_signal_contents", null, null)
            Jt.Z(
                database,
                "failed_requests"
            )
            Jt.Z(
                database,
                "total_requests"
            )
            Jt.Z(
                database,
                "completed_requests"
            )
        }
        return null
    }
}

// These reach private members of the served libraries (Material's BottomSheetBehavior,
// kotlinx-serialization's JsonToStringWriter) by reflection, because the merged code touches them.
private fun declared(owner: Class<*>, name: String) =
    owner.getDeclaredField(name).apply { isAccessible = true }

/**
 * Reads and writes the private insetTop field; the field is looked up again on every access.
 */
private var BottomSheetBehavior<*>.w: Int
    get() = declared(BottomSheetBehavior::class.java, "insetTop").getInt(this)
    set(value) = declared(BottomSheetBehavior::class.java, "insetTop").setInt(this, value)
/**
 * Private insetBottom, set from the bottom system window inset.
 */
private var BottomSheetBehavior<*>.v: Int
    get() = declared(BottomSheetBehavior::class.java, "insetBottom").getInt(this)
    set(value) = declared(BottomSheetBehavior::class.java, "insetBottom").setInt(this, value)
/**
 * Private gestureInsetBottom, set in onApplyWindowInsets only when `enabled`.
 */
private var BottomSheetBehavior<*>.m: Int
    get() = declared(BottomSheetBehavior::class.java, "gestureInsetBottom").getInt(this)
    set(value) = declared(BottomSheetBehavior::class.java, "gestureInsetBottom").setInt(this, value)
/**
 * Read-only views of the private flags that say which sides take padding or margins from the
 * system insets; o, p and q cover bottom, left and right padding.
 */
private val BottomSheetBehavior<*>.o: Boolean
    get() = declared(BottomSheetBehavior::class.java, "paddingBottomSystemWindowInsets").getBoolean(this)
private val BottomSheetBehavior<*>.p: Boolean
    get() = declared(BottomSheetBehavior::class.java, "paddingLeftSystemWindowInsets").getBoolean(this)
private val BottomSheetBehavior<*>.q: Boolean
    get() = declared(BottomSheetBehavior::class.java, "paddingRightSystemWindowInsets").getBoolean(this)
/**
 * s, t and u cover the left, right and top margins.
 */
private val BottomSheetBehavior<*>.s: Boolean
    get() = declared(BottomSheetBehavior::class.java, "marginLeftSystemWindowInsets").getBoolean(this)
private val BottomSheetBehavior<*>.t: Boolean
    get() = declared(BottomSheetBehavior::class.java, "marginRightSystemWindowInsets").getBoolean(this)
private val BottomSheetBehavior<*>.u: Boolean
    get() = declared(BottomSheetBehavior::class.java, "marginTopSystemWindowInsets").getBoolean(this)

/**
 * Calls the private updatePeekHeight with false.
 */
private fun BottomSheetBehavior<*>.R() {
    BottomSheetBehavior::class.java.getDeclaredMethod("updatePeekHeight", Boolean::class.javaPrimitiveType)
        .apply { isAccessible = true }.invoke(this, false)
}

/**
 * The writer's private backing array; callers fetch it again after any growth.
 */
private val k_2.c: CharArray
    get() = declared(k_2::class.java, "array").get(this) as CharArray
/**
 * The writer's private size, the number of chars written so far.
 */
private var k_2.b: Int
    get() = declared(k_2::class.java, "size").getInt(this)
    set(value) = declared(k_2::class.java, "size").setInt(this, value)

/**
 * Invokes the private ensureTotalCapacity(oldSize, additional); callers pass the slot they are
 * about to write and ignore the returned value.
 */
private fun k_2.g(oldSize: Int, additional: Int): Int =
    k_2::class.java.getDeclaredMethod("ensureTotalCapacity", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
        .apply { isAccessible = true }.invoke(this, oldSize, additional) as Int
