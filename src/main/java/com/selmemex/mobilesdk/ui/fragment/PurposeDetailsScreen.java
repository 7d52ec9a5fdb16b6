/*
 * Shows the detail page for one purpose, special purpose, feature or special feature taken from
 * the shared vendor list in ConfigHolder. onResume reads the fragment arguments and calls setData,
 * which keeps retrying until the fragment is attached. setData hands off to findData, which
 * resolves the item by its list code, and then to findVendors. findVendors rebuilds one flat row
 * list and gives it to a new PurposeDetailsAdapter: a header row, a switches row, then an optional
 * consent section (first list) and an optional legitimate-interest section (second list), and a
 * closing row. Switch callbacks write the user's choice into shared id collections in ConfigHolder
 * and ConsentStore, then post an adapter refresh. onShowHideList uses the index counters kept
 * while the rows were built to find where each section starts.
 */
package com.selmemex.mobilesdk.ui.fragment;

import a.ConfigHolder;

import ai.Defaults;

import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import bi.CollectionFilters;
import bi.CollectionUtils;
import bi.EmptyLists;
import bi.Intrinsics;

import com.selmemex.mobilesdk.R;
import com.selmemex.mobilesdk.model.Feature;
import com.selmemex.mobilesdk.model.Purpose;
import com.selmemex.mobilesdk.model.SpecialFeature;
import com.selmemex.mobilesdk.model.SpecialPurpose;
import com.selmemex.mobilesdk.model.Vendor;
import com.selmemex.mobilesdk.model.VendorAdapterItem;
import com.selmemex.mobilesdk.model.VendorList;
import com.selmemex.mobilesdk.model.configuration.Configuration;
import com.selmemex.mobilesdk.model.configuration.ConsentDataConfiguration;
import com.selmemex.mobilesdk.model.configuration.CustomFontConfiguration;
import com.selmemex.mobilesdk.model.configuration.GlobalUIConfig;
import com.selmemex.mobilesdk.model.configuration.LangLocalization;
import com.selmemex.mobilesdk.model.configuration.LockedVendorPurpose;
import com.selmemex.mobilesdk.model.configuration.PublisherConfiguration;
import com.selmemex.mobilesdk.model.configuration.UiConfig;
import com.selmemex.mobilesdk.model.configuration.UiConfigTypes;
import com.selmemex.mobilesdk.ui.activity.ParentHomeScreen;
import com.selmemex.mobilesdk.ui.activity.WebViewScreen;

import g6.ConsentStore;

import ge.ViewStyler;

import h7.VendorPredicates;

import j2.NavController;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import jk.PurposeDetailsAdapter;

import ki.ViewFinder;

import lg.FragmentPurposeDetailsBinding;

import mk.BackNavigationListener;
import mk.PurposeDetailsListener;

import of.RefreshAdapterRunnable;

import qk.LinkClickListener;
import qk.LinkContentType;

import y3.RetrySetDataRunnable;

/**
 * Fragment that serves as its own adapter listener for the switches, show/hide rows, back
 * navigation and links, so every callback here acts on the fields filled by the last findVendors
 * run.
 */
public final class PurposeDetailsScreen extends Fragment implements PurposeDetailsListener, BackNavigationListener, LinkClickListener {

    /**
     * View binding, non-null only from onCreateView until onDestroyView.
     */
    private FragmentPurposeDetailsBinding _binding;

    /**
     * Looked up once the view exists and dropped in onDestroyView.
     */
    private NavController navController;
    /**
     * Rebuilt on every findVendors run and nulled in onDestroyView, so posted refreshes and
     * toggles must null-check it.
     */
    private PurposeDetailsAdapter purposeDetailsAdapter;

    /**
     * Flat list of every row in display order; the adapter's items field is assigned this same
     * list object.
     */
    private final List<VendorAdapterItem> newVendorList = new ArrayList<>();
    /**
     * Rows of the consent section (publisher row, vendors heading, vendor rows), collected apart
     * so they can be shown or hidden together and then appended to newVendorList.
     */
    private final List<VendorAdapterItem> firstList = new ArrayList<>();
    /**
     * Rows of the legitimate-interest section, kept apart for the same reason as firstList.
     */
    private final List<VendorAdapterItem> secondList = new ArrayList<>();
    /**
     * firstListIndex is the position in newVendorList where firstList begins; secondListIndex
     * counts every row up to the end of secondList, so subtracting secondList.size() gives where
     * the second section begins.
     */
    private int firstListIndex, secondListIndex;
    /**
     * Switch flags are reset in clearAllStartingVariables and filled while rows are built, then
     * copied into the adapter constructor.
     */
    private boolean consentSwitchVisibility;
    /**
     * Initial on/off states of the two switches; the state-change callbacks overwrite them after
     * the user toggles a switch.
     */
    private boolean consentInitialState;
    private boolean legIntSwitchVisibility;
    private boolean legIntInitialState;
    /**
     * -1 means no item has been resolved yet; the switch callbacks do nothing until both itemId
     * and itemType differ from -1.
     */
    private int itemId = -1;
    /**
     * Set only by findData when a match is found; purposes from list code 96 or 98 both get type
     * 96.
     */
    private int itemType = -1;
    private int itemPosition = -1;
    /**
     * Raw list code from the arguments (96 or 98 purposes, 97 special purposes, 99 features, 100
     * special features).
     */
    private int itemListOf = -1;
    /**
     * Texts taken from the localization and the translated item, never null, with an empty string
     * when missing.
     */
    private String title = "";
    private String itemName = "";
    private String itemDescription = "";
    private String itemDescLegal = "";
    /**
     * Section visibility; onShowHideList flips these and passes the new value on to the adapter.
     */
    private boolean fistListVisible = true;
    private boolean secondListVisible = true;
    /**
     * Lock flags computed in findVendors and handed to the adapter.
     */
    private boolean isPurposeLocked;
    private boolean isLegIntLocked;

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {

        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        final FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // The controller is found through the activity's navigation host, so the view hierarchy
        // must already exist; that is why this runs here and not in onCreate.
        final NavController controller = Navigation.findNavController(activity, R.id.lrNavigationHostFragment);
        navController = controller;
    }

    @Override
    public void onResume() {

        super.onResume();
        // Resets both section flags to true before the rows are rebuilt, so the toggles below act
        // from a known starting state.
        applyVariables();
        final BaseBundle arguments = getArguments();
        // getInt returns 0 for a missing key, so a missing id becomes 0 rather than null; null
        // comes only from missing arguments.
        final Integer purposeId = arguments != null ? arguments.getInt("purposeId") : null;
        // With no arguments at all, purposeId is null and this check fails before any data is
        // read.
        Intrinsics.checkNotNull(purposeId);
        final BaseBundle arguments1 = getArguments();
        final Integer listOf = arguments1 != null ? Integer.valueOf(arguments1.getInt("listOf")) : null;
        final BaseBundle arguments2 = getArguments();
        final Integer position = arguments2 != null ? Integer.valueOf(arguments2.getInt("position")) : null;
        // Rebuilds the whole row list on every resume, so choices made elsewhere show up when the
        // user returns.
        setData(purposeId, listOf, position);
        // addShowHideView rows set both flags to true, so these two toggles leave each shown
        // section with its flag false once the screen has been built.
        onShowHideList(1);
        onShowHideList(2);
    }

    private void applyVariables() {

        // Both flags start true so the first onShowHideList call flips them to false.
        fistListVisible = true;
        secondListVisible = true;
        final ConstraintLayout scTopLayout = getBinding().parentLayout;
        Intrinsics.checkNotNullExpressionValue(scTopLayout, "binding.pmPurposeDetailsParentLayout");
        final UiConfig uiConfig = ConfigHolder.uiConfig;
        // The background comes from the shared UI config; with no config, null is passed to
        // ViewStyler.
        ViewStyler.applyBackgroundColor(scTopLayout, uiConfig != null ? uiConfig.getBackgroundColor() : null);
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
        // Dropping these references lets the view and adapter be released while the fragment
        // instance lives on, for example on the back stack.
        navController = null;
        _binding = null;
        purposeDetailsAdapter = null;
    }

    @Override
    public void onBackClick() {

        // getActivity is null once the fragment is detached, in which case the click is ignored.
        final ComponentActivity activity = getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    /**
     * Entry point for loading an item: it stores position, list code and id, then resolves the
     * item and builds the rows; missing listOf or position become -1.
     */
    public final void setData(final int purposeId, final Integer listOf, final Integer position) {

        // The build needs a context, so if the fragment is not attached yet the call is posted
        // again 100 ms later, and repeats until it is.
        if (getContext() != null) {
            itemPosition = position != null ? position.intValue() : -1;
            itemListOf = listOf != null ? listOf.intValue() : -1;
            this.itemId = purposeId;
            // Computes switch states from the fields just stored; findVendors resets and computes
            // them again after building the rows.
            setInitialSwitchStates();
            // The original listOf is passed, not itemListOf, so a null code reaches findData as
            // null and matches no branch.
            findData(purposeId, listOf);
        } else {
            // The fragment is not attached yet, so try again shortly.
            new Handler().postDelayed(new RetrySetDataRunnable(this, purposeId, listOf, position), 100L);
        }
    }

    /**
     * Finds the item with this id in the collection chosen by the list code, fills title, name and
     * descriptions, then calls findVendors; with an unknown code, no vendor list or no matching
     * id, nothing changes and no adapter is built.
     */
    private void findData(final int itemId,
                          final Integer itemListOf) {

        // Codes 96 and 98 both read from the purposes list; from here on they differ only in the
        // checks that test for exactly 96.
        if (itemListOf != null && itemListOf == 96 || itemListOf != null && itemListOf == 98) {
            final VendorList vendorList = ConfigHolder.vendorList;
            if (vendorList != null) {
                final Iterable<Purpose> purposesList = vendorList.getPurposesList();
                if (purposesList != null) {
                    Purpose purpose = null;
                    // Linear search stopping at the first match, so with duplicate ids the
                    // earliest entry wins.
                    for (final Purpose candidate : purposesList) {
                        if (candidate.getId() == itemId) {
                            purpose = candidate;
                            break;
                        }
                    }
                    if (purpose != null) {
                        this.itemId = purpose.getId();
                        // Type 96 is stored for both purpose codes, so onConsentStateChanged
                        // treats a 98 purpose as a 96 one when it stores ids and updates vendors.
                        this.itemType = 96;
                        final LangLocalization langLocalization = ConfigHolder.langLocalization;
                        String purposesDetailsTitle;
                        // Missing localization or a missing title string both give an empty title.
                        if (langLocalization == null || (purposesDetailsTitle = langLocalization.getPurposesDetailsTitle()) == null) {
                            purposesDetailsTitle = "";
                        }
                        this.title = purposesDetailsTitle;
                        // The translation for the current language is looked up again for each
                        // text.
                        this.itemName = purpose.getTranslated(ConfigHolder.currentLanguageCode()).getFormattedName();
                        final String desc = purpose.getTranslated(ConfigHolder.currentLanguageCode()).getDescription();
                        this.itemDescription = desc == null ? "" : desc;
                        final String descLegal = purpose.getTranslated(ConfigHolder.currentLanguageCode()).getDescriptionLegal();
                        this.itemDescLegal = descLegal != null ? descLegal : "";
                        // The search id is passed on; it equals the id just stored because the
                        // match was found by that id.
                        findVendors(itemId, itemListOf);
                    }
                }
            }
        } else if (itemListOf != null && itemListOf == 97) {
            final VendorList vendorList = ConfigHolder.vendorList;
            if (vendorList != null) {
                final Iterable<SpecialPurpose> specialPurposesList = vendorList.getSpecialPurposesList();
                if (specialPurposesList != null) {
                    SpecialPurpose specialPurpose = null;
                    for (final SpecialPurpose candidate : specialPurposesList) {
                        if (candidate.getId() == itemId) {
                            specialPurpose = candidate;
                            break;
                        }
                    }
                    if (specialPurpose != null) {
                        // Same pattern as the purpose branch, using the special purposes
                        // collection and its own title string.
                        this.itemId = specialPurpose.getId();
                        this.itemType = 97;
                        final LangLocalization langLocalization = ConfigHolder.langLocalization;
                        String specialPurposeDetailsTitle;
                        if (langLocalization == null || (specialPurposeDetailsTitle = langLocalization.getSpecialPurposeDetailsTitle()) == null) {
                            specialPurposeDetailsTitle = "";
                        }
                        this.title = specialPurposeDetailsTitle;
                        this.itemName = specialPurpose.getTranslated(ConfigHolder.currentLanguageCode()).getFormattedName();
                        final String desc = specialPurpose.getTranslated(ConfigHolder.currentLanguageCode()).getDescription();
                        this.itemDescription = desc == null ? "" : desc;
                        final String descLegal = specialPurpose.getTranslated(ConfigHolder.currentLanguageCode()).getDescriptionLegal();
                        this.itemDescLegal = descLegal != null ? descLegal : "";
                        findVendors(itemId, itemListOf);
                    }
                }
            }
        } else if (itemListOf != null && itemListOf == 99) {
            final VendorList vendorList = ConfigHolder.vendorList;
            if (vendorList != null) {
                final Iterable<Feature> featuresList = vendorList.getFeaturesList();
                if (featuresList != null) {
                    Feature feature = null;
                    for (final Feature candidate : featuresList) {
                        if (candidate.getId() == itemId) {
                            feature = candidate;
                            break;
                        }
                    }
                    if (feature != null) {
                        // Feature branch; type 99 later hides both switches in the show/hide
                        // builders.
                        this.itemType = 99;
                        this.itemId = feature.getId();
                        final LangLocalization langLocalization = ConfigHolder.langLocalization;
                        String featureDetailsTitle;
                        if (langLocalization == null || (featureDetailsTitle = langLocalization.getFeatureDetailsTitle()) == null) {
                            featureDetailsTitle = "";
                        }
                        this.title = featureDetailsTitle;
                        this.itemName = feature.getTranslated(ConfigHolder.currentLanguageCode()).getFormattedName();
                        final String desc = feature.getTranslated(ConfigHolder.currentLanguageCode()).getDescription();
                        this.itemDescription = desc == null ? "" : desc;
                        final String descLegal = feature.getTranslated(ConfigHolder.currentLanguageCode()).getDescriptionLegal();
                        this.itemDescLegal = descLegal != null ? descLegal : "";
                        // For features, findVendors fills only the consent-side vendor list; the
                        // legitimate-interest side stays empty.
                        findVendors(itemId, itemListOf);
                    }
                }
            }
        } else if (itemListOf != null && itemListOf == 100) {
            final VendorList vendorList = ConfigHolder.vendorList;
            if (vendorList != null) {
                final Iterable<SpecialFeature> specialFeaturesList = vendorList.getSpecialFeaturesList();
                if (specialFeaturesList != null) {
                    SpecialFeature specialFeature = null;
                    for (final SpecialFeature candidate : specialFeaturesList) {
                        if (candidate.getId() == itemId) {
                            specialFeature = candidate;
                            break;
                        }
                    }
                    if (specialFeature != null) {
                        // Special features use type 100, which setInitialSwitchStates reads from
                        // ConfigHolder.specialFeatureIds.
                        this.itemType = 100;
                        this.itemId = specialFeature.getId();
                        final LangLocalization langLocalization = ConfigHolder.langLocalization;
                        String specialFeaturesDetailsTitle;
                        if (langLocalization == null || (specialFeaturesDetailsTitle = langLocalization.getSpecialFeaturesDetailsTitle()) == null) {
                            specialFeaturesDetailsTitle = "";
                        }
                        this.title = specialFeaturesDetailsTitle;
                        this.itemName = specialFeature.getTranslated(ConfigHolder.currentLanguageCode()).getFormattedName();
                        final String desc = specialFeature.getTranslated(ConfigHolder.currentLanguageCode()).getDescription();
                        this.itemDescription = desc == null ? "" : desc;
                        final String descLegal = specialFeature.getTranslated(ConfigHolder.currentLanguageCode()).getDescriptionLegal();
                        this.itemDescLegal = descLegal != null ? descLegal : "";
                        findVendors(itemId, itemListOf);
                    }
                }
            }
        }
    }

    /**
     * Clears the previous rows, works out which vendors and whether the publisher claim the item,
     * computes the lock flags, appends rows in display order while counting section positions,
     * then replaces the adapter.
     */
    private void findVendors(final int itemId,
                             final int itemListOf) {

        // Clearing first keeps a rebuild on resume from stacking rows or index counts on top of
        // the last build.
        clearAllStartingVariables();
        final List emptyList = EmptyLists.EMPTY;
        final PublisherConfiguration publisherConfiguration = ConfigHolder.publisherConfiguration;
        Boolean enabled;
        final boolean publisherEnabled;
        // A missing publisher configuration or a null enabled flag both count as disabled, which
        // suppresses every publisher row.
        if (publisherConfiguration != null && (enabled = publisherConfiguration.getEnabled()) != null) {
            publisherEnabled = enabled;
        } else {
            publisherEnabled = false;
        }
        List<Vendor> consentVendors;
        List<Vendor> legIntVendors;
        boolean publisherConsent;
        boolean publisherLegInt;
        switch (itemListOf) {
            case 96 :
            case 98 : {
                final VendorList vendorList = ConfigHolder.vendorList;
                Iterable<Vendor> vendorsList;
                // Without a vendor list both vendor lists are empty, so the sections only show
                // when the publisher claims the item.
                if (vendorList != null && (vendorsList = vendorList.getVendorsList()) != null) {
                    consentVendors = new ArrayList<>();
                    for (final Vendor vendor : vendorsList) {
                        final List<Integer> purposes = vendor.getPurposes();
                        if (purposes != null ? purposes.contains(Integer.valueOf(itemId)) : false) {
                            consentVendors.add(vendor);
                        }
                    }
                    // A vendor can land in both lists if it names the purpose both as consent and
                    // as legitimate interest.
                    legIntVendors = new ArrayList<>();
                    for (final Vendor vendor : vendorsList) {
                        final List<Integer> legIntPurposes = vendor.getLegIntPurposes();
                        if (legIntPurposes != null ? legIntPurposes.contains(Integer.valueOf(itemId)) : false) {
                            legIntVendors.add(vendor);
                        }
                    }
                } else {
                    // Both names point at the same shared empty list, which is only read from here
                    // on.
                    consentVendors = emptyList;
                    legIntVendors = consentVendors;
                }
                final PublisherConfiguration publisher = ConfigHolder.publisherConfiguration;
                List<Integer> purposes;
                final boolean purposeContained;
                // The publisher claims consent for the purpose only if its purposes list contains
                // the id; it counts only while the publisher is enabled.
                if (publisher != null && (purposes = publisher.getPurposes()) != null) {
                    purposeContained = purposes.contains(itemId);
                } else {
                    purposeContained = false;
                }
                // Example: publisher enabled and purposes [1, 3], item 3, gives publisherConsent
                // true; item 2 gives false.
                publisherConsent = purposeContained && publisherEnabled;
                final PublisherConfiguration publisher2 = ConfigHolder.publisherConfiguration;
                List<Integer> legIntPurposes;
                final boolean legIntContained;
                if (publisher2 != null && (legIntPurposes = publisher2.getLegIntPurposes()) != null) {
                    legIntContained = legIntPurposes.contains(itemId);
                } else {
                    legIntContained = false;
                }
                publisherLegInt = legIntContained && publisherEnabled;
                break;
            }
            // Special purposes have vendors only on the consent side, and the publisher claim
            // comes from its special purposes.
            case 97 : {
                final VendorList vendorList = ConfigHolder.vendorList;
                Iterable<Vendor> vendorsList;
                if (vendorList != null && (vendorsList = vendorList.getVendorsList()) != null) {
                    consentVendors = new ArrayList<>();
                    for (final Vendor vendor : vendorsList) {
                        final List<Integer> specialPurposes = vendor.getSpecialPurposes();
                        if (specialPurposes != null ? specialPurposes.contains(Integer.valueOf(itemId)) : false) {
                            consentVendors.add(vendor);
                        }
                    }
                } else {
                    consentVendors = emptyList;
                }
                final PublisherConfiguration publisher = ConfigHolder.publisherConfiguration;
                List<Integer> specialPurposes;
                final boolean contained;
                if (publisher != null && (specialPurposes = publisher.getSpecialPurposes()) != null) {
                    contained = specialPurposes.contains(itemId);
                } else {
                    contained = false;
                }
                // No legitimate-interest section is built for special purposes.
                legIntVendors = emptyList;
                publisherConsent = contained && publisherEnabled;
                publisherLegInt = false;
                break;
            }
            // Features follow the same shape as special purposes, using the feature lists of the
            // vendors and of the publisher.
            case 99 : {
                final VendorList vendorList = ConfigHolder.vendorList;
                Iterable<Vendor> vendorsList;
                if (vendorList != null && (vendorsList = vendorList.getVendorsList()) != null) {
                    consentVendors = new ArrayList<>();
                    for (final Vendor vendor : vendorsList) {
                        final List<Integer> features = vendor.getFeatures();
                        if (features != null ? features.contains(Integer.valueOf(itemId)) : false) {
                            consentVendors.add(vendor);
                        }
                    }
                } else {
                    consentVendors = emptyList;
                }
                final PublisherConfiguration publisher = ConfigHolder.publisherConfiguration;
                List<Integer> features;
                final boolean contained;
                if (publisher != null && (features = publisher.getFeatures()) != null) {
                    contained = features.contains(itemId);
                } else {
                    contained = false;
                }
                legIntVendors = emptyList;
                publisherConsent = contained && publisherEnabled;
                publisherLegInt = false;
                break;
            }
            // Special features never get a publisher row, because both publisher flags are forced
            // false.
            case 100 : {
                final VendorList vendorList = ConfigHolder.vendorList;
                Iterable<Vendor> vendorsList;
                if (vendorList != null && (vendorsList = vendorList.getVendorsList()) != null) {
                    consentVendors = new ArrayList<>();
                    for (final Vendor vendor : vendorsList) {
                        final List<Integer> specialFeatures = vendor.getSpecialFeatures();
                        if (specialFeatures != null ? specialFeatures.contains(Integer.valueOf(itemId)) : false) {
                            consentVendors.add(vendor);
                        }
                    }
                } else {
                    consentVendors = emptyList;
                }
                // Only vendors whose special features contain the id appear, all in the consent
                // section.
                legIntVendors = emptyList;
                publisherConsent = false;
                publisherLegInt = false;
                break;
            }
            // Any other code builds only the fixed rows with empty sections.
            default :
                consentVendors = emptyList;
                legIntVendors = emptyList;
                publisherConsent = false;
                publisherLegInt = false;
                break;
        }

        // Only code 96 asks ConfigHolder; special purposes (97) are always locked, and codes 98,
        // 99 and 100 never are.
        final boolean isPurposeLocked;
        if (this.itemListOf == 96) {
            isPurposeLocked = ConfigHolder.isPurposeLocked(this.itemId);
        } else {
            // This reads the field set in setData, which carries the same value as the itemListOf
            // argument.
            isPurposeLocked = (this.itemListOf == 97);
        }
        this.isPurposeLocked = isPurposeLocked;

        // Legitimate interest is computed only for code 96; 97 is locked, and 98, 99 and 100 are
        // unlocked.
        final boolean legIntLocked;
        if (this.itemListOf == 96) {
            final int purposeId = this.itemId;
            final VendorList vendorList = ConfigHolder.vendorList;
            Iterable<Vendor> vendorsList;
            List<Integer> vendorIdsList;
            // Collects the ids of vendors that claim legitimate interest for this purpose.
            if (vendorList != null && (vendorsList = vendorList.getVendorsList()) != null) {
                final List<Vendor> matchingVendors = new ArrayList<>();
                for (final Vendor vendor : vendorsList) {
                    final List<Integer> legIntPurposes = vendor.getLegIntPurposes();
                    if (legIntPurposes != null && legIntPurposes.contains(Integer.valueOf(purposeId))) {
                        matchingVendors.add(vendor);
                    }
                }
                // The list is presized from the matching vendor count.
                final List<Integer> vendorIds = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(matchingVendors, 10));
                for (final Vendor vendor : matchingVendors) {
                    vendorIds.add(Integer.valueOf(vendor.getId()));
                }
                vendorIdsList = vendorIds;
            } else {
                vendorIdsList = emptyList;
            }
            final PublisherConfiguration publisher = ConfigHolder.publisherConfiguration;
            List<Integer> publisherLegIntPurposeIds;
            List<Integer> destination;
            // destination holds the publisher's legitimate-interest entries equal to this purpose,
            // so it is non-empty only when the publisher claims it; null means no publisher list
            // at all.
            if (publisher != null && (publisherLegIntPurposeIds = publisher.getLegIntPurposes()) != null) {
                destination = new ArrayList<>();
                for (final Integer purpose : publisherLegIntPurposeIds) {
                    if (purpose.intValue() == purposeId) {
                        destination.add(purpose);
                    }
                }
            } else {
                destination = null;
            }

            // Vendor ids whose locked-purposes entry in the consent data config contains this
            // purpose; empty when any level of that config is missing.
            List lockedVendorIds = emptyList;
            final Configuration configuration = ConfigHolder.configuration;
            if (configuration != null) {
                final ConsentDataConfiguration consentDataConfig = configuration.getConsentDataConfig();
                if (consentDataConfig != null) {
                    final Iterable<LockedVendorPurpose> lockedPurposesPerVendor = consentDataConfig.getLockedPurposesPerVendor();
                    if (lockedPurposesPerVendor != null) {
                        final List<LockedVendorPurpose> lockedVendors = new ArrayList<>();
                        // Each LockedVendorPurpose pairs one vendor id with a set of purpose ids,
                        // and only entries naming this purpose count.
                        for (final LockedVendorPurpose lockedVendor : lockedPurposesPerVendor) {
                            final Set<Integer> purposes = lockedVendor.getPurposes();
                            if (purposes != null && purposes.contains(Integer.valueOf(purposeId))) {
                                lockedVendors.add(lockedVendor);
                            }
                        }
                        final ArrayList vendorIds = new ArrayList(CollectionUtils.collectionSizeOrDefault(lockedVendors, 10));
                        for (final LockedVendorPurpose lockedVendor : lockedVendors) {
                            vendorIds.add(lockedVendor.getVendorId());
                        }
                        lockedVendorIds = vendorIds;
                    }
                }
            }

            // Legitimate interest is locked depending on which vendors and whether the publisher claim it for this purpose.
            if (vendorIdsList.isEmpty() && (!ConfigHolder.isLegIntCapable() || destination != null && destination.isEmpty())) {
                // No vendor claims it and the publisher cannot or does not claim it, so the switch
                // stays unlocked.
                legIntLocked = false;
            } else if (vendorIdsList.isEmpty() && destination != null && !destination.isEmpty()) {
                // Only the publisher claims it, so the lock follows
                // ConfigHolder.isPurposeAvailable for the purpose.
                legIntLocked = ConfigHolder.isPurposeAvailable(purposeId);
            } else if (!vendorIdsList.isEmpty() && (!ConfigHolder.isLegIntCapable() || !(destination != null && !destination.isEmpty()))) {
                // Vendors claim it without a usable publisher claim, so the lock depends only on
                // allListsMatch between the locked vendor ids and the claiming vendor ids.
                legIntLocked = ConfigHolder.allListsMatch(lockedVendorIds, vendorIdsList);
            } else if (!ConfigHolder.allListsMatch(lockedVendorIds, vendorIdsList) || !ConfigHolder.isPurposeAvailable(purposeId)) {
                // Both vendors and publisher claim it: it is locked only when the vendor ids match
                // and the purpose is available.
                legIntLocked = false;
            } else {
                legIntLocked = true;
            }
        } else if (this.itemListOf != 97) {
            // Codes 98, 99 and 100 never lock legitimate interest.
            legIntLocked = false;
        } else {
            // Special purposes keep legitimate interest locked.
            legIntLocked = true;
        }
        this.isLegIntLocked = legIntLocked;

        // The order of these calls is the row order, and the index counters depend on it: header
        // and switches raise both counters, the first section's rows raise only secondListIndex.
        addHeaderAndDescription();
        addConsentAndLegIntSwitches();
        // The same three values feed both the show/hide row and the section contents, so a section
        // heading appears exactly when its section has rows.
        addShowHideViewForFirstList(publisherConsent, publisherEnabled, consentVendors.isEmpty());
        addPublisherForFirstList(publisherConsent, publisherEnabled, consentVendors.isEmpty());
        // Appends firstList, including the publisher and heading rows just added to it, to
        // newVendorList in one step.
        addVendorsClaimingConsent(consentVendors);
        addShowHideViewForSecondList(publisherLegInt, publisherEnabled, legIntVendors.isEmpty());
        addPublisherForSecondList(publisherLegInt, publisherEnabled, legIntVendors.isEmpty());
        addVendorsClaimingLegInt(legIntVendors);
        addIabView();
        // Runs again because clearAllStartingVariables reset both initial states to false at the
        // start of this method.
        setInitialSwitchStates();

        final int listOf = this.itemListOf;
        final String detailsTitle = this.title;
        final String name = this.itemName;
        final String description = this.itemDescription;
        final String descLegal = this.itemDescLegal;
        final LangLocalization langLocalization = ConfigHolder.langLocalization;
        final UiConfig uiConfig = ConfigHolder.uiConfig;
        final List<VendorAdapterItem> items = this.newVendorList;
        final Configuration config = ConfigHolder.configuration;
        // Font names come from the global UI config's Android custom font; any missing level
        // leaves them null.
        String androidRegularFontName = null;
        if (config != null) {
            final UiConfigTypes uiConfig12 = config.getUiConfig();
            if (uiConfig12 != null) {
                final GlobalUIConfig globalUIConfig = uiConfig12.getGlobalUiConfig();
                if (globalUIConfig != null) {
                    final CustomFontConfiguration androidCustomFont = globalUIConfig.getAndroidCustomFont();
                    if (androidCustomFont != null) {
                        androidRegularFontName = androidCustomFont.getAndroidRegularFontName();
                    }
                }
            }
        }

        final Configuration config2 = ConfigHolder.configuration;
        String androidSemiBoldFontName = null;
        if (config2 != null) {
            final UiConfigTypes uiConfig13 = config2.getUiConfig();
            if (uiConfig13 != null) {
                final GlobalUIConfig globalUIConfig2 = uiConfig13.getGlobalUiConfig();
                if (globalUIConfig2 != null) {
                    final CustomFontConfiguration androidCustomFont2 = globalUIConfig2.getAndroidCustomFont();
                    if (androidCustomFont2 != null) {
                        androidSemiBoldFontName = androidCustomFont2.getAndroidSemiBoldFontName();
                    }
                }
            }
        }

        final boolean consentSwitchVisibility = this.consentSwitchVisibility;
        final boolean legIntSwitchVisibility = this.legIntSwitchVisibility;
        final boolean consentInitialState = this.consentInitialState;
        final boolean legIntInitialState = this.legIntInitialState;
        final boolean isPurposeLocked2 = this.isPurposeLocked;
        final boolean isLegIntLocked2 = this.isLegIntLocked;
        // The fragment itself is passed in three argument positions, as the listener for the
        // adapter's callbacks.
        final PurposeDetailsAdapter purposeDetailsAdapter = new PurposeDetailsAdapter(listOf, detailsTitle, name, description, descLegal, this, langLocalization, uiConfig, items, this, this, androidRegularFontName, androidSemiBoldFontName, consentSwitchVisibility, legIntSwitchVisibility, consentInitialState, legIntInitialState, isPurposeLocked2, isLegIntLocked2);
        this.purposeDetailsAdapter = purposeDetailsAdapter;
        // A new adapter is set on every rebuild, so state held only in the old adapter is lost.
        getBinding().recyclerView.setAdapter(this.purposeDetailsAdapter);
        final PurposeDetailsAdapter adapter = this.purposeDetailsAdapter;
        if (adapter != null) {
            final List<VendorAdapterItem> adapterItems = this.newVendorList;
            Intrinsics.checkNotNullParameter(adapterItems, "item");
            // Assigns the newVendorList object itself, so later changes to that list are seen
            // through the adapter's items.
            adapter.items = adapterItems;
            adapter.e();
        }
    }

    /**
     * Resets everything that findVendors appends to or counts; the visibility and lock fields are
     * not reset here.
     */
    private void clearAllStartingVariables() {

        // firstList and secondList are cleared too, since their rows are appended to newVendorList
        // again on each build.
        newVendorList.clear();
        firstList.clear();
        secondList.clear();
        firstListIndex = 0;
        secondListIndex = 0;
        consentSwitchVisibility = false;
        consentInitialState = false;
        legIntSwitchVisibility = false;
        legIntInitialState = false;
    }

    /**
     * Adds the leading row with the description text chosen by list code; unknown codes fall back
     * to the intro description.
     */
    private void addHeaderAndDescription() {

        final String others = "";
        String purposesDetailDesc;
        final LangLocalization second = ConfigHolder.langLocalization;
        final Integer defaultsMask = 245;
        final Integer headerType = 1;
        // Purposes from code 96 or 98 share one description string; codes 97, 99 and 100 each have
        // their own.
        switch (itemListOf) {
            case 96 :
            case 98 :
                purposesDetailDesc = (second != null && (purposesDetailDesc = second.getPurposesDetailsDescription()) != null) ? purposesDetailDesc : others;
                break;
            case 97 :
                purposesDetailDesc = (second != null && (purposesDetailDesc = second.getSpecialPurposeDetailsDescription()) != null) ? purposesDetailDesc : others;
                break;
            case 99 :
                purposesDetailDesc = (second != null && (purposesDetailDesc = second.getFeatureDetailsDescription()) != null) ? purposesDetailDesc : others;
                break;
            case 100 :
                purposesDetailDesc = (second != null && (purposesDetailDesc = second.getSpecialFeaturesDetailsDescription()) != null) ? purposesDetailDesc : others;
                break;
            default :
                purposesDetailDesc = (second != null && (purposesDetailDesc = second.getIntroDescription()) != null) ? purposesDetailDesc : others;
        }
        // Row type 1 carries only the description; the header rows keep both index counters in
        // step.
        final VendorAdapterItem item = new VendorAdapterItem(null, purposesDetailDesc, null, headerType, null, null, null, null, defaultsMask, null);
        newVendorList.add(item);
        // Both sections start after this row, so both counters move.
        this.firstListIndex++;
        secondListIndex++;
    }

    /**
     * Adds the row that holds the consent and legitimate-interest switches; whether each switch
     * shows is passed separately to the adapter.
     */
    private void addConsentAndLegIntSwitches() {

        final Integer switchesType = 2;
        final Integer defaultsMask = 247;
        // Row type 2 holds no text; both counters move past it.
        final VendorAdapterItem item = new VendorAdapterItem(null, null, null, switchesType, null, null, null, null, defaultsMask, null);
        newVendorList.add(item);
        this.firstListIndex++;
        secondListIndex++;
    }

    /**
     * Fills firstList with a publisher row (type 4) when the publisher is enabled and claims the
     * item, and a vendors heading row (type 5) when any consent vendor exists.
     */
    private void addPublisherForFirstList(final boolean turned,
                                          final boolean pubConfig,
                                          final boolean isEmpty) {

        // Called as (publisherConsent, publisherEnabled, isEmpty), so both flags must hold for the
        // publisher row.
        if (pubConfig && turned) {
            final List<VendorAdapterItem> firstList = this.firstList;
            final Configuration configuration = ConfigHolder.configuration;
            ConsentDataConfiguration consentDataConfig;
            PublisherConfiguration publisher;
            String name;
            // The publisher name comes from the consent data config and is an empty string when
            // any level is missing.
            if (configuration == null || (consentDataConfig = configuration.getConsentDataConfig()) == null
                    || (publisher = consentDataConfig.getPublisher()) == null || (name = publisher.getName()) == null) {
                name = "";
            }
            // The same ConfigHolder value is read twice and used in two slots of the row.
            final boolean publisherConsentEnabled = ConfigHolder.isPublisherConsentEnabled();
            final boolean purposeAvailable = ConfigHolder.isPurposeAvailable(itemId);
            final boolean pConsentEnabled = ConfigHolder.isPublisherConsentEnabled();
            final Integer publisherType = 4;
            final VendorAdapterItem vendorAdapterItem = new VendorAdapterItem(null, name, Boolean.valueOf(publisherConsentEnabled), publisherType, null, Boolean.valueOf(pConsentEnabled), Boolean.valueOf(purposeAvailable), null, 145, null);
            firstList.add(vendorAdapterItem);
            // Only secondListIndex moves, because firstListIndex marks where this section starts,
            // not where it ends.
            secondListIndex++;
        }
        // Without consent vendors no heading row is added, even when the publisher row was.
        if (!isEmpty) {
            final List<VendorAdapterItem> firstList2 = this.firstList;
            final LangLocalization langLocalization = ConfigHolder.langLocalization;
            String thirdPartyVendors;
            if (langLocalization == null || (thirdPartyVendors = langLocalization.getThirdPartyVendors()) == null) {
                thirdPartyVendors = "";
            }
            final Integer thirdPartyType = 5;
            // The heading text is the shared third-party vendors string.
            final VendorAdapterItem vendorAdapterItem2 = new VendorAdapterItem(null, thirdPartyVendors, null, thirdPartyType, null, null, null, null, 245, null);
            firstList2.add(vendorAdapterItem2);
            secondListIndex++;
        }
    }

    /**
     * Mirror of addPublisherForFirstList for the legitimate-interest section, called as
     * (publisherLegInt, publisherEnabled, isEmpty).
     */
    private void addPublisherForSecondList(final boolean publisherConfig,
                                           final boolean purposeType,
                                           final boolean turned) {

        // Both publisher flags must be true; for codes 97, 99 and 100 publisherLegInt is false, so
        // this row only appears for purposes.
        if (publisherConfig && purposeType) {
            final List<VendorAdapterItem> secondList = this.secondList;
            final Configuration configuration = ConfigHolder.configuration;
            ConsentDataConfiguration consentDataConfig;
            PublisherConfiguration publisher;
            String name;
            if (configuration == null || (consentDataConfig = configuration.getConsentDataConfig()) == null
                    || (publisher = consentDataConfig.getPublisher()) == null || (name = publisher.getName()) == null) {
                name = "";
            }
            // The publisher row shows the shared legitimate-interest flag held in
            // ConfigHolder.publisherLegIntEnabled.
            final boolean publisherLegIntEnabled = ConfigHolder.publisherLegIntEnabled;
            final boolean purposeAvailable = ConfigHolder.isPurposeAvailable(itemId);
            final PublisherConfiguration publisherConfiguration = ConfigHolder.publisherConfiguration;
            List<Integer> legIntPurposes;
            final boolean hasLegIntPurposes;
            // This slot is true whenever the publisher declares any legitimate-interest purpose,
            // not only this item.
            if (publisherConfiguration != null && (legIntPurposes = publisherConfiguration.getLegIntPurposes()) != null) {
                hasLegIntPurposes = !legIntPurposes.isEmpty();
            } else {
                hasLegIntPurposes = false;
            }
            final Integer publisherType = 4;
            // Row type 4 is reused for the publisher in both sections.
            final VendorAdapterItem vendorAdapterItem = new VendorAdapterItem(null, name, Boolean.valueOf(publisherLegIntEnabled), publisherType, null, Boolean.valueOf(hasLegIntPurposes), Boolean.valueOf(purposeAvailable), null, 145, null);
            secondList.add(vendorAdapterItem);
            secondListIndex++;
        }
        // The third parameter is the empty-vendor flag despite its name, so the heading appears
        // only when vendors exist.
        if (!turned) {
            final List<VendorAdapterItem> secondList2 = this.secondList;
            final LangLocalization langLocalization = ConfigHolder.langLocalization;
            String thirdPartyVendors2;
            if (langLocalization == null || (thirdPartyVendors2 = langLocalization.getThirdPartyVendors()) == null) {
                thirdPartyVendors2 = "";
            }
            // This section's heading uses row type 8, not the type 5 used by the consent section.
            final Integer thirdPartyType = 8;
            final VendorAdapterItem vendorAdapterItem2 = new VendorAdapterItem(null, thirdPartyVendors2, null, thirdPartyType, null, null, null, null, 245, null);
            secondList2.add(vendorAdapterItem2);
            secondListIndex++;
        }
    }

    /**
     * Adds the consent section's show/hide row (list number 1, type 3) only when that section will
     * have rows, and enables the consent switch except for features.
     */
    private void addShowHideViewForFirstList(final boolean publisherConfig,
                                             final boolean turned,
                                             final boolean isEmpty) {

        String vendorsConsentStr;
        final String empty = "";
        String listTitle;
        // Same condition under which addPublisherForFirstList adds at least one row.
        if (publisherConfig && turned || !isEmpty) {
            // Codes 96 and 97 use the consent wording; 98, 99 and 100 use the feature wording.
            if (itemListOf != 96 && itemListOf != 97) {
                final LangLocalization langLocalization3 = ConfigHolder.langLocalization;
                if (langLocalization3 == null) {
                    vendorsConsentStr = empty;
                } else {
                    vendorsConsentStr = langLocalization3.getAccessibilityFeatureVendors();
                    if (vendorsConsentStr == null) {
                        vendorsConsentStr = empty;
                    }
                }
            } else {
                final LangLocalization langLocalization4 = ConfigHolder.langLocalization;
                if (langLocalization4 == null) {
                    vendorsConsentStr = empty;
                } else {
                    vendorsConsentStr = langLocalization4.getAccessibilityVendorsConsent();
                    if (vendorsConsentStr == null) {
                        vendorsConsentStr = empty;
                    }
                }
            }
            if (itemListOf != 96 && itemListOf != 97) {
                final LangLocalization langLocalization5 = ConfigHolder.langLocalization;
                if (langLocalization5 == null) {
                    listTitle = empty;
                } else {
                    listTitle = langLocalization5.getFeatureDetailsProcessingDataFor();
                    if (listTitle == null) {
                        listTitle = empty;
                    }
                }
            } else {
                final LangLocalization langLocalization6 = ConfigHolder.langLocalization;
                if (langLocalization6 == null) {
                    listTitle = empty;
                } else {
                    listTitle = langLocalization6.getPurposeDetailsRequiringConsentFor();
                    if (listTitle == null) {
                        listTitle = empty;
                    }
                }
            }
            // List number 1 tells onShowHideList which section this row toggles.
            final VendorAdapterItem vendorAdapterItem = new VendorAdapterItem(Integer.valueOf(1), listTitle, null, Integer.valueOf(3), null, null, null, vendorsConsentStr, 116, null);
            newVendorList.add(vendorAdapterItem);
            firstListIndex++;
            secondListIndex++;
            // Resets the flag to true so the toggle in onResume flips it to false.
            fistListVisible = true;
            // Features (99) get no consent switch even when the section has rows.
            consentSwitchVisibility = itemListOf != 99;
        }
    }

    /**
     * Adds the legitimate-interest show/hide row (list number 2) when that section will have rows,
     * and enables the legitimate-interest switch except for features.
     */
    private void addShowHideViewForSecondList(final boolean publisherConfig,
                                              final boolean turned,
                                              final boolean isEmpty) {

        // For codes 97, 99 and 100 both inputs are empty or false, so this row never appears.
        if (publisherConfig && turned || !isEmpty) {
            final LangLocalization second3 = ConfigHolder.langLocalization;
            String purposeDetailsClaimingLegitimateInterestFor;
            if (second3 == null || (purposeDetailsClaimingLegitimateInterestFor = second3.getPurposeDetailsClaimingLegitimateInterestFor()) == null) {
                purposeDetailsClaimingLegitimateInterestFor = "";
            }
            final LangLocalization langLocalization = ConfigHolder.langLocalization;
            String accessibilityVendorsLI;
            if (langLocalization == null || (accessibilityVendorsLI = langLocalization.getAccessibilityVendorsLI()) == null) {
                accessibilityVendorsLI = "";
            }
            final Integer listNumber = 2;
            final Integer showHideType = 3;
            final VendorAdapterItem vendorAdapterItem = new VendorAdapterItem(listNumber, purposeDetailsClaimingLegitimateInterestFor, null, showHideType, null, null, null, accessibilityVendorsLI, 116, null);
            newVendorList.add(vendorAdapterItem);
            // firstListIndex stays put because this row lies after the start of the first section.
            secondListIndex++;
            secondListVisible = true;
            // The switch shows only when this row is added, so a purpose with no
            // legitimate-interest claim gets no such switch.
            legIntSwitchVisibility = itemListOf != 99;
        }
    }

    /**
     * Adds one type 6 row per consent vendor that passes VendorPredicates.VALID, then appends the
     * whole firstList to newVendorList.
     */
    private void addVendorsClaimingConsent(final List<Vendor> vendors) {

        if (!vendors.isEmpty()) {
            // Only vendors that pass the filter become rows and raise secondListIndex, so the
            // counters match the rows actually added.
            for (final Vendor vendor : (List<Vendor>) CollectionFilters.filter(vendors, VendorPredicates.VALID)) {
                final List<VendorAdapterItem> list = firstList;
                final String vendorName = vendor.getName();
                final String name = vendorName == null ? "" : vendorName;
                // The row starts turned on when the vendor id is already in
                // ConfigHolder.consentedVendorIds.
                final boolean contains = ConfigHolder.consentedVendorIds.contains(Integer.valueOf(vendor.getId()));
                final Integer vendorType = 6;
                final boolean custom = vendor.isCustom();
                final boolean vendorFlexible = ConfigHolder.isVendorFlexible(vendor);
                // Whether the vendor is enabled for this item comes from ConfigHolder, keyed by
                // item id and vendor id.
                final boolean vendorEnabledForPurpose = ConfigHolder.isVendorEnabledForPurpose(itemId, vendor.getId());
                final VendorAdapterItem item = new VendorAdapterItem(Integer.valueOf(vendor.getId()), name, Boolean.valueOf(contains), vendorType, Boolean.valueOf(custom), Boolean.valueOf(vendorFlexible), Boolean.valueOf(vendorEnabledForPurpose), null, 128, null);
                list.add(item);
                // Each row moves secondListIndex so the second section's start stays correct.
                secondListIndex++;
            }
        }
        // Runs even with no vendors, since the publisher row may be the only content of firstList.
        newVendorList.addAll(firstList);
    }

    /**
     * Legitimate-interest counterpart of addVendorsClaimingConsent, reading
     * ConfigHolder.legIntVendorIds for each row's on/off state.
     */
    private void addVendorsClaimingLegInt(final List<Vendor> vendors) {

        // There is no empty check here; an empty input yields no rows and no counter change.
        for (final Vendor vendor : (List<Vendor>) CollectionFilters.filter(vendors, VendorPredicates.VALID)) {
            final List<VendorAdapterItem> list = secondList;
            final String vendorName = vendor.getName();
            final String name2 = vendorName == null ? "" : vendorName;
            final boolean contains2 = ConfigHolder.legIntVendorIds.contains(Integer.valueOf(vendor.getId()));
            final Integer vendorType = 6;
            final boolean custom2 = vendor.isCustom();
            final List<Integer> legIntPurposes = vendor.getLegIntPurposes();
            // The slot that holds flexibility on consent rows holds, on these rows, whether the
            // vendor lists any legitimate-interest purpose.
            final boolean hasLegIntPurposes = legIntPurposes != null ? !legIntPurposes.isEmpty() : false;
            final VendorAdapterItem item2 = new VendorAdapterItem(Integer.valueOf(vendor.getId()), name2, Boolean.valueOf(contains2), vendorType, Boolean.valueOf(custom2), Boolean.valueOf(hasLegIntPurposes), Boolean.valueOf(ConfigHolder.isVendorEnabledForPurpose(itemId, vendor.getId())), null, 128, null);
            list.add(item2);
            secondListIndex++;
        }
        // Appends the second section after the consent section and its show/hide row.
        newVendorList.addAll(secondList);
    }

    /**
     * Adds the closing row (type 7); no counter moves since both sections end before it.
     */
    private void addIabView() {

        final Integer iabType = 7;
        final VendorAdapterItem item = new VendorAdapterItem(null, null, null, iabType, null, null, null, null, 247, null);
        newVendorList.add(item);
    }

    /**
     * Sets the initial switch states from shared consent data: codes 96 and 98 use purpose consent
     * and legitimate-interest ids, 100 uses special feature ids, and 97 and 99 are left as they
     * are.
     */
    private void setInitialSwitchStates() {

        // After clearAllStartingVariables, codes 97 and 99 end with both states false.
        if (itemListOf != 96 && itemListOf != 98) {
            // For special features both switches follow the same special-feature id set.
            if (itemListOf == 100) {
                legIntInitialState = ConfigHolder.specialFeatureIds.contains(itemId);
                consentInitialState = ConfigHolder.specialFeatureIds.contains(itemId);
            }
        } else {
            final boolean consentState;
            // Consent starts on when the user has already consented to the purpose.
            if (ConfigHolder.consentedPurposeIds.contains(itemId)) {
                consentState = true;
            } else {
                final PublisherConfiguration publisher = ConfigHolder.publisherConfiguration;
                List<Integer> lockedPurposes;
                final boolean locked;
                if (publisher != null && (lockedPurposes = publisher.getLockedPurposes()) != null) {
                    locked = lockedPurposes.contains(itemId);
                } else {
                    locked = false;
                }
                // Otherwise it is on only when the publisher locks the purpose and also claims
                // consent for it; example: locked [2], purposes [2], item 2 gives true.
                if (locked) {
                    final PublisherConfiguration publisher2 = ConfigHolder.publisherConfiguration;
                    List<Integer> purposes;
                    if (publisher2 != null && (purposes = publisher2.getPurposes()) != null) {
                        consentState = purposes.contains(itemId);
                    } else {
                        consentState = false;
                    }
                } else {
                    consentState = false;
                }
            }
            consentInitialState = consentState;
            boolean legIntState = true;
            // Legitimate interest defaults to on and is only checked when a legitimate-interest
            // config exists and the purpose is not already in ConfigHolder.legIntPurposeIds.
            if (ConfigHolder.legIntConfig != null && !ConfigHolder.legIntPurposeIds.contains(itemId)) {
                final PublisherConfiguration publisher = ConfigHolder.publisherConfiguration;
                List<Integer> lockedPurposes;
                final boolean locked;
                if (publisher != null && (lockedPurposes = publisher.getLockedPurposes()) != null) {
                    locked = lockedPurposes.contains(itemId);
                } else {
                    locked = false;
                }
                // In that case it stays on only when the publisher locks the purpose and claims
                // legitimate interest for it; otherwise it starts off.
                if (locked) {
                    final PublisherConfiguration publisher2 = ConfigHolder.publisherConfiguration;
                    List<Integer> legIntPurposes;
                    final boolean claimed;
                    if (publisher2 != null && (legIntPurposes = publisher2.getLegIntPurposes()) != null) {
                        claimed = legIntPurposes.contains(itemId);
                    } else {
                        claimed = false;
                    }
                    if (!claimed) {
                        legIntState = false;
                    }
                } else {
                    legIntState = false;
                }
            }
            legIntInitialState = legIntState;
        }
    }

    /**
     * Inflates the layout and builds the binding by hand, failing at once if the RecyclerView is
     * missing from the layout.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {

        Intrinsics.checkNotNullParameter(inflater, "inflater");
        final View view = inflater.inflate(R.layout.lr_privacy_manager_fragment_purpose_details, container, false);
        final int pmNewList = R.id.pmNewList;
        // Only the direct lookup of pmNewList is checked; the root is cast to ConstraintLayout
        // without a check.
        final RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, pmNewList);
        if (recyclerView == null) {
            final String name = view.getResources().getResourceName(pmNewList);
            final String string = "Missing required view with ID: ".concat(name);
            // The message names the missing resource so a broken layout is easy to trace.
            throw new NullPointerException(string);
        }
        final ConstraintLayout rootView = (ConstraintLayout) view;
        // The root ConstraintLayout is passed twice, once as the root and once as the layout whose
        // background applyVariables sets.
        final FragmentPurposeDetailsBinding binding = new FragmentPurposeDetailsBinding(rootView, recyclerView, rootView);
        _binding = binding;
        return getBinding().rootView;
    }

    /**
     * Gives the binding after checking it is set, so callers must run between onCreateView and
     * onDestroyView.
     */
    private FragmentPurposeDetailsBinding getBinding() {

        final FragmentPurposeDetailsBinding binding = this._binding;
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    /**
     * Propagates an accepted item to vendors: code 96 adds vendors claiming the purpose to
     * ConfigHolder.consentedVendorIds, 100 adds vendors claiming the special feature, and 103 adds
     * legitimate-interest vendors to ConfigHolder.legIntVendorIds; vendor ids are only ever added
     * here, never removed.
     */
    private void updateVendorsOnPurposeAccepted(final int purposeId,
                                                final Integer listOf) {

        // Codes other than 96, 100 and 103 change nothing, so accepting a special purpose or
        // feature leaves vendor ids alone.
        if (listOf == null || listOf != 96) {
            if (listOf == null || listOf != 100) {
                if (listOf != null && listOf == 103) {
                    final VendorList vendorList = ConfigHolder.vendorList;
                    if (vendorList != null) {
                        final Iterable<Vendor> vendorsList = vendorList.getVendorsList();
                        if (vendorsList != null) {
                            final List<Vendor> matchingVendors = new ArrayList<>();
                            for (final Vendor vendor : vendorsList) {
                                final List<Integer> legIntPurposes = vendor.getLegIntPurposes();
                                if (legIntPurposes != null ? legIntPurposes.contains(Integer.valueOf(purposeId)) : false) {
                                    matchingVendors.add(vendor);
                                }
                            }
                            // Matches are collected first and then added to the shared set.
                            for (final Vendor vendor : matchingVendors) {
                                ConfigHolder.legIntVendorIds.add(vendor.getId());
                            }
                        }
                    }
                    // The publisher's legitimate-interest flag is switched on only when
                    // ConfigHolder.canPublisherLegInt allows it for this purpose; it is never
                    // switched off here.
                    if (ConfigHolder.canPublisherLegInt(purposeId)) {
                        ConfigHolder.publisherLegIntEnabled = true;
                    }
                }
            } else {
                // Special features have no publisher claim, so only vendor consent is updated.
                final VendorList vendorList = ConfigHolder.vendorList;
                if (vendorList != null) {
                    final Iterable<Vendor> vendorsList = vendorList.getVendorsList();
                    if (vendorsList != null) {
                        final List<Vendor> matchingVendors = new ArrayList<>();
                        for (final Vendor vendor : vendorsList) {
                            final List<Integer> specialFeatures = vendor.getSpecialFeatures();
                            if (specialFeatures != null ? specialFeatures.contains(Integer.valueOf(purposeId)) : false) {
                                matchingVendors.add(vendor);
                            }
                        }
                        for (final Vendor vendor : matchingVendors) {
                            ConfigHolder.consentedVendorIds.add(vendor.getId());
                        }
                    }
                }
            }
        } else {
            final VendorList vendorList = ConfigHolder.vendorList;
            if (vendorList != null) {
                final Iterable<Vendor> vendorsList = vendorList.getVendorsList();
                if (vendorsList != null) {
                    final List<Vendor> matchingVendors = new ArrayList<>();
                    for (final Vendor vendor : vendorsList) {
                        final List<Integer> purposes = vendor.getPurposes();
                        if (purposes != null ? purposes.contains(Integer.valueOf(purposeId)) : false) {
                            matchingVendors.add(vendor);
                        }
                    }
                    for (final Vendor vendor : matchingVendors) {
                        ConfigHolder.consentedVendorIds.add(vendor.getId());
                    }
                }
            }
            // The publisher consent flag is set only when ConfigHolder.canPublisherConsent allows
            // it for this purpose.
            if (ConfigHolder.canPublisherConsent(purposeId)) {
                ConfigHolder.publisherConsentEnabled = true;
            }
        }
    }

    /**
     * Records the legitimate-interest switch change in the shared id set, updates vendor ids when
     * the switch turns on, marks the section's rows and posts an adapter refresh.
     */
    @Override
    public void onLegIntStateChanged(boolean legIntEnabled) {

        // Ignores changes until findData has resolved an item.
        if (itemId != -1 && itemType != -1) {
            if (legIntEnabled) {
                if (!ConfigHolder.legIntPurposeIds.contains(itemId)) {
                    ConfigHolder.legIntPurposeIds.add(itemId);
                }
                // Code 103 selects the legitimate-interest branch of
                // updateVendorsOnPurposeAccepted; it runs on every enable, even when the id was
                // already present.
                updateVendorsOnPurposeAccepted(itemId, 103);
            } else if (ConfigHolder.legIntPurposeIds.contains(itemId)) {
                // A boxed Integer is passed so the call removes the id by value.
                ConfigHolder.legIntPurposeIds.remove(Integer.valueOf(itemId));
            }
            legIntInitialState = legIntEnabled;
            final PurposeDetailsAdapter adapter = purposeDetailsAdapter;
            if (adapter != null) {
                // Keeps the adapter's own switch state in step with the field, since the adapter
                // does not rebuild from the fragment.
                adapter.legIntState = legIntEnabled;
            }
            final List<VendorAdapterItem> items = secondList;
            final List<Object> mapped = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(items, 10));
            // Rows are only set to on when enabling; turning the switch off leaves each vendor
            // row's state as it was.
            for (final VendorAdapterItem item : items) {
                if (legIntEnabled) {
                    item.setTurned(legIntEnabled);
                }
                mapped.add(Defaults.NONE);
            }
            // The refresh is posted onto the RecyclerView so it runs later on the UI thread, not
            // inside the callback.
            getBinding().recyclerView.post(new RefreshAdapterRunnable(this, 1));
        }
    }

    /**
     * Runs from the posted refresh; the adapter may already be null if the view was destroyed
     * before the post ran.
     */
    private static final void refreshLegIntAdapter(final PurposeDetailsScreen screen) {

        Intrinsics.checkNotNullParameter(screen, "this$0");
        // Reads the field at run time, so a rebuild between post and run refreshes the newer
        // adapter.
        final PurposeDetailsAdapter adapter = screen.purposeDetailsAdapter;
        if (adapter != null) {
            adapter.e();
        }
    }

    /**
     * Consent counterpart of refreshLegIntAdapter, with the same null check on the adapter.
     */
    private static final void refreshConsentAdapter(final PurposeDetailsScreen screen) {

        Intrinsics.checkNotNullParameter(screen, "this$0");
        final PurposeDetailsAdapter adapter = screen.purposeDetailsAdapter;
        if (adapter != null) {
            adapter.e();
        }
    }

    /**
     * Repeats setData with the same arguments; if the fragment is still detached, setData posts
     * yet another retry.
     */
    private static final void retrySetData(final PurposeDetailsScreen screen,
                                           final int purposeId,
                                           final Integer listOf,
                                           final Integer position) {

        Intrinsics.checkNotNullParameter(screen, "this$0");
        screen.setData(purposeId, listOf, position);
    }

    /**
     * Public static entry points that forward to the private helpers above.
     */
    public static void onConsentRefreshPosted(PurposeDetailsScreen screen) {
        refreshConsentAdapter(screen);
    }

    /**
     * Forwards a delayed setData retry to the given screen.
     */
    public static void onSetDataRetry(PurposeDetailsScreen screen, int purposeId, Integer listOf, Integer position) {
        retrySetData(screen, purposeId, listOf, position);
    }

    public static void onLegIntRefreshPosted(PurposeDetailsScreen screen) {
        refreshLegIntAdapter(screen);
    }

    /**
     * Records the consent switch change in the id collection for the item's type, updates vendor
     * consent when the id is newly added, marks the consent rows and posts a refresh.
     */
    @Override
    public void onConsentStateChanged(boolean consentEnabled) {

        if (itemId != -1 && itemType != -1) {
            if (consentEnabled) {
                // ConsentStore picks the id collection by itemType, so purposes, special purposes,
                // features and special features are each stored apart.
                if (!ConsentStore.idsFor(itemType).contains(itemId)) {
                    ConsentStore.idsFor(itemType).add(itemId);
                    // Vendors are updated only when the id was newly added, unlike the
                    // legitimate-interest path.
                    updateVendorsOnPurposeAccepted(itemId, itemType);
                }
            } else if (ConsentStore.idsFor(itemType).contains(itemId)) {
                ConsentStore.idsFor(itemType).remove(Integer.valueOf(itemId));
            }
            consentInitialState = consentEnabled;
            final PurposeDetailsAdapter adapter = purposeDetailsAdapter;
            if (adapter != null) {
                adapter.consentState = consentEnabled;
            }
            // Only firstList rows are marked, and only when consent turns on.
            final List<VendorAdapterItem> items = firstList;
            final List<Object> mapped = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(items, 10));
            for (final VendorAdapterItem item : items) {
                if (consentEnabled) {
                    item.setTurned(consentEnabled);
                }
                mapped.add(Defaults.NONE);
            }
            getBinding().recyclerView.post(new RefreshAdapterRunnable(this, 0));
        }
    }

    /**
     * Flips the visibility flag of section 1 or 2 and passes its start position in newVendorList,
     * its rows and the new flag to the adapter; other values are ignored.
     */
    @Override
    public void onShowHideList(final int listOf) {

        switch (listOf) {
            case 1 :
                // The flag flips even when no adapter exists yet, so state and display can diverge
                // until the next rebuild.
                fistListVisible = !fistListVisible;
                if (purposeDetailsAdapter != null) {
                    purposeDetailsAdapter.updateSection(firstListIndex, firstList, fistListVisible);
                }
                break;
            case 2 :
                secondListVisible = !secondListVisible;
                if (purposeDetailsAdapter != null) {
                    // Start of the second section: with header, switches, first show/hide row, 4
                    // consent rows, second show/hide row and 2 legitimate-interest rows,
                    // secondListIndex is 10 and the start is 10 - 2 = 8.
                    purposeDetailsAdapter.updateSection(secondListIndex - secondList.size(), secondList, secondListVisible);
                }
        }
    }

    /**
     * Handles links shown in the rows: it opens content in WebViewScreen or asks the parent
     * activity to show its deny-all dialog.
     */
    @Override
    public void onLinkClick(final String content,
                            final LinkContentType contentType) {

        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(contentType, "contentType");
        // The first content type opens a web page, the second is handled by the parent activity.
        switch (contentType.ordinal()) {
            case 0 : {
                // The link text is passed under the "introductions_url" extra for WebViewScreen to
                // load.
                final Intent intent = new Intent(requireActivity(), WebViewScreen.class);
                intent.putExtra("introductions_url", content);
                startActivity(intent);
                break;
            }
            case 1 : {
                final FragmentActivity activity = requireActivity();
                final ParentHomeScreen parentHomeScreen;
                // The dialog is shown only when hosted by ParentHomeScreen; any other host ignores
                // this link type.
                if (activity instanceof ParentHomeScreen) {
                    parentHomeScreen = (ParentHomeScreen) activity;
                } else {
                    parentHomeScreen = null;
                }
                if (parentHomeScreen != null) {
                    parentHomeScreen.showDenyAllDialog();
                }
                break;
            }
            default :
                break;
        }
    }
}
