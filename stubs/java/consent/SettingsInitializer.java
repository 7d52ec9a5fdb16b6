// Stand-in for the consent SDK's settings initializer (Usercentrics is not served): the lazy
// settings start empty, as no SDK is there to load them.
package consent;

import kotlin.jvm.functions.Function0;

public final class SettingsInitializer implements Function0<Object> {
    public static final SettingsInitializer INSTANCE = new SettingsInitializer();

    @Override
    public Object invoke() {
        return null;
    }
}
