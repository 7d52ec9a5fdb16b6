// Stand-in for non-public internals of AndroidX DataStore (SingleProcessDataStore with its state
// flow, file and registry of active files, and the Final state); only the members this merged
// class touches.
package datastore

import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow

class FileStore(private val file: File) {
    @JvmField val stateFlow = MutableStateFlow<Any?>(null)

    fun file(): File = file

    companion object {
        /** Absolute paths of the files a store is open on. */
        @JvmField val activeFiles = HashSet<String>()
        @JvmField val activeFilesLock = Any()
    }
}

class FailedState(@JvmField val error: Throwable)
