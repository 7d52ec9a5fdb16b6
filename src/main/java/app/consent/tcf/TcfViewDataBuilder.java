/*
 * Builds TCF category and vendor view items from consent settings, TCF data, labels and category
 * and service lists. The constructor captures two flags from the TCF sub-settings and sets up a
 * lazily created value from a ViewDataInitializer bound to this builder. buildCategories wraps
 * each non-grouped vendor as its own VendorEntry, while buildVendorData gathers grouped vendors
 * whose ids are listed into ServiceEntry rows under one VendorData, so the two methods split
 * vendors on the grouped flag.
 */
package app.consent.tcf;

import runtime.Equality;

import uimodel.CategorySection;
import uimodel.ConsentStatus;
import uimodel.SectionHeaderViewHolder;
import uimodel.ServiceEntry;
import uimodel.VendorData;
import uimodel.VendorEntry;

import app.ui.actions.ViewDataInitializer;

import com.criteo.publisher.model.k_2;
import com.usercentrics.sdk.services.tcf.interfaces.TCFData;
import com.usercentrics.sdk.v2.settings.data.TCF2Settings;
import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings;

import style.TextAlignment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import tcfmodel.PurposeProps;

import delegation.Lazy;
import delegation.ResultUtilsKt;

import collect.CollectionSizes;
import collect.CollectionUtils;

public final class TcfViewDataBuilder {
    public static final UcCompanion Companion = new UcCompanion();
    public static final TextAlignment DEFAULT_ALIGNMENT = TextAlignment.LEFT;
    public final List categories;
    public final boolean consentRequired;
    public final k_2 labels;
    public final Lazy lazyData$delegate;
    public final UsercentricsSettings settings;
    public final boolean showPurposes;
    public final List services;
    public final TCFData tcfData;

    /**
     * tcfData and labels aren't null-checked and may be null; the TCF sub-settings must be
     * present, since consentRequired is the inverse of their y flag and showPurposes copies their
     * A flag, both read once here.
     */
    public TcfViewDataBuilder(UsercentricsSettings usercentricsSettings, TCFData tCFData, k_2 labels, List list, List list2) {
        Equality.checkNotNullParameter(usercentricsSettings, "settings");
        Equality.checkNotNullParameter(list, "categories");
        Equality.checkNotNullParameter(list2, "services");
        this.settings = usercentricsSettings;
        this.tcfData = tCFData;
        this.labels = labels;
        this.categories = list;
        this.services = list2;
        TCF2Settings tcfSettings = usercentricsSettings.t;
        Equality.checkNotNull(tcfSettings);
        this.consentRequired = !tcfSettings.y;
        this.showPurposes = tcfSettings.A;
        // ViewDataInitializer receives this builder itself, so the fields it can reach are the
        // ones assigned above.
        this.lazyData$delegate = ResultUtilsKt.lazy(new ViewDataInitializer(20, this));
    }

    /**
     * Vendors from both lists, as combined by CollectionUtils.plus, are visited in that combined
     * order and grouped ones are skipped. Example: list [a grouped, b] and list2 [c] yield entries
     * for b and c only, never a. When the settings' U flag is true each entry gets a header built
     * from two empty strings and the vendor's details; otherwise the header is null. The TCF
     * sub-settings are re-read for every vendor.
     */
    public final CategorySection buildCategories(String str, ArrayList list, ArrayList list2) {
        ArrayList combined = CollectionUtils.plus(list, list2);
        ArrayList arrayList = new ArrayList();
        for (VendorData vendorData : (ArrayList<VendorData>) combined) {
            if (!vendorData.grouped) {
                TCF2Settings tcfSettings = this.settings.t;
                Equality.checkNotNull(tcfSettings);
                SectionHeaderViewHolder sectionHeaderViewHolder = tcfSettings.U ? new SectionHeaderViewHolder("", "", vendorData.details) : null;
                arrayList.add(new VendorEntry(vendorData, sectionHeaderViewHolder, null));
            }
        }
        return new CategorySection(str, arrayList, null);
    }

    /**
     * Two passes: first keep vendors in list2 that are grouped and whose id list contains (matched
     * with equals), then map each kept vendor to a ServiceEntry of its label and a ConsentStatus
     * carrying its consent value. Example: list holds ids 1 and 3 while list2 has vendor 1
     * grouped, 2 grouped and 3 not grouped; only vendor 1 becomes a row. With no match the result
     * is still a VendorData, holding an empty list and the consentRequired flag.
     */
    public final VendorData buildVendorData(PurposeProps purposeProps, List list, ArrayList list2) {
        ArrayList arrayList = new ArrayList();
        Iterator it = list2.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            VendorData vendorData = (VendorData) next;
            if (vendorData.grouped && list.contains(vendorData.id)) {
                arrayList.add(next);
            }
        }
        ArrayList arrayList2 = new ArrayList(CollectionSizes.capacity(arrayList, 10));
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            VendorData vendorData2 = (VendorData) it2.next();
            arrayList2.add(new ServiceEntry(vendorData2.label, new ConsentStatus(false, vendorData2.consent)));
        }
        return new VendorData(purposeProps, this.consentRequired, arrayList2);
    }
}
