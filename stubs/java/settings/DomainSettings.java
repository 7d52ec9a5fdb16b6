package settings;

/**
 * Stand-in for a non-public internal of a library that a branch of the merged app.animation.TaskDispatcher reads: a settings object with a region domain (kind 9).
 */
public abstract class DomainSettings {
    public String regionDomain;
}
