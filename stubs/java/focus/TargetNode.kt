// Stand-in for a non-public internal of Compose UI (FocusTargetNode); only what this merged class
// touches: its type.
package focus

class TargetNode
