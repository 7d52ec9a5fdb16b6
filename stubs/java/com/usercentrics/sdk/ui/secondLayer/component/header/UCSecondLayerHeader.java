// Stand-in for the Usercentrics consent SDK's second-layer header view (the SDK is not served by
// Maven Central): its view model field h0, with the controller's consent state and the stream the
// answers go to, as plain holders.
package com.usercentrics.sdk.ui.secondLayer.component.header;

import java.util.ArrayList;
import java.util.List;

public final class UCSecondLayerHeader {
    public ViewModel h0;

    public static final class ViewModel {
        public Controller controller;
    }

    public static final class Controller {
        public ConsentState consentState;
        public final Responses responses = new Responses();
    }

    public static final class ConsentState {
        public Object repository;
        public Object controllerId;
    }

    public static final class Responses {
        public final List<Object> emitted = new ArrayList<>();

        public void emit(Object response) {
            this.emitted.add(response);
        }
    }
}
