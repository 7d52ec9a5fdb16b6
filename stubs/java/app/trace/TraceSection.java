// Stand-in for gRPC's Perfmark trace sections (not served): a section is opened and closed.
package app.trace;

public final class TraceSection {
    public static final TraceSection impl = new TraceSection();

    public static void start() {
    }
}
