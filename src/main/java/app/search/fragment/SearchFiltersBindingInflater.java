/*
 * Inflates the search-filters screen and builds a ToolbarScreenBinding once every required child
 * has been found. Views are looked up one at a time in nested checks. For the root's own children,
 * i holds the ID being checked. For the included header, i2 holds it; a ListPagerBinding is built
 * from the header's views first and then passed into the outer binding. The labelled block lets
 * every root-level miss share the single throw at the end, while a header-level miss throws inside
 * the block.
 */
package app.search.fragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.functions.Function1;
import ui.binding.ListPagerBinding;
import ui.binding.ToolbarScreenBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class SearchFiltersBindingInflater extends FunctionReferenceImpl implements Function1 {
    /**
     * The arguments only describe the reference for FunctionReferenceImpl: arity 1, owner class,
     * name and signature. invoke does not use them.
     */
    public static final SearchFiltersBindingInflater INSTANCE = new SearchFiltersBindingInflater(1, ToolbarScreenBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/jaldero/jaldero/databinding/FragmentSearchFiltersBinding;", 0);

    public SearchFiltersBindingInflater(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // The layout is inflated with no parent and is not attached; the caller places the root
        // view.
        View inflate = layoutInflater.inflate(2131492997, null, false);
        // If the first text view is missing, control skips the whole block and reaches the final
        // throw with i still set to this ID.
        int i = 2131296469;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131296469);
        // A break to this label jumps past the block straight to the root-level throw, carrying
        // the i that was set last.
        missing:
        {
            if (textView != null) {
                i = 2131296659;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131296659);
                if (imageView != null) {
                    // The root is cast to RelativeLayout only after the first two views are found;
                    // a layout with another root type throws ClassCastException.
                    RelativeLayout relativeLayout = (RelativeLayout) inflate;
                    i = 2131296742;
                    // This image, the recycler and the constraint layout below are checked only
                    // for presence and are not stored in the binding.
                    if (((ImageView) ViewBindings.findChildViewById(inflate, 2131296742)) != null) {
                        i = 2131296818;
                        if (((RecyclerView) ViewBindings.findChildViewById(inflate, 2131296818)) != null) {
                            i = 2131296891;
                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, 2131296891);
                            if (frameLayout != null) {
                                i = 2131297176;
                                AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(inflate, 2131297176);
                                if (appCompatButton != null) {
                                    i = 2131297178;
                                    if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131297178)) != null) {
                                        i = 2131297279;
                                        // This child is the included header. Its own children are
                                        // looked up inside it, not in the root.
                                        View findChildView = ViewBindings.findChildViewById(inflate, 2131297279);
                                        if (findChildView != null) {
                                            // i2 is kept apart from i so that a missing header
                                            // child is reported by its own ID rather than by the
                                            // header's ID.
                                            int i2 = 2131296348;
                                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(findChildView, 2131296348);
                                            if (imageView2 != null) {
                                                i2 = 2131297274;
                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(findChildView, 2131297274);
                                                if (textView2 != null) {
                                                    i2 = 2131297275;
                                                    SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(findChildView, 2131297275);
                                                    if (switchCompat != null) {
                                                        i2 = 2131297276;
                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(findChildView, 2131297276);
                                                        if (textView3 != null) {
                                                            // The header root is cast to ConstraintLayout and
                                                            // becomes the first view of the ListPagerBinding.
                                                            ConstraintLayout constraintLayout = (ConstraintLayout) findChildView;
                                                            i2 = 2131297310;
                                                            if (((ConstraintLayout) ViewBindings.findChildViewById(findChildView, 2131297310)) != null) {
                                                                ListPagerBinding listPagerBinding = new ListPagerBinding(constraintLayout, imageView2, textView2, switchCompat, textView3, 3);
                                                                // The toolbar is looked up last, only after the
                                                                // header binding has been built.
                                                                i = 2131297356;
                                                                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(inflate, 2131297356);
                                                                if (toolbar != null) {
                                                                    return new ToolbarScreenBinding(relativeLayout, textView, imageView, frameLayout, appCompatButton, listPagerBinding, toolbar);
                                                                }
                                                                // A missing toolbar leaves the block for the
                                                                // root-level throw, with i already set to the
                                                                // toolbar's ID.
                                                                break missing;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            // a view inside the included header is missing
                                            String resourceName = findChildView.getResources().getResourceName(i2);
                                            // This throw is inside the labelled block, so a
                                            // header-level miss ends here and never reaches the
                                            // root-level throw.
                                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached by falling out of the block when a root-level lookup fails, or through the break
        // when the toolbar is missing.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
