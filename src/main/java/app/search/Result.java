package app.search;

/**
 * Outcome of a request: Success or a Failure carrying its ResultError.
 */
public abstract class Result {
}
