/*
 * Holds one mutable boolean, which ComponentProvider obtains from the container's deviceInfo lazy.
 */
package app.di;

public final class FeatureFlag {
    public boolean enabled;
}
