/*
 * Shows the detail page for one vendor, or for the publisher when the item id is -5, and lets the
 * user change its consent and legitimate-interest switches. Each resume runs configureUi to
 * colour, label and set fonts on the views, then setupUi to build fresh list adapters, then
 * setData to find the entry in ConfigHolder and fill the header, the device-storage disclosure
 * section and three switch lists, and finally addListeners. Switch changes are written into static
 * state on ConfigHolder and ConsentStore, and the affected lists are then rebuilt from that state.
 * Views are reached only through the binding field, which is null before onCreateView and after
 * onDestroyView and is null-checked before use.
 */
package com.selmemex.mobilesdk.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import adapter.DisclosureAdapter;
import adapter.SwitchCategoryAdapter;
import adapter.SwitchItemListener;

import com.selmemex.mobilesdk.R;
import com.selmemex.mobilesdk.model.Disclosure;
import com.selmemex.mobilesdk.model.Feature;
import com.selmemex.mobilesdk.model.LRVendorDisclosuresCallback;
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
import com.selmemex.mobilesdk.model.configuration.LockedVendorPurpose;
import com.selmemex.mobilesdk.model.configuration.PublisherConfiguration;
import com.selmemex.mobilesdk.model.configuration.UiConfig;
import com.selmemex.mobilesdk.model.configuration.UiConfigTypes;
import com.selmemex.mobilesdk.ui.activity.ParentHomeScreen;
import com.selmemex.mobilesdk.ui.activity.WebViewScreen;
import com.selmemex.mobilesdk.util.CustomLinkActionTextView;

import config.ConfigHolder;

import consent.ConsentStore;

import databinding.FragmentVendorsDetailsBinding;
import databinding.PmPlExpandableTitleLayoutBinding;
import databinding.PmPlIabLayoutBinding;
import databinding.PmPlTitleLayoutBinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import listener.BackClickListener;

import style.ViewStyler;

import textutil.DurationFormatter;
import textutil.LinkClickListener;
import textutil.LinkContentType;

/**
 * SwitchCategoryAdapter receives this instance in setupUi, and the header description receives it
 * through setLinkClickListener in setData, so row taps and link taps arrive in the overridden
 * listener methods below.
 */
public final class VendorsDetailsScreen extends Fragment implements SwitchItemListener, BackClickListener, LinkClickListener {

    /**
     * Assigned in onViewCreated from the activity and the navigation host id, and dropped in
     * onDestroyView together with the views.
     */
    private j2.s_2 navController;

    /**
     * Built by hand in onCreateView and null before that and after onDestroyView. Every method
     * copies it to a local and checks it for null before touching a view, so late callbacks such
     * as the disclosure load or the delayed setData retry change nothing on screen once the view
     * is gone.
     */
    private FragmentVendorsDetailsBinding binding;

    /**
     * Recreated in every setupUi call. The disclosure callback in setDisclosureData writes the
     * loaded list into whichever adapter is current when it fires.
     */
    private DisclosureAdapter disclosureAdapter;
    /**
     * Adapter for firstList, the consent-purpose rows built with category type 96. It is recreated
     * on each resume and null after onDestroyView, which is why every update to it goes through a
     * null check.
     */
    private SwitchCategoryAdapter firstAdapter;
    /**
     * Adapter for secondList. For a vendor that list holds special purposes (type 97) followed by
     * legitimate-interest purposes (type 98); for the publisher it holds type 98 rows only.
     */
    private SwitchCategoryAdapter secondAdapter;
    /**
     * Adapter for thirdList. For a vendor that list holds features (type 99) followed by special
     * features (type 100); for the publisher it holds features only.
     */
    private SwitchCategoryAdapter thirdAdapter;

    /**
     * The three lists outlive the view: onDestroyView does not clear them, and setupUi pushes them
     * into the new adapters on the next resume before setData rebuilds them. prepareFirstList and
     * prepareListsForPublisher replace the list objects, while prepareSecondList and
     * prepareThirdList clear and refill the existing secondList and thirdList objects in place.
     */
    private List<SwitchCategory> firstList = new ArrayList<>();
    private List<SwitchCategory> secondList = new ArrayList<>();
    private List<SwitchCategory> thirdList = new ArrayList<>();
    /**
     * Last list handed to the disclosure callback, null until the first delivery. The disclosure
     * title click tests it to choose between showing the list and showing the empty-list message.
     */
    private List<Disclosure> disclosuresList;

    /**
     * -1 until setData runs, -5 for the publisher, otherwise the vendor id matched against
     * Vendor.getId. The state-change handlers and setSwitchesForVendor read it, so setData must
     * assign it before any of them run.
     */
    private int itemId = -1;
    /**
     * Key passed to ConsentStore.get by onConsentStateChanged. Only the vendor branch of setData
     * sets it, to 101; the publisher branch of onConsentStateChanged does not read it.
     */
    private int itemType = -1;
    /**
     * Copied from the position given to setData, and -1 when that position is null.
     * onConsentStateChanged ignores every change while it is -1.
     */
    private int itemPosition = -1;
    /**
     * False from the start of each disclosure request until its callback fires. The disclosure
     * title click shows the progress bar while it is false and toggles the list or message once it
     * is true.
     */
    private boolean disclosureLoaded;
    private boolean isTurned;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; the item
     * to show comes from the arguments read in onResume, not from constructor parameters.
     */
    public VendorsDetailsScreen() {
    }

    /**
     * Hands the back press to the hosting activity. getActivity returns null once the fragment is
     * detached, and the call is then skipped.
     */
    @Override
    public void onBackClick() {
        ComponentActivity activity = getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    /**
     * Taps on a row's name change nothing on this screen; only switch taps reach state, through
     * onSwitchItemClicked.
     */
    @Override
    public void onItemNameClicked(int i, int i2, int i3) {
    }

    /**
     * Called by a SwitchCategoryAdapter with the row position, the row's category type and an item
     * type that is not used here. The entry at that position in the matching list has its turned
     * flag flipped, and the whole list is pushed back into its adapter so the row redraws.
     * position must be a valid index into that list, or get throws IndexOutOfBoundsException. Only
     * the local list entry changes; ConfigHolder is not written here.
     */
    @Override
    public void onSwitchItemClicked(int position, int categoryType, int itemType) {
        // Types 96 and 97 go to firstList, 98 to secondList, 99 and 100 to thirdList, and any
        // other type is ignored. For example, a tap reported with type 98 at position 1 flips
        // secondList.get(1) and refreshes secondAdapter with the whole secondList.
        switch (categoryType) {
            case 96:
            case 97:
                boolean first = !firstList.get(position).isTurned();
                firstList.get(position).setTurned(first);
                if (firstAdapter != null) {
                    firstAdapter.updateItems(firstList);
                }
                break;
            case 98:
                boolean second = !secondList.get(position).isTurned();
                secondList.get(position).setTurned(second);
                if (secondAdapter != null) {
                    secondAdapter.updateItems(secondList);
                }
                break;
            case 99:
            case 100:
                boolean third = !thirdList.get(position).isTurned();
                thirdList.get(position).setTurned(third);
                if (thirdAdapter != null) {
                    thirdAdapter.updateItems(thirdList);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Receives taps on links inside the header description, for which setData registers this
     * fragment as the listener.
     */
    @Override
    public void onLinkClick(final String content, final LinkContentType contentType) {
        // WhenMappings turns the enum ordinal into a case number: the first LinkContentType
        // constant gives case 1, which opens the content as a web page, the second gives case 2,
        // which asks the host for the deny-all dialog, and any later constant reads 0 and falls
        // through to default.
        switch (WhenMappings.$EnumSwitchMapping$0[contentType.ordinal()]) {
            case 1:
                this.openWebPage(content);
                break;
            case 2: {
                // requireActivity throws IllegalStateException when the fragment is not attached.
                // When the host activity is not a ParentHomeScreen the tap does nothing.
                FragmentActivity activity = requireActivity();
                ParentHomeScreen screen;
                if (activity instanceof ParentHomeScreen) {
                    screen = (ParentHomeScreen) activity;
                } else {
                    screen = null;
                }
                if (screen != null) {
                    screen.showDenyAllDialog();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Runs when the consent switch changes, through the listener set in addListeners, with the new
     * checked state. Nothing happens while itemPosition is still -1, that is, while no position
     * has been given to setData.
     */
    @Override
    public void onConsentStateChanged(final boolean b) {
        if (this.itemPosition != -1) {
            final int itemId = this.itemId;
            // Publisher path: the static flag keeps the switch state,
            // updatePurposesOnVendorAccepted adds the publisher's purposes to purposeConsents only
            // when b is true, and all three publisher lists are rebuilt so their rows show the new
            // purpose states.
            if (itemId == -5) {
                ConfigHolder.publisherConsentOn = b;
                this.updatePurposesOnVendorAccepted(itemId, b);
                this.prepareListsForPublisher();
            } else {
                // Vendor path: the id is added to or removed from the ConsentStore collection for
                // itemType, and the contains checks keep it from being added twice or removed when
                // absent. For example, turning the switch on twice for vendor 12 leaves a single
                // 12 in the collection.
                if (b) {
                    if (!ConsentStore.get(this.itemType).contains(this.itemId)) {
                        ConsentStore.get(this.itemType).add(this.itemId);
                    }
                } else if (ConsentStore.get(this.itemType).contains(this.itemId)) {
                    ConsentStore.get(this.itemType).remove(this.itemId);
                }
                // Switching off does not take purposes or special features back out of
                // ConfigHolder; only switching on adds them. The first and third lists are rebuilt
                // because their row states come from purposeConsents and specialFeatureConsents,
                // while the second list does not read consent state.
                this.updatePurposesOnVendorAccepted(this.itemId, b);
                this.prepareFirstList(this.itemId);
                this.prepareThirdList(this.itemId);
            }
        }
    }

    /**
     * Runs when the legitimate-interest switch changes. For the publisher the static flag is set,
     * purposes are added to purposeLegInts only when turning on, and all publisher lists are
     * rebuilt either way.
     */
    @Override
    public void onLegIntStateChanged(final boolean b) {
        final int itemId = this.itemId;
        if (itemId == -5) {
            ConfigHolder.publisherLegIntOn = b;
            if (b) {
                this.updateLegIntsOnVendorLegIntAccepted(-5);
            }
            this.prepareListsForPublisher();
        } else if (b) {
            if (!ConfigHolder.vendorLegInts.contains(itemId)) {
                ConfigHolder.vendorLegInts.add(this.itemId);
                this.updateLegIntsOnVendorLegIntAccepted(this.itemId);
                this.prepareSecondList(this.itemId);
            }
        } else {
            // Vendor switched off: the id is taken out of vendorLegInts, while purposeLegInts and
            // the second list are left as they are.
            if (ConfigHolder.vendorLegInts.contains(itemId)) {
                ConfigHolder.vendorLegInts.remove(this.itemId);
            }
        }
    }

    /**
     * Inflates the layout without attaching it to the container, since the fragment manager
     * attaches the returned view, and then builds the binding from its children. Every child
     * listed is required: the chain stops at the first child whose value comes back null and
     * throws, so the binding is never built with a missing view.
     */
    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.lr_privacy_manager_fragment_vendors_details, viewGroup, false);
        // id always holds the id being checked at that moment, so when a check fails the exception
        // below can name exactly that view's resource.
        int id = R.id.dividerView;
        View dividerView = ki.i_2.h(view, id);
        if (dividerView != null) {
            id = R.id.pbDisclosure;
            // The casts expect the layout to declare each id with the matching widget type; a view
            // of another type would throw ClassCastException here instead of reaching the null
            // checks.
            ProgressBar pbDisclosure = (ProgressBar) ki.i_2.h(view, id);
            if (pbDisclosure != null) {
                id = R.id.pmVdFirstExpandableTitle;
                View firstTitleView = ki.i_2.h(view, id);
                if (firstTitleView != null) {
                    // The three expandable titles, the disclosure title, the IAB block and the
                    // header are included layouts, each bound to its own nested binding from its
                    // root view.
                    PmPlExpandableTitleLayoutBinding firstTitle = PmPlExpandableTitleLayoutBinding.bind(firstTitleView);
                    id = R.id.pmVdFirstRv;
                    RecyclerView firstRv = (RecyclerView) ki.i_2.h(view, id);
                    if (firstRv != null) {
                        id = R.id.pmVdIabLayout;
                        View iabView = ki.i_2.h(view, id);
                        if (iabView != null) {
                            PmPlIabLayoutBinding iabLayout = PmPlIabLayoutBinding.bind(iabView);
                            id = R.id.pmVdLegitimeInterestTv;
                            TextView legitimateInterestTv = (TextView) ki.i_2.h(view, id);
                            if (legitimateInterestTv != null) {
                                id = R.id.pmVdNameTv;
                                TextView nameTv = (TextView) ki.i_2.h(view, id);
                                if (nameTv != null) {
                                    // The root is a ConstraintLayout and is passed to the binding
                                    // twice: as its root and as contentLayout, which configureUi
                                    // paints with the configured background colour.
                                    ConstraintLayout layout = (ConstraintLayout) view;
                                    id = R.id.pmVdSecondExpandableTitle;
                                    View secondTitleView = ki.i_2.h(view, id);
                                    if (secondTitleView != null) {
                                        PmPlExpandableTitleLayoutBinding secondTitle = PmPlExpandableTitleLayoutBinding.bind(secondTitleView);
                                        id = R.id.pmVdSecondRv;
                                        RecyclerView secondRv = (RecyclerView) ki.i_2.h(view, id);
                                        if (secondRv != null) {
                                            id = R.id.pmVdThirdExpandableTitle;
                                            View thirdTitleView = ki.i_2.h(view, id);
                                            if (thirdTitleView != null) {
                                                PmPlExpandableTitleLayoutBinding thirdTitle = PmPlExpandableTitleLayoutBinding.bind(thirdTitleView);
                                                id = R.id.pmVdThirdRv;
                                                RecyclerView thirdRv = (RecyclerView) ki.i_2.h(view, id);
                                                if (thirdRv != null) {
                                                    id = R.id.pmVdTitleLayout;
                                                    View titleView = ki.i_2.h(view, id);
                                                    if (titleView != null) {
                                                        PmPlTitleLayoutBinding titleLayout = PmPlTitleLayoutBinding.bind(titleView);
                                                        id = R.id.pmVdVendorConsentTv;
                                                        TextView vendorConsentTv = (TextView) ki.i_2.h(view, id);
                                                        if (vendorConsentTv != null) {
                                                            id = R.id.pmVdViewPrivacyPolicyLink;
                                                            TextView privacyPolicyLink = (TextView) ki.i_2.h(view, id);
                                                            if (privacyPolicyLink != null) {
                                                                id = R.id.rvVdDisclosure;
                                                                RecyclerView disclosureRv = (RecyclerView) ki.i_2.h(view, id);
                                                                if (disclosureRv != null) {
                                                                    id = R.id.svVendorConsent;
                                                                    SwitchCompat consentSwitch = (SwitchCompat) ki.i_2.h(view, id);
                                                                    if (consentSwitch != null) {
                                                                        id = R.id.svVendorLegitimateInterest;
                                                                        SwitchCompat legIntSwitch = (SwitchCompat) ki.i_2.h(view, id);
                                                                        if (legIntSwitch != null) {
                                                                            id = R.id.tvLegIntAlwaysOn;
                                                                            TextView legIntAlwaysOn = (TextView) ki.i_2.h(view, id);
                                                                            if (legIntAlwaysOn != null) {
                                                                                id = R.id.tvPurposeAlwaysOn;
                                                                                TextView purposeAlwaysOn = (TextView) ki.i_2.h(view, id);
                                                                                if (purposeAlwaysOn != null) {
                                                                                    id = R.id.tvVdDisclosureDesc;
                                                                                    TextView disclosureDesc = (TextView) ki.i_2.h(view, id);
                                                                                    if (disclosureDesc != null) {
                                                                                        id = R.id.tvVdDisclosureEmptyListMessage;
                                                                                        TextView emptyListMessage = (TextView) ki.i_2.h(view, id);
                                                                                        if (emptyListMessage != null) {
                                                                                            id = R.id.tvVdDisclosureExpandableTitle;
                                                                                            View disclosureTitleView = ki.i_2.h(view, id);
                                                                                            if (disclosureTitleView != null) {
                                                                                                PmPlExpandableTitleLayoutBinding disclosureTitle = PmPlExpandableTitleLayoutBinding.bind(disclosureTitleView);
                                                                                                // Kept for the lifetime of the view; onDestroyView
                                                                                                // clears it again.
                                                                                                this.binding = new FragmentVendorsDetailsBinding(layout, dividerView, pbDisclosure, firstTitle,
                                                                                                        firstRv, iabLayout, legitimateInterestTv, nameTv, layout, secondTitle,
                                                                                                        secondRv, thirdTitle, thirdRv, titleLayout, vendorConsentTv, privacyPolicyLink,
                                                                                                        disclosureRv, consentSwitch, legIntSwitch, legIntAlwaysOn, purposeAlwaysOn,
                                                                                                        disclosureDesc, emptyListMessage, disclosureTitle);
                                                                                                return layout;
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required child was null; getResourceName turns the failing id into
        // its resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Drops the binding and all adapters so nothing keeps the destroyed views alive. The lists and
     * item fields stay, so the next onCreateView and onResume can show the same item again. super
     * runs only after the fields are cleared.
     */
    @Override
    public void onDestroyView() {
        this.navController = null;
        this.binding = null;
        this.disclosureAdapter = null;
        this.firstAdapter = null;
        this.secondAdapter = null;
        this.thirdAdapter = null;
        super.onDestroyView();
    }

    /**
     * Everything is rebuilt on every resume. configureUi and setupUi run before setData because
     * setData fills lists into the adapters setupUi creates. Because addListeners runs last, on
     * the first resume after the view is created the switch states set by setData do not reach
     * onConsentStateChanged or onLegIntStateChanged.
     */
    @Override
    public void onResume() {
        super.onResume();
        this.configureUi();
        this.setupUi();
        // Bundle.getInt returns 0 for a missing key, so with arguments present a missing vendorId
        // reads as vendor 0 and a missing position as position 0, which onConsentStateChanged
        // treats as a set position. For arguments vendorId=12 and position=3 this calls
        // setData(12, 3).
        final BaseBundle arguments = this.getArguments();
        Integer vendorId;
        if (arguments != null) {
            vendorId = arguments.getInt("vendorId");
        } else {
            vendorId = null;
        }
        int data = vendorId;
        final BaseBundle arguments2 = this.getArguments();
        this.setData(data, arguments2 != null ? Integer.valueOf(arguments2.getInt("position")) : null);
        this.addListeners();
    }

    /**
     * Runs after onCreateView, so the binding is already set when the switches are styled here.
     */
    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        final FragmentActivity requireActivity = this.requireActivity();
        this.navController = androidx.navigation.c_2.b(requireActivity, R.id.lrNavigationHostFragment);
        final Context requireContext = this.requireContext();
        // The theme is read once and both switches are styled with the same value.
        final boolean darkTheme = ViewStyler.isDarkTheme(requireContext);
        final FragmentVendorsDetailsBinding binding = this.binding;
        if (binding != null) {
            SwitchCompat consentSwitch = binding.svVendorConsent;
            if (consentSwitch != null) {
                ViewStyler.styleSwitch(consentSwitch, darkTheme, this.requireContext());
            }
        }
        final FragmentVendorsDetailsBinding binding2 = this.binding;
        if (binding2 != null) {
            SwitchCompat legIntSwitch = binding2.svVendorLegitimateInterest;
            if (legIntSwitch != null) {
                ViewStyler.styleSwitch(legIntSwitch, darkTheme, this.requireContext());
            }
        }
    }

    /**
     * Fills the screen for one item: -5 shows the publisher, any other id is looked up in
     * ConfigHolder.vendorList. It needs an attached fragment and reschedules itself while there is
     * no context. It is public and can be called again to switch the shown item; the position is
     * stored so that consent changes are accepted.
     */
    public final void setData(final int itemId, final Integer position) {
        if (this.getContext() != null) {
            this.itemId = itemId;
            this.itemPosition = position != null ? position.intValue() : -1;
            // Shown as the name when the publisher configuration has none.
            final String empty = "";
            // -5 identifies the publisher entry instead of a vendor
            if (itemId == -5) {
                // The publisher has no device-storage disclosure, so the whole disclosure section
                // is hidden (8 is View.GONE).
                this.toggleDisclosure(8);
                final LangLocalization localization = ConfigHolder.localization;
                if (localization != null) {
                    TextView title = null;
                    final FragmentVendorsDetailsBinding binding = this.binding;
                    if (binding != null) {
                        PmPlTitleLayoutBinding titleLayout = binding.pmVdTitleLayout;
                        if (titleLayout != null) {
                            title = titleLayout.title;
                        }
                    }
                    if (title != null) {
                        final String publisherDetailsTitle = localization.getPublisherDetailsTitle();
                        title.setText(publisherDetailsTitle == null ? "" : publisherDetailsTitle);
                    }
                    final FragmentVendorsDetailsBinding binding2 = this.binding;
                    if (binding2 != null) {
                        PmPlTitleLayoutBinding titleLayout = binding2.pmVdTitleLayout;
                        if (titleLayout != null) {
                            CustomLinkActionTextView description = titleLayout.description;
                            if (description != null) {
                                final String publisherDetailsDescription = localization.getPublisherDetailsDescription();
                                // With no publisher description in the localization, the text
                                // falls back to the html_break_point string followed by the
                                // legitimate-interest note, and the result goes through
                                // setHTMLText.
                                description.setHTMLText(publisherDetailsDescription == null
                                        ? this.getString(R.string.html_break_point) + localization.getLegitimateInterestNote()
                                        : publisherDetailsDescription);
                                // Links in this description call back into onLinkClick.
                                description.setLinkClickListener(this);
                            }
                        }
                    }
                }
                // The publisher's name is passed with true, so it is shown as given rather than
                // formatted through R.string.asterisk, and its policy URL is attached to the
                // privacy-policy link.
                final Configuration configuration = ConfigHolder.configuration;
                if (configuration != null) {
                    final ConsentDataConfiguration consentDataConfig = configuration.getConsentDataConfig();
                    if (consentDataConfig != null) {
                        final PublisherConfiguration publisher = consentDataConfig.getPublisher();
                        if (publisher != null) {
                            final String name = publisher.getName();
                            this.setNameAndPolicy(name != null ? name : empty, true, publisher.getPolicyUrl());
                        }
                    }
                }
                // Switch visibility is set before the lists are built, so the list builders decide
                // last whether the consent and legitimate-interest labels show: an empty list
                // hides its label even if the switch setup showed it.
                this.setSwitchesForPublisher();
                this.prepareListsForPublisher();
            } else {
                // Linear search by id over the vendor list; the first vendor with a matching id
                // wins, and null means the id is not in the list.
                final VendorList vendorList = ConfigHolder.vendorList;
                Iterable<Vendor> vendorsList;
                Vendor vendor = null;
                if (vendorList != null && (vendorsList = vendorList.getVendorsList()) != null) {
                    for (Vendor candidate : vendorsList) {
                        if (candidate.getId() == itemId) {
                            vendor = candidate;
                            break;
                        }
                    }
                }
                final LangLocalization localization = ConfigHolder.localization;
                if (localization != null) {
                    final FragmentVendorsDetailsBinding binding = this.binding;
                    PmPlTitleLayoutBinding titleLayout;
                    TextView title;
                    if (binding != null && (titleLayout = binding.pmVdTitleLayout) != null) {
                        title = titleLayout.title;
                    } else {
                        title = null;
                    }
                    if (title != null) {
                        final String vendorsDetailsTitle = localization.getVendorsDetailsTitle();
                        title.setText(vendorsDetailsTitle == null ? "" : vendorsDetailsTitle);
                    }
                    final FragmentVendorsDetailsBinding binding2 = this.binding;
                    if (binding2 != null) {
                        PmPlTitleLayoutBinding titleLayout2 = binding2.pmVdTitleLayout;
                        if (titleLayout2 != null) {
                            CustomLinkActionTextView description = titleLayout2.description;
                            if (description != null) {
                                final String vendorsDetailsDescription = localization.getVendorsDetailsDescription();
                                description.setHTMLText(vendorsDetailsDescription == null
                                        ? this.getString(R.string.html_break_point) + localization.getLegitimateInterestNote()
                                        : vendorsDetailsDescription);
                                description.setLinkClickListener(this);
                            }
                        }
                    }
                    final FragmentVendorsDetailsBinding binding3 = this.binding;
                    PmPlTitleLayoutBinding titleLayout3;
                    TextView descriptionText;
                    if (binding3 != null && (titleLayout3 = binding3.pmVdTitleLayout) != null) {
                        descriptionText = titleLayout3.description;
                    } else {
                        descriptionText = null;
                    }
                    if (descriptionText != null) {
                        // LinkMovementMethod makes the links inside the description respond to
                        // taps.
                        descriptionText.setMovementMethod(LinkMovementMethod.getInstance());
                    }
                    // The disclosure section is filled only when the vendor was found and both
                    // usesCookies and usesNonCookieAccess are known; otherwise it is hidden. This
                    // sits inside the localization check, so without a localization the section
                    // keeps its previous visibility.
                    if (vendor != null && vendor.getUsesCookies() != null && vendor.getUsesNonCookieAccess() != null) {
                        this.setDisclosureDescription(vendor, localization);
                        this.setDisclosureData(vendor);
                    } else {
                        this.toggleDisclosure(8);
                    }
                }
                // An unknown id leaves the name, the lists and the switches exactly as they were
                // before this call.
                if (vendor != null) {
                    this.setNameAndPolicy(vendor.getName(), vendor.isCustom(), vendor.getPolicyUrl());
                    // The lists are built before the switches here, so setSwitchesForVendor
                    // decides last on the label visibility, the reverse of the publisher branch.
                    this.prepareFirstList(itemId);
                    this.prepareSecondList(itemId);
                    this.prepareThirdList(itemId);
                    // 101 is the key onConsentStateChanged passes to ConsentStore for vendors.
                    this.itemType = 101;
                    this.isTurned = ConfigHolder.vendorConsents.contains(itemId);
                    this.setSwitchesForVendor(vendor);
                }
            }
        } else {
            // Not attached yet: retry after 100 ms with the same id and position, repeating until
            // getContext returns non-null. Handler() without arguments binds to the calling
            // thread's Looper and throws if that thread has none.
            new Handler().postDelayed(() -> handleDelayedSetData(this, itemId, position), 100L);
        }
    }

    /**
     * Attaches the checked-change listeners; setOnCheckedChangeListener replaces any earlier
     * listener, so calling this on every resume leaves one listener per switch. Each switch
     * forwards only its new checked state to the matching handler.
     */
    private final void addListeners() {
        final FragmentVendorsDetailsBinding binding = this.binding;
        if (binding != null) {
            final CompoundButton legIntSwitch = binding.svVendorLegitimateInterest;
            if (legIntSwitch != null) {
                legIntSwitch.setOnCheckedChangeListener(
                        (button, checked) -> handleLegIntCheckedChange(this, button, checked));
            }
        }
        final FragmentVendorsDetailsBinding binding2 = this.binding;
        if (binding2 != null) {
            final CompoundButton consentSwitch = binding2.svVendorConsent;
            if (consentSwitch != null) {
                consentSwitch.setOnCheckedChangeListener(
                        (button, checked) -> handleConsentCheckedChange(this, button, checked));
            }
        }
    }

    /**
     * Styles the screen from separate sources: colours from ConfigHolder.uiConfig, texts and
     * accessibility labels from ConfigHolder.localization, fonts from the global UI configuration,
     * and lastly the progress bar colour from uiConfig again. Each block is skipped when its
     * source is null, and the method does nothing without a context.
     */
    private final void configureUi() {
        final Context context = this.getContext();
        if (context != null) {
            // Colour block: colours are passed to ViewStyler as strings, null included, except
            // where this method parses them itself with Color.parseColor.
            final UiConfig uiConfig = ConfigHolder.uiConfig;
            Drawable progressDrawable = null;
            if (uiConfig != null) {
                final FragmentVendorsDetailsBinding binding = this.binding;
                if (binding != null) {
                    TextView disclosureDesc = binding.tvVdDisclosureDesc;
                    if (disclosureDesc != null) {
                        ViewStyler.setTextColor(disclosureDesc, uiConfig.getParagraphFontColor());
                    }
                }
                final FragmentVendorsDetailsBinding binding1 = this.binding;
                View descView;
                Drawable descBackground;
                Drawable descCurrent;
                // The background is recoloured only when its current drawable is a
                // GradientDrawable; any other drawable is left as the layout defines it.
                if (binding1 != null && (descView = binding1.tvVdDisclosureDesc) != null
                        && (descBackground = descView.getBackground()) != null) {
                    descCurrent = descBackground.getCurrent();
                } else {
                    descCurrent = null;
                }
                GradientDrawable descGradient;
                if (descCurrent instanceof GradientDrawable) {
                    descGradient = (GradientDrawable) descCurrent;
                } else {
                    descGradient = null;
                }
                if (descGradient != null) {
                    ViewStyler.setDrawableColor(descGradient, uiConfig.getSecondaryBackgroundColor());
                }
                final FragmentVendorsDetailsBinding binding2 = this.binding;
                View emptyView;
                Drawable emptyBackground;
                Drawable emptyCurrent;
                if (binding2 != null && (emptyView = binding2.tvVdDisclosureEmptyListMessage) != null
                        && (emptyBackground = emptyView.getBackground()) != null) {
                    emptyCurrent = emptyBackground.getCurrent();
                } else {
                    emptyCurrent = null;
                }
                GradientDrawable emptyGradient;
                if (emptyCurrent instanceof GradientDrawable) {
                    emptyGradient = (GradientDrawable) emptyCurrent;
                } else {
                    emptyGradient = null;
                }
                if (emptyGradient != null) {
                    ViewStyler.setDrawableColor(emptyGradient, uiConfig.getSecondaryBackgroundColor());
                }
                final FragmentVendorsDetailsBinding binding3 = this.binding;
                if (binding3 != null) {
                    PmPlTitleLayoutBinding titleLayout = binding3.pmVdTitleLayout;
                    if (titleLayout != null) {
                        TextView title = titleLayout.title;
                        if (title != null) {
                            ViewStyler.setTextColor(title, uiConfig.getTabTitleFontColor());
                        }
                    }
                }
                final FragmentVendorsDetailsBinding binding4 = this.binding;
                if (binding4 != null) {
                    PmPlTitleLayoutBinding titleLayout = binding4.pmVdTitleLayout;
                    if (titleLayout != null) {
                        CustomLinkActionTextView description = titleLayout.description;
                        if (description != null) {
                            ViewStyler.setTextColor(description, uiConfig.getParagraphFontColor());
                        }
                    }
                }
                final FragmentVendorsDetailsBinding binding5 = this.binding;
                if (binding5 != null) {
                    PmPlTitleLayoutBinding titleLayout = binding5.pmVdTitleLayout;
                    if (titleLayout != null) {
                        CustomLinkActionTextView description = titleLayout.description;
                        if (description != null) {
                            String accentFontColor = uiConfig.getAccentFontColor();
                            // Links in the description use the accent colour, or #ff8b00 when none
                            // is configured.
                            ViewStyler.setLinkColor(description, accentFontColor == null ? "#ff8b00" : accentFontColor);
                        }
                    }
                }
                final String backgroundColor = uiConfig.getBackgroundColor();
                // The background is set only when the colour string is non-null and ri.k_2.l0
                // returns false for it. Color.parseColor throws IllegalArgumentException on a
                // string it cannot parse.
                if (backgroundColor != null && !ri.k_2.l0(backgroundColor)) {
                    final FragmentVendorsDetailsBinding binding6 = this.binding;
                    if (binding6 != null) {
                        View contentLayout = binding6.contentLayout;
                        if (contentLayout != null) {
                            contentLayout.setBackgroundColor(Color.parseColor(uiConfig.getBackgroundColor()));
                        }
                    }
                }
                final FragmentVendorsDetailsBinding binding6 = this.binding;
                if (binding6 != null) {
                    TextView legitimateInterestTv = binding6.pmVdLegitimeInterestTv;
                    if (legitimateInterestTv != null) {
                        ViewStyler.setTextColor(legitimateInterestTv, uiConfig.getParagraphFontColor());
                    }
                }
                final FragmentVendorsDetailsBinding binding7 = this.binding;
                if (binding7 != null) {
                    TextView nameTv = binding7.pmVdNameTv;
                    if (nameTv != null) {
                        ViewStyler.setTextColor(nameTv, uiConfig.getParagraphFontColor());
                    }
                }
                final FragmentVendorsDetailsBinding binding8 = this.binding;
                if (binding8 != null) {
                    TextView vendorConsentTv = binding8.pmVdVendorConsentTv;
                    if (vendorConsentTv != null) {
                        ViewStyler.setTextColor(vendorConsentTv, uiConfig.getParagraphFontColor());
                    }
                }
                final FragmentVendorsDetailsBinding binding9 = this.binding;
                if (binding9 != null) {
                    TextView nameTv = binding9.pmVdNameTv;
                    if (nameTv != null) {
                        // The back arrow on the name row follows the system dark-theme check, not
                        // uiConfig.
                        ViewStyler.setDrawableByName(nameTv, ViewStyler.isDarkTheme(context) ? "arrow_left_white" : "arrow_left");
                    }
                }
                final FragmentVendorsDetailsBinding binding10 = this.binding;
                TextView nameTv;
                Drawable[] compoundDrawables;
                boolean hasCompoundDrawables;
                // getCompoundDrawables returns the left, top, right and bottom drawables; the
                // block runs only when the name view exists and that array is non-empty.
                if (binding10 != null && (nameTv = binding10.pmVdNameTv) != null
                        && (compoundDrawables = nameTv.getCompoundDrawables()) != null
                        && compoundDrawables.length != 0) {
                    hasCompoundDrawables = true;
                } else {
                    hasCompoundDrawables = false;
                }
                if (hasCompoundDrawables) {
                    final FragmentVendorsDetailsBinding binding11 = this.binding;
                    TextView nameTv1;
                    Drawable[] drawables;
                    if (binding11 != null && (nameTv1 = binding11.pmVdNameTv) != null) {
                        drawables = nameTv1.getCompoundDrawables();
                    } else {
                        drawables = null;
                    }
                    // Index 0 is the left drawable set just above. It is handed, with the parsed
                    // paragraph colour, to the g1 and ti calls, and only when that colour is
                    // non-null and ri.k_2.l0 returns false for it.
                    Drawable startDrawable = drawables[0];
                    if (startDrawable != null) {
                        String paragraphFontColor = uiConfig.getParagraphFontColor();
                        if (paragraphFontColor != null && !ri.k_2.l0(paragraphFontColor)) {
                            g1.b_2.g(ti.w_2.r(startDrawable), Color.parseColor(uiConfig.getParagraphFontColor()));
                        }
                    }
                }
                final FragmentVendorsDetailsBinding binding11 = this.binding;
                if (binding11 != null) {
                    PmPlIabLayoutBinding iabLayout = binding11.pmVdIabLayout;
                    if (iabLayout != null) {
                        TextView explanation = iabLayout.explanation;
                        if (explanation != null) {
                            ViewStyler.setTextColor(explanation, uiConfig.getParagraphFontColor());
                        }
                    }
                }
                final FragmentVendorsDetailsBinding binding12 = this.binding;
                if (binding12 != null) {
                    PmPlExpandableTitleLayoutBinding disclosureTitle = binding12.tvVdDisclosureExpandableTitle;
                    if (disclosureTitle != null) {
                        TextView title = disclosureTitle.title;
                        if (title != null) {
                            ViewStyler.setTextColor(title, uiConfig.getParagraphFontColor());
                        }
                    }
                }
                final FragmentVendorsDetailsBinding binding13 = this.binding;
                if (binding13 != null) {
                    PmPlExpandableTitleLayoutBinding disclosureTitle = binding13.tvVdDisclosureExpandableTitle;
                    if (disclosureTitle != null) {
                        TextView title = disclosureTitle.title;
                        if (title != null) {
                            // Each expandable title starts with the arrow-down drawable, matching
                            // its collapsed list; the title click handlers switch it to arrow-up
                            // and back. The accent colour is read again from ConfigHolder.uiConfig
                            // for each title.
                            Drawable arrowDown = c1.b_2.b(this.requireContext(), R.drawable.lr_privacy_manager_ic_arrow_down_white);
                            UiConfig currentUiConfig = ConfigHolder.uiConfig;
                            ViewStyler.setEndDrawable(title, arrowDown, currentUiConfig != null ? currentUiConfig.getAccentFontColor() : null);
                        }
                    }
                }
                final FragmentVendorsDetailsBinding binding14 = this.binding;
                if (binding14 != null) {
                    PmPlExpandableTitleLayoutBinding firstTitle = binding14.pmVdFirstExpandableTitle;
                    if (firstTitle != null) {
                        TextView title = firstTitle.title;
                        if (title != null) {
                            ViewStyler.setTextColor(title, uiConfig.getParagraphFontColor());
                        }
                    }
                }
                final FragmentVendorsDetailsBinding binding15 = this.binding;
                if (binding15 != null) {
                    PmPlExpandableTitleLayoutBinding firstTitle = binding15.pmVdFirstExpandableTitle;
                    if (firstTitle != null) {
                        TextView title = firstTitle.title;
                        if (title != null) {
                            Drawable arrowDown = c1.b_2.b(this.requireContext(), R.drawable.lr_privacy_manager_ic_arrow_down_white);
                            UiConfig currentUiConfig = ConfigHolder.uiConfig;
                            ViewStyler.setEndDrawable(title, arrowDown, currentUiConfig != null ? currentUiConfig.getAccentFontColor() : null);
                        }
                    }
                }
                final FragmentVendorsDetailsBinding binding16 = this.binding;
                if (binding16 != null) {
                    PmPlExpandableTitleLayoutBinding secondTitle = binding16.pmVdSecondExpandableTitle;
                    if (secondTitle != null) {
                        TextView title = secondTitle.title;
                        if (title != null) {
                            ViewStyler.setTextColor(title, uiConfig.getParagraphFontColor());
                        }
                    }
                }
                final FragmentVendorsDetailsBinding binding17 = this.binding;
                if (binding17 != null) {
                    PmPlExpandableTitleLayoutBinding secondTitle = binding17.pmVdSecondExpandableTitle;
                    if (secondTitle != null) {
                        TextView title = secondTitle.title;
                        if (title != null) {
                            Drawable arrowDown = c1.b_2.b(this.requireContext(), R.drawable.lr_privacy_manager_ic_arrow_down_white);
                            UiConfig currentUiConfig = ConfigHolder.uiConfig;
                            ViewStyler.setEndDrawable(title, arrowDown, currentUiConfig != null ? currentUiConfig.getAccentFontColor() : null);
                        }
                    }
                }
                final FragmentVendorsDetailsBinding binding18 = this.binding;
                if (binding18 != null) {
                    PmPlExpandableTitleLayoutBinding thirdTitle = binding18.pmVdThirdExpandableTitle;
                    if (thirdTitle != null) {
                        TextView title = thirdTitle.title;
                        if (title != null) {
                            ViewStyler.setTextColor(title, uiConfig.getParagraphFontColor());
                        }
                    }
                }
                final FragmentVendorsDetailsBinding binding19 = this.binding;
                if (binding19 != null) {
                    PmPlExpandableTitleLayoutBinding thirdTitle = binding19.pmVdThirdExpandableTitle;
                    if (thirdTitle != null) {
                        TextView title = thirdTitle.title;
                        if (title != null) {
                            Drawable arrowDown = c1.b_2.b(this.requireContext(), R.drawable.lr_privacy_manager_ic_arrow_down_white);
                            UiConfig currentUiConfig = ConfigHolder.uiConfig;
                            ViewStyler.setEndDrawable(title, arrowDown, currentUiConfig != null ? currentUiConfig.getAccentFontColor() : null);
                        }
                    }
                }
                final FragmentVendorsDetailsBinding binding20 = this.binding;
                if (binding20 != null) {
                    TextView emptyListMessage = binding20.tvVdDisclosureEmptyListMessage;
                    if (emptyListMessage != null) {
                        ViewStyler.setTextColor(emptyListMessage, uiConfig.getParagraphFontColor());
                    }
                }
                final FragmentVendorsDetailsBinding binding21 = this.binding;
                if (binding21 != null) {
                    TextView privacyPolicyLink = binding21.pmVdViewPrivacyPolicyLink;
                    if (privacyPolicyLink != null) {
                        UiConfig currentUiConfig = ConfigHolder.uiConfig;
                        // The privacy-policy link and the divider take the accent colour; null is
                        // passed on when no uiConfig is present.
                        ViewStyler.setTextColor(privacyPolicyLink, currentUiConfig != null ? currentUiConfig.getAccentFontColor() : null);
                    }
                }
                final FragmentVendorsDetailsBinding binding22 = this.binding;
                if (binding22 != null) {
                    View dividerView = binding22.dividerView;
                    if (dividerView != null) {
                        UiConfig currentUiConfig = ConfigHolder.uiConfig;
                        ViewStyler.setViewColor(dividerView, currentUiConfig != null ? currentUiConfig.getAccentFontColor() : null);
                    }
                }
            }
            // Text block: most localized strings are replaced by an empty string when null before
            // they reach a view, and the accessibility descriptions are set next to the texts they
            // describe.
            final LangLocalization localization = ConfigHolder.localization;
            if (localization != null) {
                final FragmentVendorsDetailsBinding binding = this.binding;
                PmPlIabLayoutBinding iabLayout;
                TextView explanation;
                if (binding != null && (iabLayout = binding.pmVdIabLayout) != null) {
                    explanation = iabLayout.explanation;
                } else {
                    explanation = null;
                }
                if (explanation != null) {
                    final String iabExplanation = localization.getIabExplanation();
                    // The explanation is formatted through R.string.star_at_start with the
                    // localized text as its argument.
                    explanation.setText(this.getString(R.string.star_at_start, iabExplanation == null ? "" : iabExplanation));
                }
                final FragmentVendorsDetailsBinding binding1 = this.binding;
                PmPlExpandableTitleLayoutBinding disclosureTitle;
                TextView disclosureTitleText;
                if (binding1 != null && (disclosureTitle = binding1.tvVdDisclosureExpandableTitle) != null) {
                    disclosureTitleText = disclosureTitle.title;
                } else {
                    disclosureTitleText = null;
                }
                if (disclosureTitleText != null) {
                    final String deviceStorageDisclosure = localization.getDeviceStorageDisclosure();
                    disclosureTitleText.setText(deviceStorageDisclosure == null ? "" : deviceStorageDisclosure);
                }
                final FragmentVendorsDetailsBinding binding2 = this.binding;
                PmPlExpandableTitleLayoutBinding disclosureTitle2;
                View disclosureTitleView;
                if (binding2 != null && (disclosureTitle2 = binding2.tvVdDisclosureExpandableTitle) != null) {
                    disclosureTitleView = disclosureTitle2.title;
                } else {
                    disclosureTitleView = null;
                }
                if (disclosureTitleView != null) {
                    final String accessibilityDeviceStorageDisclosure = localization.getAccessibilityDeviceStorageDisclosure();
                    disclosureTitleView.setContentDescription(accessibilityDeviceStorageDisclosure == null ? ""
                            : accessibilityDeviceStorageDisclosure);
                }
                final FragmentVendorsDetailsBinding binding3 = this.binding;
                TextView purposeAlwaysOn;
                if (binding3 != null) {
                    purposeAlwaysOn = binding3.tvPurposeAlwaysOn;
                } else {
                    purposeAlwaysOn = null;
                }
                if (purposeAlwaysOn != null) {
                    // The same always-on text labels both the purpose and the legitimate-interest
                    // rows; setPurposeSwitch and setLegIntSwitch decide whether those labels are
                    // visible.
                    purposeAlwaysOn.setText(localization.getAlwaysOn());
                }
                final FragmentVendorsDetailsBinding binding4 = this.binding;
                View purposeAlwaysOnView;
                if (binding4 != null) {
                    purposeAlwaysOnView = binding4.tvPurposeAlwaysOn;
                } else {
                    purposeAlwaysOnView = null;
                }
                if (purposeAlwaysOnView != null) {
                    purposeAlwaysOnView.setContentDescription(localization.getAlwaysOn());
                }
                final FragmentVendorsDetailsBinding binding5 = this.binding;
                TextView legIntAlwaysOn;
                if (binding5 != null) {
                    legIntAlwaysOn = binding5.tvLegIntAlwaysOn;
                } else {
                    legIntAlwaysOn = null;
                }
                if (legIntAlwaysOn != null) {
                    legIntAlwaysOn.setText(localization.getAlwaysOn());
                }
                final FragmentVendorsDetailsBinding binding6 = this.binding;
                View legIntAlwaysOnView;
                if (binding6 != null) {
                    legIntAlwaysOnView = binding6.tvLegIntAlwaysOn;
                } else {
                    legIntAlwaysOnView = null;
                }
                if (legIntAlwaysOnView != null) {
                    legIntAlwaysOnView.setContentDescription(localization.getAlwaysOn());
                }
                final FragmentVendorsDetailsBinding binding7 = this.binding;
                PmPlExpandableTitleLayoutBinding firstTitle;
                TextView firstTitleText;
                if (binding7 != null && (firstTitle = binding7.pmVdFirstExpandableTitle) != null) {
                    firstTitleText = firstTitle.title;
                } else {
                    firstTitleText = null;
                }
                if (firstTitleText != null) {
                    final String vendorDetailsRequiringConsentFor = localization.getVendorDetailsRequiringConsentFor();
                    firstTitleText.setText(vendorDetailsRequiringConsentFor == null ? "" : vendorDetailsRequiringConsentFor);
                }
                final FragmentVendorsDetailsBinding binding8 = this.binding;
                PmPlExpandableTitleLayoutBinding firstTitle2;
                View firstTitleView;
                if (binding8 != null && (firstTitle2 = binding8.pmVdFirstExpandableTitle) != null) {
                    firstTitleView = firstTitle2.title;
                } else {
                    firstTitleView = null;
                }
                if (firstTitleView != null) {
                    final String accessibilityPurposesConsent = localization.getAccessibilityPurposesConsent();
                    firstTitleView.setContentDescription(accessibilityPurposesConsent == null ? "" : accessibilityPurposesConsent);
                }
                final FragmentVendorsDetailsBinding binding9 = this.binding;
                PmPlExpandableTitleLayoutBinding secondTitle;
                TextView secondTitleText;
                if (binding9 != null && (secondTitle = binding9.pmVdSecondExpandableTitle) != null) {
                    secondTitleText = secondTitle.title;
                } else {
                    secondTitleText = null;
                }
                if (secondTitleText != null) {
                    final String vendorDetailsClaimingLegitimateInterestFor = localization.getVendorDetailsClaimingLegitimateInterestFor();
                    secondTitleText.setText(vendorDetailsClaimingLegitimateInterestFor == null ? ""
                            : vendorDetailsClaimingLegitimateInterestFor);
                }
                final FragmentVendorsDetailsBinding binding10 = this.binding;
                PmPlExpandableTitleLayoutBinding secondTitle2;
                View secondTitleView;
                if (binding10 != null && (secondTitle2 = binding10.pmVdSecondExpandableTitle) != null) {
                    secondTitleView = secondTitle2.title;
                } else {
                    secondTitleView = null;
                }
                if (secondTitleView != null) {
                    final String accessibilityPurposesLI = localization.getAccessibilityPurposesLI();
                    secondTitleView.setContentDescription(accessibilityPurposesLI == null ? "" : accessibilityPurposesLI);
                }
                final FragmentVendorsDetailsBinding binding11 = this.binding;
                PmPlExpandableTitleLayoutBinding thirdTitle;
                TextView thirdTitleText;
                if (binding11 != null && (thirdTitle = binding11.pmVdThirdExpandableTitle) != null) {
                    thirdTitleText = thirdTitle.title;
                } else {
                    thirdTitleText = null;
                }
                if (thirdTitleText != null) {
                    final String vendorDetailsSupportingFeature = localization.getVendorDetailsSupportingFeature();
                    thirdTitleText.setText(vendorDetailsSupportingFeature == null ? "" : vendorDetailsSupportingFeature);
                }
                final FragmentVendorsDetailsBinding binding12 = this.binding;
                PmPlExpandableTitleLayoutBinding thirdTitle2;
                View thirdTitleView;
                if (binding12 != null && (thirdTitle2 = binding12.pmVdThirdExpandableTitle) != null) {
                    thirdTitleView = thirdTitle2.title;
                } else {
                    thirdTitleView = null;
                }
                if (thirdTitleView != null) {
                    final String accessibilityVendorFeatures = localization.getAccessibilityVendorFeatures();
                    thirdTitleView.setContentDescription(accessibilityVendorFeatures == null ? "" : accessibilityVendorFeatures);
                }
                final FragmentVendorsDetailsBinding binding13 = this.binding;
                TextView vendorConsentTv;
                if (binding13 != null) {
                    vendorConsentTv = binding13.pmVdVendorConsentTv;
                } else {
                    vendorConsentTv = null;
                }
                if (vendorConsentTv != null) {
                    final String consent = localization.getConsent();
                    vendorConsentTv.setText(consent == null ? "" : consent);
                }
                final FragmentVendorsDetailsBinding binding14 = this.binding;
                TextView legitimateInterestTv;
                if (binding14 != null) {
                    legitimateInterestTv = binding14.pmVdLegitimeInterestTv;
                } else {
                    legitimateInterestTv = null;
                }
                if (legitimateInterestTv != null) {
                    final String legitimateInterest = localization.getLegitimateInterest();
                    legitimateInterestTv.setText(legitimateInterest == null ? "" : legitimateInterest);
                }
                final FragmentVendorsDetailsBinding binding15 = this.binding;
                if (binding15 != null) {
                    TextView privacyPolicyLink = binding15.pmVdViewPrivacyPolicyLink;
                    if (privacyPolicyLink != null) {
                        // ViewStyler.setTextWithLink sets the privacy-policy label here; its click
                        // target is attached later in setNameAndPolicy, once the item's URL is
                        // known.
                        ViewStyler.setTextWithLink(privacyPolicyLink, localization.getViewPrivacyPolicy());
                    }
                }
                final FragmentVendorsDetailsBinding binding16 = this.binding;
                View privacyPolicyView;
                if (binding16 != null) {
                    privacyPolicyView = binding16.pmVdViewPrivacyPolicyLink;
                } else {
                    privacyPolicyView = null;
                }
                if (privacyPolicyView != null) {
                    final String accessibilityPrivacyPolicy = localization.getAccessibilityPrivacyPolicy();
                    privacyPolicyView.setContentDescription(accessibilityPrivacyPolicy == null ? "" : accessibilityPrivacyPolicy);
                }
                final FragmentVendorsDetailsBinding binding17 = this.binding;
                View consentSwitch;
                if (binding17 != null) {
                    consentSwitch = binding17.svVendorConsent;
                } else {
                    consentSwitch = null;
                }
                if (consentSwitch != null) {
                    final String accessibilityBooleanConsent = localization.getAccessibilityBooleanConsent();
                    consentSwitch.setContentDescription(accessibilityBooleanConsent == null ? "" : accessibilityBooleanConsent);
                }
                final FragmentVendorsDetailsBinding binding18 = this.binding;
                View legIntSwitch;
                if (binding18 != null) {
                    legIntSwitch = binding18.svVendorLegitimateInterest;
                } else {
                    legIntSwitch = null;
                }
                if (legIntSwitch != null) {
                    final String accessibilityBooleanLI = localization.getAccessibilityBooleanLI();
                    legIntSwitch.setContentDescription(accessibilityBooleanLI == null ? "" : accessibilityBooleanLI);
                }
                final FragmentVendorsDetailsBinding binding19 = this.binding;
                TextView emptyListMessage;
                if (binding19 != null) {
                    emptyListMessage = binding19.tvVdDisclosureEmptyListMessage;
                } else {
                    emptyListMessage = null;
                }
                if (emptyListMessage != null) {
                    final String deviceStorageDisclosureNote = localization.getDeviceStorageDisclosureNote();
                    emptyListMessage.setText(deviceStorageDisclosureNote != null ? deviceStorageDisclosureNote : "");
                }
            }
            // Font block: titles and names take the bold font name, the privacy link the semi-bold
            // one and body texts the regular one. A missing custom-font block passes null to
            // ViewStyler.setFontName.
            final Configuration configuration = ConfigHolder.configuration;
            if (configuration != null) {
                final UiConfigTypes uiConfigTypes = configuration.getUiConfig();
                if (uiConfigTypes != null) {
                    final GlobalUIConfig globalUiConfig = uiConfigTypes.getGlobalUiConfig();
                    if (globalUiConfig != null) {
                        final FragmentVendorsDetailsBinding binding = this.binding;
                        if (binding != null) {
                            PmPlTitleLayoutBinding titleLayout = binding.pmVdTitleLayout;
                            if (titleLayout != null) {
                                TextView title = titleLayout.title;
                                if (title != null) {
                                    CustomFontConfiguration androidCustomFont = globalUiConfig.getAndroidCustomFont();
                                    ViewStyler.setFontName(title,
                                            androidCustomFont != null ? androidCustomFont.getAndroidBoldFontName() : null);
                                }
                            }
                        }
                        final FragmentVendorsDetailsBinding binding1 = this.binding;
                        if (binding1 != null) {
                            PmPlTitleLayoutBinding titleLayout = binding1.pmVdTitleLayout;
                            if (titleLayout != null) {
                                CustomLinkActionTextView description = titleLayout.description;
                                if (description != null) {
                                    CustomFontConfiguration androidCustomFont = globalUiConfig.getAndroidCustomFont();
                                    ViewStyler.setFontName(description,
                                            androidCustomFont != null ? androidCustomFont.getAndroidRegularFontName() : null);
                                }
                            }
                        }
                        final FragmentVendorsDetailsBinding binding2 = this.binding;
                        if (binding2 != null) {
                            TextView nameTv = binding2.pmVdNameTv;
                            if (nameTv != null) {
                                CustomFontConfiguration androidCustomFont = globalUiConfig.getAndroidCustomFont();
                                ViewStyler.setFontName(nameTv,
                                        androidCustomFont != null ? androidCustomFont.getAndroidBoldFontName() : null);
                            }
                        }
                        final FragmentVendorsDetailsBinding binding3 = this.binding;
                        if (binding3 != null) {
                            TextView privacyPolicyLink = binding3.pmVdViewPrivacyPolicyLink;
                            if (privacyPolicyLink != null) {
                                CustomFontConfiguration androidCustomFont = globalUiConfig.getAndroidCustomFont();
                                ViewStyler.setFontName(privacyPolicyLink,
                                        androidCustomFont != null ? androidCustomFont.getAndroidSemiBoldFontName() : null);
                            }
                        }
                        final FragmentVendorsDetailsBinding binding4 = this.binding;
                        if (binding4 != null) {
                            TextView vendorConsentTv = binding4.pmVdVendorConsentTv;
                            if (vendorConsentTv != null) {
                                CustomFontConfiguration androidCustomFont = globalUiConfig.getAndroidCustomFont();
                                ViewStyler.setFontName(vendorConsentTv,
                                        androidCustomFont != null ? androidCustomFont.getAndroidRegularFontName() : null);
                            }
                        }
                        final FragmentVendorsDetailsBinding binding5 = this.binding;
                        if (binding5 != null) {
                            TextView legitimateInterestTv = binding5.pmVdLegitimeInterestTv;
                            if (legitimateInterestTv != null) {
                                CustomFontConfiguration androidCustomFont = globalUiConfig.getAndroidCustomFont();
                                ViewStyler.setFontName(legitimateInterestTv,
                                        androidCustomFont != null ? androidCustomFont.getAndroidRegularFontName() : null);
                            }
                        }
                        final FragmentVendorsDetailsBinding binding6 = this.binding;
                        if (binding6 != null) {
                            PmPlExpandableTitleLayoutBinding disclosureTitle = binding6.tvVdDisclosureExpandableTitle;
                            if (disclosureTitle != null) {
                                TextView title = disclosureTitle.title;
                                if (title != null) {
                                    CustomFontConfiguration androidCustomFont = globalUiConfig.getAndroidCustomFont();
                                    ViewStyler.setFontName(title,
                                            androidCustomFont != null ? androidCustomFont.getAndroidBoldFontName() : null);
                                }
                            }
                        }
                        final FragmentVendorsDetailsBinding binding7 = this.binding;
                        if (binding7 != null) {
                            PmPlExpandableTitleLayoutBinding firstTitle = binding7.pmVdFirstExpandableTitle;
                            if (firstTitle != null) {
                                TextView title = firstTitle.title;
                                if (title != null) {
                                    CustomFontConfiguration androidCustomFont = globalUiConfig.getAndroidCustomFont();
                                    ViewStyler.setFontName(title,
                                            androidCustomFont != null ? androidCustomFont.getAndroidBoldFontName() : null);
                                }
                            }
                        }
                        final FragmentVendorsDetailsBinding binding8 = this.binding;
                        if (binding8 != null) {
                            PmPlExpandableTitleLayoutBinding secondTitle = binding8.pmVdSecondExpandableTitle;
                            if (secondTitle != null) {
                                TextView title = secondTitle.title;
                                if (title != null) {
                                    CustomFontConfiguration androidCustomFont = globalUiConfig.getAndroidCustomFont();
                                    ViewStyler.setFontName(title,
                                            androidCustomFont != null ? androidCustomFont.getAndroidBoldFontName() : null);
                                }
                            }
                        }
                        final FragmentVendorsDetailsBinding binding9 = this.binding;
                        if (binding9 != null) {
                            PmPlExpandableTitleLayoutBinding thirdTitle = binding9.pmVdThirdExpandableTitle;
                            if (thirdTitle != null) {
                                TextView title = thirdTitle.title;
                                if (title != null) {
                                    CustomFontConfiguration androidCustomFont = globalUiConfig.getAndroidCustomFont();
                                    ViewStyler.setFontName(title,
                                            androidCustomFont != null ? androidCustomFont.getAndroidBoldFontName() : null);
                                }
                            }
                        }
                        final FragmentVendorsDetailsBinding binding10 = this.binding;
                        if (binding10 != null) {
                            PmPlIabLayoutBinding iabLayout = binding10.pmVdIabLayout;
                            if (iabLayout != null) {
                                TextView explanation = iabLayout.explanation;
                                if (explanation != null) {
                                    CustomFontConfiguration androidCustomFont = globalUiConfig.getAndroidCustomFont();
                                    ViewStyler.setFontName(explanation,
                                            androidCustomFont != null ? androidCustomFont.getAndroidRegularFontName() : null);
                                }
                            }
                        }
                        final FragmentVendorsDetailsBinding binding11 = this.binding;
                        if (binding11 != null) {
                            TextView purposeAlwaysOn = binding11.tvPurposeAlwaysOn;
                            if (purposeAlwaysOn != null) {
                                CustomFontConfiguration androidCustomFont = globalUiConfig.getAndroidCustomFont();
                                ViewStyler.setFontName(purposeAlwaysOn,
                                        androidCustomFont != null ? androidCustomFont.getAndroidRegularFontName() : null);
                            }
                        }
                        final FragmentVendorsDetailsBinding binding12 = this.binding;
                        if (binding12 != null) {
                            TextView legIntAlwaysOn = binding12.tvLegIntAlwaysOn;
                            if (legIntAlwaysOn != null) {
                                CustomFontConfiguration androidCustomFont = globalUiConfig.getAndroidCustomFont();
                                ViewStyler.setFontName(legIntAlwaysOn,
                                        androidCustomFont != null ? androidCustomFont.getAndroidRegularFontName() : null);
                            }
                        }
                        final FragmentVendorsDetailsBinding binding13 = this.binding;
                        if (binding13 != null) {
                            TextView disclosureDesc = binding13.tvVdDisclosureDesc;
                            if (disclosureDesc != null) {
                                CustomFontConfiguration androidCustomFont = globalUiConfig.getAndroidCustomFont();
                                ViewStyler.setFontName(disclosureDesc,
                                        androidCustomFont != null ? androidCustomFont.getAndroidRegularFontName() : null);
                            }
                        }
                        final FragmentVendorsDetailsBinding binding14 = this.binding;
                        if (binding14 != null) {
                            TextView emptyListMessage = binding14.tvVdDisclosureEmptyListMessage;
                            if (emptyListMessage != null) {
                                CustomFontConfiguration androidCustomFont = globalUiConfig.getAndroidCustomFont();
                                ViewStyler.setFontName(emptyListMessage,
                                        androidCustomFont != null ? androidCustomFont.getAndroidRegularFontName() : null);
                            }
                        }
                    }
                }
            }
            // The spinner shown while disclosures load gets the accent colour, under the same
            // non-null and ri.k_2.l0 check used for the other parsed colours.
            final UiConfig uiConfig1 = ConfigHolder.uiConfig;
            if (uiConfig1 != null) {
                final FragmentVendorsDetailsBinding binding = this.binding;
                if (binding != null) {
                    ProgressBar pbDisclosure = binding.pbDisclosure;
                    if (pbDisclosure != null) {
                        progressDrawable = pbDisclosure.getIndeterminateDrawable();
                    }
                }
                if (progressDrawable != null) {
                    final String accentFontColor = uiConfig1.getAccentFontColor();
                    if (accentFontColor != null && !ri.k_2.l0(accentFontColor)) {
                        g1.b_2.g(ti.w_2.r(progressDrawable), Color.parseColor(uiConfig1.getAccentFontColor()));
                    }
                }
            }
        }
    }

    /**
     * Opens the URL in WebViewScreen under the extra introductions_url; the privacy-policy click
     * uses privacy_url instead, so the two paths hand the address over under different keys.
     */
    private final void openWebPage(String url) {
        Intent intent = new Intent(requireActivity(), WebViewScreen.class);
        intent.putExtra("introductions_url", url);
        startActivity(intent);
    }

    /**
     * Applies one visibility value, such as 8 for View.GONE, to the four views of the disclosure
     * section: list, title row, description and empty-list message. The progress bar is not
     * touched.
     */
    private final void toggleDisclosure(final int visibility) {
        final FragmentVendorsDetailsBinding binding = this.binding;
        View disclosureRv;
        if (binding != null) {
            disclosureRv = binding.rvVdDisclosure;
        } else {
            disclosureRv = null;
        }
        if (disclosureRv != null) {
            disclosureRv.setVisibility(visibility);
        }
        final FragmentVendorsDetailsBinding binding2 = this.binding;
        PmPlExpandableTitleLayoutBinding disclosureTitle;
        View disclosureTitleRoot;
        if (binding2 != null && (disclosureTitle = binding2.tvVdDisclosureExpandableTitle) != null) {
            disclosureTitleRoot = disclosureTitle.root;
        } else {
            disclosureTitleRoot = null;
        }
        if (disclosureTitleRoot != null) {
            disclosureTitleRoot.setVisibility(visibility);
        }
        final FragmentVendorsDetailsBinding binding3 = this.binding;
        View disclosureDesc;
        if (binding3 != null) {
            disclosureDesc = binding3.tvVdDisclosureDesc;
        } else {
            disclosureDesc = null;
        }
        if (disclosureDesc != null) {
            disclosureDesc.setVisibility(visibility);
        }
        final FragmentVendorsDetailsBinding binding4 = this.binding;
        View emptyListMessage = null;
        if (binding4 != null) {
            emptyListMessage = binding4.tvVdDisclosureEmptyListMessage;
        }
        if (emptyListMessage != null) {
            emptyListMessage.setVisibility(visibility);
        }
    }

    /**
     * Builds the consent-purpose rows for one vendor. Purposes are taken from the global purpose
     * list in its order and kept when the vendor's purpose ids contain theirs, so a vendor listing
     * [3, 1] against a global list 1 to 4 yields purposes 1 then 3. An unknown vendor, or one
     * without purposes, yields an empty list, which setFirstAdapterData then hides.
     */
    private final void prepareFirstList(final int vendorId) {
        final VendorList vendorList = ConfigHolder.vendorList;
        Iterable<Vendor> vendorsList;
        Vendor vendor = null;
        if (vendorList != null && (vendorsList = vendorList.getVendorsList()) != null) {
            for (Vendor candidate : vendorsList) {
                if (candidate.getId() == vendorId) {
                    vendor = candidate;
                    break;
                }
            }
        }
        final VendorList vendorList2 = ConfigHolder.vendorList;
        Iterable<Purpose> purposesList;
        List<SwitchCategory> list;
        if (vendorList2 != null && (purposesList = vendorList2.getPurposesList()) != null) {
            ArrayList<Purpose> filtered = new ArrayList<>();
            for (Purpose purpose : purposesList) {
                List<Integer> purposes;
                // The vendor test is repeated for every purpose; with a null vendor no purpose
                // passes.
                boolean hasPurposes = vendor != null && (purposes = vendor.getPurposes()) != null && !purposes.isEmpty();
                if (hasPurposes) {
                    List<Integer> vendorPurposes = vendor.getPurposes();
                    if (vendorPurposes.contains(purpose.getId())) {
                        filtered.add(purpose);
                    }
                }
            }
            // ViewStyler.copyList is applied to the filtered purposes before they are mapped to
            // rows.
            ArrayList<Purpose> copied = ViewStyler.copyList(filtered);
            ArrayList<SwitchCategory> categories = new ArrayList<>(bi.k_2.b0(copied, 10));
            for (Purpose purpose : copied) {
                final Configuration configuration = ConfigHolder.configuration;
                boolean locked = false;
                if (configuration != null) {
                    final ConsentDataConfiguration consentDataConfig = configuration.getConsentDataConfig();
                    if (consentDataConfig != null) {
                        // Locking is decided per purpose: the first entry in
                        // lockedPurposesPerVendor whose vendor id equals this vendor is used, and
                        // later entries for the same vendor are ignored. A purpose is locked when
                        // that entry's purposes contain its id; with no entry, or no
                        // configuration, it is unlocked.
                        Iterable<LockedVendorPurpose> lockedPurposesPerVendor = consentDataConfig.getLockedPurposesPerVendor();
                        if (lockedPurposesPerVendor != null) {
                            LockedVendorPurpose lockedVendorPurpose = null;
                            for (LockedVendorPurpose candidate : lockedPurposesPerVendor) {
                                Integer candidateVendorId = candidate.getVendorId();
                                if (candidateVendorId != null && candidateVendorId.intValue() == vendorId) {
                                    lockedVendorPurpose = candidate;
                                    break;
                                }
                            }
                            Set<Integer> lockedPurposes;
                            if (lockedVendorPurpose != null && (lockedPurposes = lockedVendorPurpose.getPurposes()) != null) {
                                locked = lockedPurposes.contains(purpose.getId());
                            }
                        }
                    }
                }
                // The name comes from the translation for the current language tag, or an empty
                // string when that translation has no name.
                String name = purpose.getTranslated(ConfigHolder.languageTag()).getName();
                // The fourth argument is the current state from ConfigHolder.purposeConsents and
                // the fifth is the opposite of locked, while locked itself is the eighth. Example:
                // purpose 3, consented and locked for this vendor, becomes (3, name, icon, true,
                // false, 96, false, true, 64, null).
                categories.add(new SwitchCategory(purpose.getId(), name == null ? "" : name,
                        Purpose.Icons.getIconById(purpose.getId()),
                        ConfigHolder.purposeConsents.contains(Integer.valueOf(purpose.getId())),
                        !locked, 96, false, locked, 64, null));
            }
            list = bi.p_2.F0(categories);
        } else {
            list = new ArrayList<>();
        }
        // Replaces firstList with the new list; setFirstAdapterData then updates the visibility
        // and the adapter.
        this.firstList = list;
        this.setFirstAdapterData();
    }

    /**
     * Builds all three lists for the publisher from ConfigHolder.publisherConfiguration: consent
     * purposes as type 96, legitimate-interest purposes as type 98 and features as type 99. Items
     * keep the order of the global lists, and each list is assigned and pushed to its adapter
     * before the next is built. Without a context it does nothing.
     */
    private final void prepareListsForPublisher() {
        if (getContext() != null) {
            final VendorList vendorList = ConfigHolder.vendorList;
            Iterable<Purpose> purposesList;
            List<SwitchCategory> list;
            if (vendorList != null && (purposesList = vendorList.getPurposesList()) != null) {
                ArrayList<Purpose> filtered = new ArrayList<>();
                for (Purpose purpose : purposesList) {
                    PublisherConfiguration publisher = ConfigHolder.publisherConfiguration;
                    List<Integer> purposes;
                    // A missing or empty publisher purpose list keeps no purpose, which gives an
                    // empty list.
                    boolean hasPurposes = publisher != null && (purposes = publisher.getPurposes()) != null && !purposes.isEmpty();
                    if (hasPurposes) {
                        PublisherConfiguration publisher1 = ConfigHolder.publisherConfiguration;
                        List<Integer> publisherPurposes = publisher1 != null ? publisher1.getPurposes() : null;
                        if (publisherPurposes.contains(purpose.getId())) {
                            filtered.add(purpose);
                        }
                    }
                }
                ArrayList<Purpose> copied = ViewStyler.copyList(filtered);
                ArrayList<SwitchCategory> categories = new ArrayList<>(bi.k_2.b0(copied, 10));
                for (Purpose purpose : copied) {
                    final Configuration configuration = ConfigHolder.configuration;
                    ConsentDataConfiguration consentDataConfig;
                    PublisherConfiguration publisher;
                    List<Integer> lockedPurposes;
                    boolean locked;
                    // Publisher locking comes from the lockedPurposes of the publisher inside the
                    // consent data configuration, not from the per-vendor lock entries.
                    if (configuration != null && (consentDataConfig = configuration.getConsentDataConfig()) != null
                            && (publisher = consentDataConfig.getPublisher()) != null
                            && (lockedPurposes = publisher.getLockedPurposes()) != null) {
                        locked = lockedPurposes.contains(purpose.getId());
                    } else {
                        locked = false;
                    }
                    String name = purpose.getTranslated(ConfigHolder.languageTag()).getName();
                    // Unlike vendor rows, the fifth argument is true here whether or not the
                    // purpose is locked; the lock still goes in the eighth argument.
                    categories.add(new SwitchCategory(purpose.getId(), name == null ? "" : name,
                            Purpose.Icons.getIconById(purpose.getId()),
                            ConfigHolder.purposeConsents.contains(Integer.valueOf(purpose.getId())), true, 96, false, locked, 64, null));
                }
                list = bi.p_2.F0(categories);
            } else {
                list = new ArrayList<>();
            }
            this.firstList = list;
            this.setFirstAdapterData();
            final VendorList vendorList2 = ConfigHolder.vendorList;
            Iterable<Purpose> purposesList2;
            List<SwitchCategory> list2;
            if (vendorList2 != null && (purposesList2 = vendorList2.getPurposesList()) != null) {
                ArrayList<Purpose> filtered = new ArrayList<>();
                for (Purpose purpose : purposesList2) {
                    PublisherConfiguration publisher = ConfigHolder.publisherConfiguration;
                    List<Integer> legIntPurposes;
                    boolean hasLegInts = publisher != null && (legIntPurposes = publisher.getLegIntPurposes()) != null
                            && !legIntPurposes.isEmpty();
                    if (hasLegInts) {
                        PublisherConfiguration publisher1 = ConfigHolder.publisherConfiguration;
                        List<Integer> publisherLegInts = publisher1 != null ? publisher1.getLegIntPurposes() : null;
                        if (publisherLegInts.contains(purpose.getId())) {
                            filtered.add(purpose);
                        }
                    }
                }
                // The filtered purposes are mapped directly, without the copyList step used for
                // the consent list.
                ArrayList<SwitchCategory> categories = new ArrayList<>(bi.k_2.b0(filtered, 10));
                for (Purpose purpose : filtered) {
                    final Configuration configuration = ConfigHolder.configuration;
                    ConsentDataConfiguration consentDataConfig;
                    PublisherConfiguration publisher;
                    List<Integer> lockedPurposes;
                    boolean locked;
                    if (configuration != null && (consentDataConfig = configuration.getConsentDataConfig()) != null
                            && (publisher = consentDataConfig.getPublisher()) != null
                            && (lockedPurposes = publisher.getLockedPurposes()) != null) {
                        locked = lockedPurposes.contains(purpose.getId());
                    } else {
                        locked = false;
                    }
                    String name = purpose.getTranslated(ConfigHolder.languageTag()).getName();
                    // Rows take their state from ConfigHolder.purposeLegInts instead of
                    // purposeConsents.
                    categories.add(new SwitchCategory(purpose.getId(), name == null ? "" : name,
                            Purpose.Icons.getIconById(purpose.getId()),
                            ConfigHolder.purposeLegInts.contains(Integer.valueOf(purpose.getId())), true, 98, false, locked, 64, null));
                }
                list2 = bi.p_2.F0(categories);
            } else {
                list2 = new ArrayList<>();
            }
            this.secondList = list2;
            this.setSecondAdapterData();
            final VendorList vendorList3 = ConfigHolder.vendorList;
            Iterable<Feature> featuresList;
            List<SwitchCategory> list3;
            if (vendorList3 != null && (featuresList = vendorList3.getFeaturesList()) != null) {
                ArrayList<Feature> filtered = new ArrayList<>();
                for (Feature feature : featuresList) {
                    PublisherConfiguration publisher = ConfigHolder.publisherConfiguration;
                    List<Integer> features;
                    boolean hasFeatures = publisher != null && (features = publisher.getFeatures()) != null && !features.isEmpty();
                    if (hasFeatures) {
                        PublisherConfiguration publisher1 = ConfigHolder.publisherConfiguration;
                        List<Integer> publisherFeatures = publisher1 != null ? publisher1.getFeatures() : null;
                        if (publisherFeatures.contains(feature.getId())) {
                            filtered.add(feature);
                        }
                    }
                }
                ArrayList<SwitchCategory> categories = new ArrayList<>(bi.k_2.b0(filtered, 10));
                for (Feature feature : filtered) {
                    String name = feature.getTranslated(ConfigHolder.languageTag()).getName();
                    // Feature rows carry false in both the fourth and fifth arguments and are
                    // never locked; they read no consent state.
                    categories.add(new SwitchCategory(feature.getId(), name == null ? "" : name,
                            Feature.Icons.getIconById(feature.getId()), false, false, 99, false, false, 192, null));
                }
                list3 = bi.p_2.F0(categories);
            } else {
                list3 = new ArrayList<>();
            }
            this.thirdList = list3;
            this.setThirdAdapterData();
        }
    }

    /**
     * Rebuilds secondList for one vendor: special purposes first, as type 97 rows, then
     * legitimate-interest purposes as type 98 rows, each group in the order of its global list.
     * For example, special purposes [1] and leg-int purposes [2, 7] give rows in the order SP1,
     * P2, P7.
     */
    private final void prepareSecondList(final int vendorId) {
        final VendorList vendorList = ConfigHolder.vendorList;
        Iterable<Vendor> vendorsList;
        Vendor vendor = null;
        if (vendorList != null && (vendorsList = vendorList.getVendorsList()) != null) {
            for (Vendor candidate : vendorsList) {
                if (candidate.getId() == vendorId) {
                    vendor = candidate;
                    break;
                }
            }
        }
        // The existing list object is cleared and refilled in place rather than replaced, so the
        // adapter sees the same list reference.
        this.secondList.clear();
        final VendorList vendorList2 = ConfigHolder.vendorList;
        Iterable<SpecialPurpose> specialPurposesList;
        List<SwitchCategory> list;
        if (vendorList2 != null && (specialPurposesList = vendorList2.getSpecialPurposesList()) != null) {
            ArrayList<SpecialPurpose> filtered = new ArrayList<>();
            for (SpecialPurpose specialPurpose : specialPurposesList) {
                List<Integer> specialPurposes;
                boolean hasSpecialPurposes = vendor != null && (specialPurposes = vendor.getSpecialPurposes()) != null
                        && !specialPurposes.isEmpty();
                if (hasSpecialPurposes) {
                    List<Integer> vendorSpecialPurposes = vendor.getSpecialPurposes();
                    if (vendorSpecialPurposes.contains(specialPurpose.getId())) {
                        filtered.add(specialPurpose);
                    }
                }
            }
            ArrayList<SwitchCategory> categories = new ArrayList<>(bi.k_2.b0(filtered, 10));
            for (SpecialPurpose specialPurpose : filtered) {
                String name = specialPurpose.getTranslated(ConfigHolder.languageTag()).getName();
                // Special-purpose rows have no state and no lock: false in the fourth, fifth and
                // lock arguments.
                categories.add(new SwitchCategory(specialPurpose.getId(), name == null ? "" : name,
                        SpecialPurpose.Icons.getIconById(specialPurpose.getId()), false, false, 97, false, false, 192, null));
            }
            list = bi.p_2.F0(categories);
        } else {
            list = new ArrayList<>();
        }
        this.secondList.addAll(list);
        final VendorList vendorList3 = ConfigHolder.vendorList;
        Iterable<Purpose> purposesList;
        List<SwitchCategory> list2;
        if (vendorList3 != null && (purposesList = vendorList3.getPurposesList()) != null) {
            ArrayList<Purpose> filtered = new ArrayList<>();
            for (Purpose purpose : purposesList) {
                List<Integer> legIntPurposes;
                boolean hasLegInts = vendor != null && (legIntPurposes = vendor.getLegIntPurposes()) != null
                        && !legIntPurposes.isEmpty();
                if (hasLegInts) {
                    List<Integer> vendorLegInts = vendor.getLegIntPurposes();
                    if (vendorLegInts.contains(purpose.getId())) {
                        filtered.add(purpose);
                    }
                }
            }
            // Locking uses the same per-vendor lookup as the consent list, so a purpose locked for
            // a vendor is locked in both lists.
            ArrayList<SwitchCategory> categories = new ArrayList<>(bi.k_2.b0(filtered, 10));
            for (Purpose purpose : filtered) {
                final Configuration configuration = ConfigHolder.configuration;
                boolean locked = false;
                if (configuration != null) {
                    final ConsentDataConfiguration consentDataConfig = configuration.getConsentDataConfig();
                    if (consentDataConfig != null) {
                        Iterable<LockedVendorPurpose> lockedPurposesPerVendor = consentDataConfig.getLockedPurposesPerVendor();
                        if (lockedPurposesPerVendor != null) {
                            LockedVendorPurpose lockedVendorPurpose = null;
                            for (LockedVendorPurpose candidate : lockedPurposesPerVendor) {
                                Integer candidateVendorId = candidate.getVendorId();
                                if (candidateVendorId != null && candidateVendorId.intValue() == vendorId) {
                                    lockedVendorPurpose = candidate;
                                    break;
                                }
                            }
                            Set<Integer> lockedPurposes;
                            if (lockedVendorPurpose != null && (lockedPurposes = lockedVendorPurpose.getPurposes()) != null) {
                                locked = lockedPurposes.contains(purpose.getId());
                            }
                        }
                    }
                }
                String name = purpose.getTranslated(ConfigHolder.languageTag()).getName();
                // State comes from ConfigHolder.purposeLegInts, and a locked purpose gets false as
                // the fifth argument, as in the consent list.
                categories.add(new SwitchCategory(purpose.getId(), name == null ? "" : name,
                        Purpose.Icons.getIconById(purpose.getId()),
                        ConfigHolder.purposeLegInts.contains(Integer.valueOf(purpose.getId())),
                        !locked, 98, false, locked, 64, null));
            }
            list2 = bi.p_2.F0(categories);
        } else {
            list2 = new ArrayList<>();
        }
        // Both groups are in place before the adapter is updated once.
        this.secondList.addAll(list2);
        this.setSecondAdapterData();
    }

    /**
     * Rebuilds thirdList for one vendor: features first as type 99 rows with no state, then
     * special features as type 100 rows whose state comes from
     * ConfigHolder.specialFeatureConsents. The list object is cleared and refilled in place.
     */
    private final void prepareThirdList(final int vendorId) {
        final VendorList vendorList = ConfigHolder.vendorList;
        Vendor vendor = null;
        if (vendorList != null) {
            Iterable<Vendor> vendorsList = vendorList.getVendorsList();
            if (vendorsList != null) {
                for (Vendor candidate : vendorsList) {
                    if (candidate.getId() == vendorId) {
                        vendor = candidate;
                        break;
                    }
                }
            }
        }
        this.thirdList.clear();
        final VendorList vendorList2 = ConfigHolder.vendorList;
        Iterable<Feature> featuresList;
        List<SwitchCategory> list;
        if (vendorList2 != null && (featuresList = vendorList2.getFeaturesList()) != null) {
            ArrayList<Feature> filtered = new ArrayList<>();
            for (Feature feature : featuresList) {
                List<Integer> features;
                boolean hasFeatures = vendor != null && (features = vendor.getFeatures()) != null && !features.isEmpty();
                if (hasFeatures) {
                    List<Integer> vendorFeatures = vendor.getFeatures();
                    if (vendorFeatures.contains(feature.getId())) {
                        filtered.add(feature);
                    }
                }
            }
            ArrayList<SwitchCategory> categories = new ArrayList<>(bi.k_2.b0(filtered, 10));
            for (Feature feature : filtered) {
                String name = feature.getTranslated(ConfigHolder.languageTag()).getName();
                categories.add(new SwitchCategory(feature.getId(), name == null ? "" : name,
                        Feature.Icons.getIconById(feature.getId()), false, false, 99, false, false, 192, null));
            }
            list = bi.p_2.F0(categories);
        } else {
            list = new ArrayList<>();
        }
        this.thirdList.addAll(list);
        final VendorList vendorList3 = ConfigHolder.vendorList;
        Iterable<SpecialFeature> specialFeaturesList;
        List<SwitchCategory> list2;
        if (vendorList3 != null && (specialFeaturesList = vendorList3.getSpecialFeaturesList()) != null) {
            ArrayList<SpecialFeature> filtered = new ArrayList<>();
            for (SpecialFeature specialFeature : specialFeaturesList) {
                List<Integer> specialFeatures;
                boolean hasSpecialFeatures = vendor != null && (specialFeatures = vendor.getSpecialFeatures()) != null
                        && !specialFeatures.isEmpty();
                if (hasSpecialFeatures) {
                    List<Integer> vendorSpecialFeatures = vendor.getSpecialFeatures();
                    if (vendorSpecialFeatures.contains(specialFeature.getId())) {
                        filtered.add(specialFeature);
                    }
                }
            }
            ArrayList<SwitchCategory> categories = new ArrayList<>(bi.k_2.b0(filtered, 10));
            for (SpecialFeature specialFeature : filtered) {
                String name = specialFeature.getTranslated(ConfigHolder.languageTag()).getName();
                // Special-feature rows get true as the fifth argument and are never locked, unlike
                // plain feature rows.
                categories.add(new SwitchCategory(specialFeature.getId(), name == null ? "" : name,
                        SpecialFeature.Icons.getIconById(specialFeature.getId()),
                        ConfigHolder.specialFeatureConsents.contains(Integer.valueOf(specialFeature.getId())),
                        true, 100, false, false, 192, null));
            }
            list2 = bi.p_2.F0(categories);
        } else {
            list2 = new ArrayList<>();
        }
        // Both groups are added before a single adapter update, which also shows or hides the
        // third title row.
        this.thirdList.addAll(list2);
        this.setThirdAdapterData();
    }

    /**
     * Creates new adapters for the three switch lists and the disclosure list on every call,
     * attaches them to their RecyclerViews and fills them with the current lists, then wires the
     * click listeners of the name row and the four expandable titles. The adapter part runs only
     * with a context; the click wiring runs regardless.
     */
    private final void setupUi() {
        if (this.getContext() != null) {
            final UiConfig uiConfig = ConfigHolder.uiConfig;
            RecyclerView thirdRvForScrolling = null;
            String paragraphFontColor = uiConfig != null ? uiConfig.getParagraphFontColor() : null;
            Configuration configuration = ConfigHolder.configuration;
            UiConfigTypes uiConfigTypes;
            GlobalUIConfig globalUiConfig;
            CustomFontConfiguration androidCustomFont;
            String androidRegularFontName;
            // A missing font configuration at any level gives an empty font name, while the
            // paragraph colour is passed as is, null included. The same pair of lookups is
            // repeated for each adapter.
            if (configuration == null || (uiConfigTypes = configuration.getUiConfig()) == null
                    || (globalUiConfig = uiConfigTypes.getGlobalUiConfig()) == null
                    || (androidCustomFont = globalUiConfig.getAndroidCustomFont()) == null
                    || (androidRegularFontName = androidCustomFont.getAndroidRegularFontName()) == null) {
                androidRegularFontName = "";
            }
            Configuration configuration2 = ConfigHolder.configuration;
            UiConfigTypes uiConfigTypes2;
            GlobalUIConfig globalUiConfig2;
            CustomFontConfiguration androidCustomFont2;
            String androidBoldFontName;
            if (configuration2 == null || (uiConfigTypes2 = configuration2.getUiConfig()) == null
                    || (globalUiConfig2 = uiConfigTypes2.getGlobalUiConfig()) == null
                    || (androidCustomFont2 = globalUiConfig2.getAndroidCustomFont()) == null
                    || (androidBoldFontName = androidCustomFont2.getAndroidBoldFontName()) == null) {
                androidBoldFontName = "";
            }
            this.firstAdapter = new SwitchCategoryAdapter(this, paragraphFontColor, androidBoldFontName, androidRegularFontName);
            final UiConfig uiConfig2 = ConfigHolder.uiConfig;
            String paragraphFontColor2 = uiConfig2 != null ? uiConfig2.getParagraphFontColor() : null;
            Configuration configuration3 = ConfigHolder.configuration;
            UiConfigTypes uiConfigTypes3;
            GlobalUIConfig globalUiConfig3;
            CustomFontConfiguration androidCustomFont3;
            String androidRegularFontName2;
            if (configuration3 == null || (uiConfigTypes3 = configuration3.getUiConfig()) == null
                    || (globalUiConfig3 = uiConfigTypes3.getGlobalUiConfig()) == null
                    || (androidCustomFont3 = globalUiConfig3.getAndroidCustomFont()) == null
                    || (androidRegularFontName2 = androidCustomFont3.getAndroidRegularFontName()) == null) {
                androidRegularFontName2 = "";
            }
            Configuration configuration4 = ConfigHolder.configuration;
            UiConfigTypes uiConfigTypes4;
            GlobalUIConfig globalUiConfig4;
            CustomFontConfiguration androidCustomFont4;
            String androidBoldFontName2;
            if (configuration4 == null || (uiConfigTypes4 = configuration4.getUiConfig()) == null
                    || (globalUiConfig4 = uiConfigTypes4.getGlobalUiConfig()) == null
                    || (androidCustomFont4 = globalUiConfig4.getAndroidCustomFont()) == null
                    || (androidBoldFontName2 = androidCustomFont4.getAndroidBoldFontName()) == null) {
                androidBoldFontName2 = "";
            }
            this.secondAdapter = new SwitchCategoryAdapter(this, paragraphFontColor2, androidBoldFontName2, androidRegularFontName2);
            final UiConfig uiConfig3 = ConfigHolder.uiConfig;
            String paragraphFontColor3 = uiConfig3 != null ? uiConfig3.getParagraphFontColor() : null;
            Configuration configuration5 = ConfigHolder.configuration;
            UiConfigTypes uiConfigTypes5;
            GlobalUIConfig globalUiConfig5;
            CustomFontConfiguration androidCustomFont5;
            String androidRegularFontName3;
            if (configuration5 == null || (uiConfigTypes5 = configuration5.getUiConfig()) == null
                    || (globalUiConfig5 = uiConfigTypes5.getGlobalUiConfig()) == null
                    || (androidCustomFont5 = globalUiConfig5.getAndroidCustomFont()) == null
                    || (androidRegularFontName3 = androidCustomFont5.getAndroidRegularFontName()) == null) {
                androidRegularFontName3 = "";
            }
            Configuration configuration6 = ConfigHolder.configuration;
            UiConfigTypes uiConfigTypes6;
            GlobalUIConfig globalUiConfig6;
            CustomFontConfiguration androidCustomFont6;
            String androidBoldFontName3;
            if (configuration6 == null || (uiConfigTypes6 = configuration6.getUiConfig()) == null
                    || (globalUiConfig6 = uiConfigTypes6.getGlobalUiConfig()) == null
                    || (androidCustomFont6 = globalUiConfig6.getAndroidCustomFont()) == null
                    || (androidBoldFontName3 = androidCustomFont6.getAndroidBoldFontName()) == null) {
                androidBoldFontName3 = "";
            }
            this.thirdAdapter = new SwitchCategoryAdapter(this, paragraphFontColor3, androidBoldFontName3, androidRegularFontName3);
            final UiConfig uiConfig4 = ConfigHolder.uiConfig;
            String paragraphFontColor4 = uiConfig4 != null ? uiConfig4.getParagraphFontColor() : null;
            Configuration configuration7 = ConfigHolder.configuration;
            UiConfigTypes uiConfigTypes7;
            GlobalUIConfig globalUiConfig7;
            CustomFontConfiguration androidCustomFont7;
            String androidRegularFontName4;
            if (configuration7 == null || (uiConfigTypes7 = configuration7.getUiConfig()) == null
                    || (globalUiConfig7 = uiConfigTypes7.getGlobalUiConfig()) == null
                    || (androidCustomFont7 = globalUiConfig7.getAndroidCustomFont()) == null
                    || (androidRegularFontName4 = androidCustomFont7.getAndroidRegularFontName()) == null) {
                androidRegularFontName4 = "";
            }
            Configuration configuration8 = ConfigHolder.configuration;
            UiConfigTypes uiConfigTypes8;
            GlobalUIConfig globalUiConfig8;
            CustomFontConfiguration androidCustomFont8;
            String androidBoldFontName4;
            if (configuration8 == null || (uiConfigTypes8 = configuration8.getUiConfig()) == null
                    || (globalUiConfig8 = uiConfigTypes8.getGlobalUiConfig()) == null
                    || (androidCustomFont8 = globalUiConfig8.getAndroidCustomFont()) == null
                    || (androidBoldFontName4 = androidCustomFont8.getAndroidBoldFontName()) == null) {
                androidBoldFontName4 = "";
            }
            final UiConfig uiConfig5 = ConfigHolder.uiConfig;
            String secondaryBackgroundColor = uiConfig5 != null ? uiConfig5.getSecondaryBackgroundColor() : null;
            final LangLocalization localization = ConfigHolder.localization;
            final String languageTag = ConfigHolder.languageTag();
            // The disclosure adapter also gets the secondary background colour, the localization
            // and the language tag; it holds no disclosures until the callback in
            // setDisclosureData sets them.
            this.disclosureAdapter = new DisclosureAdapter(paragraphFontColor4, androidBoldFontName4, androidRegularFontName4,
                    secondaryBackgroundColor, localization, languageTag);
            final FragmentVendorsDetailsBinding binding = this.binding;
            if (binding != null) {
                RecyclerView disclosureRv = binding.rvVdDisclosure;
                if (disclosureRv != null) {
                    // setHasFixedSize(false) tells the RecyclerView that adapter changes can
                    // change its size, so it lays itself out again as rows are added or removed.
                    disclosureRv.setHasFixedSize(false);
                }
            }
            final FragmentVendorsDetailsBinding binding1 = this.binding;
            RecyclerView disclosureRv1;
            if (binding1 != null) {
                disclosureRv1 = binding1.rvVdDisclosure;
            } else {
                disclosureRv1 = null;
            }
            if (disclosureRv1 != null) {
                // Nested scrolling is turned off on each list, so its scroll gestures are not
                // dispatched as nested scrolls to a scrolling parent.
                disclosureRv1.setNestedScrollingEnabled(false);
            }
            final FragmentVendorsDetailsBinding binding2 = this.binding;
            RecyclerView disclosureRv2;
            if (binding2 != null) {
                disclosureRv2 = binding2.rvVdDisclosure;
            } else {
                disclosureRv2 = null;
            }
            if (disclosureRv2 != null) {
                disclosureRv2.setAdapter(this.disclosureAdapter);
            }
            final FragmentVendorsDetailsBinding binding3 = this.binding;
            RecyclerView firstRv;
            if (binding3 != null) {
                firstRv = binding3.pmVdFirstRv;
            } else {
                firstRv = null;
            }
            if (firstRv != null) {
                firstRv.setAdapter(this.firstAdapter);
            }
            final FragmentVendorsDetailsBinding binding4 = this.binding;
            if (binding4 != null) {
                RecyclerView firstRv1 = binding4.pmVdFirstRv;
                if (firstRv1 != null) {
                    firstRv1.setHasFixedSize(false);
                }
            }
            final FragmentVendorsDetailsBinding binding5 = this.binding;
            RecyclerView firstRv2;
            if (binding5 != null) {
                firstRv2 = binding5.pmVdFirstRv;
            } else {
                firstRv2 = null;
            }
            if (firstRv2 != null) {
                firstRv2.setNestedScrollingEnabled(false);
            }
            final SwitchCategoryAdapter firstAdapter = this.firstAdapter;
            if (firstAdapter != null) {
                // The lists kept from an earlier view are shown at once; setData rebuilds them
                // right after.
                firstAdapter.updateItems(this.firstList);
            }
            final FragmentVendorsDetailsBinding binding6 = this.binding;
            RecyclerView secondRv;
            if (binding6 != null) {
                secondRv = binding6.pmVdSecondRv;
            } else {
                secondRv = null;
            }
            if (secondRv != null) {
                secondRv.setAdapter(this.secondAdapter);
            }
            final FragmentVendorsDetailsBinding binding7 = this.binding;
            if (binding7 != null) {
                RecyclerView secondRv1 = binding7.pmVdSecondRv;
                if (secondRv1 != null) {
                    secondRv1.setHasFixedSize(false);
                }
            }
            final FragmentVendorsDetailsBinding binding8 = this.binding;
            RecyclerView secondRv2;
            if (binding8 != null) {
                secondRv2 = binding8.pmVdSecondRv;
            } else {
                secondRv2 = null;
            }
            if (secondRv2 != null) {
                secondRv2.setNestedScrollingEnabled(false);
            }
            final SwitchCategoryAdapter secondAdapter = this.secondAdapter;
            if (secondAdapter != null) {
                secondAdapter.updateItems(this.secondList);
            }
            final FragmentVendorsDetailsBinding binding9 = this.binding;
            RecyclerView thirdRv;
            if (binding9 != null) {
                thirdRv = binding9.pmVdThirdRv;
            } else {
                thirdRv = null;
            }
            if (thirdRv != null) {
                thirdRv.setAdapter(this.thirdAdapter);
            }
            final FragmentVendorsDetailsBinding binding10 = this.binding;
            if (binding10 != null) {
                RecyclerView thirdRv1 = binding10.pmVdThirdRv;
                if (thirdRv1 != null) {
                    thirdRv1.setHasFixedSize(false);
                }
            }
            final FragmentVendorsDetailsBinding binding11 = this.binding;
            if (binding11 != null) {
                thirdRvForScrolling = binding11.pmVdThirdRv;
            }
            if (thirdRvForScrolling != null) {
                thirdRvForScrolling.setNestedScrollingEnabled(false);
            }
            final SwitchCategoryAdapter thirdAdapter = this.thirdAdapter;
            if (thirdAdapter != null) {
                thirdAdapter.updateItems(this.thirdList);
            }
        }
        // The name row acts as a back button, which matches the accessibility text set in
        // setNameAndPolicy.
        final FragmentVendorsDetailsBinding binding13 = this.binding;
        if (binding13 != null) {
            View nameTv = binding13.pmVdNameTv;
            if (nameTv != null) {
                nameTv.setOnClickListener(clicked -> handleBackClick(this, clicked));
            }
        }
        final FragmentVendorsDetailsBinding binding14 = this.binding;
        if (binding14 != null) {
            PmPlExpandableTitleLayoutBinding disclosureTitle = binding14.tvVdDisclosureExpandableTitle;
            if (disclosureTitle != null) {
                View root = disclosureTitle.root;
                if (root != null) {
                    // Each expandable title toggles its own list; the disclosure title has a
                    // separate handler that waits for loaded data.
                    root.setOnClickListener(clicked -> handleDisclosureTitleClick(this, clicked));
                }
            }
        }
        final FragmentVendorsDetailsBinding binding15 = this.binding;
        if (binding15 != null) {
            PmPlExpandableTitleLayoutBinding firstTitle = binding15.pmVdFirstExpandableTitle;
            if (firstTitle != null) {
                View root = firstTitle.root;
                if (root != null) {
                    root.setOnClickListener(clicked -> handleFirstTitleClick(this, clicked));
                }
            }
        }
        final FragmentVendorsDetailsBinding binding16 = this.binding;
        if (binding16 != null) {
            PmPlExpandableTitleLayoutBinding secondTitle = binding16.pmVdSecondExpandableTitle;
            if (secondTitle != null) {
                View root = secondTitle.root;
                if (root != null) {
                    root.setOnClickListener(clicked -> handleSecondTitleClick(this, clicked));
                }
            }
        }
        final FragmentVendorsDetailsBinding binding17 = this.binding;
        if (binding17 != null) {
            PmPlExpandableTitleLayoutBinding thirdTitle = binding17.pmVdThirdExpandableTitle;
            if (thirdTitle != null) {
                View root = thirdTitle.root;
                if (root != null) {
                    root.setOnClickListener(clicked -> handleThirdTitleClick(this, clicked));
                }
            }
        }
    }

    /**
     * Adds consents that follow from accepting an item; with accepted false it does nothing, so
     * revoking never removes ids. For the publisher (-5) its purpose ids go to purposeConsents;
     * for a vendor, its purposes go to purposeConsents and its special features to
     * specialFeatureConsents. An id is added only when the matching global list holds it: vendor
     * purposes [2, 9] against global purposes 1 to 4 add only 2.
     */
    private final void updatePurposesOnVendorAccepted(final int vendorId, final boolean accepted) {
        if (accepted) {
            if (vendorId == -5) {
                final PublisherConfiguration publisherConfiguration = ConfigHolder.publisherConfiguration;
                if (publisherConfiguration != null) {
                    final List<Integer> purposes = publisherConfiguration.getPurposes();
                    if (purposes != null) {
                        for (Number number : purposes) {
                            int purposeId = number.intValue();
                            final VendorList vendorList = ConfigHolder.vendorList;
                            Iterable<Purpose> purposesList;
                            Purpose purpose = null;
                            if (vendorList != null && (purposesList = vendorList.getPurposesList()) != null) {
                                for (Purpose candidate : purposesList) {
                                    if (candidate.getId() == purposeId) {
                                        purpose = candidate;
                                        break;
                                    }
                                }
                            }
                            // The id added is that of the matching global purpose, the same number
                            // as purposeId.
                            if (purpose != null) {
                                ConfigHolder.purposeConsents.add(purpose.getId());
                            }
                        }
                    }
                }
            } else {
                final VendorList vendorList = ConfigHolder.vendorList;
                Iterable<Vendor> vendorsList;
                Vendor vendor = null;
                if (vendorList != null && (vendorsList = vendorList.getVendorsList()) != null) {
                    for (Vendor candidate : vendorsList) {
                        if (candidate.getId() == vendorId) {
                            vendor = candidate;
                            break;
                        }
                    }
                }
                // An unknown vendor id adds nothing; each lookup inside scans the whole global
                // list again for every id.
                if (vendor != null) {
                    final List<Integer> purposes = vendor.getPurposes();
                    if (purposes != null) {
                        for (Number number : purposes) {
                            int purposeId = number.intValue();
                            final VendorList vendorList2 = ConfigHolder.vendorList;
                            Iterable<Purpose> purposesList;
                            Purpose purpose = null;
                            if (vendorList2 != null && (purposesList = vendorList2.getPurposesList()) != null) {
                                for (Purpose candidate : purposesList) {
                                    if (candidate.getId() == purposeId) {
                                        purpose = candidate;
                                        break;
                                    }
                                }
                            }
                            if (purpose != null) {
                                ConfigHolder.purposeConsents.add(purpose.getId());
                            }
                        }
                    }
                }
                if (vendor != null) {
                    final List<Integer> specialFeatures = vendor.getSpecialFeatures();
                    if (specialFeatures != null) {
                        for (Number number : specialFeatures) {
                            int featureId = number.intValue();
                            final VendorList vendorList2 = ConfigHolder.vendorList;
                            Iterable<SpecialFeature> specialFeaturesList;
                            SpecialFeature specialFeature = null;
                            if (vendorList2 != null && (specialFeaturesList = vendorList2.getSpecialFeaturesList()) != null) {
                                for (SpecialFeature candidate : specialFeaturesList) {
                                    if (candidate.getId() == featureId) {
                                        specialFeature = candidate;
                                        break;
                                    }
                                }
                            }
                            if (specialFeature != null) {
                                ConfigHolder.specialFeatureConsents.add(specialFeature.getId());
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds the legitimate-interest purposes of the publisher (-5) or of a vendor to
     * ConfigHolder.purposeLegInts, skipping ids not present in the global purpose list. It never
     * removes anything, and an unknown vendor or a null list adds nothing.
     */
    private final void updateLegIntsOnVendorLegIntAccepted(final int vendorId) {
        if (vendorId == -5) {
            final PublisherConfiguration publisherConfiguration = ConfigHolder.publisherConfiguration;
            if (publisherConfiguration != null) {
                final List<Integer> legIntPurposes = publisherConfiguration.getLegIntPurposes();
                if (legIntPurposes != null) {
                    for (Number number : legIntPurposes) {
                        int purposeId = number.intValue();
                        final VendorList vendorList = ConfigHolder.vendorList;
                        Iterable<Purpose> purposesList;
                        Purpose purpose = null;
                        if (vendorList != null && (purposesList = vendorList.getPurposesList()) != null) {
                            for (Purpose candidate : purposesList) {
                                if (candidate.getId() == purposeId) {
                                    purpose = candidate;
                                    break;
                                }
                            }
                        }
                        if (purpose != null) {
                            ConfigHolder.purposeLegInts.add(purpose.getId());
                        }
                    }
                }
            }
        } else {
            final VendorList vendorList = ConfigHolder.vendorList;
            Iterable<Vendor> vendorsList;
            Vendor vendor = null;
            if (vendorList != null && (vendorsList = vendorList.getVendorsList()) != null) {
                for (Vendor candidate : vendorsList) {
                    if (candidate.getId() == vendorId) {
                        vendor = candidate;
                        break;
                    }
                }
            }
            if (vendor != null) {
                final List<Integer> legIntPurposes = vendor.getLegIntPurposes();
                if (legIntPurposes != null) {
                    for (Number number : legIntPurposes) {
                        int purposeId = number.intValue();
                        final VendorList vendorList2 = ConfigHolder.vendorList;
                        Iterable<Purpose> purposesList;
                        Purpose purpose = null;
                        if (vendorList2 != null && (purposesList = vendorList2.getPurposesList()) != null) {
                            for (Purpose candidate : purposesList) {
                                if (candidate.getId() == purposeId) {
                                    purpose = candidate;
                                    break;
                                }
                            }
                        }
                        if (purpose != null) {
                            ConfigHolder.purposeLegInts.add(purpose.getId());
                        }
                    }
                }
            }
        }
    }

    /**
     * Fills the header name row and the privacy-policy link. When b is false the name is formatted
     * through R.string.asterisk; when true it is shown as given. The name row's accessibility text
     * is the localized back label, because tapping it goes back.
     */
    private final void setNameAndPolicy(final String text, final boolean b, final String url) {
        final FragmentVendorsDetailsBinding binding = this.binding;
        TextView nameTv;
        if (binding != null) {
            nameTv = binding.pmVdNameTv;
        } else {
            nameTv = null;
        }
        if (nameTv != null) {
            nameTv.setText(!b ? this.getString(R.string.asterisk, text) : text);
        }
        final FragmentVendorsDetailsBinding binding2 = this.binding;
        View nameView = null;
        if (binding2 != null) {
            nameView = binding2.pmVdNameTv;
        }
        if (nameView != null) {
            final LangLocalization localization = ConfigHolder.localization;
            String accessibilityBack;
            if (localization == null || (accessibilityBack = localization.getAccessibilityBack()) == null) {
                accessibilityBack = "";
            }
            nameView.setContentDescription(accessibilityBack);
        }
        final FragmentVendorsDetailsBinding binding3 = this.binding;
        if (binding3 != null) {
            View privacyPolicyLink = binding3.pmVdViewPrivacyPolicyLink;
            if (privacyPolicyLink != null) {
                // The listener captures url at this call, so each setData call attaches a fresh
                // listener carrying the current item's address, which may be null.
                privacyPolicyLink.setOnClickListener(clicked -> handlePrivacyPolicyClick(this, url, clicked));
            }
        }
    }

    /**
     * Sets up the consent row: checked is the switch state, b says whether the row applies at all,
     * b2 says whether consent is locked. With b2 true the switch is hidden and the always-on text
     * shown, and the checked state is not touched; with b2 false the state is set, the switch
     * shows only if b holds, and the always-on text is hidden. The label follows b in both cases.
     */
    private final void setPurposeSwitch(final boolean checked, final boolean b, final boolean b2) {
        final FragmentVendorsDetailsBinding binding = this.binding;
        View vendorConsentTv;
        if (binding != null) {
            vendorConsentTv = binding.pmVdVendorConsentTv;
        } else {
            vendorConsentTv = null;
        }
        if (vendorConsentTv != null) {
            vendorConsentTv.setVisibility(b ? 0 : 8);
        }
        if (b2) {
            final FragmentVendorsDetailsBinding binding2 = this.binding;
            View consentSwitch;
            if (binding2 != null) {
                consentSwitch = binding2.svVendorConsent;
            } else {
                consentSwitch = null;
            }
            if (consentSwitch != null) {
                consentSwitch.setVisibility(8);
            }
            final FragmentVendorsDetailsBinding binding3 = this.binding;
            View purposeAlwaysOn = null;
            if (binding3 != null) {
                purposeAlwaysOn = binding3.tvPurposeAlwaysOn;
            }
            if (purposeAlwaysOn != null) {
                purposeAlwaysOn.setVisibility(0);
            }
        } else {
            final FragmentVendorsDetailsBinding binding4 = this.binding;
            SwitchCompat consentSwitch;
            if (binding4 != null) {
                consentSwitch = binding4.svVendorConsent;
            } else {
                consentSwitch = null;
            }
            if (consentSwitch != null) {
                // setChecked fires the checked-change listener when the state changes and a
                // listener is attached, so on a resume after the first one this can reach
                // onConsentStateChanged.
                consentSwitch.setChecked(checked);
            }
            final FragmentVendorsDetailsBinding binding5 = this.binding;
            View consentSwitchView;
            if (binding5 != null) {
                consentSwitchView = binding5.svVendorConsent;
            } else {
                consentSwitchView = null;
            }
            if (consentSwitchView != null) {
                consentSwitchView.setVisibility(!b ? 8 : 0);
            }
            final FragmentVendorsDetailsBinding binding6 = this.binding;
            View purposeAlwaysOn = null;
            if (binding6 != null) {
                purposeAlwaysOn = binding6.tvPurposeAlwaysOn;
            }
            if (purposeAlwaysOn != null) {
                purposeAlwaysOn.setVisibility(8);
            }
        }
    }

    /**
     * Same rules as setPurposeSwitch for the legitimate-interest row: locked shows the always-on
     * text and hides the switch, otherwise the switch shows only when b holds and takes the
     * checked state. Here the visibility is set before the checked state.
     */
    private final void setLegIntSwitch(final boolean checked, final boolean b, final boolean b2) {
        final FragmentVendorsDetailsBinding binding = this.binding;
        View legitimateInterestTv;
        if (binding != null) {
            legitimateInterestTv = binding.pmVdLegitimeInterestTv;
        } else {
            legitimateInterestTv = null;
        }
        if (legitimateInterestTv != null) {
            legitimateInterestTv.setVisibility(b ? 0 : 8);
        }
        if (b2) {
            final FragmentVendorsDetailsBinding binding2 = this.binding;
            View legIntSwitch;
            if (binding2 != null) {
                legIntSwitch = binding2.svVendorLegitimateInterest;
            } else {
                legIntSwitch = null;
            }
            if (legIntSwitch != null) {
                legIntSwitch.setVisibility(8);
            }
            final FragmentVendorsDetailsBinding binding3 = this.binding;
            View legIntAlwaysOn = null;
            if (binding3 != null) {
                legIntAlwaysOn = binding3.tvLegIntAlwaysOn;
            }
            if (legIntAlwaysOn != null) {
                legIntAlwaysOn.setVisibility(0);
            }
        } else {
            final FragmentVendorsDetailsBinding binding4 = this.binding;
            View legIntSwitchView;
            if (binding4 != null) {
                legIntSwitchView = binding4.svVendorLegitimateInterest;
            } else {
                legIntSwitchView = null;
            }
            if (legIntSwitchView != null) {
                legIntSwitchView.setVisibility(!b ? 8 : 0);
            }
            final FragmentVendorsDetailsBinding binding5 = this.binding;
            SwitchCompat legIntSwitch;
            if (binding5 != null) {
                legIntSwitch = binding5.svVendorLegitimateInterest;
            } else {
                legIntSwitch = null;
            }
            if (legIntSwitch != null) {
                legIntSwitch.setChecked(checked);
            }
            final FragmentVendorsDetailsBinding binding6 = this.binding;
            View legIntAlwaysOn = null;
            if (binding6 != null) {
                legIntAlwaysOn = binding6.tvLegIntAlwaysOn;
            }
            if (legIntAlwaysOn != null) {
                legIntAlwaysOn.setVisibility(8);
            }
        }
    }

    /**
     * An empty firstList hides both the consent title row and the consent label next to the
     * switch, and a non-empty one shows both. This can override the label visibility set by
     * setPurposeSwitch, depending on which of them runs last.
     */
    private final void setFirstAdapterData() {
        int visibility;
        if (firstList.isEmpty()) {
            visibility = 8;
        } else {
            visibility = 0;
        }
        final FragmentVendorsDetailsBinding binding = this.binding;
        PmPlExpandableTitleLayoutBinding firstTitle;
        View firstTitleRoot;
        if (binding != null && (firstTitle = binding.pmVdFirstExpandableTitle) != null) {
            firstTitleRoot = firstTitle.root;
        } else {
            firstTitleRoot = null;
        }
        if (firstTitleRoot != null) {
            firstTitleRoot.setVisibility(visibility);
        }
        final FragmentVendorsDetailsBinding binding1 = this.binding;
        View vendorConsentTv = null;
        if (binding1 != null) {
            vendorConsentTv = binding1.pmVdVendorConsentTv;
        }
        if (vendorConsentTv != null) {
            vendorConsentTv.setVisibility(visibility);
        }
        final SwitchCategoryAdapter firstAdapter = this.firstAdapter;
        if (firstAdapter != null) {
            firstAdapter.updateItems(firstList);
        }
    }

    /**
     * An empty secondList hides the legitimate-interest label and the second title row, and a
     * non-empty one shows both. The switch itself is left to setLegIntSwitch.
     */
    private final void setSecondAdapterData() {
        boolean empty = secondList.isEmpty();
        View secondTitleRoot = null;
        if (empty) {
            final FragmentVendorsDetailsBinding binding = this.binding;
            View legitimateInterestTv;
            if (binding != null) {
                legitimateInterestTv = binding.pmVdLegitimeInterestTv;
            } else {
                legitimateInterestTv = null;
            }
            if (legitimateInterestTv != null) {
                legitimateInterestTv.setVisibility(8);
            }
            final FragmentVendorsDetailsBinding binding1 = this.binding;
            if (binding1 != null) {
                PmPlExpandableTitleLayoutBinding secondTitle = binding1.pmVdSecondExpandableTitle;
                if (secondTitle != null) {
                    secondTitleRoot = secondTitle.root;
                }
            }
            if (secondTitleRoot != null) {
                secondTitleRoot.setVisibility(8);
            }
        } else {
            final FragmentVendorsDetailsBinding binding = this.binding;
            View legitimateInterestTv;
            if (binding != null) {
                legitimateInterestTv = binding.pmVdLegitimeInterestTv;
            } else {
                legitimateInterestTv = null;
            }
            if (legitimateInterestTv != null) {
                legitimateInterestTv.setVisibility(0);
            }
            final FragmentVendorsDetailsBinding binding1 = this.binding;
            if (binding1 != null) {
                PmPlExpandableTitleLayoutBinding secondTitle = binding1.pmVdSecondExpandableTitle;
                if (secondTitle != null) {
                    secondTitleRoot = secondTitle.root;
                }
            }
            if (secondTitleRoot != null) {
                secondTitleRoot.setVisibility(0);
            }
        }
        final SwitchCategoryAdapter secondAdapter = this.secondAdapter;
        if (secondAdapter != null) {
            secondAdapter.updateItems(secondList);
        }
    }

    /**
     * Only the third title row follows whether thirdList is empty; no label is tied to it.
     */
    private final void setThirdAdapterData() {
        final FragmentVendorsDetailsBinding binding = this.binding;
        PmPlExpandableTitleLayoutBinding thirdTitle;
        View thirdTitleRoot;
        if (binding != null && (thirdTitle = binding.pmVdThirdExpandableTitle) != null) {
            thirdTitleRoot = thirdTitle.root;
        } else {
            thirdTitleRoot = null;
        }
        if (thirdTitleRoot != null) {
            thirdTitleRoot.setVisibility(thirdList.isEmpty() ? 8 : 0);
        }
        final SwitchCategoryAdapter thirdAdapter = this.thirdAdapter;
        if (thirdAdapter != null) {
            thirdAdapter.updateItems(thirdList);
        }
    }

    /**
     * Computes the inputs for both switches for the publisher. The consent row applies when
     * ConfigHolder.hasPublisherPurposes holds, and the legitimate-interest row when the
     * publisher's leg-int purpose list is non-empty. The consent lock comes from
     * ConfigHolder.isPublisherConsentLocked.
     */
    private final void setSwitchesForPublisher() {
        boolean hasPurposes = ConfigHolder.hasPublisherPurposes();
        PublisherConfiguration publisher = ConfigHolder.publisherConfiguration;
        boolean legIntLocked = false;
        List<Integer> publisherLegInts;
        boolean hasLegInts;
        if (publisher != null && (publisherLegInts = publisher.getLegIntPurposes()) != null) {
            hasLegInts = !publisherLegInts.isEmpty();
        } else {
            hasLegInts = false;
        }
        boolean consentLocked = ConfigHolder.isPublisherConsentLocked();
        PublisherConfiguration publisher2 = ConfigHolder.publisherConfiguration;
        List lockedPurposes;
        // bi.r_2.a_3 is used when there is no publisher or no lock list.
        if (publisher2 == null || (lockedPurposes = publisher2.getLockedPurposes()) == null) {
            lockedPurposes = bi.r_2.a_3;
        }
        PublisherConfiguration publisher3 = ConfigHolder.publisherConfiguration;
        List<Integer> legIntPurposes = null;
        Collection<Integer> legIntPurposes1;
        if (publisher3 != null) {
            legIntPurposes1 = publisher3.getLegIntPurposes();
        } else {
            legIntPurposes1 = null;
        }
        // The leg-int switch is locked only when the publisher has leg-int purposes, the lock list
        // is non-empty and it contains every one of them. With leg-int purposes [2, 7] and locked
        // [2, 7, 9] it is locked; with locked [2] it is not.
        if (legIntPurposes1 != null && !legIntPurposes1.isEmpty() && !lockedPurposes.isEmpty()) {
            PublisherConfiguration publisher4 = ConfigHolder.publisherConfiguration;
            if (publisher4 != null) {
                legIntPurposes = publisher4.getLegIntPurposes();
            }
            if (lockedPurposes.containsAll(legIntPurposes)) {
                legIntLocked = true;
            }
        }
        // Switch states come from the static publisher flags that onConsentStateChanged and
        // onLegIntStateChanged write.
        boolean consentOn = ConfigHolder.publisherConsentOn;
        boolean legIntOn = ConfigHolder.publisherLegIntOn;
        setPurposeSwitch(consentOn, hasPurposes, consentLocked);
        setLegIntSwitch(legIntOn, hasLegInts, legIntLocked);
    }

    /**
     * Computes the switch inputs for a vendor. The consent row applies when
     * ConfigHolder.hasConsentPurposes holds for it, and the legitimate-interest row applies when
     * the vendor has leg-int purposes or, failing that, special purposes, matching secondList,
     * which holds both groups.
     */
    private final void setSwitchesForVendor(Vendor vendor) {
        boolean hasConsentPurposes = ConfigHolder.hasConsentPurposes(vendor);
        List<Integer> vendorLegInts = vendor.getLegIntPurposes();
        boolean legIntLocked = true;
        boolean hasLegInts;
        if (vendorLegInts == null || vendorLegInts.isEmpty()) {
            List<Integer> specialPurposes = vendor.getSpecialPurposes();
            if (specialPurposes == null || specialPurposes.isEmpty()) {
                hasLegInts = false;
            } else {
                hasLegInts = true;
            }
        } else {
            hasLegInts = true;
        }
        // The consent lock comes from ConfigHolder.isVendorConsentLocked; the vendor is then
        // looked up again by id in ConfigHolder.vendorList, and its leg-int purposes are taken
        // from that entry.
        boolean consentLocked = ConfigHolder.isVendorConsentLocked(vendor.getId());
        int id = vendor.getId();
        VendorList vendorList = ConfigHolder.vendorList;
        List<Integer> legIntPurposes = null;
        Iterable<Vendor> vendorsList;
        Vendor listedVendor = null;
        if (vendorList != null && (vendorsList = vendorList.getVendorsList()) != null) {
            for (Vendor candidate : vendorsList) {
                if (candidate.getId() == id) {
                    listedVendor = candidate;
                    break;
                }
            }
        }
        // The lock entry is chosen as in prepareFirstList, the first one whose vendor id matches;
        // without one, bi.r_2.a_3 is used.
        Configuration configuration = ConfigHolder.configuration;
        List lockedPurposes;
        if (configuration != null) {
            ConsentDataConfiguration consentDataConfig = configuration.getConsentDataConfig();
            if (consentDataConfig != null) {
                Iterable<LockedVendorPurpose> lockedPurposesPerVendor = consentDataConfig.getLockedPurposesPerVendor();
                if (lockedPurposesPerVendor != null) {
                    LockedVendorPurpose lockedVendorPurpose = null;
                    for (LockedVendorPurpose candidate : lockedPurposesPerVendor) {
                        Integer candidateVendorId = candidate.getVendorId();
                        if (candidateVendorId != null && candidateVendorId.intValue() == id) {
                            lockedVendorPurpose = candidate;
                            break;
                        }
                    }
                    Set<Integer> purposes;
                    if (lockedVendorPurpose != null && (purposes = lockedVendorPurpose.getPurposes()) != null) {
                        lockedPurposes = bi.p_2.h0((Collection) purposes);
                    } else {
                        lockedPurposes = bi.r_2.a_3;
                    }
                } else {
                    lockedPurposes = bi.r_2.a_3;
                }
            } else {
                lockedPurposes = bi.r_2.a_3;
            }
        } else {
            lockedPurposes = bi.r_2.a_3;
        }
        Collection<Integer> listedLegInts;
        if (listedVendor != null) {
            listedLegInts = listedVendor.getLegIntPurposes();
        } else {
            listedLegInts = null;
        }
        // legIntLocked starts true and stays true only when the listed vendor has leg-int
        // purposes, the lock set is non-empty and it contains all of them. Example: leg-int
        // purposes [2, 7] with locked {2, 7} stays locked; locked {2} clears it.
        if (listedLegInts != null && !listedLegInts.isEmpty() && !lockedPurposes.isEmpty()) {
            if (listedVendor != null) {
                legIntPurposes = listedVendor.getLegIntPurposes();
            }
            if (!lockedPurposes.containsAll(legIntPurposes)) {
                legIntLocked = false;
            }
        } else {
            legIntLocked = false;
        }
        // Both states are read with itemId, so setData must have stored the vendor id first, which
        // it does at its start.
        boolean consentOn = ConfigHolder.vendorConsents.contains(itemId);
        boolean legIntOn = ConfigHolder.vendorLegInts.contains(itemId);
        setPurposeSwitch(consentOn, hasConsentPurposes, consentLocked);
        setLegIntSwitch(legIntOn, hasLegInts, legIntLocked);
    }

    /**
     * Resets the disclosure section for a vendor and starts loading its disclosures. The title row
     * shows only when the vendor's device-storage disclosure URL is non-null and ri.k_2.l0 returns
     * false for it, while the list and empty-list message start hidden. The callback stores the
     * result and, if the title was tapped while loading, reveals the list or the message.
     */
    private final void setDisclosureData(final Vendor vendor) {
        final FragmentVendorsDetailsBinding binding = this.binding;
        View emptyListMessage = null;
        PmPlExpandableTitleLayoutBinding disclosureTitle;
        View disclosureTitleRoot;
        if (binding != null && (disclosureTitle = binding.tvVdDisclosureExpandableTitle) != null) {
            disclosureTitleRoot = disclosureTitle.root;
        } else {
            disclosureTitleRoot = null;
        }
        if (disclosureTitleRoot != null) {
            String deviceStorageDisclosureUrl;
            if (vendor != null) {
                deviceStorageDisclosureUrl = vendor.getDeviceStorageDisclosureUrl();
            } else {
                deviceStorageDisclosureUrl = null;
            }
            disclosureTitleRoot.setVisibility(deviceStorageDisclosureUrl == null || ri.k_2.l0(deviceStorageDisclosureUrl) ? 8 : 0);
        }
        final FragmentVendorsDetailsBinding binding2 = this.binding;
        View disclosureRv;
        if (binding2 != null) {
            disclosureRv = binding2.rvVdDisclosure;
        } else {
            disclosureRv = null;
        }
        if (disclosureRv != null) {
            disclosureRv.setVisibility(8);
        }
        final FragmentVendorsDetailsBinding binding3 = this.binding;
        if (binding3 != null) {
            emptyListMessage = binding3.tvVdDisclosureEmptyListMessage;
        }
        if (emptyListMessage != null) {
            emptyListMessage.setVisibility(8);
        }
        // Marks the data as not loaded, so a title tap before the callback shows the spinner
        // instead of toggling.
        this.disclosureLoaded = false;
        if (vendor != null) {
            // The callback reaches the fragment through VendorsDetailsScreen.this; after
            // onDestroyView it still stores the data but finds no binding and changes no views.
            vendor.getDisclosures(new LRVendorDisclosuresCallback() {
                @Override
                public void invoke(final List<Disclosure> disclosures) {
                    final VendorsDetailsScreen screen = VendorsDetailsScreen.this;
                    screen.disclosureLoaded = true;
                    screen.disclosuresList = disclosures;
                    // A non-empty result reaches the adapter in every case; the visibility change
                    // happens only when the spinner is visible, that is, when the title was tapped
                    // while loading.
                    if (!disclosures.isEmpty()) {
                        final FragmentVendorsDetailsBinding binding = VendorsDetailsScreen.this.binding;
                        View progressBar;
                        boolean loading = binding != null && (progressBar = binding.pbDisclosure) != null
                                && progressBar.getVisibility() == 0;
                        if (loading) {
                            final FragmentVendorsDetailsBinding binding1 = VendorsDetailsScreen.this.binding;
                            View progress = binding1 != null ? binding1.pbDisclosure : null;
                            if (progress != null) {
                                progress.setVisibility(8);
                            }
                            final FragmentVendorsDetailsBinding binding2 = VendorsDetailsScreen.this.binding;
                            View disclosureRv = binding2 != null ? binding2.rvVdDisclosure : null;
                            if (disclosureRv != null) {
                                final FragmentVendorsDetailsBinding binding3 = VendorsDetailsScreen.this.binding;
                                View currentRv;
                                boolean visible = binding3 != null && (currentRv = binding3.rvVdDisclosure) != null
                                        && currentRv.getVisibility() == 0;
                                // The list was hidden when loading started, so this flip normally
                                // makes it visible (0).
                                disclosureRv.setVisibility(visible ? 8 : 0);
                            }
                            final FragmentVendorsDetailsBinding binding4 = VendorsDetailsScreen.this.binding;
                            View emptyListMessage = binding4 != null ? binding4.tvVdDisclosureEmptyListMessage : null;
                            if (emptyListMessage != null) {
                                emptyListMessage.setVisibility(8);
                            }
                        }
                        // notifyDataSetChanged redraws all rows from the new list.
                        final DisclosureAdapter disclosureAdapter = VendorsDetailsScreen.this.disclosureAdapter;
                        if (disclosureAdapter != null) {
                            disclosureAdapter.disclosures = disclosures;
                            disclosureAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // An empty result is never passed to the adapter. When the spinner is up
                        // it is hidden, the empty-list message is flipped, normally to visible,
                        // and the list hidden.
                        final FragmentVendorsDetailsBinding binding = VendorsDetailsScreen.this.binding;
                        View progressBar;
                        boolean loading = binding != null && (progressBar = binding.pbDisclosure) != null
                                && progressBar.getVisibility() == 0;
                        if (loading) {
                            final FragmentVendorsDetailsBinding binding1 = VendorsDetailsScreen.this.binding;
                            View progress = binding1 != null ? binding1.pbDisclosure : null;
                            if (progress != null) {
                                progress.setVisibility(8);
                            }
                            final FragmentVendorsDetailsBinding binding2 = VendorsDetailsScreen.this.binding;
                            View emptyListMessage = binding2 != null ? binding2.tvVdDisclosureEmptyListMessage : null;
                            if (emptyListMessage != null) {
                                final FragmentVendorsDetailsBinding binding3 = VendorsDetailsScreen.this.binding;
                                View currentMessage;
                                boolean visible = binding3 != null && (currentMessage = binding3.tvVdDisclosureEmptyListMessage) != null
                                        && currentMessage.getVisibility() == 0;
                                emptyListMessage.setVisibility(visible ? 8 : 0);
                            }
                            final FragmentVendorsDetailsBinding binding4 = VendorsDetailsScreen.this.binding;
                            View disclosureRv = binding4 != null ? binding4.rvVdDisclosure : null;
                            if (disclosureRv != null) {
                                disclosureRv.setVisibility(8);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Builds the device-storage text from the vendor's cookie facts. The cookie part is a max-age
     * sentence when the max age is positive, plus the refresh sentence when bi.j_2.a holds for
     * getCookieRefresh and Boolean.TRUE. The opening sentence depends on the pair usesCookies and
     * usesNonCookieAccess.
     */
    private final void setDisclosureDescription(final Vendor vendor, final LangLocalization langLocalization) {
        // The duration is formatted for the locale of the current language tag.
        final Locale locale = Locale.forLanguageTag(ConfigHolder.languageTag());
        Long cookieMaxAgeSeconds;
        long maxAgeSeconds;
        if (vendor != null && (cookieMaxAgeSeconds = vendor.getCookieMaxAgeSeconds()) != null) {
            maxAgeSeconds = cookieMaxAgeSeconds;
        } else {
            maxAgeSeconds = 0L;
        }
        String text = "";
        String cookieInfo;
        // A null max age counts as 0 and adds nothing. For a max age of 86400 the part becomes a
        // newline, the localized max-age label, a space, the DurationFormatter text for 86400
        // seconds and a full stop.
        if (maxAgeSeconds > 0L) {
            String maxAgeLabel = langLocalization.getCookieMaxAgeSeconds();
            cookieInfo = "\n" + maxAgeLabel + " " + DurationFormatter.formatDuration(new DurationFormatter(locale), maxAgeSeconds) + ".";
        } else {
            cookieInfo = "";
        }
        if (vendor != null) {
            Boolean cookieRefresh = vendor.getCookieRefresh();
            if (cookieRefresh != null) {
                cookieRefresh.booleanValue();
                if (bi.j_2.a(vendor.getCookieRefresh(), Boolean.TRUE)) {
                    cookieInfo = cookieInfo + "\n" + langLocalization.getCookieRefresh();
                }
            }
        }
        final FragmentVendorsDetailsBinding binding = this.binding;
        View disclosureDescView = null;
        TextView disclosureDesc;
        if (binding != null) {
            disclosureDesc = binding.tvVdDisclosureDesc;
        } else {
            disclosureDesc = null;
        }
        if (disclosureDesc != null) {
            // The first branch that holds wins: usesCookies tested with FALSE and
            // usesNonCookieAccess with TRUE picks getUsesNonCookieAccessTrue; both tested with
            // TRUE picks getUsesCookieAccessTrue; usesCookies TRUE with usesNonCookieAccess FALSE
            // picks getUsesNonCookieAccessFalse. The sentence, a space and the cookie part are
            // joined. The FALSE and FALSE pair matches no branch, so the text stays empty.
            if (vendor != null && bi.j_2.a(vendor.getUsesCookies(), Boolean.FALSE)
                    && bi.j_2.a(vendor.getUsesNonCookieAccess(), Boolean.TRUE)) {
                text = langLocalization.getUsesNonCookieAccessTrue() + " " + cookieInfo;
            } else if (vendor != null && bi.j_2.a(vendor.getUsesCookies(), Boolean.TRUE)
                    && bi.j_2.a(vendor.getUsesNonCookieAccess(), Boolean.TRUE)) {
                text = langLocalization.getUsesCookieAccessTrue() + " " + cookieInfo;
            } else if (vendor != null && bi.j_2.a(vendor.getUsesCookies(), Boolean.TRUE)
                    && bi.j_2.a(vendor.getUsesNonCookieAccess(), Boolean.FALSE)) {
                text = langLocalization.getUsesNonCookieAccessFalse() + " " + cookieInfo;
            }
            disclosureDesc.setText(text);
        }
        final FragmentVendorsDetailsBinding binding2 = this.binding;
        if (binding2 != null) {
            disclosureDescView = binding2.tvVdDisclosureDesc;
        }
        if (disclosureDescView != null) {
            // The same FALSE and FALSE pair hides the description view; every other pair shows it.
            disclosureDescView.setVisibility(vendor != null && bi.j_2.a(vendor.getUsesCookies(), Boolean.FALSE)
                    && bi.j_2.a(vendor.getUsesNonCookieAccess(), Boolean.FALSE) ? 8 : 0);
        }
    }

    /**
     * Entry point used by addListeners for the consent switch; forwards only the new state to
     * onConsentStateChanged, and the button is not used.
     */
    public static void handleConsentCheckedChange(VendorsDetailsScreen screen, CompoundButton button, boolean checked) {
        addListeners$lambda_12(screen, button, checked);
    }

    /**
     * Entry point for the legitimate-interest switch; forwards only the new state to
     * onLegIntStateChanged.
     */
    public static void handleLegIntCheckedChange(VendorsDetailsScreen screen, CompoundButton button, boolean checked) {
        addListeners$lambda_11(screen, button, checked);
    }

    /**
     * Click handler of the name row; asks the activity to go back, like onBackClick.
     */
    public static void handleBackClick(VendorsDetailsScreen screen, View view) {
        setupUi$lambda_1(screen, view);
    }

    /**
     * Click handler of the disclosure title; the private handler it calls holds the show and hide
     * rules.
     */
    public static void handleDisclosureTitleClick(VendorsDetailsScreen screen, View view) {
        setupUi$lambda_2(screen, view);
    }

    /**
     * Click handler of the consent-purpose title; toggles the first list.
     */
    public static void handleFirstTitleClick(VendorsDetailsScreen screen, View view) {
        setupUi$lambda_3(screen, view);
    }

    /**
     * Click handler of the legitimate-interest title; toggles the second list.
     */
    public static void handleSecondTitleClick(VendorsDetailsScreen screen, View view) {
        setupUi$lambda_4(screen, view);
    }

    /**
     * Click handler of the features title; toggles the third list.
     */
    public static void handleThirdTitleClick(VendorsDetailsScreen screen, View view) {
        setupUi$lambda_5(screen, view);
    }

    /**
     * Runs the delayed retry posted by setData with the same id and position.
     */
    public static void handleDelayedSetData(VendorsDetailsScreen screen, int itemId, Integer position) {
        setData$lambda_20(screen, itemId, position);
    }

    /**
     * Click handler of the privacy-policy link, with the URL captured in setNameAndPolicy.
     */
    public static void handlePrivacyPolicyClick(VendorsDetailsScreen screen, String url, View view) {
        setNameAndPolicy$lambda_22(screen, url, view);
    }

    private static final void addListeners$lambda_11(VendorsDetailsScreen this$0, CompoundButton button, boolean checked) {
        this$0.onLegIntStateChanged(checked);
    }

    private static final void addListeners$lambda_12(VendorsDetailsScreen this$0, CompoundButton button, boolean checked) {
        this$0.onConsentStateChanged(checked);
    }

    private static final void setData$lambda_20(VendorsDetailsScreen this$0, int itemId, Integer position) {
        this$0.setData(itemId, position);
    }

    /**
     * Opens WebViewScreen with the URL under the extra privacy_url.
     */
    private static final void setNameAndPolicy$lambda_22(VendorsDetailsScreen this$0, String url, View view) {
        Intent intent = new Intent(this$0.getActivity(), WebViewScreen.class);
        intent.putExtra("privacy_url", url);
        this$0.startActivity(intent);
    }

    private static final void setupUi$lambda_1(VendorsDetailsScreen this$0, View view) {
        ComponentActivity activity = this$0.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    /**
     * Disclosure title tap. Before the load finishes it only shows the spinner, and the load
     * callback then reveals the result. After the load it hides the spinner and toggles the
     * empty-list message or the list, whichever the data calls for, hiding the other; then it sets
     * the arrow to match.
     */
    private static final void setupUi$lambda_2(VendorsDetailsScreen this$0, View view) {
        boolean disclosureLoaded = this$0.disclosureLoaded;
        ProgressBar progressBar = null;
        if (disclosureLoaded) {
            FragmentVendorsDetailsBinding binding = this$0.binding;
            View progress;
            if (binding != null) {
                progress = binding.pbDisclosure;
            } else {
                progress = null;
            }
            if (progress != null) {
                progress.setVisibility(8);
            }
            Collection<Disclosure> disclosuresList = this$0.disclosuresList;
            // A null or empty result toggles the message: the first tap shows it, the next hides
            // it.
            if (disclosuresList == null || disclosuresList.isEmpty()) {
                FragmentVendorsDetailsBinding binding1 = this$0.binding;
                View emptyListMessage;
                if (binding1 != null) {
                    emptyListMessage = binding1.tvVdDisclosureEmptyListMessage;
                } else {
                    emptyListMessage = null;
                }
                if (emptyListMessage != null) {
                    View currentMessage;
                    boolean visible = binding1 != null && (currentMessage = binding1.tvVdDisclosureEmptyListMessage) != null
                            && currentMessage.getVisibility() == 0;
                    emptyListMessage.setVisibility(visible ? 8 : 0);
                }
                FragmentVendorsDetailsBinding binding2 = this$0.binding;
                View disclosureRv;
                if (binding2 != null) {
                    disclosureRv = binding2.rvVdDisclosure;
                } else {
                    disclosureRv = null;
                }
                if (disclosureRv != null) {
                    disclosureRv.setVisibility(8);
                }
            } else {
                FragmentVendorsDetailsBinding binding1 = this$0.binding;
                View disclosureRv;
                if (binding1 != null) {
                    disclosureRv = binding1.rvVdDisclosure;
                } else {
                    disclosureRv = null;
                }
                if (disclosureRv != null) {
                    View currentRv;
                    boolean visible = binding1 != null && (currentRv = binding1.rvVdDisclosure) != null
                            && currentRv.getVisibility() == 0;
                    // With data, the list toggles the same way and the message stays hidden.
                    disclosureRv.setVisibility(visible ? 8 : 0);
                }
                FragmentVendorsDetailsBinding binding2 = this$0.binding;
                View emptyListMessage;
                if (binding2 != null) {
                    emptyListMessage = binding2.tvVdDisclosureEmptyListMessage;
                } else {
                    emptyListMessage = null;
                }
                if (emptyListMessage != null) {
                    emptyListMessage.setVisibility(8);
                }
            }
            // The arrow check reads the views after the toggle, so it reflects the new state
            // rather than the old one.
            FragmentVendorsDetailsBinding binding1 = this$0.binding;
            View emptyListMessage;
            boolean messageGone = binding1 != null && (emptyListMessage = binding1.tvVdDisclosureEmptyListMessage) != null
                    && emptyListMessage.getVisibility() == 8;
            if (messageGone) {
                boolean listGone = false;
                FragmentVendorsDetailsBinding binding2 = this$0.binding;
                if (binding2 != null) {
                    View disclosureRv = binding2.rvVdDisclosure;
                    if (disclosureRv != null && disclosureRv.getVisibility() == 8) {
                        listGone = true;
                    }
                }
                // Nothing is expanded, so the title shows the collapsed arrow
                if (listGone) {
                    FragmentVendorsDetailsBinding binding3 = this$0.binding;
                    if (binding3 != null) {
                        PmPlExpandableTitleLayoutBinding disclosureTitle = binding3.tvVdDisclosureExpandableTitle;
                        if (disclosureTitle != null) {
                            TextView title = disclosureTitle.title;
                            if (title != null) {
                                Drawable arrowDown = c1.b_2.b(this$0.requireContext(), R.drawable.lr_privacy_manager_ic_arrow_down_white);
                                UiConfig uiConfig = ConfigHolder.uiConfig;
                                ViewStyler.setEndDrawable(title, arrowDown, uiConfig != null ? uiConfig.getAccentFontColor() : null);
                            }
                        }
                    }
                    return;
                }
            }
            // Something is visible, so the title shows arrow-up.
            FragmentVendorsDetailsBinding binding2 = this$0.binding;
            if (binding2 != null) {
                PmPlExpandableTitleLayoutBinding disclosureTitle = binding2.tvVdDisclosureExpandableTitle;
                if (disclosureTitle != null) {
                    TextView title = disclosureTitle.title;
                    if (title != null) {
                        Drawable arrowUp = c1.b_2.b(this$0.requireContext(), R.drawable.lr_privacy_manager_ic_arrow_up);
                        UiConfig uiConfig = ConfigHolder.uiConfig;
                        ViewStyler.setEndDrawable(title, arrowUp, uiConfig != null ? uiConfig.getAccentFontColor() : null);
                    }
                }
            }
            return;
        }
        // Not loaded yet: only the spinner appears and the arrow is left unchanged.
        FragmentVendorsDetailsBinding binding = this$0.binding;
        if (binding != null) {
            progressBar = binding.pbDisclosure;
        }
        if (progressBar != null) {
            progressBar.setVisibility(0);
        }
    }

    /**
     * First title tap: hides the consent-purpose list when it is visible and shows it otherwise,
     * then sets the arrow down when hidden and up when shown.
     */
    private static final void setupUi$lambda_3(VendorsDetailsScreen this$0, View view) {
        FragmentVendorsDetailsBinding binding = this$0.binding;
        View firstRv;
        boolean expanded = binding != null && (firstRv = binding.pmVdFirstRv) != null && firstRv.getVisibility() == 0;
        if (expanded) {
            FragmentVendorsDetailsBinding binding1 = this$0.binding;
            View rv;
            if (binding1 != null) {
                rv = binding1.pmVdFirstRv;
            } else {
                rv = null;
            }
            if (rv != null) {
                rv.setVisibility(8);
            }
            FragmentVendorsDetailsBinding binding2 = this$0.binding;
            if (binding2 != null) {
                PmPlExpandableTitleLayoutBinding firstTitle = binding2.pmVdFirstExpandableTitle;
                if (firstTitle != null) {
                    TextView title = firstTitle.title;
                    if (title != null) {
                        Drawable arrowDown = c1.b_2.b(this$0.requireContext(), R.drawable.lr_privacy_manager_ic_arrow_down_white);
                        UiConfig uiConfig = ConfigHolder.uiConfig;
                        ViewStyler.setEndDrawable(title, arrowDown, uiConfig != null ? uiConfig.getAccentFontColor() : null);
                    }
                }
            }
        } else {
            FragmentVendorsDetailsBinding binding1 = this$0.binding;
            View rv;
            if (binding1 != null) {
                rv = binding1.pmVdFirstRv;
            } else {
                rv = null;
            }
            if (rv != null) {
                rv.setVisibility(0);
            }
            FragmentVendorsDetailsBinding binding2 = this$0.binding;
            if (binding2 != null) {
                PmPlExpandableTitleLayoutBinding firstTitle = binding2.pmVdFirstExpandableTitle;
                if (firstTitle != null) {
                    TextView title = firstTitle.title;
                    if (title != null) {
                        Drawable arrowUp = c1.b_2.b(this$0.requireContext(), R.drawable.lr_privacy_manager_ic_arrow_up);
                        UiConfig uiConfig = ConfigHolder.uiConfig;
                        ViewStyler.setEndDrawable(title, arrowUp, uiConfig != null ? uiConfig.getAccentFontColor() : null);
                    }
                }
            }
        }
    }

    /**
     * Second title tap: same toggle and arrow rule for the legitimate-interest list.
     */
    private static final void setupUi$lambda_4(VendorsDetailsScreen this$0, View view) {
        FragmentVendorsDetailsBinding binding = this$0.binding;
        View secondRv;
        boolean expanded = binding != null && (secondRv = binding.pmVdSecondRv) != null && secondRv.getVisibility() == 0;
        if (expanded) {
            FragmentVendorsDetailsBinding binding1 = this$0.binding;
            View rv;
            if (binding1 != null) {
                rv = binding1.pmVdSecondRv;
            } else {
                rv = null;
            }
            if (rv != null) {
                rv.setVisibility(8);
            }
            FragmentVendorsDetailsBinding binding2 = this$0.binding;
            if (binding2 != null) {
                PmPlExpandableTitleLayoutBinding secondTitle = binding2.pmVdSecondExpandableTitle;
                if (secondTitle != null) {
                    TextView title = secondTitle.title;
                    if (title != null) {
                        Drawable arrowDown = c1.b_2.b(this$0.requireContext(), R.drawable.lr_privacy_manager_ic_arrow_down_white);
                        UiConfig uiConfig = ConfigHolder.uiConfig;
                        ViewStyler.setEndDrawable(title, arrowDown, uiConfig != null ? uiConfig.getAccentFontColor() : null);
                    }
                }
            }
        } else {
            FragmentVendorsDetailsBinding binding1 = this$0.binding;
            View rv;
            if (binding1 != null) {
                rv = binding1.pmVdSecondRv;
            } else {
                rv = null;
            }
            if (rv != null) {
                rv.setVisibility(0);
            }
            FragmentVendorsDetailsBinding binding2 = this$0.binding;
            if (binding2 != null) {
                PmPlExpandableTitleLayoutBinding secondTitle = binding2.pmVdSecondExpandableTitle;
                if (secondTitle != null) {
                    TextView title = secondTitle.title;
                    if (title != null) {
                        Drawable arrowUp = c1.b_2.b(this$0.requireContext(), R.drawable.lr_privacy_manager_ic_arrow_up);
                        UiConfig uiConfig = ConfigHolder.uiConfig;
                        ViewStyler.setEndDrawable(title, arrowUp, uiConfig != null ? uiConfig.getAccentFontColor() : null);
                    }
                }
            }
        }
    }

    /**
     * Third title tap: same toggle and arrow rule for the feature list.
     */
    private static final void setupUi$lambda_5(VendorsDetailsScreen this$0, View view) {
        FragmentVendorsDetailsBinding binding = this$0.binding;
        View thirdRv;
        boolean expanded = binding != null && (thirdRv = binding.pmVdThirdRv) != null && thirdRv.getVisibility() == 0;
        if (expanded) {
            FragmentVendorsDetailsBinding binding1 = this$0.binding;
            View rv;
            if (binding1 != null) {
                rv = binding1.pmVdThirdRv;
            } else {
                rv = null;
            }
            if (rv != null) {
                rv.setVisibility(8);
            }
            FragmentVendorsDetailsBinding binding2 = this$0.binding;
            if (binding2 != null) {
                PmPlExpandableTitleLayoutBinding thirdTitle = binding2.pmVdThirdExpandableTitle;
                if (thirdTitle != null) {
                    TextView title = thirdTitle.title;
                    if (title != null) {
                        Drawable arrowDown = c1.b_2.b(this$0.requireContext(), R.drawable.lr_privacy_manager_ic_arrow_down_white);
                        UiConfig uiConfig = ConfigHolder.uiConfig;
                        ViewStyler.setEndDrawable(title, arrowDown, uiConfig != null ? uiConfig.getAccentFontColor() : null);
                    }
                }
            }
        } else {
            FragmentVendorsDetailsBinding binding1 = this$0.binding;
            View rv;
            if (binding1 != null) {
                rv = binding1.pmVdThirdRv;
            } else {
                rv = null;
            }
            if (rv != null) {
                rv.setVisibility(0);
            }
            FragmentVendorsDetailsBinding binding2 = this$0.binding;
            if (binding2 != null) {
                PmPlExpandableTitleLayoutBinding thirdTitle = binding2.pmVdThirdExpandableTitle;
                if (thirdTitle != null) {
                    TextView title = thirdTitle.title;
                    if (title != null) {
                        Drawable arrowUp = c1.b_2.b(this$0.requireContext(), R.drawable.lr_privacy_manager_ic_arrow_up);
                        UiConfig uiConfig = ConfigHolder.uiConfig;
                        ViewStyler.setEndDrawable(title, arrowUp, uiConfig != null ? uiConfig.getAccentFontColor() : null);
                    }
                }
            }
        }
    }

    /**
     * Maps LinkContentType ordinals to the case numbers used in onLinkClick; the array is sized to
     * the number of constants, so any ordinal indexes it.
     */
    public abstract static class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;

        static {
            // Ordinal 0 maps to case 1 and ordinal 1 to case 2; higher ordinals keep 0 and reach
            // the default branch.
            int[] mapping = new int[LinkContentType.values().length];
            mapping[0] = 1;
            mapping[1] = 2;
            $EnumSwitchMapping$0 = mapping;
        }
    }
}
