// Stand-in for AndroidX emoji2's loader callback of its background loader (an anonymous class):
// it passes the outcome on and shuts the loading executor down.
package fontloading

import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.MetadataRepo
import java.util.concurrent.ThreadPoolExecutor

class LoaderCallbackAdapter(private val callback: EmojiCompat.MetadataRepoLoaderCallback, private val executor: ThreadPoolExecutor) : EmojiCompat.MetadataRepoLoaderCallback() {
    override fun onLoaded(metadataRepo: MetadataRepo) {
        try {
            callback.onLoaded(metadataRepo)
        } finally {
            executor.shutdown()
        }
    }

    override fun onFailed(throwable: Throwable?) {
        try {
            callback.onFailed(throwable)
        } finally {
            executor.shutdown()
        }
    }
}
