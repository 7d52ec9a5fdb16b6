/*
 * Holds the content of a banner in-app message and passes the BANNER type and the holder up to
 * BaseMessage. equals and hashCode treat body, image and action as nullable, but dereference
 * headline and campaignId, so those two must be non-null. Two banners are equal only when all five
 * content fields match. The holder passed to the base class plays no part in equality.
 */
package app.inapp;

import com.google.firebase.inappmessaging.model.MessageType;

public final class BannerMessage extends BaseMessage {

    public final MessageText headline;
    public final MessageText body;
    public final SectionHeaderBinding imageData;
    public final KeyedEntry action;
    public final String campaignId;

    public BannerMessage(MessageHolder messageSlot, MessageText headline, MessageText body,
                         SectionHeaderBinding imageData, KeyedEntry action,
                         String campaignId) {
        super(messageSlot, MessageType.BANNER);
        this.headline = headline;
        this.body = body;
        this.imageData = imageData;
        this.action = action;
        this.campaignId = campaignId;
    }

    @Override
    public final SectionHeaderBinding getImageData() {
        return this.imageData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof BannerMessage)) return false;
        BannerMessage other = (BannerMessage) obj;
        // Comparing hashes first returns false early for most unequal banners without touching the
        // nullable fields.
        if (this.hashCode() != other.hashCode()) return false;
        MessageText ownBody = this.body;
        MessageText otherBody = other.body;
        // Each nullable pair matches when both are null or this side equals the other. For
        // example, a null body against a non-null body makes the first test false, so equals falls
        // through to false.
        if ((ownBody != null || otherBody == null) && (ownBody == null || ownBody.equals(otherBody))) {
            SectionHeaderBinding image = this.imageData;
            SectionHeaderBinding otherImage = other.imageData;
            if ((image != null || otherImage == null) && (image == null || image.equals(otherImage))) {
                KeyedEntry ownAction = this.action;
                KeyedEntry otherAction = other.action;
                if ((ownAction != null || otherAction == null) && (ownAction == null || ownAction.equals(otherAction))) {
                    if (!this.headline.equals(other.headline)) return false;
                    return this.campaignId.equals(other.campaignId);
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        MessageText ownBody = this.body;
        int bodyHash = ownBody != null ? ownBody.hashCode() : 0;
        SectionHeaderBinding image = this.imageData;
        // Only the image's source field feeds the hash, so images that differ in other fields add
        // the same amount.
        int imageHash = image != null ? image.source.hashCode() : 0;
        KeyedEntry ownAction = this.action;
        // Component hashes are summed, and each absent part contributes 0.
        return this.campaignId.hashCode() + (this.headline.hashCode() + bodyHash + imageHash + (ownAction != null ? ownAction.hashCode() : 0));
    }
}
