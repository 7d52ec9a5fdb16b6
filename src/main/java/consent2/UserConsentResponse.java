package consent2;

import app.navigation.StringUtils;
import strings.StringFormatter;

import java.util.List;

/**
 * The value passed to dismissDialog: the interaction, the consent list and the controller id.
 */
public final class UserConsentResponse {

    public final String controllerId;

    public final ConsentAction userInteraction;

    public final List consents;

    public UserConsentResponse(ConsentAction userInteraction, List consents, String controllerId) {
        Hd.l.f(consents, "consents");
        Hd.l.f(controllerId, "controllerId");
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
        return this.userInteraction == userConsentResponse.userInteraction && Hd.l.a(this.consents, userConsentResponse.consents) && Hd.l.a(this.controllerId, userConsentResponse.controllerId);
    }

    @Override
    public final int hashCode() {
        // The constructor does not check userInteraction, but hashing dereferences it, so it must
        // be non-null before hashCode is called.
        return this.controllerId.hashCode() + StringUtils.combineHash(this.userInteraction.hashCode() * 31, 31, this.consents);
    }

    @Override
    public final String toString() {
        // The printed name differs from the class name, so search logs for this prefix.
        StringBuilder sb = new StringBuilder("UsercentricsConsentUserResponse(userInteraction=");
        sb.append(this.userInteraction);
        sb.append(", consents=");
        sb.append(this.consents);
        sb.append(", controllerId=");
        return StringFormatter.appendString(sb, this.controllerId, ')');
    }
}
