// Stand-in for PoolingContainerListenerHolder (private in the served
// androidx.customview:customview-poolingcontainer): the listeners a view's tag holds.
package H1;

import java.util.ArrayList;

public final class a {
    public final ArrayList<Object> a = new ArrayList<>();
}
