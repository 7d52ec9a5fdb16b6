// Stand-in for gRPC's base64 URL encoding of a query (Guava BaseEncoding as grpc repackages it):
// the bytes in URL-safe base64.
package app.codec;

import android.util.Base64;

public final class UrlEncoder {
    public static final UrlEncoder defaultEncoder = new UrlEncoder();

    public String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP);
    }
}
