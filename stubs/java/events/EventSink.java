// Stand-in for an unidentified library callback (named as the code names it): told when a session
// ends.
package events;

import signals.Signal;

public interface EventSink {
    void onSessionEnd(Signal signal);
}
