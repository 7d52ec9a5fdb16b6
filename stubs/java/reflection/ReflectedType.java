package reflection;

/**
 * Stand-in for a non-public internal of a library that a branch of the merged app.animation.TaskDispatcher reads: a type resolved on demand (kind 22).
 */
public interface ReflectedType {
    Object resolve();
}
