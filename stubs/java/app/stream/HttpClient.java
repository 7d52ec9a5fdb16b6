// Stand-in for gRPC's OkHttp transport (grpc-okhttp internals, not public API): sending a
// stream's headers records its path on the stream's state.
package app.stream;

import app.transport.HttpCallback;

public final class HttpClient {
    public static void sendHeaders(RequestState.TransportState state, HttpCallback callback, String path) {
        state.path = path;
    }
}
