// Stand-in for IntOffset's packed value (Compose UI unit), which is not public: x in the high 32
// bits, y in the low 32.
package units

class PackedOffset(@JvmField val packedValue: Long)
