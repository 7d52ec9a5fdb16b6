// Stand-in for a non-public internal of the Usercentrics consent SDK (not served by Maven Central),
// under the name the app's code gives it: the job that switches the UI settings to a language (the
// trailing argument is the continuation the SDK's suspend block takes; unused here).
package language;

import java.util.concurrent.Callable;

import uistate.UiSettings;

public final class LanguageChangeTask implements Callable<Object> {
    public final UiSettings settings;
    public final LanguageManager manager;
    public final String language;

    public LanguageChangeTask(UiSettings settings, LanguageManager manager, String language, Object continuation) {
        this.settings = settings;
        this.manager = manager;
        this.language = language;
    }

    @Override
    public Object call() {
        this.settings.language = this.language;
        return this.language;
    }
}
