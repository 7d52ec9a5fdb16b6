package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.view.ViewProvider;
import androidx.viewbinding.ViewBindings;

/**
 * Only the title and the root are kept; the variant tells getView which type to cast the root to.
 */
public final class ListItemBinding implements ViewProvider {
    /** Layout variant this binding was created for; decides the root's layout type. */
    public final int variant;
    public final View title;
    public final ViewGroup root;

    /**
     * Inflates into the parent's layout params without attaching, since attachToRoot is false; the
     * caller adds the view.
     */
    public static ListItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(2131493011, parent, false);
        int i = 2131296748;
        // The image view is required to be present but is not stored in the binding.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131296748);
        if (imageView != null) {
            i = 2131297094;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131297094);
            if (textView != null) {
                // The text view becomes title and the root is stored as variant 2.
                return new ListItemBinding(2, textView, (ConstraintLayout) view);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(i));
    }

    /**
     * The location screen's list: the root is the RecyclerView itself, held as title too.
     */
    public static ListItemBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(com.jaldero.R.layout.activity_location, null, false);
        return new ListItemBinding(1, view, (RecyclerView) view);
    }

    public ListItemBinding(int i, View view, ViewGroup viewGroup) {
        this.variant = i;
        this.root = viewGroup;
        this.title = view;
    }

    @Override
    public final View getView() {
        // The cast must match the stored root: 1 expects a recycler view, every other value a
        // constraint layout, or the cast throws.
        switch (this.variant) {
            case 0:
                return (ConstraintLayout) this.root;
            case 1:
                return (RecyclerView) this.root;
            case 2:
                return (ConstraintLayout) this.root;
            default:
                return (ConstraintLayout) this.root;
        }
    }
}
