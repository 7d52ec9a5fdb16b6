// Stand-in for the app's A/B experiment settings (read from Firebase Remote Config, which is not
// served by Maven Central): no experiment runs here, so every slot reads the default variant ""
// and no experiment style is applied to a view.
package experiments;

import android.content.Context;
import android.view.View;

public final class ExperimentsConfig {

    public static String get(int slot) {
        return "";
    }

    public static void applyTo(Context context, View view) {
    }
}
