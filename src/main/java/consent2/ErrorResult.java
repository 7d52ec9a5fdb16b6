/*
 * Failure case of ConsentHolder, carrying the throwable that caused it.
 */
package consent2;

public final class ErrorResult extends ConsentHolder {

    public final Throwable cause;

    public ErrorResult(Throwable cause) {
        this.cause = cause;
    }
}
