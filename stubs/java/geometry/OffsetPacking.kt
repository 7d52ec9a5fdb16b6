// Stand-in for Offset's packing that R8 inlined (Compose UI geometry): the raw bits of x in the
// high 32 bits, of y in the low 32.
package geometry

object OffsetPacking {
    @JvmStatic fun pack(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
}
