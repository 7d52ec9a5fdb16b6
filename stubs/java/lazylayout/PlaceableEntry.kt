// Stand-in for a non-public internal of Compose foundation (a measured lazy-layout item); only
// the member the merged SwitchLambda calls.
package lazylayout

import androidx.compose.ui.layout.Placeable

class PlaceableEntry(@JvmField val placeable: Placeable, @JvmField val x: Int, @JvmField val y: Int) {
    fun place(scope: Placeable.PlacementScope) {
        with(scope) { placeable.placeRelative(x, y) }
    }
}
