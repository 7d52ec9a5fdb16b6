// Stand-in for the consent SDK's first layer (banner) view (Usercentrics is not served).
package firstlayer;

import android.content.Context;

import menuview.ContentView;

public final class FirstLayerView extends ContentView {
    public FirstLayerView(Context context) {
        super(context);
    }
}
