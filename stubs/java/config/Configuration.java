// Stand-in for a non-public internal of the Usercentrics consent SDK (not served by Maven Central),
// under the name the app's code gives it: the two sources of the supported languages.
package config;

import source.LanguageSource;

public final class Configuration {
    public com.criteo.publisher.p_2 primarySource;
    public LanguageSource fallbackSource;
}
