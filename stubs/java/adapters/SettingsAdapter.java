package adapters;

/**
 * Stand-in for a non-public internal of a library that a branch of the merged app.animation.TaskDispatcher reads: the adapter over source settings (kind 28).
 */
public final class SettingsAdapter {
    public final config.SourceSettings settings;
    
    public SettingsAdapter(config.SourceSettings settings) {
        this.settings = settings;
    }
}
