// Stand-ins for non-public internals of Compose foundation layout (the nodes of the offset and
// padding modifiers); only the members the merged SwitchLambda reads.
package modifiers

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp

class OffsetModifierNode(val x: Dp, val y: Dp, @JvmField val rtlAware: Boolean)

class PixelOffsetModifierNode(@JvmField val offset: (Any?) -> Any?, @JvmField val rtlAware: Boolean)

class PaddingModifierNode(val start: Dp, val top: Dp, @JvmField val rtlAware: Boolean)

class PaddingValuesModifierNode(@JvmField val paddingValues: PaddingValues)
