// Stand-in for android-spinnerwheel's vertical wheel (not served by Maven Central): a plain view
// that shows its adapter's current item; a tap moves to the next item, and the listeners among
// scrollListeners hear of every change of the current item.
package antistatic.spinnerwheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import antistatic.spinnerwheel.adapters.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class WheelVerticalView extends TextView {
    public final List<Object> scrollListeners = new ArrayList<>();
    private ArrayWheelAdapter<?> viewAdapter;
    private int currentItem;

    public WheelVerticalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        // Only in this stub does a tap step to the next item and wrap to the first; the library's
        // wheel changes items by scrolling.
        setOnClickListener(view -> {
            if (viewAdapter != null && viewAdapter.getItemsCount() > 0) {
                setCurrentItem((currentItem + 1) % viewAdapter.getItemsCount());
            }
        });
    }

    public void setViewAdapter(ArrayWheelAdapter<?> viewAdapter) {
        this.viewAdapter = viewAdapter;
        this.currentItem = 0;
        show();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        if (viewAdapter == null || index < 0 || index >= viewAdapter.getItemsCount() || index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        show();
        for (Object listener : new ArrayList<>(scrollListeners)) {
            if (listener instanceof OnWheelChangedListener) {
                ((OnWheelChangedListener) listener).onChanged(this, old, index);
            }
        }
    }

    private void show() {
        setText(viewAdapter == null || viewAdapter.getItemsCount() == 0 ? "" : viewAdapter.getItemText(currentItem));
        if (viewAdapter != null) {
            setTextColor(viewAdapter.textColor);
        }
    }
}
