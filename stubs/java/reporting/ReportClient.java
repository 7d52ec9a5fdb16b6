// Stand-in for an unidentified library's reporting client (named as the code names it): its state
// is a flag, the slot of the pending result and the reporter, read under the state's lock.
package reporting;

public final class ReportClient {
    public final State state = new State();

    public static final class State {
        public boolean flag;
        public Object primary;
        public Object secondary;
    }
}
