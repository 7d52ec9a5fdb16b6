/*
 * Turns one TCF vendor and the consent settings into the text sections of a vendor detail screen.
 * The constructor wraps the vendor properties in a VendorData, then builds a FieldSection each for
 * purposes, special purposes, retention, features, special features, data categories and
 * legitimate interests, each titled by a string from the TCF sub-settings. buildSection joins a
 * vendor list into newline-separated text through an ActionContinuation transform and returns null
 * when that text is blank, so any of these section fields can be null. Retention periods from the
 * vendor's data retention are passed only to the purposes and special-features sections.
 */
package app.consent.tcf;

import kotlin.jvm.internal.Intrinsics;

import uimodel.ClickHandler;
import uimodel.FieldSection;
import uimodel.TranslationLabels;
import uimodel.VendorData;

import kotlin.text.StringsKt;

import app.holder.TaggedHolder;
import app.ui.actions.ActionContinuation;

import com.usercentrics.sdk.services.tcf.interfaces.TCFVendor;
import com.usercentrics.sdk.v2.settings.data.TCF2Settings;
import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings;
import com.usercentrics.tcf.core.model.gvl.DataRetention;
import com.usercentrics.tcf.core.model.gvl.RetentionPeriod;

import java.util.List;

import consent2.VendorProps;

import kotlin.collections.CollectionsKt;

public final class VendorDetailsBuilder {
    public final UsercentricsSettings settings;
    public final TaggedHolder labels;
    public final VendorData vendorDetails;
    public final TCFVendor tcfVendor;
    public final FieldSection purposesSection;
    public final FieldSection specialPurposesSection;
    public final FieldSection retentionSection;
    public final FieldSection featuresSection;
    public final FieldSection specialFeaturesSection;
    public final FieldSection legitimateInterestsSection;
    public final FieldSection dataCategoriesSection;

    public VendorDetailsBuilder(VendorProps vendorProps, UsercentricsSettings usercentricsSettings, TaggedHolder taggedHolder) {
        Intrinsics.checkNotNullParameter(vendorProps, "vendorProps");
        Intrinsics.checkNotNullParameter(usercentricsSettings, "settings");
        Intrinsics.checkNotNullParameter(taggedHolder, "labels");
        // Assigned first because getTcfSettings, called repeatedly below, reads this field; if it
        // were assigned later those calls would read null and throw.
        this.settings = usercentricsSettings;
        this.labels = taggedHolder;
        TCF2Settings tcfSettings = usercentricsSettings.t;
        Intrinsics.checkNotNull(tcfSettings);
        boolean z = tcfSettings.A;
        this.vendorDetails = new VendorData(vendorProps, z);
        this.tcfVendor = vendorProps.vendor;
        TCF2Settings purposesSettings = getTcfSettings();
        // dataRetention may be null; every use below checks it, and then purposes and special
        // features get no period while the retention section becomes null.
        DataRetention dataRetention = this.tcfVendor.u;
        RetentionPeriod purposesPeriod = dataRetention != null ? dataRetention.b : null;
        this.purposesSection = buildSection(purposesSettings.l_2, this.tcfVendor.i, purposesPeriod);
        this.specialPurposesSection = buildSection(getTcfSettings().B, this.tcfVendor.v, null);
        TCF2Settings retentionSettings = getTcfSettings();
        Integer num = dataRetention != null ? dataRetention.a : null;
        // Built only when the retention integer is present and shown as its decimal text, e.g. 30
        // becomes "30"; it bypasses buildSection, so it is never dropped as blank.
        this.retentionSection = num == null ? null : new FieldSection(retentionSettings.C, new ClickHandler(num + ""));
        this.featuresSection = buildSection(getTcfSettings().k, this.tcfVendor.f, null);
        TCF2Settings specialFeaturesSettings = getTcfSettings();
        RetentionPeriod specialFeaturesPeriod = dataRetention != null ? dataRetention.c : null;
        this.specialFeaturesSection = buildSection(specialFeaturesSettings.n, this.tcfVendor.l_2, specialFeaturesPeriod);
        this.dataCategoriesSection = buildSection(getTcfSettings().j, this.tcfVendor.b, null);
        this.legitimateInterestsSection = buildSection(getTcfSettings().m, this.tcfVendor.k, null);
    }

    /**
     * With limit -1 joinToString doesn't truncate, so the "..." marker is never applied; each
     * element passes through the ActionContinuation transform, which receives the retention period
     * and this builder. An empty list joins to an empty string and whitespace-only text is blank
     * too, so both return null instead of a section with no body.
     */
    public final FieldSection buildSection(String str, List list, RetentionPeriod retentionPeriod) {
        String joined = CollectionsKt.joinToString(list, "\n", "", "", -1, "...", new ActionContinuation(retentionPeriod, 15, this));
        if (StringsKt.isBlank(joined)) {
            return null;
        }
        return new FieldSection(str, new ClickHandler(joined));
    }

    // The labels holder carries the SDK's translated labels in its second slot.
    public final TranslationLabels translations() {
        // The cast throws ClassCastException if the holder's second slot holds another type.
        return (TranslationLabels) this.labels.second;
    }

    /**
     * Re-reads the settings on each call and throws NullPointerException when the TCF sub-settings
     * are absent.
     */
    public final TCF2Settings getTcfSettings() {
        TCF2Settings tcf = this.settings.t;
        Intrinsics.checkNotNull(tcf);
        return tcf;
    }
}
