/*
 * Exposes a DEFAULT constant of zero, assigned when the class loads.
 */
package app.config;

public abstract class Defaults {
    public static final int DEFAULT;

    static {
        DEFAULT = 0;
        Defaults.class.getClassLoader();
    }
}
