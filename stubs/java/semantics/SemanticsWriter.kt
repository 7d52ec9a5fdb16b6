// Stand-in for a non-public internal of Compose UI (a semantics entry written into a semantics
// receiver); only the members this merged class touches.
package semantics

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class SemanticsEntry(@JvmField val value: String)

object SemanticsWriter {
    fun write(receiver: SemanticsPropertyReceiver, value: String) {
        receiver.contentDescription = value
    }
}
