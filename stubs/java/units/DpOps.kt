// Stand-in for Dp's equals that R8 turned into a static helper (Compose UI unit; a Dp is a plain
// float here); only the members this merged class touches.
package units

object DpOps {
    fun areEqual(first: Float, second: Float): Boolean = first.compareTo(second) == 0
}
