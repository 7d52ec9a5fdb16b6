/*
 * Saved view state that carries a map of string keys to Bundles through a Parcel after the
 * superclass data. writeToParcel writes the entry count, then a key array, then a Bundle array.
 * The Parcel constructor reads them back in that same order and rebuilds the map, so both sides
 * must change together.
 */
package app.savedstate;

import creators.ParcelCreator;

import state.SavedStateBase;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import collection.IndexedMap;

public final class ExtendableSavedState extends SavedStateBase {

    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new ParcelCreator(14);

    public final IndexedMap states;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ExtendableSavedState{");
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" states=");
        sb.append(this.states);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        IndexedMap map = this.states;
        int count = map.size;
        parcel.writeInt(count);
        String[] keys = new String[count];
        Bundle[] bundleArr = new Bundle[count];
        // Keys and values share index i2, so keys[i2] pairs with bundleArr[i2] when read back.
        for (int i2 = 0; i2 < count; i2++) {
            keys[i2] = (String) map.keyAt(i2);
            bundleArr[i2] = (Bundle) map.valueAt(i2);
        }
        parcel.writeStringArray(keys);
        parcel.writeTypedArray(bundleArr, 0);
    }

    public ExtendableSavedState(Parcelable parcelable) {
        super(parcelable);
        // Starts empty; writing it then emits count 0 and two empty arrays.
        this.states = new IndexedMap(0);
    }

    public ExtendableSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        int readInt = parcel.readInt();
        String[] keys = new String[readInt];
        parcel.readStringArray(keys);
        Bundle[] bundleArr = new Bundle[readInt];
        parcel.readTypedArray(bundleArr, Bundle.CREATOR);
        // Sized to the count; with count 3, three keys and three Bundles are put in pairs by
        // index.
        this.states = new IndexedMap(readInt);
        for (int i = 0; i < readInt; i++) {
            this.states.put(keys[i], bundleArr[i]);
        }
    }
}
