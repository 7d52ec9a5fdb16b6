package host;

/**
 * A screen whose deferred tasks (ActionTask) take their arguments in the other order.
 */
public interface TaskOwner {
}
