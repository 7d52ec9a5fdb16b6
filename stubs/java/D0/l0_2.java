package D0;

/**
 * Stand-in for a non-public internal of Compose UI (the owner's snapshot observer): observes the
 * state a block reads, for a target, with the callback run when that state changes.
 */
public abstract class l0_2 {
    public abstract void a(Object target, Object onChanged, Object block);
}
