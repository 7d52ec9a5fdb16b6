/*
 * Packs many small, unrelated tasks into one callable: the integer kind picks the branch and the
 * single payload supplies that branch's input. Each call casts the payload to the type its branch
 * expects. The branch then either returns an object it builds or looks up, or performs a side
 * effect and returns Unit. Kind 19 hands off to drainObservations, which walks each scope's change
 * set stored as metadata words with one byte per slot. Kind 26 re-enters the class with kind 25 on
 * the activity's UI thread. Kind 16 reads the saved-state handles object through the reflective
 * accessor above.
 */
package app.animation

import adapters.SettingsAdapter
import android.app.Activity
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.invalidateDraw
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelStoreOwner
import brushes.SizedBrushHolder
import com.criteo.publisher.DependencyProvider
import composition.CompositeKey
import composition.GroupedEntries
import composition.KeyEntry
import composition.PendingGroups
import composition.RecomposeScheduler
import composition.SchedulerState
import config.SourceSettings
import geometry.PackedSize
import hashing.OpenHashMap
import java.io.File
import java.net.HttpURLConnection
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlinx.serialization.PolymorphicSerializer
import locator.ServiceLocator
import observation.ObservedScope
import c0.v_2 as ObserverQueue
import okio.buffer
import panels.CollapsiblePanel
import panels.ScreenController
import popup.PopupWindowLayout
import reflection.ReflectedType
import repositories.SourceRepository
import saving.SavedValueHolder
import search2.SearchHeader as VisibilityToggle
import services.ViewHost
import services.ViewHost as ViewReference
import settings.DomainSettings
import settings.NameSelectorView
import snapshots.Failures
import snapshots.Snapshot
import snapshots.SnapshotOwner
import sources.LocalSource
import tasks.PendingAction
import net.jalvovia.CountingSink
import uploads.UploadBody
import values.StoredValue

// Lifecycle's savedStateHandlesVM is internal to lifecycle-viewmodel-savedstate; it is read through
// its JVM accessor under the name the code uses.
private val ViewModelStoreOwner.savedStateHandlesVM: Any
    get() = Class.forName("androidx.lifecycle.SavedStateHandleSupport")
        .getMethod("getSavedStateHandlesVM", ViewModelStoreOwner::class.java)
        .invoke(null, this)

/**
 * Each instance is fixed to one branch: kind is matched in invoke and payload is cast to whatever
 * that branch reads, so a kind paired with a payload of another type fails with ClassCastException
 * only when invoked.
 */
internal class TaskDispatcher(val kind: Int, val payload: Any?): () -> Any? {

    // Passes every recorded change of each scope in the ObserverQueue payload to that scope's
    // onChanged, then clears that scope's changes. The isDraining flag is checked and set under
    // the scopes lock, so a nested or concurrent call skips the pass instead of walking the same
    // sets twice. The finally block resets the flag even if onChanged throws.
    private fun drainObservations(): Any {
        do {
            val queue = payload as ObserverQueue
            synchronized(queue.scopes) {
                if (!queue.isDraining) {
                    queue.isDraining = true
                    try {
                        val scopes = queue.scopes
                        val size = scopes.size
                        if (size > 0) {
                            val content = scopes.content
                            var index = 0
                            do {
                                val scope = content[index] as ObservedScope
                                val changes = scope.changes
                                val elements = changes.elements
                                val metadata = changes.metadata
                                // Metadata words are scanned up to the second-to-last entry; with
                                // fewer than two words nothing is delivered for this scope, though
                                // its changes are still cleared below.
                                val lastGroup = metadata.size - 2
                                if (lastGroup >= 0) {
                                    var group = 0
                                    while (true) {
                                        var slots = metadata[group]
                                        // each group packs 8 one-byte slots; skip groups without an occupied slot
                                        if (slots.inv() shl 7 and slots and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                                            // Earlier groups scan 8 slots and the last group only
                                            // 7: for group 1 and lastGroup 3 the difference -2
                                            // inverts to 1, ushr 31 gives 0 and count is 8; for
                                            // group 3 the difference 0 inverts to -1, ushr 31
                                            // gives 1 and count is 7.
                                            val count = 8 - ((group - lastGroup).inv() ushr 31)
                                            for (slot in 0 until count) {
                                                // A low byte below 128 has its top bit clear, which
                                                // the code treats as an occupied slot whose element
                                                // is reported.
                                                if ((slots and 0xffL) < 128L) {
                                                    // The element index is group times 8 plus slot, so
                                                    // group 2, slot 3 reads elements[19].
                                                    scope.onChanged(elements[(group shl 3) + slot])
                                                }
                                                // Shifting by 8 moves the next slot's byte into the
                                                // low position for the check above.
                                                slots = slots shr 8
                                            }
                                            // Only the last group has fewer than 8 slots, so
                                            // scanning stops after it.
                                            if (count != 8) {
                                                break
                                            }
                                        }
                                        if (group == lastGroup) {
                                            break
                                        }
                                        group++
                                    }
                                }
                                // Clearing after delivery means each recorded change is reported
                                // once per pass.
                                changes.clear()
                                index++
                            } while (index < size)
                        }
                    } finally {
                        queue.isDraining = false
                    }
                }
            }
        } while (ObserverQueue.hasPendingChanges(payload as ObserverQueue))
        return Unit
    }

    // Returns Unit for branches run only for their side effect, and the built or fetched object
    // otherwise; every kind not listed, including negative ones, falls to the else branch.
    override fun invoke(): Any? {
        when(kind) {
            0 -> {
                (payload as DrawModifierNode).invalidateDraw()
                return Unit
            }
            1 -> {
                return ((payload as ViewHost).view as View).context.getSystemService("input_method") as InputMethodManager
            }
            2 -> {
                // The false argument marks the connection as not a full editor.
                return BaseInputConnection((payload as ViewReference).view as View, false)
            }
            3 -> {
                // The result of mkdirs is ignored, so an existing directory or a failed creation
                // still yields the File.
                return File(payload as File, "usercentrics").apply { mkdirs() }
            }
            4 -> {
                // Groups the pending entries by key: an entry with an objectKey is keyed by a
                // CompositeKey of both, others by key alone. A key's first entry is stored as
                // itself, the second turns the value into a two-element list, and later ones are
                // appended. Keys A, A, B therefore end as A → [e1, e2] and B → e3.
                val payload = payload as PendingGroups
                val destination = OpenHashMap(payload.entries.size)
                val entries = payload.entries
                for (position in 0 until entries.size) {
                    val element = entries[position] as KeyEntry
                    var current: Any? = element
                    val key: Any = if (element.objectKey != null) CompositeKey(element.key, element.objectKey) else element.key
                    val index = destination.findKeyIndex(key)
                    // A negative index from findKeyIndex means the key is absent, and its inverse
                    // is the slot to fill; for example, -4 means insert at 3.
                    val absent = index < 0
                    val existing = if (absent) null else destination.values[index]
                    if (existing != null) {
                        if (existing is MutableList<*>) {
                            current = (existing as MutableList<Any?>).apply { add(element) }
                        } else {
                            current = mutableListOf(existing, element)
                        }
                    }
                    if (absent) {
                        val insertAt = index.inv()
                        destination.keys[insertAt] = key
                        destination.values[insertAt] = current
                    } else {
                        destination.values[index] = current
                    }
                }
                return GroupedEntries(destination)
            }
            5 -> {
                val payload = payload as RecomposeScheduler
                // The continuation is fetched and the shutdown check made under stateLock. A
                // scheduler whose state compares at or below ShuttingDown throws
                // CancellationException carrying closeCause instead. Resuming happens only after
                // the lock is released.
                val continuation = synchronized(payload.stateLock) {
                    val next = payload.pendingFrameContinuation()
                    if (payload.stateFlow.value <= SchedulerState.ShuttingDown) {
                        val cause = payload.closeCause
                        throw CancellationException("Recomposer shutdown; frame clock awaiter will never resume").apply { initCause(cause) }
                    }
                    next
                }
                continuation?.resume(Unit)
                return Unit
            }
            6 -> {
                val payload = payload as HttpURLConnection
                payload.disconnect()
                return Unit
            }
            7 -> {
                val payload = payload as SizedBrushHolder
                with(payload) {
                    // A shader is created only when the packed size is neither the single value
                    // compared here nor empty; otherwise the branch returns null.
                    return if (size.value.packedValue != 9205357640488583168L && !PackedSize.isEmpty(size.value.packedValue)) {
                        brush.createShader(size.value.packedValue)
                    } else {
                        null
                    }
                }
            }
            8 -> {
                return payload as StoredValue
            }
            9 -> {
                val payload = payload as DomainSettings
                // Upper-casing with the default locale is used only for the comparison: only a
                // region equal to GB in any letter case is replaced by co.uk, and a null region is
                // left alone.
                payload.regionDomain?.uppercase(Locale.getDefault()).takeIf { it == "GB" }?.run {
                    payload.regionDomain = "co.uk"
                }
                return Unit
            }
            10 -> {
                val payload = payload as NameSelectorView
                payload.setText(payload.selectedName)
                return Unit
            }
            // Kinds 11 and 12 share this branch and behave identically.
            11, 12 -> {
                val payload = payload as PendingAction
                payload.perform()
                return Unit
            }
            13 -> {
                val payload = payload as LocalSource
                return SourceRepository(payload)
            }
            14 -> {
                val payload = payload as ServiceLocator
                return payload.registry.instance
            }
            15 -> {
                // The function's result is discarded and the branch returns Unit, as kind 20 does.
                val payload = payload as () -> Any?
                payload.invoke()
                return Unit
            }
            16 -> {
                val payload = payload as ViewModelStoreOwner
                return payload.savedStateHandlesVM
            }
            17 -> {
                val payload = payload as SavedValueHolder
                val saver = payload.saver
                // A null value aborts with IllegalArgumentException before the saver is called.
                val value = payload.value ?: throw IllegalArgumentException("Value should be initialized")
                return saver.save(payload, value)
            }
            18 -> {
                val payload = payload as PopupWindowLayout
                val coordinates = PopupWindowLayout.parentCoordinatesOf(payload)
                // True only when parent coordinates exist, they are attached and the popup content
                // size is known; any missing piece gives false.
                return coordinates != null && coordinates.isAttached && payload.popupContentSize != null
            }
            19 -> {
                return drainObservations()
            }
            20 -> {
                val payload = payload as () -> Any?
                payload.invoke()
                return Unit
            }
            21 -> {
                val payload = payload as PolymorphicSerializer<*>
                // The polymorphic descriptor ("kotlinx.serialization.Polymorphic", open kind, with
                // the base class as its context) is the one the served serializer builds.
                return payload.descriptor
            }
            22 -> {
                val payload = payload as ArrayList<*>
                // Only the first element is resolved; an empty list throws
                // IndexOutOfBoundsException.
                return (payload[0] as ReflectedType).resolve()
            }
            23 -> {
                val payload = payload as DependencyProvider
                return payload.factory.create()
            }
            24 -> {
                // The body is written through a buffered sink into the CountingSink and flushed so
                // the count includes buffered bytes; that count is the returned length.
                val result = CountingSink()
                val jsonWriter = result.buffer()
                val payload = payload as UploadBody
                payload.writeTo(jsonWriter)
                jsonWriter.flush()
                val length = result.byteCount
                val iterator = payload.parts.values.iterator()
                // If the body's parts map still holds any value after writing,
                // Failures.unexpectedEntry builds the exception thrown in place of a length.
                if (iterator.hasNext()) {
                    throw Failures.unexpectedEntry(iterator)
                }
                return length
            }
            25 -> {
                val payload = payload as CollapsiblePanel
                val container: View = payload.binding.container as ConstraintLayout
                // Hidden panels use GONE, so they take no layout space.
                container.visibility = if (!payload.isHidden) View.VISIBLE else View.GONE
                return Unit
            }
            26 -> {
                val payload = payload as ScreenController
                val activity = payload.activity as Activity
                // Runs the kind-25 branch on the activity's UI thread with this same payload, so
                // the visibility change happens there rather than on the calling thread.
                activity.runOnUiThread { TaskDispatcher(25, payload).invoke() }
                return Unit
            }
            27 -> {
                val payload = payload as VisibilityToggle
                val view = payload.root
                // The hidden flag is read through the first delegated property listed in
                // VisibilityToggle.properties.
                val isHidden = payload.state.getValue(payload, VisibilityToggle.properties[0]) as Boolean
                view.visibility = if (!isHidden) View.VISIBLE else View.GONE
                return Unit
            }
            28 -> {
                val payload = payload as SourceSettings
                return SettingsAdapter(payload)
            }
            else -> {
                // The snapshot takes the owner's content and version as they are at the time of
                // the call.
                val payload = payload as SnapshotOwner
                return Snapshot(payload.content, payload.version)
            }
        }
    }
}
