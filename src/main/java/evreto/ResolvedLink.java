/*
 * Holds a deep link resolved on the device: the link string lives in linkData, the timestamp comes
 * from the caller, and every campaign and social getter returns null.
 */
package evreto;

import android.net.Uri;

import com.google.gson.internal.e_2;
import com.huawei.agconnect.applinking.ResolvedLinkData;

public final class ResolvedLink extends ResolvedLinkData {
    public final long clickTimestamp;
    public final e_2 linkData = new e_2();

    /**
     * getEvreTo passes System.currentTimeMillis(), so the timestamp records when the link was
     * resolved locally.
     */
    public ResolvedLink(String deepLink, long timestamp) {
        this.linkData.b = deepLink;
        this.clickTimestamp = timestamp;
    }

    @Override
    public final String getCampaignMedium() {
        // getClass() here only acts as a null check on linkData, which is final and set when the
        // object is built.
        this.linkData.getClass();
        return null;
    }

    @Override
    public final String getCampaignName() {
        this.linkData.getClass();
        return null;
    }

    @Override
    public final String getCampaignSource() {
        this.linkData.getClass();
        return null;
    }

    @Override
    public final long getClickTimestamp() {
        return this.clickTimestamp;
    }

    @Override
    public final Uri getDeepLink() {
        e_2 data = this.linkData;
        data.getClass();
        // The string is parsed on every call; text without a scheme, such as path/x, still gives a
        // relative Uri.
        return Uri.parse(data.b);
    }

    @Override
    public final long getMinimumAppVersion() {
        return 0;
    }

    @Override
    public final String getSocialDescription() {
        this.linkData.getClass();
        return null;
    }

    @Override
    public final String getSocialImageUrl() {
        this.linkData.getClass();
        return null;
    }

    @Override
    public final String getSocialTitle() {
        this.linkData.getClass();
        return null;
    }
}
