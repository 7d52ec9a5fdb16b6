// Stand-in for the Usercentrics consent SDK's failure callback (the SDK is not served by Maven
// Central), merged by R8 under this name: it receives the error and does nothing with it.
package app.tabs;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConsentErrorCallback implements Function1 {
    public static final ConsentErrorCallback INSTANCE = new ConsentErrorCallback();

    @Override
    public Object invoke(Object error) {
        return Unit.INSTANCE;
    }
}
