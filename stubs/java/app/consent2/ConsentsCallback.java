// Stand-in for the consent SDK's callback of the consents it loaded, as R8 named it (Usercentrics
// is not served by Maven Central): SwitchLambda kind 0 hands it the list.
package app.consent2;

import java.util.List;

public interface ConsentsCallback {
    void i(List consents);
}
