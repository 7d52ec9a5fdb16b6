/*
 * Callback that receives a raw ArrayList, so implementers must cast its elements.
 */
package app.search;

import java.util.ArrayList;

public interface ListCallback {
    void onList(ArrayList list);
}
