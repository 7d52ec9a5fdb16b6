/*
 * Enumerates render failure kinds, each holding a distinct integer code, 0 to 3, that method a
 * returns.
 */
package app.render.error;

public enum RenderErrorCode implements com.google.protobuf.A_2 {
    UNSPECIFIED_RENDER_ERROR(0),
    IMAGE_FETCH_ERROR(1),
    IMAGE_DISPLAY_ERROR(2),
    IMAGE_UNSUPPORTED_FORMAT(3);

    public final int code;

    @Override
    public final int a() {
        return this.code;
    }

    private RenderErrorCode(int code) {
        this.code = code;
    }
}
