// Stand-in for a non-public internal of the Usercentrics consent SDK (not served by Maven Central),
// under the name the app's code gives it: one supported language.
package config;

public final class Option {
    public String code;
}
