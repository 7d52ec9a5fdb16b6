package app.ui.embedding;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for a non-public internal of Compose UI (the Android compose view a wrapped composition
 * lives in): its view, and the callback run once its view-tree owners exist.
 */
public abstract class SectionClickListener {
    public abstract View getView();

    public abstract void setOnViewTreeOwnersAvailable(Function1 callback);
}
