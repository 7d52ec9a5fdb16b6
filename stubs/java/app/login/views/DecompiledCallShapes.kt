// The call shapes that the decompiled ActionTask uses on public AndroidX/Material API (members R8
// renamed or inlined), each on the real member it stands for; private members of a served library
// through reflection.
package app.login.views

import androidx.emoji2.text.EmojiCompat
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.tabs.TabLayout
import java.util.concurrent.Executor

fun EmojiCompat.MetadataRepoLoaderCallback.onFailure(throwable: Throwable) = onFailed(throwable)

/** A config's metadata loader (EmojiCompat.Config.getMetadataRepoLoader, protected). */
val EmojiCompat.Config.loader: EmojiCompat.MetadataRepoLoader
    get() = EmojiCompat.Config::class.java.getDeclaredMethod("getMetadataRepoLoader").apply { isAccessible = true }.invoke(this) as EmojiCompat.MetadataRepoLoader

/** The font loader's lock (FontRequestMetadataLoader.mLock, private). */
val EmojiCompat.MetadataRepoLoader.lock: Any
    get() = javaClass.getDeclaredField("mLock").apply { isAccessible = true }.get(this)!!

/** The font loader's executor (FontRequestMetadataLoader.mExecutor, private). */
var EmojiCompat.MetadataRepoLoader.executor: Executor?
    get() = javaClass.getDeclaredField("mExecutor").apply { isAccessible = true }.get(this) as Executor?
    set(value) = javaClass.getDeclaredField("mExecutor").apply { isAccessible = true }.set(this, value)

fun TaskCompletionSource<Any?>.complete(result: Any?) = trySetResult(result)

/** Brings the tab's view up to date (TabLayout.TabView.update, package-private). */
fun TabLayout.TabView.refresh() {
    TabLayout.TabView::class.java.getDeclaredMethod("update").apply { isAccessible = true }.invoke(this)
}
