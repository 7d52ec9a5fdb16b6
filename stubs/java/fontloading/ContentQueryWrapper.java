// Stand-in for androidx.core's FontProvider.ContentQueryWrapper (a private interface there): the
// font provider query through a content provider client, and its release.
package fontloading;

import android.database.Cursor;
import android.net.Uri;

public interface ContentQueryWrapper {
    Cursor queryProvider(Uri uri, String[] projection, String[] selectionArgs);

    void close();
}
