package ia;

/**
 * Stand-in for an unidentified analytics library's upload response (named as the code names it):
 * only the status code that TextFormatter.handleFlushResponse reads.
 */
public final class i {
    public final int a;

    public i(int statusCode) {
        this.a = statusCode;
    }
}
