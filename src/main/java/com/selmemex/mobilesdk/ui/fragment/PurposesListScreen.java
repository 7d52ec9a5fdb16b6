/*
 * Shows a consent screen with two switch lists: one holds purposes and special purposes, the other
 * holds features and special features. All of it is built from the shared static state in
 * ConfigHolder. Each resume styles the views, creates fresh adapters, rebuilds both lists from the
 * vendor list and the stored consents, and recomputes the consent-all label. A switch tap or the
 * consent-all control writes item ids into the id sets that ConsentStore keeps per item type.
 * Newly accepted ids are then passed on so that the vendors declaring them are added to
 * ConfigHolder's vendor consent sets. Name taps open a details screen, and links in the
 * description open a web page or ask the host activity for a dialog.
 */
package com.selmemex.mobilesdk.ui.fragment;

import adapters.SwitchCategoryAdapter;
import adapters.SwitchItemListener;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.selmemex.mobilesdk.R;
import com.selmemex.mobilesdk.model.Feature;
import com.selmemex.mobilesdk.model.Purpose;
import com.selmemex.mobilesdk.model.SpecialFeature;
import com.selmemex.mobilesdk.model.SpecialPurpose;
import com.selmemex.mobilesdk.model.SwitchCategory;
import com.selmemex.mobilesdk.model.Vendor;
import com.selmemex.mobilesdk.model.VendorList;
import com.selmemex.mobilesdk.model.configuration.Configuration;
import com.selmemex.mobilesdk.model.configuration.ConsentDataConfiguration;
import com.selmemex.mobilesdk.model.configuration.CustomFontConfiguration;
import com.selmemex.mobilesdk.model.configuration.GlobalUIConfig;
import com.selmemex.mobilesdk.model.configuration.LangLocalization;
import com.selmemex.mobilesdk.model.configuration.PublisherConfiguration;
import com.selmemex.mobilesdk.model.configuration.UiConfig;
import com.selmemex.mobilesdk.model.configuration.UiConfigTypes;
import com.selmemex.mobilesdk.ui.activity.ParentHomeScreen;
import com.selmemex.mobilesdk.ui.activity.WebViewScreen;
import com.selmemex.mobilesdk.util.CustomLinkActionTextView;

import config.ConfigHolder;

import consent.ConsentStore;

import databinding.FragmentPurposesListBinding;
import databinding.PmPlIabLayoutBinding;
import databinding.PmPlTitleLayoutBinding;

import extensions.ViewStyler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import links.LinkClickListener;
import links.LinkContentType;

/**
 * Acts as the listener for both adapters and for the description's links, so every user action on
 * the screen ends up in one of the callbacks below.
 */
public final class PurposesListScreen extends Fragment implements SwitchItemListener, LinkClickListener {

    /**
     * Holds the view binding only between onCreateView and onDestroyView; getBinding fails outside
     * that window.
     */
    private FragmentPurposesListBinding _binding;
    /**
     * Both adapters are created anew in setupUi on every resume and cleared in onDestroyView, so
     * any use of them must allow for null.
     */
    private SwitchCategoryAdapter featuresAdapter;
    /**
     * Records whether everything currently counts as consented. setLabelText sets it from
     * ConfigHolder and ConsentStore state, and the consent-all click flips it before applying it
     * to every row.
     */
    private boolean isSwitchOn;
    private SwitchCategoryAdapter purposeAdapter;
    /**
     * Rows of the first list: filtered purposes with type code 96, followed by special purposes
     * with type code 97. onSwitchItemClicked indexes into this list by adapter position, so its
     * order must match the adapter's.
     */
    private List<SwitchCategory> purposeList = new ArrayList();
    /**
     * Rows of the second list: features with type code 99, followed by special features with type
     * code 100. Positions from the adapter index into this list the same way as for purposeList.
     */
    private List<SwitchCategory> featuresList = new ArrayList();

    /**
     * Styles and labels the screen from three independent ConfigHolder sources: theme colours,
     * localized texts and custom fonts. A null source skips only its own block. The whole method
     * is skipped when the fragment has no context.
     */
    private final void applyVariables() {
        String str2;
        if (getContext() != null) {
            UiConfig uiConfigTheme = ConfigHolder.uiConfig;
            // Both labels use the tab title colour. The description gets the paragraph colour for
            // its text and the accent colour for its links.
            if (uiConfigTheme != null) {
                TextView tabTitle = getBinding().pmPlTitleLayout.pmTitleTv;
                Intrinsics.checkNotNullExpressionValue(tabTitle, "binding.pmPlTitleLayout.pmTitleTv");
                ViewStyler.applyTextColor(tabTitle, uiConfigTheme.getTabTitleFontColor());
                ConstraintLayout parentLayout = getBinding().pmPlParentLayout;
                Intrinsics.checkNotNullExpressionValue(parentLayout, "binding.pmPlParentLayout");
                ViewStyler.applyBackgroundColor(parentLayout, uiConfigTheme.getBackgroundColor());
                CustomLinkActionTextView titleDesc = getBinding().pmPlTitleLayout.pmTitleDescTv;
                Intrinsics.checkNotNullExpressionValue(titleDesc, "binding.pmPlTitleLayout.pmTitleDescTv");
                ViewStyler.applyTextColor(titleDesc, uiConfigTheme.getParagraphFontColor());
                CustomLinkActionTextView titleDesc2 = getBinding().pmPlTitleLayout.pmTitleDescTv;
                Intrinsics.checkNotNullExpressionValue(titleDesc2, "binding.pmPlTitleLayout.pmTitleDescTv");
                String accentFontColor = uiConfigTheme.getAccentFontColor();
                // The link colour falls back to a fixed hex colour when no accent colour is
                // configured. The consent-all text below receives the accent value unchanged, even
                // when it is null.
                if (accentFontColor == null) {
                    accentFontColor = "#ff8b00";
                }
                ViewStyler.applyLinkColor(titleDesc2, accentFontColor);
                TextView explanation = getBinding().pmPlIabLayout.pmPurposeExplanationText;
                Intrinsics.checkNotNullExpressionValue(explanation, "binding.pmPlIabLayout.pmPurposeExplanationText");
                ViewStyler.applyTextColor(explanation, uiConfigTheme.getParagraphFontColor());
                TextView consentAll = getBinding().pmPlConsentAllTv;
                Intrinsics.checkNotNullExpressionValue(consentAll, "binding.pmPlConsentAllTv");
                ViewStyler.applyAccentColor(consentAll, uiConfigTheme.getAccentFontColor());
                TextView firstLabel = getBinding().pmPlFirstLabel;
                Intrinsics.checkNotNullExpressionValue(firstLabel, "binding.pmPlFirstLabel");
                ViewStyler.applyTextColor(firstLabel, uiConfigTheme.getTabTitleFontColor());
                TextView secondLabel = getBinding().pmPlSecondLabel;
                Intrinsics.checkNotNullExpressionValue(secondLabel, "binding.pmPlSecondLabel");
                ViewStyler.applyTextColor(secondLabel, uiConfigTheme.getTabTitleFontColor());
            }
            // Every visible string on the screen comes from the localization object; without one,
            // the texts stay as the layout defines them.
            LangLocalization langLocalization = ConfigHolder.langLocalization;
            if (langLocalization != null) {
                getBinding().pmPlFirstLabel.setText(langLocalization.getPurposes());
                getBinding().pmPlSecondLabel.setText(langLocalization.getFeatures());
                getBinding().pmPlTitleLayout.pmTitleTv.setText(langLocalization.getPurposesTitle());
                CustomLinkActionTextView customLinkActionTextView = getBinding().pmPlTitleLayout.pmTitleDescTv;
                // The tab description and the note are joined with an HTML line break into one
                // HTML text. This fragment is registered to receive the link clicks, which are
                // handled in onLinkClick.
                customLinkActionTextView.setHTMLText(langLocalization.getPurposesTabDescription() + "<br>" + langLocalization.getPurposesTabNote());
                customLinkActionTextView.setLinkClickListener(this);
                // The explanation text is produced by formatting the star_at_start string resource
                // with the localized explanation.
                getBinding().pmPlIabLayout.pmPurposeExplanationText.setText(getString(R.string.star_at_start, new Object[]{langLocalization.getIabExplanation()}));
            }
            // Fonts are chosen per view: bold for the title and both section labels, regular for
            // the description and the explanation, semi-bold for the consent-all text. A missing
            // custom font configuration passes null for each of them.
            Configuration configuration = ConfigHolder.configuration;
            if (configuration != null) {
                UiConfigTypes uiConfig = configuration.getUiConfig();
                if (uiConfig != null) {
                    GlobalUIConfig globalUiConfig = uiConfig.getGlobalUiConfig();
                    if (globalUiConfig != null) {
                        TextView tabTitle2 = getBinding().pmPlTitleLayout.pmTitleTv;
                        Intrinsics.checkNotNullExpressionValue(tabTitle2, "binding.pmPlTitleLayout.pmTitleTv");
                        CustomFontConfiguration androidCustomFont = globalUiConfig.getAndroidCustomFont();
                        if (androidCustomFont != null) {
                            str2 = androidCustomFont.getAndroidBoldFontName();
                        } else {
                            str2 = null;
                        }
                        ViewStyler.applyFont(tabTitle2, str2);
                        CustomLinkActionTextView titleDesc3 = getBinding().pmPlTitleLayout.pmTitleDescTv;
                        Intrinsics.checkNotNullExpressionValue(titleDesc3, "binding.pmPlTitleLayout.pmTitleDescTv");
                        CustomFontConfiguration androidCustomFont2 = globalUiConfig.getAndroidCustomFont();
                        ViewStyler.applyFont(titleDesc3, androidCustomFont2 != null ? androidCustomFont2.getAndroidRegularFontName() : null);
                        TextView firstLabel2 = getBinding().pmPlFirstLabel;
                        Intrinsics.checkNotNullExpressionValue(firstLabel2, "binding.pmPlFirstLabel");
                        CustomFontConfiguration androidCustomFont3 = globalUiConfig.getAndroidCustomFont();
                        ViewStyler.applyFont(firstLabel2, androidCustomFont3 != null ? androidCustomFont3.getAndroidBoldFontName() : null);
                        TextView consentAll2 = getBinding().pmPlConsentAllTv;
                        Intrinsics.checkNotNullExpressionValue(consentAll2, "binding.pmPlConsentAllTv");
                        CustomFontConfiguration androidCustomFont4 = globalUiConfig.getAndroidCustomFont();
                        ViewStyler.applyFont(consentAll2, androidCustomFont4 != null ? androidCustomFont4.getAndroidSemiBoldFontName() : null);
                        TextView secondLabel2 = getBinding().pmPlSecondLabel;
                        Intrinsics.checkNotNullExpressionValue(secondLabel2, "binding.pmPlSecondLabel");
                        CustomFontConfiguration androidCustomFont5 = globalUiConfig.getAndroidCustomFont();
                        ViewStyler.applyFont(secondLabel2, androidCustomFont5 != null ? androidCustomFont5.getAndroidBoldFontName() : null);
                        TextView explanation2 = getBinding().pmPlIabLayout.pmPurposeExplanationText;
                        Intrinsics.checkNotNullExpressionValue(explanation2, "binding.pmPlIabLayout.pmPurposeExplanationText");
                        CustomFontConfiguration androidCustomFont6 = globalUiConfig.getAndroidCustomFont();
                        ViewStyler.applyFont(explanation2, androidCustomFont6 != null ? androidCustomFont6.getAndroidRegularFontName() : null);
                    }
                }
            }
        }
    }

    /**
     * Single access point to the binding. It fails when called before onCreateView or after
     * onDestroyView, so it must only be used while the view exists.
     */
    private final FragmentPurposesListBinding getBinding() {
        FragmentPurposesListBinding binding = this._binding;
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    /**
     * Rebuilds purposeList and featuresList from ConfigHolder.vendorList and pushes both lists to
     * their adapters. When the vendor list is null, nothing changes and the lists keep their
     * previous contents.
     */
    private final void setAdapterData() {
        VendorList vendorList = ConfigHolder.vendorList;
        if (vendorList != null) {
            Iterable purposesList = vendorList.getPurposesList();
            ArrayList arrayList;
            // A purpose is kept when its id is in consentPurposeIds or legIntPurposeIds, or in the
            // publisher's purposes or legitimate-interest purposes. For example, a purpose with id
            // 4 that appears only in the publisher's legIntPurposes is still listed.
            if (purposesList != null) {
                arrayList = new ArrayList();
                for (Object obj : purposesList) {
                    Purpose purpose = (Purpose) obj;
                    boolean z;
                    if (ConfigHolder.consentPurposeIds.contains(purpose.getId()) || ConfigHolder.legIntPurposeIds.contains(purpose.getId())) {
                        z = true;
                    } else {
                        PublisherConfiguration publisherConfiguration = ConfigHolder.publisherConfiguration;
                        List<Integer> purposes;
                        List<Integer> legIntPurposes;
                        if (publisherConfiguration != null && (purposes = publisherConfiguration.getPurposes()) != null && purposes.contains(Integer.valueOf(purpose.getId()))) {
                            z = true;
                        } else {
                            PublisherConfiguration publisherConfiguration2 = ConfigHolder.publisherConfiguration;
                            z = publisherConfiguration2 != null && (legIntPurposes = publisherConfiguration2.getLegIntPurposes()) != null && legIntPurposes.contains(Integer.valueOf(purpose.getId()));
                        }
                    }
                    if (z) {
                        arrayList.add(obj);
                    }
                }
            } else {
                // A null purposes list leaves this null, which later adds no purpose rows while
                // special purposes are still processed.
                arrayList = null;
            }
            // The list is cleared in place rather than replaced, because the adapter was already
            // handed this same list object in setupUi.
            this.purposeList.clear();
            List<SwitchCategory> list = this.purposeList;
            List<SwitchCategory> purposeCategories;
            if (arrayList != null) {
                // The filtered purposes go through ViewStyler.prepareList before being turned into
                // rows, so rows follow the order of its result, not the vendor list order.
                ArrayList iterable = ViewStyler.prepareList(arrayList);
                ArrayList<SwitchCategory> arrayList3 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (Purpose purpose2 : (ArrayList<Purpose>) iterable) {
                    UiConfig uiConfigTheme = ConfigHolder.uiConfig;
                    // Every locked purpose found here is also recorded in
                    // ConfigHolder.lockedPurposeIds, which setLabelText later reads when it counts
                    // the required consents.
                    boolean r = ConfigHolder.isPurposeLocked(purpose2.getId());
                    if (r) {
                        ConfigHolder.lockedPurposeIds.add(Integer.valueOf(purpose2.getId()));
                    }
                    int id = purpose2.getId();
                    String name = purpose2.getTranslated(ConfigHolder.getLanguage()).getName();
                    int iconById = Purpose.Icons.getIconById(purpose2.getId());
                    boolean contains = ConfigHolder.purposeConsents.contains(Integer.valueOf(purpose2.getId()));
                    int id2 = purpose2.getId();
                    // true when at least one vendor declares this purpose
                    boolean usedByVendor = false;
                    // Scans the vendors and stops at the first one whose purposes include this id.
                    VendorList vendorListCurrent = ConfigHolder.vendorList;
                    if (vendorListCurrent != null) {
                        List<Vendor> vendorsList = vendorListCurrent.getVendorsList();
                        if (vendorsList != null) {
                            for (Vendor vendor : vendorsList) {
                                List<Integer> purposes2 = vendor.getPurposes();
                                if (purposes2 != null && purposes2.contains(Integer.valueOf(id2))) {
                                    usedByVendor = true;
                                    break;
                                }
                            }
                        }
                    }
                    boolean enabled;
                    // A purpose that no vendor declares is still enabled when the publisher's
                    // purposes include it. For example, id 7 with no declaring vendor but present
                    // in the publisher purposes gives enabled = true.
                    if (usedByVendor) {
                        enabled = true;
                    } else {
                        PublisherConfiguration publisherConfiguration = ConfigHolder.publisherConfiguration;
                        List<Integer> purposes3;
                        enabled = publisherConfiguration != null && (purposes3 = publisherConfiguration.getPurposes()) != null && purposes3.contains(Integer.valueOf(id2));
                    }
                    // A locked purpose is never enabled. For example, a locked id 5 declared by a
                    // vendor still gives false.
                    boolean z2 = enabled && !r;
                    // The fourth argument is the stored consent from purposeConsents and the fifth
                    // is the enabled flag computed above. The lock flag is passed further along.
                    arrayList3.add(new SwitchCategory(id, name, iconById, contains, z2, 96, false, r, 64, null));
                }
                purposeCategories = CollectionsKt.toMutableList(arrayList3);
            } else {
                purposeCategories = new ArrayList<>();
            }
            list.addAll(purposeCategories);
            // Special purposes are appended after the purposes in the same list. Their on state
            // comes from specialOptIns, their fifth argument is always false, and their lock flag
            // comes from the publisher's lockedPurposes.
            Iterable specialPurposesList = vendorList.getSpecialPurposesList();
            List<SwitchCategory> list2 = this.purposeList;
            List<SwitchCategory> specialPurposeCategories;
            if (specialPurposesList != null) {
                ArrayList<SwitchCategory> arrayList4 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(specialPurposesList, 10));
                for (Object obj2 : specialPurposesList) {
                    SpecialPurpose specialPurpose = (SpecialPurpose) obj2;
                    PublisherConfiguration publisherConfiguration = ConfigHolder.publisherConfiguration;
                    boolean z3 = false;
                    if (publisherConfiguration != null) {
                        List<Integer> lockedPurposes = publisherConfiguration.getLockedPurposes();
                        if (lockedPurposes != null) {
                            z3 = lockedPurposes.contains(Integer.valueOf(specialPurpose.getId()));
                        }
                    }
                    arrayList4.add(new SwitchCategory(specialPurpose.getId(), specialPurpose.getTranslated(ConfigHolder.getLanguage()).getName(), SpecialPurpose.Icons.getIconById(specialPurpose.getId()), ConfigHolder.specialOptIns.contains(Integer.valueOf(specialPurpose.getId())), false, 97, false, z3, 64, null));
                }
                specialPurposeCategories = CollectionsKt.toMutableList(arrayList4);
            } else {
                specialPurposeCategories = new ArrayList<>();
            }
            list2.addAll(specialPurposeCategories);
            // The purpose adapter is refreshed before the feature list is rebuilt; a null adapter
            // just skips the refresh.
            SwitchCategoryAdapter switchCategoryAdapter = this.purposeAdapter;
            if (switchCategoryAdapter != null) {
                switchCategoryAdapter.setItems(this.purposeList);
            }
            // Features are always built with false for both the on state and the fifth argument,
            // whatever is stored in ConsentStore.
            this.featuresList.clear();
            Iterable featuresList2 = vendorList.getFeaturesList();
            List<SwitchCategory> list3 = this.featuresList;
            List<SwitchCategory> featureCategories;
            if (featuresList2 != null) {
                Iterable<Feature> iterable2 = featuresList2;
                ArrayList<SwitchCategory> arrayList5 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
                for (Feature feature : iterable2) {
                    arrayList5.add(new SwitchCategory(feature.getId(), feature.getTranslated(ConfigHolder.getLanguage()).getName(), Feature.Icons.getIconById(feature.getId()), false, false, 99, false, false, 192, null));
                }
                featureCategories = CollectionsKt.toMutableList(arrayList5);
            } else {
                featureCategories = new ArrayList<>();
            }
            list3.addAll(featureCategories);
            Iterable specialFeaturesList = vendorList.getSpecialFeaturesList();
            List<SwitchCategory> list4 = this.featuresList;
            List<SwitchCategory> specialFeatureCategories;
            if (specialFeaturesList != null) {
                Iterable<SpecialFeature> iterable3 = specialFeaturesList;
                ArrayList<SwitchCategory> arrayList6 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable3, 10));
                for (SpecialFeature specialFeature : iterable3) {
                    // Special features take their on state from specialOptIns and always pass true
                    // as the fifth argument.
                    arrayList6.add(new SwitchCategory(specialFeature.getId(), specialFeature.getTranslated(ConfigHolder.getLanguage()).getName(), SpecialFeature.Icons.getIconById(specialFeature.getId()), ConfigHolder.specialOptIns.contains(Integer.valueOf(specialFeature.getId())), true, 100, false, false, 192, null));
                }
                specialFeatureCategories = CollectionsKt.toMutableList(arrayList6);
            } else {
                specialFeatureCategories = new ArrayList<>();
            }
            list4.addAll(specialFeatureCategories);
            SwitchCategoryAdapter switchCategoryAdapter2 = this.featuresAdapter;
            if (switchCategoryAdapter2 != null) {
                switchCategoryAdapter2.setItems(this.featuresList);
            }
        }
    }

    /**
     * Decides whether everything that can be consented already is, stores the answer in
     * isSwitchOn, and shows the revoke-all or give-all text accordingly.
     */
    private final void setLabelText() {
        // Collects the consent purposes that also appear in purposeConsents, meaning the purposes
        // actually granted.
        ArrayList arrayList = ConfigHolder.consentPurposeIds;
        ArrayList arrayList2 = new ArrayList();
        for (Object obj : arrayList) {
            if (ConfigHolder.purposeConsents.contains(Integer.valueOf(((Number) obj).intValue()))) {
                arrayList2.add(obj);
            }
        }
        // Collects the distinct special feature ids that appear in specialOptIns. This stays null
        // when there is no vendor list or no special features list.
        VendorList vendorList = ConfigHolder.vendorList;
        String text = null;
        List<SpecialFeature> specialFeaturesList;
        ArrayList arrayList4;
        if (vendorList != null && (specialFeaturesList = vendorList.getSpecialFeaturesList()) != null) {
            ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(specialFeaturesList, 10));
            for (SpecialFeature specialFeature : specialFeaturesList) {
                arrayList3.add(Integer.valueOf(specialFeature.getId()));
            }
            Iterable specialFeatureIds = CollectionsKt.toSet(arrayList3);
            arrayList4 = new ArrayList();
            for (Object next : specialFeatureIds) {
                if (ConfigHolder.specialOptIns.contains(Integer.valueOf(((Number) next).intValue()))) {
                    arrayList4.add(next);
                }
            }
        } else {
            arrayList4 = null;
        }
        Configuration configuration = ConfigHolder.configuration;
        boolean z = false;
        ConsentDataConfiguration consentDataConfig;
        boolean purposeOneTreatment;
        // The purpose-one treatment flag counts only when it is explicitly Boolean.TRUE; a null
        // value counts as false.
        if (configuration != null && (consentDataConfig = configuration.getConsentDataConfig()) != null) {
            purposeOneTreatment = Intrinsics.areEqual(consentDataConfig.getPurposeOneTreatment(), Boolean.TRUE);
        } else {
            purposeOneTreatment = false;
        }
        // With the treatment on and purpose 1 required but not granted, purpose 1 is not required.
        // For example, required ids [1, 2, 3] with 2 and 3 granted give size 2, which matches the
        // 2 granted.
        int size = purposeOneTreatment && ConfigHolder.consentPurposeIds.contains(1) && !arrayList2.contains(1) ? ConfigHolder.consentPurposeIds.size() - 1 : ConfigHolder.consentPurposeIds.size();
        // Each locked purpose that is required but not granted lowers the required count by one.
        // For example, required ids [2, 3] with only 2 granted and 3 locked give size 1, which
        // matches.
        Iterator it2 = ConfigHolder.lockedPurposeIds.iterator();
        while (it2.hasNext()) {
            int intValue = ((Number) it2.next()).intValue();
            if (ConfigHolder.consentPurposeIds.contains(Integer.valueOf(intValue)) && !arrayList2.contains(Integer.valueOf(intValue))) {
                size--;
            }
        }
        // When the purpose counts match, every special feature must also be opted in. With no
        // vendor list or no special features list both sides are null, and areEqual treats null as
        // equal to null, so the check passes.
        if (arrayList2.size() == size) {
            Integer other = arrayList4 != null ? Integer.valueOf(arrayList4.size()) : null;
            VendorList vendorListCurrent = ConfigHolder.vendorList;
            List<SpecialFeature> specialFeaturesList2;
            Integer total;
            if (vendorListCurrent != null && (specialFeaturesList2 = vendorListCurrent.getSpecialFeaturesList()) != null) {
                total = Integer.valueOf(specialFeaturesList2.size());
            } else {
                total = null;
            }
            if (Intrinsics.areEqual(other, total)) {
                z = true;
            }
        }
        // The flag is recomputed from stored state here. After a consent-all click it therefore
        // follows what the stores actually hold, not just the flip.
        this.isSwitchOn = z;
        TextView consentAll = getBinding().pmPlConsentAllTv;
        Intrinsics.checkNotNullExpressionValue(consentAll, "binding.pmPlConsentAllTv");
        // A missing localization leaves text null, which is what ViewStyler.applyText receives.
        if (this.isSwitchOn) {
            LangLocalization langLocalization = ConfigHolder.langLocalization;
            if (langLocalization != null) {
                text = langLocalization.getRevokeConsentToAll();
            }
        } else {
            LangLocalization langLocalization = ConfigHolder.langLocalization;
            if (langLocalization != null) {
                text = langLocalization.getGiveConsentToAll();
            }
        }
        ViewStyler.applyText(consentAll, text);
    }

    /**
     * Creates both adapters with the theme paragraph colour and the custom font names, attaches
     * them to the two RecyclerViews, and wires up the consent-all control. New adapters are
     * created on every call.
     */
    private final void setupUi() {
        if (getContext() != null) {
            UiConfig uiConfigTheme = ConfigHolder.uiConfig;
            UiConfig uiConfigTheme2 = ConfigHolder.uiConfig;
            String str = null;
            String paragraphFontColor = uiConfigTheme2 != null ? uiConfigTheme2.getParagraphFontColor() : null;
            // Missing font names default to this empty string here, whereas applyVariables passes
            // null in the same case.
            String str2 = "";
            Configuration configuration = ConfigHolder.configuration;
            UiConfigTypes uiConfig2;
            GlobalUIConfig globalUiConfig;
            CustomFontConfiguration androidCustomFont;
            String androidRegularFontName;
            // The regular font name is read through a null-checked chain; any missing link falls
            // back to the empty string.
            if (configuration == null || (uiConfig2 = configuration.getUiConfig()) == null || (globalUiConfig = uiConfig2.getGlobalUiConfig()) == null || (androidCustomFont = globalUiConfig.getAndroidCustomFont()) == null || (androidRegularFontName = androidCustomFont.getAndroidRegularFontName()) == null) {
                androidRegularFontName = str2;
            }
            Configuration configuration2 = ConfigHolder.configuration;
            UiConfigTypes uiConfig3;
            GlobalUIConfig globalUiConfig2;
            CustomFontConfiguration androidCustomFont2;
            String androidBoldFontName2;
            if (configuration2 == null || (uiConfig3 = configuration2.getUiConfig()) == null || (globalUiConfig2 = uiConfig3.getGlobalUiConfig()) == null || (androidCustomFont2 = globalUiConfig2.getAndroidCustomFont()) == null || (androidBoldFontName2 = androidCustomFont2.getAndroidBoldFontName()) == null) {
                androidBoldFontName2 = str2;
            }
            // The fragment is passed as the switch listener, so taps on rows arrive in
            // onSwitchItemClicked and onItemNameClicked.
            this.purposeAdapter = new SwitchCategoryAdapter(this, paragraphFontColor, true, androidBoldFontName2, androidRegularFontName);
            getBinding().pmPlFirstRv.setAdapter(this.purposeAdapter);
            // Nested scrolling is turned off for each list, and fixed size is disabled because
            // setItems replaces the item count.
            getBinding().pmPlFirstRv.setHasFixedSize(false);
            getBinding().pmPlFirstRv.setNestedScrollingEnabled(false);
            // On the first resume this pushes lists that are still empty or hold earlier contents;
            // setAdapterData, called right after in onResume, pushes the rebuilt ones.
            SwitchCategoryAdapter switchCategoryAdapter = this.purposeAdapter;
            if (switchCategoryAdapter != null) {
                switchCategoryAdapter.setItems(this.purposeList);
            }
            UiConfig uiConfigTheme3 = ConfigHolder.uiConfig;
            String paragraphFontColor2 = uiConfigTheme3 != null ? uiConfigTheme3.getParagraphFontColor() : str;
            Configuration configuration3 = ConfigHolder.configuration;
            UiConfigTypes uiConfig4;
            GlobalUIConfig globalUiConfig3;
            CustomFontConfiguration androidCustomFont3;
            String androidRegularFontName2;
            if (configuration3 == null || (uiConfig4 = configuration3.getUiConfig()) == null || (globalUiConfig3 = uiConfig4.getGlobalUiConfig()) == null || (androidCustomFont3 = globalUiConfig3.getAndroidCustomFont()) == null || (androidRegularFontName2 = androidCustomFont3.getAndroidRegularFontName()) == null) {
                androidRegularFontName2 = str2;
            }
            Configuration configuration4 = ConfigHolder.configuration;
            UiConfigTypes uiConfig5;
            GlobalUIConfig globalUiConfig4;
            CustomFontConfiguration androidCustomFont4;
            String androidBoldFontName3;
            if (configuration4 == null || (uiConfig5 = configuration4.getUiConfig()) == null || (globalUiConfig4 = uiConfig5.getGlobalUiConfig()) == null || (androidCustomFont4 = globalUiConfig4.getAndroidCustomFont()) == null || (androidBoldFontName3 = androidCustomFont4.getAndroidBoldFontName()) == null) {
                androidBoldFontName3 = str2;
            }
            this.featuresAdapter = new SwitchCategoryAdapter(this, paragraphFontColor2, true, androidBoldFontName3, androidRegularFontName2);
            getBinding().pmPlSecondRv.setAdapter(this.featuresAdapter);
            getBinding().pmPlSecondRv.setHasFixedSize(false);
            getBinding().pmPlSecondRv.setNestedScrollingEnabled(false);
            SwitchCategoryAdapter switchCategoryAdapter2 = this.featuresAdapter;
            if (switchCategoryAdapter2 != null) {
                switchCategoryAdapter2.setItems(this.featuresList);
            }
            // This runs before setAdapterData in the same resume, so locked purposes that
            // setAdapterData records during this pass are not yet in lockedPurposeIds when the
            // label is computed.
            setLabelText();
            // The click handler is a static method that receives this fragment explicitly.
            getBinding().pmPlConsentAllTv.setOnClickListener(view -> onConsentAllClicked(this, view));
        }
    }

    /**
     * Turns every row in both lists on or off together, then brings ConsentStore, the vendor
     * consents, both adapters and the label in line with the new state.
     */
    private static final void onConsentAllClicked(PurposesListScreen this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The new state is the opposite of the current flag. It is applied to every row, including
        // locked or disabled ones.
        this$0.isSwitchOn = !this$0.isSwitchOn;
        // For each row, the id is added to its type's ConsentStore set only if absent, and vendors
        // are updated only on that first add. Turning off removes the id, but vendor consents that
        // were added earlier stay.
        for (SwitchCategory next : this$0.purposeList) {
            next.setTurned(this$0.isSwitchOn);
            if (next.isTurned()) {
                if (!ConsentStore.idsForType(next.getType()).contains(Integer.valueOf(next.getId()))) {
                    ConsentStore.idsForType(next.getType()).add(Integer.valueOf(next.getId()));
                    this$0.updateVendorsOnPurposeAccepted(next.getId(), next.getType());
                }
            } else if (ConsentStore.idsForType(next.getType()).contains(Integer.valueOf(next.getId()))) {
                ConsentStore.idsForType(next.getType()).remove(Integer.valueOf(next.getId()));
            }
        }
        // Feature rows go through the same add-or-remove step as the purpose rows, keyed by their
        // own type codes.
        for (SwitchCategory next2 : this$0.featuresList) {
            next2.setTurned(this$0.isSwitchOn);
            if (next2.isTurned()) {
                if (!ConsentStore.idsForType(next2.getType()).contains(Integer.valueOf(next2.getId()))) {
                    ConsentStore.idsForType(next2.getType()).add(Integer.valueOf(next2.getId()));
                    this$0.updateVendorsOnPurposeAccepted(next2.getId(), next2.getType());
                }
            } else if (ConsentStore.idsForType(next2.getType()).contains(Integer.valueOf(next2.getId()))) {
                ConsentStore.idsForType(next2.getType()).remove(Integer.valueOf(next2.getId()));
            }
        }
        // Both lists are pushed again so the adapters show the new switch states.
        SwitchCategoryAdapter switchCategoryAdapter = this$0.purposeAdapter;
        if (switchCategoryAdapter != null) {
            switchCategoryAdapter.setItems(this$0.purposeList);
        }
        SwitchCategoryAdapter switchCategoryAdapter2 = this$0.featuresAdapter;
        if (switchCategoryAdapter2 != null) {
            switchCategoryAdapter2.setItems(this$0.featuresList);
        }
        // The label and isSwitchOn are recomputed from the updated stores, so the final flag may
        // differ from the flipped value if some items still don't count as consented.
        this$0.setLabelText();
    }

    /**
     * Adds the vendors tied to an accepted id to ConfigHolder's vendor sets. Which vendor field is
     * matched depends on the type code: 96 uses purposes, 100 uses special features, 103 uses
     * legitimate-interest purposes. Any other code, including null, does nothing, and nothing is
     * ever removed.
     */
    private final void updateVendorsOnPurposeAccepted(int i, Integer num) {
        if (num == null || num.intValue() != 96) {
            if (num == null || num.intValue() != 100) {
                // For type 103, every vendor whose legIntPurposes contain the id is added to
                // vendorLegIntConsents. legIntConsentChanged is set only when checkLegIntPurpose
                // accepts the id.
                if (num != null && num.intValue() == 103) {
                    VendorList vendorList = ConfigHolder.vendorList;
                    if (vendorList != null) {
                        Iterable vendorsList = vendorList.getVendorsList();
                        if (vendorsList != null) {
                            ArrayList arrayList = new ArrayList();
                            for (Object next : vendorsList) {
                                List<Integer> legIntPurposes = ((Vendor) next).getLegIntPurposes();
                                if (legIntPurposes != null ? legIntPurposes.contains(Integer.valueOf(i)) : false) {
                                    arrayList.add(next);
                                }
                            }
                            Iterator it = arrayList.iterator();
                            while (it.hasNext()) {
                                ConfigHolder.vendorLegIntConsents.add(Integer.valueOf(((Vendor) it.next()).getId()));
                            }
                        }
                    }
                    UiConfig uiConfigTheme = ConfigHolder.uiConfig;
                    if (ConfigHolder.checkLegIntPurpose(i)) {
                        ConfigHolder.legIntConsentChanged = true;
                        return;
                    }
                    return;
                }
                return;
            }
            // For type 100, every vendor whose special features contain the id is added to
            // vendorConsents. No change flag is set for this type.
            VendorList vendorList2 = ConfigHolder.vendorList;
            if (vendorList2 != null) {
                Iterable vendorsList2 = vendorList2.getVendorsList();
                if (vendorsList2 != null) {
                    ArrayList arrayList2 = new ArrayList();
                    for (Object next2 : vendorsList2) {
                        List<Integer> specialFeatures = ((Vendor) next2).getSpecialFeatures();
                        if (specialFeatures != null ? specialFeatures.contains(Integer.valueOf(i)) : false) {
                            arrayList2.add(next2);
                        }
                    }
                    Iterator it2 = arrayList2.iterator();
                    while (it2.hasNext()) {
                        ConfigHolder.vendorConsents.add(Integer.valueOf(((Vendor) it2.next()).getId()));
                    }
                    return;
                }
                return;
            }
            return;
        }
        // For type 96, every vendor whose purposes contain the id is added to vendorConsents.
        VendorList vendorList3 = ConfigHolder.vendorList;
        if (vendorList3 != null) {
            Iterable vendorsList3 = vendorList3.getVendorsList();
            if (vendorsList3 != null) {
                ArrayList arrayList3 = new ArrayList();
                for (Object next3 : vendorsList3) {
                    List<Integer> purposes = ((Vendor) next3).getPurposes();
                    if (purposes != null ? purposes.contains(Integer.valueOf(i)) : false) {
                        arrayList3.add(next3);
                    }
                }
                Iterator it3 = arrayList3.iterator();
                while (it3.hasNext()) {
                    ConfigHolder.vendorConsents.add(Integer.valueOf(((Vendor) it3.next()).getId()));
                }
            }
        }
        UiConfig uiConfigTheme2 = ConfigHolder.uiConfig;
        // purposeConsentChanged is set only when checkConsentPurpose accepts the id, and that
        // check runs even when there is no vendor list.
        if (ConfigHolder.checkConsentPurpose(i)) {
            ConfigHolder.purposeConsentChanged = true;
        }
    }

    /**
     * Inflates the layout and builds the binding by looking up each required child view in turn.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.lr_privacy_manager_fragment_purposes_list, viewGroup, false);
        // The variable i always holds the id of the view being looked up, so when a lookup returns
        // null the exception below names that view.
        int i = R.id.pmPlConsentAllTv;
        TextView view = (TextView) ViewBindings.findChildViewById(inflate, i);
        if (view != null) {
            i = R.id.pmPlFirstLabel;
            TextView view2 = (TextView) ViewBindings.findChildViewById(inflate, i);
            if (view2 != null) {
                i = R.id.pmPlFirstRv;
                RecyclerView view3 = (RecyclerView) ViewBindings.findChildViewById(inflate, i);
                if (view3 != null) {
                    i = R.id.pmPlIabLayout;
                    View view4 = ViewBindings.findChildViewById(inflate, i);
                    if (view4 != null) {
                        PmPlIabLayoutBinding iabBinding = PmPlIabLayoutBinding.bind(view4);
                        ConstraintLayout layout1 = (ConstraintLayout) inflate;
                        i = R.id.pmPlSecondLabel;
                        TextView view5 = (TextView) ViewBindings.findChildViewById(inflate, i);
                        if (view5 != null) {
                            i = R.id.pmPlSecondRv;
                            RecyclerView view6 = (RecyclerView) ViewBindings.findChildViewById(inflate, i);
                            if (view6 != null) {
                                i = R.id.pmPlTitleLayout;
                                View view7 = ViewBindings.findChildViewById(inflate, i);
                                if (view7 != null) {
                                    PmPlTitleLayoutBinding titleBinding = PmPlTitleLayoutBinding.bind(view7);
                                    // The root ConstraintLayout fills two constructor slots: the
                                    // binding's rootView and its parent layout field.
                                    this._binding = new FragmentPurposesListBinding(layout1, view, view2, view3, iabBinding, layout1, view5, view6, titleBinding);
                                    return getBinding().rootView;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the required views was not found; the failing id is turned into
        // its resource name for the message.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Drops the binding and both adapters when the view goes away. Any later getBinding call fails
     * until onCreateView runs again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this._binding = null;
        this.featuresAdapter = null;
        this.purposeAdapter = null;
    }

    /**
     * Opens the details screen through the activity's navigation host, passing the row position,
     * the list marker and the purpose id as arguments.
     */
    @Override
    public void onItemNameClicked(int i, int i2, int i3) {
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        NavController navController = Navigation.findNavController(requireActivity, R.id.lrNavigationHostFragment);
        // The arguments are keyed "position", "listOf" and "purposeId", which is how the
        // destination reads them.
        Pair[] pairArr = {new Pair("position", Integer.valueOf(i)), new Pair("listOf", Integer.valueOf(i2)), new Pair("purposeId", Integer.valueOf(i3))};
        navController.navigate(R.id.action_to_purposeDetailsScreen, ViewStyler.bundleOf(pairArr));
    }

    /**
     * Acts on link clicks in the description according to the content type's ordinal; ordinals
     * other than 0 and 1 are ignored.
     */
    @Override
    public void onLinkClick(String str, LinkContentType linkContentType) {
        Intrinsics.checkNotNullParameter(str, "content");
        Intrinsics.checkNotNullParameter(linkContentType, "contentType");
        switch (linkContentType.ordinal()) {
            case 0:
                // Ordinal 0 opens WebViewScreen and passes the link content as the
                // "introductions_url" extra.
                Intent intent = new Intent(requireActivity(), WebViewScreen.class);
                intent.putExtra("introductions_url", str);
                startActivity(intent);
                return;
            case 1:
                FragmentActivity requireActivity = requireActivity();
                // Ordinal 1 asks the host activity to show the deny-all dialog; when the host is
                // not a ParentHomeScreen, nothing happens.
                ParentHomeScreen parentHomeScreen = requireActivity instanceof ParentHomeScreen ? (ParentHomeScreen) requireActivity : null;
                if (parentHomeScreen != null) {
                    parentHomeScreen.showDenyAllDialog();
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * All screen setup happens on every resume rather than once at view creation, so changes made
     * on other screens show up when the user returns here.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The order matters: styles first, then setupUi creates the adapters, and setAdapterData
        // needs those adapters to exist before it can push the rebuilt lists.
        applyVariables();
        setupUi();
        setAdapterData();
    }

    /**
     * Handles a single switch tap, with i as the adapter position and i2 as the row's type code;
     * the third argument is not used. Codes 96 and 97 index purposeList and codes 99 and 100 index
     * featuresList.
     */
    @Override
    public void onSwitchItemClicked(int i, int i2, int i3) {
        SwitchCategory switchCategory;
        // The position must be valid for the chosen list, otherwise get throws.
        if (i2 != 96 && i2 != 97) {
            if (i2 == 99 || i2 == 100) {
                switchCategory = this.featuresList.get(i);
                switchCategory.setTurned(!switchCategory.isTurned());
                SwitchCategoryAdapter switchCategoryAdapter = this.featuresAdapter;
                if (switchCategoryAdapter != null) {
                    switchCategoryAdapter.f(i);
                }
            } else {
                // An unknown type code leaves the category null, so neither the stores nor the
                // label are touched.
                switchCategory = null;
            }
        } else {
            switchCategory = this.purposeList.get(i);
            switchCategory.setTurned(!switchCategory.isTurned());
            SwitchCategoryAdapter switchCategoryAdapter2 = this.purposeAdapter;
            if (switchCategoryAdapter2 != null) {
                switchCategoryAdapter2.f(i);
            }
        }
        if (switchCategory != null) {
            if (switchCategory.isTurned()) {
                // When a row turns on, its id is added to the type's ConsentStore set if absent,
                // and vendors are updated only on that first add. For example, accepting purpose 3
                // of type 96 adds every vendor whose purposes contain 3.
                if (!ConsentStore.idsForType(switchCategory.getType()).contains(Integer.valueOf(switchCategory.getId()))) {
                    ConsentStore.idsForType(switchCategory.getType()).add(Integer.valueOf(switchCategory.getId()));
                    updateVendorsOnPurposeAccepted(switchCategory.getId(), switchCategory.getType());
                }
            } else if (ConsentStore.idsForType(switchCategory.getType()).contains(Integer.valueOf(switchCategory.getId()))) {
                ConsentStore.idsForType(switchCategory.getType()).remove(Integer.valueOf(switchCategory.getId()));
            }
            // After any change that was handled, the consent-all label and isSwitchOn are
            // recomputed from the stores.
            setLabelText();
        }
    }
}
