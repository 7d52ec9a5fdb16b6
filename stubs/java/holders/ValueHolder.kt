// Stand-in for a holder R8 merged into the built code (one value); only the member read.
package holders

class ValueHolder(@JvmField var value: Any?)
