// Stand-in for the consent SDK's scope of a block run by its dispatcher (Usercentrics is not served
// by Maven Central); the blocks the built code runs use nothing of it.
package app.coroutines

class AsyncBlockScope
