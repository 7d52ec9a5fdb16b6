/*
 * Outcome of a consent UI: the interaction that ended it, the consent list, and the controller id.
 * consents and controllerId are checked with checkNotNullParameter at construction, and equality
 * compares all three fields.
 */
package consent2;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class UserConsentResponse {

    public final String controllerId;

    public final ConsentAction userInteraction;

    public final List consents;

    public UserConsentResponse(ConsentAction userInteraction, List consents, String controllerId) {
        Intrinsics.checkNotNullParameter(consents, "consents");
        Intrinsics.checkNotNullParameter(controllerId, "controllerId");
        this.userInteraction = userInteraction;
        this.consents = consents;
        this.controllerId = controllerId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserConsentResponse)) {
            return false;
        }
        UserConsentResponse userConsentResponse = (UserConsentResponse) obj;
        // userInteraction is compared by reference; the other two fields use Kotlin's null-safe
        // areEqual.
        return this.userInteraction == userConsentResponse.userInteraction && Intrinsics.areEqual(this.consents, userConsentResponse.consents) && Intrinsics.areEqual(this.controllerId, userConsentResponse.controllerId);
    }

    @Override
    public final int hashCode() {
        // Hash is (userInteraction*31 + consents)*31 + controllerId. If the interaction is an
        // enum, its hash is an identity hash, so the result can change between processes and
        // should not be stored.
        return this.controllerId.hashCode() + (this.userInteraction.hashCode() * 31 + this.consents.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        // The text output is labelled UsercentricsConsentUserResponse rather than the class name,
        // which matters when searching logs.
        StringBuilder sb = new StringBuilder("UsercentricsConsentUserResponse(userInteraction=");
        sb.append(this.userInteraction);
        sb.append(", consents=");
        sb.append(this.consents);
        sb.append(", controllerId=");
        sb.append(this.controllerId);
        return sb.append(')').toString();
    }
}
