// AndroidX core's bundleOf for one string, as R8 outlined it in the built code.
package navigation

import android.os.Bundle
import androidx.core.os.bundleOf

object BundleHelper {
    @JvmStatic fun of(key: String, value: String?): Bundle = bundleOf(key to value)
}
