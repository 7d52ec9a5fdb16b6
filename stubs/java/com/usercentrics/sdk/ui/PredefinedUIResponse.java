// Stand-in for the Usercentrics consent SDK's answer of its predefined UI (the SDK is not served
// by Maven Central): the user's interaction, the consents and the controller id.
package com.usercentrics.sdk.ui;

import java.util.List;

import interaction.UserInteraction;

public final class PredefinedUIResponse {
    public final UserInteraction userInteraction;
    public final List<?> consents;
    public final String controllerId;

    public PredefinedUIResponse(UserInteraction userInteraction, List<?> consents, String controllerId) {
        this.userInteraction = userInteraction;
        this.consents = consents;
        this.controllerId = controllerId;
    }
}
