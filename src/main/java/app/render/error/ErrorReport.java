/*
 * Final message type whose only constructor passes its builder to the superclass.
 */
package app.render.error;

public final class ErrorReport extends com.google.protobuf.w_2 {
    public ErrorReport(com.google.protobuf.y_2 builder) {
        super(builder);
    }
}
