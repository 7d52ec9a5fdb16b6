/*
 * Holds an integer id together with a Bundle; both references are final.
 */
package app.navigation;

import android.os.Bundle;

public final class ArgumentEntry {

    public final int id;
    public final Bundle link;

    public ArgumentEntry(int id, Bundle link) {
        this.id = id;
        this.link = link;
    }
}
