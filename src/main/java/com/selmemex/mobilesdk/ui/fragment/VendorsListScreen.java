/*
 * Shows a scrollable list of consent switches for a publisher row and each vendor, and writes the
 * user's choices into the static sets and flags held by ConfigHolder. On each resume,
 * applyVariables builds a VendorsAdapter over vendorsList, and then setAdapterData refills that
 * same list from ConfigHolder's vendor list and refreshes the RecyclerView. The adapter's switch,
 * consent, link and click callbacks edit rows of vendorsList in place and add or remove ids in
 * acceptedVendorIds. When a vendor or the publisher is accepted, updatePurposesOnVendorAccepted
 * also adds its purposes and special features. Row order matters: the publisher row must sit at
 * index 1, and item clicks navigate to a details screen with a vendor id and a position.
 */
package com.selmemex.mobilesdk.ui.fragment;

import consent.ConfigHolder;

import tuple.Pair;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import stdlib.CollectionUtils;
import stdlib.LangUtils;

import com.selmemex.mobilesdk.R;
import com.selmemex.mobilesdk.model.Purpose;
import com.selmemex.mobilesdk.model.SpecialFeature;
import com.selmemex.mobilesdk.model.Vendor;
import com.selmemex.mobilesdk.model.VendorAdapterItem;
import com.selmemex.mobilesdk.model.VendorList;
import com.selmemex.mobilesdk.model.configuration.Configuration;
import com.selmemex.mobilesdk.model.configuration.CustomFontConfiguration;
import com.selmemex.mobilesdk.model.configuration.GlobalUIConfig;
import com.selmemex.mobilesdk.model.configuration.LangLocalization;
import com.selmemex.mobilesdk.model.configuration.PublisherConfiguration;
import com.selmemex.mobilesdk.model.configuration.UiConfig;
import com.selmemex.mobilesdk.model.configuration.UiConfigTypes;
import com.selmemex.mobilesdk.ui.activity.ParentHomeScreen;
import com.selmemex.mobilesdk.ui.activity.WebViewScreen;

import views.ViewStyler;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import adapters.VendorsAdapter;

import lookup.ViewLookup;

import databinding.FragmentVendorsListBinding;

import listeners.SwitchClickListener;
import listeners.VendorsClickListener;

import links.LinkClickListener;
import links.LinkContentType;

import text.StringUtils;

import sorting.Comparators;

import casts.TypeCasts;

/**
 * Acts as its own listener for vendor clicks, switch toggles and link taps, so every row callback
 * from VendorsAdapter lands in this fragment.
 */
public final class VendorsListScreen extends Fragment implements VendorsClickListener, SwitchClickListener, LinkClickListener {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is only usable while the fragment's
     * view exists.
     */
    private FragmentVendorsListBinding _binding;
    /**
     * Recreated on every onResume and nulled in onDestroyView; every later use checks for null
     * because applyVariables can leave it unset.
     */
    private VendorsAdapter vendorsAdapter;
    /**
     * The same list object is handed to the adapter, so rows edited here are what the adapter
     * draws; it is cleared and rebuilt in setAdapterData rather than replaced.
     */
    private List<VendorAdapterItem> vendorsList;

    public VendorsListScreen() {
        this.vendorsList = new ArrayList<>();
    }

    /**
     * Does nothing unless the fragment is attached to a context and ConfigHolder.uiConfig is
     * non-null; in that case vendorsAdapter keeps its previous value, possibly null.
     */
    private void applyVariables() {
        if (getContext() != null) {
            UiConfig uiConfig = ConfigHolder.uiConfig;
            if (uiConfig != null) {
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // so a non-blank but malformed background color fails here.
                if (!(uiConfig.getBackgroundColor() == null || StringUtils.isBlank(uiConfig.getBackgroundColor()))) {
                    getBinding().contentLayout.setBackgroundColor(Color.parseColor(uiConfig.getBackgroundColor()));
                }
                List<VendorAdapterItem> items = this.vendorsList;
                Configuration configuration = ConfigHolder.configuration;
                String str = null;
                // Walks configuration, then its UI config, then the global UI config, then the
                // Android custom font; if any link is null, the font name stays the empty string.
                UiConfigTypes uiConfigTypes = configuration != null ? configuration.getUiConfig() : null;
                String fontName = "";
                GlobalUIConfig globalUiConfig;
                CustomFontConfiguration androidCustomFont;
                if (uiConfigTypes != null && (globalUiConfig = uiConfigTypes.getGlobalUiConfig()) != null && (androidCustomFont = globalUiConfig.getAndroidCustomFont()) != null) {
                    str = androidCustomFont.getAndroidRegularFontName();
                }
                if (str != null) {
                    fontName = str;
                }
                UiConfig currentUiConfig = ConfigHolder.uiConfig;
                LangUtils.checkNotNull(currentUiConfig);
                // The adapter gets the live vendorsList and this fragment in three listener roles;
                // it is built before setAdapterData runs, which attaches it to the RecyclerView.
                this.vendorsAdapter = new VendorsAdapter(items, this, this, fontName, currentUiConfig, this);
            }
        }
    }

    /**
     * Valid only between onCreateView and onDestroyView; calling it outside that window hits the
     * null check on _binding.
     */
    private FragmentVendorsListBinding getBinding() {
        FragmentVendorsListBinding fragmentVendorsListBinding = this._binding;
        LangUtils.checkNotNull(fragmentVendorsListBinding);
        return fragmentVendorsListBinding;
    }

    /**
     * Rebuilds every row from ConfigHolder: a description row, the publisher row, one row per
     * named vendor, and a closing row, in that order.
     */
    private void setAdapterData() {
        List sortedVendors;
        List<Vendor> vendors;
        getBinding().vendorsRecyclerView.setItemViewCacheSize(20);
        getBinding().vendorsRecyclerView.setHasFixedSize(true);
        // Attaches whatever vendorsAdapter currently is, which is null when applyVariables skipped
        // building it.
        getBinding().vendorsRecyclerView.setAdapter(this.vendorsAdapter);
        // Clearing first stops rows from piling up, since this runs on every onResume against the
        // same list.
        this.vendorsList.clear();
        VendorList vendorList = ConfigHolder.vendorList;
        // With no vendor list or no vendors, sortedVendors stays null, and only the fixed first,
        // publisher and last rows are added.
        if (vendorList == null || (vendors = vendorList.getVendorsList()) == null) {
            sortedVendors = null;
        } else {
            // Vendors are first sorted by name; the loop below sorts them again with
            // Comparators.vendorComparator, and that second ordering is the one the rows follow.
            sortedVendors = CollectionUtils.toMutableList(CollectionUtils.sortedWith(vendors, new Comparator() {
                @Override
                public final int compare(Object first, Object second) {
                    return LangUtils.compareValues(((Vendor) first).getName(), ((Vendor) second).getName());
                }
            }));
        }
        LangLocalization langLocalization = ConfigHolder.langLocalization;
        Boolean bool = Boolean.FALSE;
        // Index 0, type 1: carries the vendors tab description from the localization, or null when
        // no localization is loaded, and is always added with its switch value false.
        this.vendorsList.add(new VendorAdapterItem(Integer.valueOf(9999), langLocalization != null ? langLocalization.getVendorsTabDescription() : null, bool, 1, bool, bool, (Boolean) null, (List) null, 192, null));
        // Publisher enabled defaults to true and is overridden only by a non-null enabled value in
        // the publisher configuration.
        boolean publisherEnabled = true;
        PublisherConfiguration publisherConfiguration = ConfigHolder.publisherConfiguration;
        if (publisherConfiguration != null && publisherConfiguration.getEnabled() != null) {
            publisherEnabled = publisherConfiguration.getEnabled();
        }
        // Index 1, type 2, id -5: the publisher row. onPublisherSwitchClick depends on this fixed
        // position, and its switch state comes from ConfigHolder.publisherSwitchOn.
        this.vendorsList.add(new VendorAdapterItem(Integer.valueOf(-5), "", Boolean.valueOf(ConfigHolder.publisherSwitchOn), 2, publisherEnabled, Boolean.valueOf(ConfigHolder.isLegIntEnabled()), Boolean.valueOf(ConfigHolder.isConsentEnabled()), (List) null, 128, null));
        if (sortedVendors != null) {
            for (Vendor vendor : (List<Vendor>) CollectionUtils.sortedWith(sortedVendors, Comparators.vendorComparator)) {
                String name = vendor.getName();
                // Vendors with a null name get no row; the rest get type 3 with their id.
                if (name != null) {
                    // The switch starts on exactly when the vendor id is already in
                    // acceptedVendorIds; the other flags come from vendor.isCustom and
                    // ConfigHolder's LegInt checks for this vendor.
                    this.vendorsList.add(new VendorAdapterItem(Integer.valueOf(vendor.getId()), name, Boolean.valueOf(ConfigHolder.acceptedVendorIds.contains(Integer.valueOf(vendor.getId()))), 3, vendor.isCustom(), Boolean.valueOf(ConfigHolder.hasLegIntPurposes(vendor)), Boolean.valueOf(ConfigHolder.isVendorLegIntEnabled(vendor.getId())), (List) null, 128, null));
                }
            }
        }
        // Always the final row, type 4, id 9999, with its switches false.
        this.vendorsList.add(new VendorAdapterItem(Integer.valueOf(9999), "", Boolean.FALSE, 4, Boolean.FALSE, Boolean.FALSE, (Boolean) null, (List) null, 192, null));
        VendorsAdapter vendorsAdapter2 = this.vendorsAdapter;
        if (vendorsAdapter2 != null) {
            // Re-points the adapter at the same list it was built with, then redraws every row.
            vendorsAdapter2.items = this.vendorsList;
        }
        RecyclerView.Adapter adapter = this.vendorsAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Only asks the adapter to redraw every row; it changes no data itself.
     */
    private void setLabelText() {
        RecyclerView.Adapter adapter = this.vendorsAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Adds ids to acceptedPurposeIds and acceptedFeatureIds for an accepted publisher or vendor;
     * when accepted is false, it returns without doing anything, and it never removes ids.
     */
    private void updatePurposesOnVendorAccepted(int itemId, boolean accepted) {
        Purpose purpose;
        SpecialFeature specialFeature;
        Iterable purposesList;
        Iterable vendorsInList;
        Iterable vendorPurposesList;
        Iterable specialFeaturesList;
        if (accepted) {
            Vendor vendor = null;
            // Id -5 is the publisher row, whose purposes come from the publisher configuration
            // rather than from a vendor.
            if (itemId == -5) {
                UiConfig uiConfig = ConfigHolder.uiConfig;
                PublisherConfiguration publisherConfiguration = ConfigHolder.publisherConfiguration;
                if (publisherConfiguration != null) {
                    Iterable publisherPurposes = publisherConfiguration.getPurposes();
                    if (publisherPurposes != null) {
                        Iterator it = publisherPurposes.iterator();
                        while (it.hasNext()) {
                            int intValue = ((Number) it.next()).intValue();
                            UiConfig uiConfig2 = ConfigHolder.uiConfig;
                            VendorList vendorList = ConfigHolder.vendorList;
                            // Each publisher purpose id is looked up with a linear scan of the
                            // vendor list's purposes; ids with no matching Purpose are skipped, so
                            // only known purposes are recorded.
                            if (vendorList == null || (purposesList = vendorList.getPurposesList()) == null) {
                                purpose = null;
                            } else {
                                Iterator it2 = purposesList.iterator();
                                while (true) {
                                    if (!it2.hasNext()) {
                                        purpose = null;
                                        break;
                                    }
                                    Object next = it2.next();
                                    if (((Purpose) next).getId() == intValue) {
                                        purpose = (Purpose) next;
                                        break;
                                    }
                                }
                            }
                            if (purpose != null) {
                                UiConfig uiConfig3 = ConfigHolder.uiConfig;
                                ConfigHolder.acceptedPurposeIds.add(purpose.getId());
                            }
                        }
                    }
                    // The publisher branch returns here, so the vendor lookup below runs only for
                    // ids other than -5.
                    return;
                }
                return;
            }
            UiConfig uiConfig4 = ConfigHolder.uiConfig;
            VendorList vendorList2 = ConfigHolder.vendorList;
            // Finds the first vendor whose id equals itemId; if none matches, or no vendor list is
            // loaded, vendor stays null and both loops below are skipped.
            if (vendorList2 != null && (vendorsInList = vendorList2.getVendorsList()) != null) {
                Iterator it3 = vendorsInList.iterator();
                while (true) {
                    if (it3.hasNext()) {
                        Object next = it3.next();
                        if (((Vendor) next).getId() == itemId) {
                            vendor = (Vendor) next;
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
            if (vendor != null) {
                // Example: a vendor with purposes [1, 3] adds ids 1 and 3 when the vendor list has
                // both, and only 1 if purpose 3 is absent from it.
                Iterable vendorPurposes = vendor.getPurposes();
                if (vendorPurposes != null) {
                    for (Number intValue2 : (Iterable<Number>) vendorPurposes) {
                        int intValue3 = intValue2.intValue();
                        UiConfig uiConfig5 = ConfigHolder.uiConfig;
                        VendorList vendorList3 = ConfigHolder.vendorList;
                        if (vendorList3 == null || (vendorPurposesList = vendorList3.getPurposesList()) == null) {
                            purpose = null;
                        } else {
                            Iterator it4 = vendorPurposesList.iterator();
                            while (true) {
                                if (!it4.hasNext()) {
                                    purpose = null;
                                    break;
                                }
                                Object next = it4.next();
                                if (((Purpose) next).getId() == intValue3) {
                                    purpose = (Purpose) next;
                                    break;
                                }
                            }
                        }
                        if (purpose != null) {
                            UiConfig uiConfig6 = ConfigHolder.uiConfig;
                            ConfigHolder.acceptedPurposeIds.add(purpose.getId());
                        }
                    }
                }
            }
            if (vendor != null) {
                // Special features follow the same rule, matched against the vendor list's special
                // features and recorded in acceptedFeatureIds.
                Iterable vendorSpecialFeatures = vendor.getSpecialFeatures();
                if (vendorSpecialFeatures != null) {
                    for (Number intValue4 : (Iterable<Number>) vendorSpecialFeatures) {
                        int intValue5 = intValue4.intValue();
                        UiConfig uiConfig7 = ConfigHolder.uiConfig;
                        VendorList vendorList4 = ConfigHolder.vendorList;
                        if (vendorList4 == null || (specialFeaturesList = vendorList4.getSpecialFeaturesList()) == null) {
                            specialFeature = null;
                        } else {
                            Iterator it5 = specialFeaturesList.iterator();
                            while (true) {
                                if (!it5.hasNext()) {
                                    specialFeature = null;
                                    break;
                                }
                                Object next = it5.next();
                                if (((SpecialFeature) next).getId() == intValue5) {
                                    specialFeature = (SpecialFeature) next;
                                    break;
                                }
                            }
                        }
                        if (specialFeature != null) {
                            UiConfig uiConfig8 = ConfigHolder.uiConfig;
                            ConfigHolder.acceptedFeatureIds.add(specialFeature.getId());
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onConsentClick(boolean consent) {
        for (VendorAdapterItem vendorAdapterItem : this.vendorsList) {
            vendorAdapterItem.setTurned(Boolean.valueOf(consent));
            Integer type = vendorAdapterItem.getType();
            if ((type == null || type.intValue() != 2) && ((type = vendorAdapterItem.getType()) == null || type.intValue() != 3)) {
                continue;
            }
            Integer id2 = vendorAdapterItem.getId();
            int resolvedId = 9999;
            // When the publisher configuration is explicitly enabled, the publisher row only sets
            // publisherSwitchOn and, on consent, adds publisher purposes, then skips the
            // accepted-vendor handling below.
            if (id2 != null && id2.intValue() == -5) {
                PublisherConfiguration publisherConfiguration = ConfigHolder.publisherConfiguration;
                if (publisherConfiguration != null ? LangUtils.areEqual(publisherConfiguration.getEnabled(), Boolean.TRUE) : false) {
                    boolean publisherTurned = false;
                    Boolean isTurned = vendorAdapterItem.isTurned();
                    if (isTurned != null) {
                        publisherTurned = isTurned.booleanValue();
                    }
                    ConfigHolder.publisherSwitchOn = publisherTurned;
                    // Withdrawing consent leaves publisher purposes in acceptedPurposeIds, because
                    // updatePurposesOnVendorAccepted only adds.
                    if (consent) {
                        Integer id5 = vendorAdapterItem.getId();
                        if (id5 != null) {
                            resolvedId = id5.intValue();
                        }
                        updatePurposesOnVendorAccepted(resolvedId, consent);
                    }
                    continue;
                }
            }
            // Reached by vendor rows and by the publisher row when its configuration is not
            // enabled, so id -5 can enter acceptedVendorIds on this path.
            if (consent) {
                // The contains check keeps purposes from being added again for an id that is
                // already accepted; a null id falls back to 9999.
                if (!CollectionUtils.contains(ConfigHolder.acceptedVendorIds, vendorAdapterItem.getId())) {
                    Set<Integer> set = ConfigHolder.acceptedVendorIds;
                    Integer id3 = vendorAdapterItem.getId();
                    set.add(Integer.valueOf(id3 != null ? id3.intValue() : 9999));
                    Integer id4 = vendorAdapterItem.getId();
                    updatePurposesOnVendorAccepted(id4 != null ? id4.intValue() : 9999, consent);
                }
            } else if (CollectionUtils.contains(ConfigHolder.acceptedVendorIds, vendorAdapterItem.getId())) {
                // Removes only the vendor id; purposes and features it added stay recorded.
                TypeCasts.asMutableCollection(ConfigHolder.acceptedVendorIds).remove(vendorAdapterItem.getId());
            }
        }
        // Refreshes every row, because every row's switch value was just rewritten.
        VendorsAdapter vendorsAdapter2 = this.vendorsAdapter;
        if (vendorsAdapter2 != null) {
            vendorsAdapter2.items = this.vendorsList;
        }
        RecyclerView.Adapter adapter = this.vendorsAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The layout root is cast to LinearLayout; this throws ClassCastException if the layout's
        // root is some other view type.
        View inflate = layoutInflater.inflate(R.layout.lr_privacy_manager_fragment_vendors_list, viewGroup, false);
        LinearLayout linearLayout = (LinearLayout) inflate;
        int viewId = R.id.pmVlRecyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewLookup.findChildViewById(inflate, viewId);
        if (recyclerView != null) {
            // The root LinearLayout is passed as both the first and second binding arguments, and
            // the RecyclerView is found by its id.
            this._binding = new FragmentVendorsListBinding(linearLayout, linearLayout, recyclerView);
            return getBinding().root;
        }
        // A layout without the RecyclerView id fails at once with the resource name in the
        // message, rather than later in getBinding.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding and adapter here means no callback can reach views after they are
        // gone; onResume builds both again.
        this._binding = null;
        this.vendorsAdapter = null;
    }

    @Override
    public void onItemNameClicked(int vendorId, int position) {
        // Passes vendorId and position as bundle entries to the details destination of the
        // navigation host.
        Navigation.findNavController(requireActivity(), R.id.lrNavigationHostFragment).navigate(R.id.action_to_vendorsDetailsScreen, ViewStyler.bundleOf(new Pair[]{new Pair("vendorId", Integer.valueOf(vendorId)), new Pair("position", Integer.valueOf(position))}));
    }

    @Override
    public void onLinkClick(String content, LinkContentType linkContentType) {
        // Branches on the enum's declared position: ordinal 0 opens the link, ordinal 1 asks for
        // the deny-all dialog, and any other type is ignored.
        int ordinal = linkContentType.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                ParentHomeScreen parentHomeScreen = null;
                FragmentActivity activity = requireActivity();
                // The dialog is shown only when the host activity is a ParentHomeScreen; otherwise
                // the tap is ignored.
                if (activity instanceof ParentHomeScreen) {
                    parentHomeScreen = (ParentHomeScreen) activity;
                }
                if (parentHomeScreen != null) {
                    parentHomeScreen.showDenyAllDialog();
                    return;
                }
                return;
            }
            return;
        }
        // Hands the link content to WebViewScreen under the introductions_url extra.
        Intent intent = new Intent(requireActivity(), WebViewScreen.class);
        intent.putExtra("introductions_url", content);
        startActivity(intent);
    }

    @Override
    public void onPublisherClick(int position) {
        // Reuses the vendor details destination, with the publisher's id -5 as vendorId.
        Navigation.findNavController(requireActivity(), R.id.lrNavigationHostFragment).navigate(R.id.action_to_vendorsDetailsScreen, ViewStyler.bundleOf(new Pair[]{new Pair("vendorId", Integer.valueOf(-5)), new Pair("position", Integer.valueOf(position))}));
    }

    @Override
    public void onPublisherSwitchClick() {
        // Assumes index 1 holds the publisher row with a non-null switch value, as setAdapterData
        // lays it out.
        this.vendorsList.get(1).setTurned(Boolean.valueOf(!this.vendorsList.get(1).isTurned().booleanValue()));
        UiConfig uiConfig = ConfigHolder.uiConfig;
        Boolean isTurned = this.vendorsList.get(1).isTurned();
        boolean turnedOn = false;
        if (isTurned != null) {
            turnedOn = isTurned.booleanValue();
        }
        // Mirrors the new switch state into ConfigHolder; unlike onSwitchClicked, this changes
        // neither acceptedVendorIds nor any purposes.
        ConfigHolder.publisherSwitchOn = turnedOn;
        VendorsAdapter vendorsAdapter2 = this.vendorsAdapter;
        if (vendorsAdapter2 != null) {
            vendorsAdapter2.items = this.vendorsList;
        }
        RecyclerView.Adapter adapter = this.vendorsAdapter;
        if (adapter != null) {
            // Only the publisher row at index 1 is redrawn.
            adapter.notifyItemChanged(1);
        }
    }

    @Override
    public void onResume() {
        // applyVariables must run before setAdapterData, so the freshly built adapter is the one
        // attached to the RecyclerView and filled with rows.
        super.onResume();
        applyVariables();
        setAdapterData();
    }

    @Override
    public void onSwitchClicked(int position) {
        // Rows whose switch value is null are left untouched, so taps on them do nothing.
        VendorAdapterItem vendorAdapterItem = this.vendorsList.get(position);
        Boolean isTurned = vendorAdapterItem.isTurned();
        if (isTurned != null) {
            boolean booleanValue = isTurned.booleanValue();
            // Flips the row in place and redraws that one row, before the accepted-vendor sets are
            // updated.
            vendorAdapterItem.setTurned(Boolean.valueOf(!booleanValue));
            RecyclerView.Adapter adapter = this.vendorsAdapter;
            if (adapter != null) {
                adapter.notifyItemChanged(position);
            }
            Integer type = vendorAdapterItem.getType();
            // Only publisher (type 2) and vendor (type 3) rows change the accepted vendors
            if ((type != null && type.intValue() == 2) || ((type = vendorAdapterItem.getType()) != null && type.intValue() == 3)) {
                // Example: turning vendor 12 on adds 12 to acceptedVendorIds plus its known
                // purposes and features; turning it off removes only 12.
                if (LangUtils.areEqual(vendorAdapterItem.isTurned(), Boolean.TRUE)) {
                    if (!CollectionUtils.contains(ConfigHolder.acceptedVendorIds, vendorAdapterItem.getId())) {
                        Set<Integer> set = ConfigHolder.acceptedVendorIds;
                        Integer id2 = vendorAdapterItem.getId();
                        set.add(Integer.valueOf(id2 != null ? id2.intValue() : 9999));
                        Integer id3 = vendorAdapterItem.getId();
                        // The second argument is true whenever this branch runs, because it was
                        // just checked that the row is on.
                        updatePurposesOnVendorAccepted(id3 != null ? id3.intValue() : 9999, LangUtils.areEqual(vendorAdapterItem.isTurned(), Boolean.TRUE));
                    }
                } else if (CollectionUtils.contains(ConfigHolder.acceptedVendorIds, vendorAdapterItem.getId())) {
                    TypeCasts.asMutableCollection(ConfigHolder.acceptedVendorIds).remove(vendorAdapterItem.getId());
                }
            }
            // Redraws the whole list after a single switch change, on top of the single-row update
            // above.
            setLabelText();
        }
    }
}
