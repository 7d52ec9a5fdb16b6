// Stand-in for the consent SDK's layer view base (Usercentrics is not served): the first and second
// layer views are laid out in it.
package menuview;

import android.content.Context;
import android.widget.LinearLayout;

public class ContentView extends LinearLayout {
    public ContentView(Context context) {
        super(context);
    }
}
