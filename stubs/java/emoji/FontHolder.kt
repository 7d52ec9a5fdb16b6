// Stand-in for a non-public internal of AndroidX emoji2 (the initializer's background loader);
// only the member the merged ActionTask reads.
package emoji

import android.content.Context

class FontHolder(@JvmField val context: Context)
