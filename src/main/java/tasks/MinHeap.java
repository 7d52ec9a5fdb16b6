/*
 * Keeps int values in an array-backed binary heap whose root holds the largest value, and can
 * export the backing list as a JSON array. offer sifts a new value up from the end. poll removes
 * the root and sifts the moved last element down. convert takes a snapshot of the list in its
 * stored heap order.
 */
package tasks;

import java.util.ArrayList;
import java.util.List;

import collections.CollectionUtils;
import collections.JsonUtils;

import logging.Logger;

public final class MinHeap implements Converter {
    public final List _values;

    public MinHeap() {
        super();
        ArrayList arrayList = new ArrayList();
        this._values = arrayList;
    }

    /**
     * The given list becomes the backing store by reference, so it must already be in heap order.
     */
    public MinHeap(List values) {
        this._values = (List) values;
    }

    public void offer(int item) {
        List<Object> values = _values;
        // A value equal to the current root or to the last element is ignored; equal values deeper
        // in the heap are not checked.
        if (values.isEmpty() || ((Number)values.get(0)).intValue() != item
            &&  ((Number)values.get(values.size() - 1)).intValue() != item) {

            int k = values.size();
            values.add(item);
            while (k > 0) {
                // The parent of index k is (k+1)/2-1. Example: with values [9,5,7], offering 8
                // starts at k=3, whose parent is index 1 (value 5), so 5 moves down. At k=1 the
                // parent is index 0 (value 9), which stops the loop and gives [9,8,7,5].
                int parent = (k + 1 >>> 1) - 1;
                int parentVal = ((Number)values.get(parent)).intValue();
                if (item <= parentVal) break;
                values.set(k, parentVal);
                k = parent;
            }
            values.set(k, item);
        }
    }

    public int poll() {
        List<Object> values = this._values;
        if((values.size() > 0 ? 1 : 0) == 0) {
            Logger.log("Set is empty");
            // Throwing null raises a NullPointerException after the log line.
            throw null;
        }
        int r = ((Number)values.get(0)).intValue();
        // Repeats while the root still equals r, so every copy of the removed value leaves in one
        // call; a single remaining element empties the list and ends the loop.
        while (!values.isEmpty() && ((Number)values.get(0)).intValue() == r) {
            int c = ((Number) CollectionUtils.last(values)).intValue();
            values.set(0, c);
            values.remove(values.size() - 1);

            int size = values.size();

            // Sift the moved last element down from the root
            int k = 0;
            int half = values.size() >>> 1;
            while (k < half) {
                // The left child is 2k+1. The larger child is swapped up only while it is greater
                // than the moved value.
                int child = (k + 1) * 2 - 1;
                int childVal = ((Number)values.get(child)).intValue();
                int right = child + 1;
                if (right < size) {
                    int rightVal = ((Number)values.get(right)).intValue();
                    if (rightVal > childVal) {
                        child = right;
                        childVal = rightVal;
                    }
                }
                if (childVal <= c) break;
                values.set(k, childVal);
                values.set(child, c);
                k = child;
            }
        }
        return r;
    }

    public Object convert(Task task) {
        // Copies the values, so the JSON array is a snapshot in heap order, not in sorted order.
        ArrayList newList = new ArrayList();
        newList.addAll(this._values);
        return JsonUtils.toJsonArray(newList);
    }
}
