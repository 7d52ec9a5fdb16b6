// Stand-in for non-public internals of Compose UI (a layout node's alignment lines, its
// coordinators and the collector that gathers the lines up to an owner); only the members this
// merged class touches.
package nodes

import androidx.compose.ui.layout.AlignmentLine

class Coordinator(@JvmField val wrappedBy: Coordinator?) {
    @JvmField val lines = HashMap<AlignmentLine, Int>()
}

class AlignmentOwner(private val inner: Coordinator) {
    @JvmField var placed = false
    private val state = State()

    fun isPlaced(): Boolean = placed

    fun alignment(): State = state

    fun innerCoordinator(): Coordinator = inner

    /** Lays the children out again, which brings the line values up to date. */
    fun layoutChildren() {
        state.lineValues.putAll(inner.lines)
        state.needsRecalc = false
    }

    class State {
        @JvmField var needsRecalc = false
        @JvmField val lineValues = HashMap<AlignmentLine, Int>()
    }
}

class AlignmentCollector(@JvmField val owner: Any) {
    @JvmField val values = HashMap<AlignmentLine, Int>()

    fun linesOf(coordinator: Coordinator): Map<AlignmentLine, Int> = coordinator.lines

    fun positionOf(coordinator: Coordinator, line: AlignmentLine): Int = coordinator.lines[line] ?: AlignmentLine.Unspecified

    companion object {
        /** Records the line's position; the value given last, at the outermost coordinator, stays. */
        @JvmStatic fun addLine(collector: AlignmentCollector, line: AlignmentLine, position: Int, coordinator: Coordinator) {
            collector.values[line] = position
        }
    }
}
