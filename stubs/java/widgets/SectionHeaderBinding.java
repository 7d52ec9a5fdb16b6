// Stand-in for a library helper built around a TextView (kind 29 of app.library.TaggedWrapper);
// nothing in the app builds that kind. Holds the view.
package widgets;

import android.widget.TextView;

public class SectionHeaderBinding {
    public final TextView view;

    public SectionHeaderBinding(TextView view) {
        this.view = view;
    }
}
