// Stand-in for non-public internals of Compose UI (a focus target node, and the focus owner with
// its root node); only the members the built code touches.
package focus

class FocusTarget

class FocusOwnerImpl(@JvmField val rootFocusNode: FocusTarget)
