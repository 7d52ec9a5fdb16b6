// The Compose runtime's State as the merged SwitchLambda names it, whatever its value type.
package state

typealias ObservableState = androidx.compose.runtime.State<Any?>
