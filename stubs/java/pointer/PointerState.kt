// Stand-in for Compose UI's PointerInputChangeEventProducer.PointerInputData (a private class there):
// what is kept of a pointer that is down between two events.
package pointer

import androidx.compose.ui.geometry.Offset

class PointerState(val uptime: Long, val screenPosition: Offset, val down: Boolean)
