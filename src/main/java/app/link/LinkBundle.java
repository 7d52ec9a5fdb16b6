/*
 * Wraps one Bundle as a safe-parcel object: writeToParcel opens a header, writes the extras as
 * field 1, then closes the header.
 */
package app.link;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import creators.ParcelCreator;

import parcels.ParcelWriter;

import safeparcel.SafeParcelBase;

public final class LinkBundle extends SafeParcelBase {
    public static final Parcelable.Creator<LinkBundle> CREATOR = new ParcelCreator(15);
    public final Bundle extras;

    public LinkBundle(Bundle bundle) {
        this.extras = bundle;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned start position must be passed to finishHeader after all fields are written.
        int headerStart = ParcelWriter.beginHeader(20293, parcel);
        ParcelWriter.writeBundle(parcel, 1, this.extras);
        ParcelWriter.finishHeader(headerStart, parcel);
    }
}
