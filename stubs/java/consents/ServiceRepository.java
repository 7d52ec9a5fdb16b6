// Stand-in for the Usercentrics consent SDK's store of services (the SDK is not served by Maven
// Central), under the name the app's code gives it: the consents of its services.
package consents;

import java.util.ArrayList;
import java.util.List;

public final class ServiceRepository {
    public final List<Object> consents = new ArrayList<>();

    public List<Object> consentList() {
        return new ArrayList<>(this.consents);
    }
}
