// Stand-in for a non-public internal of the Usercentrics consent SDK (not served by Maven Central),
// under the name the app's code gives it: the fallback source of the supported languages.
package source;

public final class LanguageSource {
    public Object options;
}
