/*
 * Value object of popup window options. Its flags depend only on the resolved focusable argument,
 * and its boolean fields are set to fixed values. equals and hashCode cover all five fields.
 */
package app.ui.popup;

import runtime.LocalKey;

public final class BackHandlerOptions {
    public final int flags;
    public final boolean focusable;
    public final boolean clippingEnabled;
    public final boolean dismissOnBack;
    public final boolean usePlatformInsets;

    public BackHandlerOptions(int mask, boolean focusable) {
        LocalKey localKey = PopupLocals.localKey;
        // Bit 1 of mask forces focusable to false, whatever was passed. For example, mask 1 with
        // focusable true gives flags 262152.
        if((mask & 1) != 0) {
            focusable = false;
        }

        // Focusable true gives 262144; false gives 262152.
        int flags = focusable ? 262144 : 262152;

        this.flags = flags;
        // All four boolean fields are set to true, whatever the arguments were.
        this.focusable = true;
        this.clippingEnabled = true;
        this.dismissOnBack = true;
        this.usePlatformInsets = true;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof BackHandlerOptions)) {
            return false;
        }

        if(this.flags != ((BackHandlerOptions)other).flags) {
            return false;
        }

        if(this.focusable != ((BackHandlerOptions)other).focusable) {
            return false;
        }

        if(this.clippingEnabled != ((BackHandlerOptions)other).clippingEnabled) {
            return false;
        }

        if(this.dismissOnBack != ((BackHandlerOptions)other).dismissOnBack) {
            return false;
        }

        return this.usePlatformInsets == ((BackHandlerOptions)other).usePlatformInsets;
    }

    @Override
    public final int hashCode() {
        // Uses the 31-multiplier hash with 1231 and 1237 as the true and false values, and ends
        // with a fixed 1237 term.
        return (((((this.flags * 0x1F + (((this.focusable ? true : false) ? 1231 : 1237))) * 0x1F + (((this.clippingEnabled ? true : false) ? 1231 : 1237))) * 0x1F + (((this.dismissOnBack ? true : false) ? 1231 : 1237))) * 0x1F + (((this.usePlatformInsets ? true : false) ? 1231 : 1237))) * 0x1F + 1237);
    }
}
