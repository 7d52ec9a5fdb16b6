/*
 * One lambda class with two behaviours chosen by caseIndex. Case 0 handles a failed online
 * initialization, and any other index maps a TCFVendor to its g field. The shared instances
 * initErrorHandler and vendorMapper fix caseIndex at 0 and 1.
 */
package consent2;

import com.usercentrics.sdk.services.tcf.interfaces.TCFVendor;

import app.di.ServiceContainer;
import errors.SdkException;
import function.UnaryFunction;
import lang.Unit;
import runtime.Equality;
import runtime.LambdaBase;

public final class InitErrorHandler extends LambdaBase implements UnaryFunction {

    public final int caseIndex;

    public static final InitErrorHandler initErrorHandler = new InitErrorHandler(1, 0);
    public static final InitErrorHandler vendorMapper = new InitErrorHandler(1, 1);

    public InitErrorHandler(int arity, int caseIndex) {
        super(arity);
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (caseIndex) {
            case 0: {
                Throwable throwable = (Throwable) p0;
                Equality.checkParameter(throwable, "it");
                SdkInitializer instance = SdkInitializer.INSTANCE;
                // The throwable becomes the cause of an SdkException with an empty message. The
                // logger and the offline start both receive that exception.
                SdkException exception = new SdkException("", throwable);
                ServiceContainer serviceContainer = SdkInitializer.currentSdk();
                // Without a current SDK container nothing is logged or launched, and the failure
                // goes no further. Unit is returned either way.
                if (serviceContainer != null) {
                    serviceContainer.getLogger().warn("Usercentrics SDK was not able to initialize online, let's try to initialize offline", exception);
                    // Offline initialization is handed to the session manager as an
                    // OfflineInitializer carrying the container and the wrapped error.
                    serviceContainer.getSessionManager().launch(new OfflineInitializer(serviceContainer, exception, null));
                }
                return Unit.INSTANCE;
            }
            default: {
                TCFVendor tCFVendor = (TCFVendor) p0;
                Equality.checkParameter(tCFVendor, "it");
                return tCFVendor.g;
            }
        }
    }
}
