/*
 * ViewModel that owns a sparse item list, created empty, plus a shared default factory. onCleared
 * walks the list before clearing it.
 */
package app.viewmodel2;

import androidx.lifecycle.ViewModel;

import collection.SparseList;

import factory.ModelFactory;

public class ItemsViewModel extends ViewModel {
    public static final ModelFactory defaultFactory = new ModelFactory(3);
    public final SparseList items;

    public ItemsViewModel() {
        super();
        // The list starts empty. The 0 passed to SparseList is not interpreted here.
        this.items = new SparseList(0);
    }

    @Override
    public final void onCleared() {
        SparseList items = this.items;
        // Any stored entry fails the element cast.
        for(int i = 0; true; ++i) {
            if(i >= items.size()) {
                break;
            }

            items.valueAt(i);
            throw new ClassCastException();
        }

        items.clear();
    }
}
