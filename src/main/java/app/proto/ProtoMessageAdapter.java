/*
 * Final subclass of w_2 whose constructor hands its y_2 source to the superclass.
 */
package app.proto;

import com.google.protobuf.w_2;
import com.google.protobuf.y_2;

public final class ProtoMessageAdapter extends w_2 {
    public ProtoMessageAdapter(y_2 source) {
        super(source);
    }
}
