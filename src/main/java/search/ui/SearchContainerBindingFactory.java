/*
 * Function reference that inflates the search container layout from a LayoutInflater and wraps its
 * root and fragment container in a SearchContainerBinding. The layout is inflated with no parent,
 * so the caller must attach the returned root itself. A layout that lacks the fragment container
 * child fails at once with its resource name.
 */
package search.ui;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBindings;

import com.jaldero.jaldero.R;

import databinding.SearchContainerBinding;

import function.UnaryFunction;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class SearchContainerBindingFactory extends FunctionReferenceImpl implements UnaryFunction {
	/**
	 * The name and signature strings describe the referenced inflate method for the reference's
	 * identity; invoke does not read them.
	 */
	public static final SearchContainerBindingFactory INSTANCE = new SearchContainerBindingFactory(1, SearchContainerBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/jaldero/jaldero/databinding/FragmentSearchContainerBinding;", 0);

	public SearchContainerBindingFactory(int i, Class<?> cls, String str, String str2, int i2) {
		super(i, cls, str, str2, i2);
	}

	@Override
	public final Object invoke(Object arg) {
		LayoutInflater layoutInflater2 = (LayoutInflater) arg;
		Intrinsics.checkNotNullParameter(layoutInflater2, "p0");
		// With no parent and attachToRoot false, the layout's own root comes back and is cast to
		// ConstraintLayout below.
		View inflate = layoutInflater2.inflate(2131492996, null, false);
		// findChildViewById returns null when the child is absent, which leads to the exception
		// below.
		FragmentContainerView view = (FragmentContainerView) ViewBindings.findChildViewById(inflate, R.id.fragment_container);
		if (view != null) {
			return new SearchContainerBinding((ConstraintLayout) inflate, view);
		}
		String resourceName = inflate.getResources().getResourceName(R.id.fragment_container);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
