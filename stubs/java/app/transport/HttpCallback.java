// Stand-in for gRPC's OkHttp transport write callback (grpc-okhttp internals, not public API).
package app.transport;

public interface HttpCallback {
    void onWritten(int bytes);
}
