package app.link;

/**
 * Stand-in for a non-public internal of Play measurement that a branch of the merged app.link.ResultTask uses: the config store and its settings (kind 0).
 */
public abstract class ConfigStore {
    public Object settings;
}
