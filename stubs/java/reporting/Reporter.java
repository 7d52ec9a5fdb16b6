// Stand-in for an unidentified library's result reporter (named as the code names it).
package reporting;

import tasks.PendingResult;

public interface Reporter {
    void report(PendingResult result, int code);
}
