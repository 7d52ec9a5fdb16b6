// Stand-in for a non-public internal of the Usercentrics consent SDK (not served by Maven Central),
// under the name the app's code gives it: the configuration in force.
package configstate;

import config.Configuration;

public final class ConfigurationSnapshot {
    public Configuration configuration;
}
