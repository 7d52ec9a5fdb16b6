package failures;

/**
 * Stand-in for Kotlin's exhaustive-when failure as R8 left it: a when without a matching branch.
 */
public final class UnmatchedBranchException extends RuntimeException {
    public UnmatchedBranchException(int line) {
        super("no when branch matched (" + line + ")");
    }
}
