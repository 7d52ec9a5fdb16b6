// Stand-ins for gRPC's OkHttp client stream state (grpc-okhttp internals, not public API): the
// called method, whether the request carries a query, and the transport state with its lock.
package app.stream;

public final class RequestState {
    public final MethodDescriptor descriptor;
    public final TransportState transportState;
    public boolean hasQuery;

    public RequestState(MethodDescriptor descriptor, TransportState transportState) {
        this.descriptor = descriptor;
        this.transportState = transportState;
    }

    public static final class MethodDescriptor {
        public final String name;

        public MethodDescriptor(String name) {
            this.name = name;
        }
    }

    public static final class TransportState {
        public final Object lock = new Object();
        public String path;
    }
}
