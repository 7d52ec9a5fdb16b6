/*
 * Keeps ViewModelStore instances keyed by string, in insertion order, inside a ViewModel. When the
 * ViewModel is cleared, each store is cleared first and the map is then emptied. toString reports
 * the object's identity and its keys in insertion order.
 */
package app.navigation;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Intrinsics;

import screens.ViewModelFactory;

import java.util.Iterator;
import java.util.LinkedHashMap;

public final class NavControllerViewModel extends ViewModel {

    public static final ViewModelFactory FACTORY = new ViewModelFactory(4);
    public final LinkedHashMap<String, ViewModelStore> viewModelStores = new LinkedHashMap<>();

    @Override
    public final void onCleared() {
        for (ViewModelStore viewModelStore : this.viewModelStores.values()) {
            viewModelStore.clear();
        }
        // Emptying the map after clearing removes every reference to the cleared stores, so no key
        // can return a cleared store later.
        this.viewModelStores.clear();
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("NavControllerViewModel{");
        // For keys a and b, the output has the form NavControllerViewModel{hexIdentity}
        // ViewModelStores (a, b).
        sb2.append(Integer.toHexString(System.identityHashCode(this)));
        sb2.append("} ViewModelStores (");
        Iterator<String> it = this.viewModelStores.keySet().iterator();
        while (it.hasNext()) {
            sb2.append(it.next());
            // The comma goes only between keys, so there is no trailing separator and an empty map
            // prints ().
            if (it.hasNext()) {
                sb2.append(", ");
            }
        }
        sb2.append(')');
        String sb3 = sb2.toString();
        Intrinsics.checkNotNullExpressionValue(sb3, "sb.toString()");
        return sb3;
    }
}
