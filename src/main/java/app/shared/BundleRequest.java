/*
 * Passes a referrer string and a Bundle unchanged to the holder superclass constructor.
 */
package app.shared;

import android.os.Bundle;

public final class BundleRequest extends tasks.ObjectHolder {
    public BundleRequest(String referrer, Bundle data) {
        super(referrer, data);
    }
}
