// Stand-in for non-public internals of Compose foundation (a float value read on demand, and the
// input observers a disposable effect releases); only the members this merged class touches.
package input

fun interface FloatSource {
    fun current(): Float
}

fun interface InputObserver {
    fun onDispose()
}

fun interface InputListener {
    fun onDispose()
}
