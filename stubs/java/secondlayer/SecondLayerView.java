// Stand-in for the consent SDK's second layer (settings) view (Usercentrics is not served).
package secondlayer;

import android.content.Context;

import menuview.ContentView;

public final class SecondLayerView extends ContentView {
    public SecondLayerView(Context context) {
        super(context);
    }
}
