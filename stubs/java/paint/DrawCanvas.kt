// Stand-in for non-public internals of Compose UI graphics (AndroidCanvas with its native canvas,
// AndroidImageBitmap with its bitmap, ImageBitmapConfig's constructor, BlendModeColorFilter with
// its native filter, and the helpers R8 inlined from them); only the members this merged class touches.
package paint

import android.graphics.Bitmap
import android.graphics.PorterDuff
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.asComposeColorFilter
import androidx.compose.ui.graphics.toArgb
import android.graphics.Canvas as NativeCanvas
import androidx.compose.ui.graphics.Canvas as ComposeCanvas

interface DrawCanvas {
    fun save()
    fun restore()

    /** The same canvas as Compose's Canvas. */
    fun compose(): ComposeCanvas
}

class AndroidDrawCanvas : DrawCanvas {
    @JvmField var nativeCanvas: NativeCanvas = CanvasDefaults.emptyCanvas

    override fun save() {
        nativeCanvas.save()
    }

    override fun restore() {
        nativeCanvas.restore()
    }

    override fun compose(): ComposeCanvas = ComposeCanvas(nativeCanvas)
}

object CanvasDefaults {
    @JvmField val emptyCanvas = NativeCanvas()
}

/** config() is the ImageBitmapConfig value: 0 ARGB_8888, 1 ALPHA_8. */
class BitmapImage(@JvmField val bitmap: Bitmap) {
    fun config(): Int = if (bitmap.config == Bitmap.Config.ALPHA_8) 1 else 0
}

class ImageConfig(@JvmField val value: Int) {
    companion object {
        @JvmStatic fun same(first: Int, second: Int): Boolean = first == second
    }
}

/** blendMode is a BlendMode value: 3 SrcOver, 5 SrcIn, 8 DstOut, ... */
class TintFilter(val color: Color, @JvmField val blendMode: Int, @JvmField val nativeFilter: android.graphics.ColorFilter) {
    fun toColorFilter(): ColorFilter = nativeFilter.asComposeColorFilter()
}

object BlendFilters {
    @JvmField val factory = BlendFilters

    fun create(color: Color, blendMode: Int): android.graphics.ColorFilter =
        BlendModeColorFilter(color, PaintSource.blendMode(blendMode)).asAndroidColorFilter()
}

object PaintSource {
    private val modes = listOf(
        BlendMode.Clear, BlendMode.Src, BlendMode.Dst, BlendMode.SrcOver, BlendMode.DstOver, BlendMode.SrcIn,
        BlendMode.DstIn, BlendMode.SrcOut, BlendMode.DstOut, BlendMode.SrcAtop, BlendMode.DstAtop, BlendMode.Xor,
        BlendMode.Plus, BlendMode.Modulate, BlendMode.Screen
    )
    private val porterDuffModes = listOf(
        PorterDuff.Mode.CLEAR, PorterDuff.Mode.SRC, PorterDuff.Mode.DST, PorterDuff.Mode.SRC_OVER, PorterDuff.Mode.DST_OVER,
        PorterDuff.Mode.SRC_IN, PorterDuff.Mode.DST_IN, PorterDuff.Mode.SRC_OUT, PorterDuff.Mode.DST_OUT, PorterDuff.Mode.SRC_ATOP,
        PorterDuff.Mode.DST_ATOP, PorterDuff.Mode.XOR, PorterDuff.Mode.ADD, PorterDuff.Mode.MULTIPLY, PorterDuff.Mode.SCREEN
    )

    fun blendMode(value: Int): BlendMode = modes.getOrElse(value) { BlendMode.SrcOver }

    fun toPorterDuffMode(blendMode: Int): PorterDuff.Mode = porterDuffModes.getOrElse(blendMode) { PorterDuff.Mode.SRC_OVER }

    fun toArgb(color: Color): Int = color.toArgb()

    fun newPath(): Path = Path()

    fun createImage(width: Int, height: Int, config: Int): BitmapImage =
        BitmapImage(Bitmap.createBitmap(width, height, if (config == 1) Bitmap.Config.ALPHA_8 else Bitmap.Config.ARGB_8888))
}
