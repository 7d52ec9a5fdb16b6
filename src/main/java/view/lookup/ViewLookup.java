/*
 * Packs two one-argument view lookups into one function class, with $id choosing between them. Id
 * 0 returns the view's parent only when that parent is itself a View. Any other id reads a fixed
 * tag from the view and returns it only if it is a RegistryOwner. INSTANCE and OWNER_FINDER are
 * the two shared instances, and both pass arity 1 to FunctionBase.
 */
package view.lookup;

import runtime.Equality;
import runtime.FunctionBase;

import android.view.View;
import android.view.ViewParent;

import function.UnaryFunction;

public final class ViewLookup extends FunctionBase implements UnaryFunction {
    public final int $id;
    public static final ViewLookup INSTANCE = new ViewLookup(1, 0);
    public static final ViewLookup OWNER_FINDER = new ViewLookup(1, 1);

    public ViewLookup(int arity, int id) {
        super(arity);
        this.$id = id;
    }

    @Override // UnaryFunction
    public final Object invoke(Object obj) {
        RegistryOwner registryOwner;
        // Every id other than 0 falls through to the default branch, so any new id would behave as
        // the tag lookup.
        switch (this.$id) {
            case 0:
                // the parent of the view, if that parent is a view itself
                View viewInstance = (View) obj;
                Equality.checkParameterNotNull(viewInstance, "view");
                ViewParent parent = viewInstance.getParent();
                if (parent instanceof View) {
                    return (View) parent;
                }
                return null;
            default:
                // the registry owner stored in the view's tag, if any
                View view = (View) obj;
                Equality.checkParameterNotNull(view, "view");
                // The tag is read under a fixed key. A missing tag or a tag of any other type
                // yields null.
                Object tag = view.getTag(2131297480);
                if (tag instanceof RegistryOwner) {
                    registryOwner = (RegistryOwner) tag;
                } else {
                    registryOwner = null;
                }
                return registryOwner;
        }
    }
}
