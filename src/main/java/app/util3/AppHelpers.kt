/*
 * Holds static helpers in the companion for Compose theming, JSON parsing, stream copying, okhttp
 * protocol names, Kotlin class names, instant-app detection, Play services task results and layout
 * suppression. The three mutable companion fields act as process-wide caches. appContext and
 * instantAppResult are read and written together inside the synchronized instant-app check.
 * suppressLayoutSupported only ever goes from true to false. copyWithProgress asks isProgressLow
 * before the first read and after every chunk, while the instance side only declares abstract
 * members.
 */
package app.util3

import android.content.Context
import android.os.Build
import android.view.ViewGroup
import com.google.android.gms.common.api.ResolvableApiException as ApiFailure
import com.google.android.gms.common.api.ApiException as StatusFailure
import com.google.android.gms.common.api.Status
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer as LocationButtonHolder
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ProvidedValue
import app.util3.ComposeCalls as ProviderHost
import concurrent.NodeInfo
import concurrent.NodeKey
import concurrent.NodeRecord
import download.HeaderLayoutBinding
import androidx.compose.ui.graphics.Color as ColorValue
import okhttp3.Protocol
import java.io.BufferedOutputStream
import java.io.Closeable
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Field
import java.security.AccessController
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.capturedKClass
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.LocalContentColor
import kotlin.reflect.KClass as SerialInfo
import org.json.JSONException
import org.json.JSONObject
import com.google.android.gms.common.util.PlatformVersion
import search.SearchFilter
import search.ValueUnit
import reflection.FieldAccessAction
import com.google.android.gms.tasks.TaskCompletionSource
import kotlin.jvm.internal.ClassReference
import androidx.compose.ui.text.TextStyle

private typealias ComposableContent = @Composable () -> Unit

// Status's code and resolution under the names the merged code reads.
private val Status.a: Int get() = statusCode
private val Status.c get() = resolution

// The stdlib keeps its Kotlin names for Java class names private (classFqNameOf in this version).
private operator fun ClassReference.Companion.get(name: String): String? =
    javaClass.getDeclaredMethod("classFqNameOf", String::class.java).also { it.isAccessible = true }.invoke(this, name) as String?

abstract class AppHelpers {
    companion object {
        // Application context for which the instant-app result was cached.
        @JvmField
        var appContext: Context? = null

        /**
         * Cached answer for appContext; it is reused only while the application context is the
         * same object.
         */
        @JvmField
        var instantAppResult: Boolean? = null

        // Cleared once the suppressLayout call turns out to be missing on older platforms.
        @JvmField
        var suppressLayoutSupported: Boolean = true

        // Provides the container color as content color and merges the given style into the current text style.
        @JvmStatic
        @OptIn(InternalComposeApi::class)
        fun renderThemedContent(containerColor: Long, textStyle: TextStyle, content: ComposableContent, holder: LocationButtonHolder, changed: Int) {
            // Follows the Compose changed-flag convention: each parameter has a three-bit slot in
            // changed (containerColor at mask 6, textStyle at 0x30, content at 0x180), and a slot
            // is only checked against the composer when the caller left it empty.
            holder.startRestartGroup(-716124955)
            var dirty: Int
            if (changed and 6 == 0) {
                dirty = (if (holder.changed(containerColor)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if (changed and 0x30 == 0) {
                dirty = dirty or (if (holder.changed(textStyle)) 32 else 16)
            }
            if (changed and 0x180 == 0) {
                dirty = dirty or (if (holder.changedInstance(content)) 256 else 128)
            }
            // Skips the body only while the composer is skipping, bit 0 of dirty is clear and each
            // of the three slots reports its 'same' bit (2, 16, 128, summing to 146).
            if (dirty and 0x93 == 146 && holder.skipping) {
                holder.skipToGroupEnd()
            } else {
                val textStyleLocal = LocalTextStyle
                // The outer LocalTextStyle is merged with textStyle, so values set in textStyle
                // win and its unset values keep the surrounding style.
                val mergedStyle = (holder.consume(textStyleLocal) as TextStyle).merge(textStyle)
                ProviderHost.provide(
                    arrayOf<ProvidedValue<*>>(LocalContentColor.provides(ColorValue(containerColor.toULong())), textStyleLocal.provides(mergedStyle)),
                    content,
                    holder,
                    (dirty shr 3 and 0x70) or 8
                )
            }
            val scope = holder.endRestartGroup()
            if (scope != null) {
                // Registers a restart lambda so this call can be recomposed on its own, passing
                // the caller's original flags with bit 0 set.
                scope.updateScope { composer, _ -> renderThemedContent(containerColor, textStyle, content, composer, changed or 1) }
            }
        }

        @JvmStatic
        fun parseSourceInfo(jsonObject: JSONObject): SearchFilter {
            // Returned even when parsing fails, so callers may get an object in which only the
            // fields before the failing key are filled.
            val sourceInfo = SearchFilter()
            try {
                sourceInfo.rank = jsonObject.getInt("id")
                sourceInfo.title = jsonObject.getString("source_name")
                sourceInfo.subtitle = jsonObject.getString("url_without_contact_bar")
                // isNull is also true for a missing key, so absent or null optional keys leave the
                // defaults of SearchFilter untouched.
                if (!jsonObject.isNull("direct_link_enabled")) {
                    sourceInfo.enabled = jsonObject.getBoolean("direct_link_enabled")
                }
                if (!jsonObject.isNull("contact_bar_url")) {
                    sourceInfo.url = jsonObject.getString("contact_bar_url")
                }
            } catch (e: JSONException) {
            }
            return sourceInfo
        }

        @JvmStatic
        fun makeAccessible(field: Field) {
            // Goes through FieldAccessAction under AccessController.doPrivileged only when the
            // field is not yet accessible.
            if (!field.isAccessible) {
                AccessController.doPrivileged(FieldAccessAction(field, 0))
            }
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun parseHistoricPrices(jsonObject: JSONObject): ArrayList<ValueUnit> {
            val arrayList = ArrayList<ValueUnit>()
            val pricesArray = jsonObject.getJSONArray("historic_prices")
            val elementCount = pricesArray.length()
            var i = 0
            while (i < elementCount) {
                val priceObject = pricesArray.getJSONObject(i)
                // price must be a JSON integer and date a string; any other type fails these casts
                // with ClassCastException, not JSONException.
                val price = priceObject.get("price") as Int
                val date = priceObject.get("date") as String
                arrayList.add(ValueUnit(price.toFloat(), date))
                i++
            }
            // Lists longer than 12 entries are cut to 12 by take; shorter lists are returned as
            // built.
            if (arrayList.size > 12) {
                // take keeps the first 12 entries in array order, e.g. 20 parsed prices become
                // entries 0 to 11.
                return ArrayList(arrayList.take(12))
            }
            return arrayList
        }

        @JvmStatic
        fun checkNotNegative(n: Int, name: String) {
            if (n < 0) {
                throw IllegalArgumentException("$name cannot be negative but was: $n")
            }
        }

        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (exception: Exception) {
                }
            }
        }

        // Copies the stream in chunks; returns false when the transfer is aborted early.
        @JvmStatic
        @Throws(IOException::class)
        fun copyWithProgress(inputStream: InputStream, outputStream: BufferedOutputStream, headpagerlayoutbinding: HeaderLayoutBinding?): Boolean {
            var expectedSize = inputStream.available()
            // available() may report 0, for example for network streams; the 512000 fallback keeps
            // the percentage division in isProgressLow from dividing by zero.
            if (expectedSize <= 0) {
                expectedSize = 512000
            }
            val buffer = ByteArray(32768)
            // Checked once before reading so that a transfer already cancelled or stopped writes
            // nothing.
            if (isProgressLow(headpagerlayoutbinding, 0, expectedSize)) {
                return false
            }
            var readBytes = 0
            while (true) {
                val read = inputStream.read(buffer, 0, 32768)
                if (read == -1) {
                    break
                }
                outputStream.write(buffer, 0, read)
                readBytes += read
                // With expectedSize 512000, a cancel seen at 327680 bytes (64%) aborts, while one
                // seen at 393216 bytes (76%) is ignored and copying runs to the end.
                if (isProgressLow(headpagerlayoutbinding, readBytes, expectedSize)) {
                    return false
                }
            }
            // Only reached on end of stream, so an aborted copy returns without flushing.
            outputStream.flush()
            return true
        }

        @JvmStatic
        fun areIntsEqual(n: Int, n2: Int): Boolean {
            return n2 == n
        }

        @JvmStatic
        @Throws(IOException::class)
        fun parseProtocol(string: String): Protocol {
            val protocol: Protocol
            // Matching is exact and case-sensitive; any string outside these six throws
            // IOException naming it.
            if (string == "http/1.0") {
                protocol = Protocol.HTTP_1_0
            } else if (string == "http/1.1") {
                protocol = Protocol.HTTP_1_1
            } else if (string == "h2_prior_knowledge") {
                protocol = Protocol.H2_PRIOR_KNOWLEDGE
            } else if (string == "h2") {
                protocol = Protocol.HTTP_2
            } else if (string == "spdy/3.1") {
                protocol = Protocol.SPDY_3
            } else {
                if (string != "quic") {
                    throw IOException("Unexpected protocol: $string")
                }
                protocol = Protocol.QUIC
            }
            return protocol
        }

        @JvmStatic
        fun getKotlinClassName(classReference: ClassReference): String? {
            val jClass = classReference.jClass
            var name: String? = null
            // Anonymous and local classes always yield null.
            if (!jClass.isAnonymousClass && !jClass.isLocalClass) {
                val kotlinNames = ClassReference
                if (jClass.isArray) {
                    val componentType = jClass.componentType
                    if (componentType.isPrimitive) {
                        // Uses the private ClassReference.Companion.get operator above; a
                        // primitive component with a Kotlin name becomes that name plus 'Array',
                        // e.g. an int[] maps to the Int name with 'Array' appended.
                        val componentName = kotlinNames[componentType.name] as String?
                        if (componentName != null) {
                            name = componentName + "Array"
                        }
                    }
                    if (name == null) {
                        // Arrays of reference types, and primitive arrays without a mapped name,
                        // all become kotlin.Array.
                        name = "kotlin.Array"
                    }
                } else {
                    name = kotlinNames[jClass.name] as String?
                    if (name == null) {
                        // Classes without a Kotlin name fall back to the Java canonical name,
                        // which may itself be null.
                        name = jClass.canonicalName
                    }
                }
            }
            return name
        }

        @JvmStatic
        fun unwrapSerialDescriptor(serialDescriptor: SerialDescriptor): SerialInfo<*>? {
            // Follows nullable wrappers until a contextual descriptor is found; any other
            // type yields null.
            return serialDescriptor.capturedKClass
        }

        /**
         * Synchronized on the companion, so the cache check and the update of both fields happen
         * as one step across threads.
         */
        @JvmStatic
        @Synchronized
        fun isInstantApp2(context: Context): Boolean {
            val applicationContext = context.applicationContext
            val cachedContext = appContext
            if (cachedContext != null) {
                val cachedResult = instantAppResult
                // The identity check (===) reuses the cache only for the same application context
                // object; any other context recomputes.
                if (cachedResult != null && cachedContext === applicationContext) {
                    return cachedResult
                }
            }
            // Cleared first so the cache never pairs a new context with the old answer while it is
            // recomputed.
            instantAppResult = null
            if (PlatformVersion.isAtLeastO()) {
                instantAppResult = applicationContext.packageManager.isInstantApp
            } else {
                try {
                    // Before Android O the answer is whether the context's class loader can load
                    // this class at all.
                    context.classLoader.loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime")
                    instantAppResult = true
                } catch (e: ClassNotFoundException) {
                    instantAppResult = false
                }
            }
            appContext = applicationContext
            return instantAppResult!!
        }

        @JvmStatic
        fun clearArray(n: Int, n2: Int, array: Array<Any?>) {
            // Nulls the half-open range from n up to n2; n at or above n2 changes nothing, and
            // indices outside the array throw.
            var index = n
            while (index < n2) {
                array[index] = null
                index++
            }
        }

        @JvmStatic
        fun dispatchResult(status: Status, object2: Any?, taskCompletionSource: TaskCompletionSource<Any?>) {
            // Codes of 0 or below complete the task with object2, and any positive code fails it.
            if (status.a <= 0) {
                taskCompletionSource.setResult(object2)
                return
            }
            // A status with a resolution becomes a ResolvableApiException so callers can offer the
            // resolution, and one without becomes a plain ApiException.
            taskCompletionSource.setException(if (status.c != null) ApiFailure(status) else StatusFailure(status))
        }

        // True when the transfer was cancelled or stopped before reaching 75% of the expected size.
        @JvmStatic
        fun isProgressLow(pVar: HeaderLayoutBinding?, i: Int, i2: Int): Boolean {
            // i2 must be non-zero; once i reaches 75% of i2, cancel and stop are both ignored.
            return pVar != null && (pVar.isCancelled() || pVar.isStopped()) && i * 100 / i2 < 75
        }

        @JvmStatic
        fun setSuppressLayout(viewGroup: ViewGroup, suppress: Boolean) {
            // From API 29 suppressLayout is called directly; below that it is tried until it
            // throws NoSuchMethodError.
            if (Build.VERSION.SDK_INT >= 29) {
                viewGroup.suppressLayout(suppress)
            } else if (suppressLayoutSupported) {
                try {
                    viewGroup.suppressLayout(suppress)
                } catch (e: NoSuchMethodError) {
                    suppressLayoutSupported = false
                }
            }
        }
    }

    // The instance members are all abstract, and none of the companion helpers call them, so their
    // behaviour comes wholly from the subclass.
    abstract fun compareAndSetInfo(record: NodeRecord, expected: NodeInfo?, update: NodeInfo?): Boolean

    abstract fun compareAndSetValue(record: NodeRecord, expected: Any?, update: Any?): Boolean

    abstract fun compareAndSetKey(record: NodeRecord, expected: NodeKey?, update: NodeKey?): Boolean

    abstract fun takeInfo(record: NodeRecord): NodeInfo?

    abstract fun takeKey(record: NodeRecord): NodeKey?

    abstract fun handleMessage(message: String)

    abstract fun setNext(key: NodeKey, next: NodeKey?)

    abstract fun setThread(key: NodeKey, thread: Thread?)
}
