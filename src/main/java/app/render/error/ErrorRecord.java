/*
 * Final message type whose only constructor passes its builder to the superclass.
 */
package app.render.error;

public final class ErrorRecord extends com.google.protobuf.w_2 {
    public ErrorRecord(com.google.protobuf.y_2 builder) {
        super(builder);
    }
}
