// Stand-in for android-spinnerwheel's array adapter (not served by Maven Central): the items a
// wheel shows, and the colour of their text.
package antistatic.spinnerwheel.adapters;

import android.content.Context;

public class ArrayWheelAdapter<T> {
    public int textColor = 0xFF000000;
    private final T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items.length;
    }

    /**
     * Out-of-range indexes throw here; the library returns null.
     */
    public CharSequence getItemText(int index) {
        return String.valueOf(items[index]);
    }
}
