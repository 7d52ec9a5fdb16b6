package config;

/**
 * Stand-in for a non-public internal of a library that a branch of the merged app.animation.TaskDispatcher reads: settings a settings adapter wraps (kind 28).
 */
public abstract class SourceSettings {
}
