/*
 * Holds the inputs for a TCF vendor detail view and derives two flags from the consent SDK's TCF
 * sub-settings. The constructor stores the settings, TCF data, legal-basis translations, labels,
 * category and service lists, a tagged holder, a controller id and extra services, and reads both
 * flags once. buildConsentItems turns a VendorData into zero to two ConsentStatus rows, taking
 * each row's label from the same TCF sub-settings. joinTwo is a static helper over TextJoiner.
 */
package app.consent.tcf;

import runtime.Equality;

import uimodel.ConsentStatus;
import uimodel.VendorData;

import app.holder.TaggedHolder;
import app.model.ValueHolder;

import strings.TextJoiner;

import com.criteo.publisher.model.k_2;
import com.usercentrics.sdk.v2.settings.data.TCF2Settings;
import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings;
import com.usercentrics.sdk.services.tcf.interfaces.TCFData;
import com.usercentrics.sdk.v2.translation.data.LegalBasisLocalization;

import java.util.ArrayList;
import java.util.List;

public final class TcfVendorDetailsModel extends ValueHolder {
    public final List categories;
    public final String controllerId;
    public final List extraServices;
    public final boolean hasConsent;
    public final boolean hasLegitimateInterest;
    public final TaggedHolder logger;
    public final k_2 labels;
    public final List services;
    public final UsercentricsSettings settings;
    public final TCFData tcfData;
    public final LegalBasisLocalization translations;

    /**
     * Only settings, translations, categories, services and controllerId are null-checked;
     * tcfData, labels, the tagged holder and extraServices may be null and are stored as given.
     */
    public TcfVendorDetailsModel(UsercentricsSettings usercentricsSettings, TCFData tCFData, LegalBasisLocalization legalBasisLocalization, k_2 labels, List list, List list2, TaggedHolder taggedHolder, String str, List list3) {
        // Java requires the super call first, so the settings reach ValueHolder before the null
        // check on the next line runs.
        super(usercentricsSettings);
        Equality.checkNotNullParameter(usercentricsSettings, "settings");
        Equality.checkNotNullParameter(legalBasisLocalization, "translations");
        Equality.checkNotNullParameter(list, "categories");
        Equality.checkNotNullParameter(list2, "services");
        Equality.checkNotNullParameter(str, "controllerId");
        this.settings = usercentricsSettings;
        this.tcfData = tCFData;
        this.translations = legalBasisLocalization;
        this.labels = labels;
        this.categories = list;
        this.services = list2;
        this.logger = taggedHolder;
        this.controllerId = str;
        this.extraServices = list3;
        // The TCF sub-settings must be present here; hasConsent is the inverse of their z flag and
        // hasLegitimateInterest copies their A flag, both copied once, so later changes to the
        // settings don't reach this model.
        TCF2Settings tcfSettings = usercentricsSettings.t;
        Equality.checkNotNull(tcfSettings);
        this.hasConsent = !tcfSettings.z;
        this.hasLegitimateInterest = tcfSettings.A;
    }

    /**
     * Passes str and str2 to TextJoiner.join with empty strings before, between and after them.
     */
    public static String joinTwo(String str, String str2) {
        return TextJoiner.join("", str, "", str2, "");
    }

    /**
     * Rows come in a fixed order, consent first and then legitimateInterest; a vendor with neither
     * show flag set yields an empty list, and one with both yields two rows. The TCF sub-settings
     * are read again for each row and must still be present.
     */
    public final ArrayList buildConsentItems(VendorData vendorData) {
        ArrayList arrayList = new ArrayList();
        if (vendorData.showConsent) {
            TCF2Settings tcfSettings = this.settings.t;
            Equality.checkNotNull(tcfSettings);
            arrayList.add(new ConsentStatus("consent", tcfSettings.o, false, vendorData.consent));
        }
        if (vendorData.showLegitimateInterest) {
            TCF2Settings tcfSettings2 = this.settings.t;
            Equality.checkNotNull(tcfSettings2);
            arrayList.add(new ConsentStatus("legitimateInterest", tcfSettings2.p, false, vendorData.legitimateInterest));
        }
        return arrayList;
    }
}
