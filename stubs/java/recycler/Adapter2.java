// Stand-in for RecyclerView's ViewBoundsCheck.Callback (package-private in androidx.recyclerview):
// the children and the parent's bounds a bounds check reads.
package recycler;

import android.view.View;

public interface Adapter2 {
    View getChildAt(int index);

    int getParentStart();

    int getParentEnd();

    int getChildStart(View view);

    int getChildEnd(View view);
}
