// Play services Tasks' completion source as the merged ActionTask names it, whatever its result.
package tasks

typealias Source = com.google.android.gms.tasks.TaskCompletionSource<Any?>
