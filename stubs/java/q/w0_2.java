// Stand-in for the Usercentrics SDK's second-layer content container (Usercentrics is not served by
// Maven Central): a plain vertical layout.
package q;

import android.content.Context;
import android.widget.LinearLayout;

public class w0_2 extends LinearLayout {
    public w0_2(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }
}
