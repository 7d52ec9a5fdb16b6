/*
 * Builds the home view of the privacy notice: it styles and fills a title and HTML description
 * header, then assembles a list of Category rows and shows them in a RecyclerView through a
 * NoticeCategoryAdapter. All content and styling come from the static state in ConfigHolder
 * (configuration, uiConfig, langLocalization, vendorList and the language code), read fresh on
 * each call. The view binding exists only between onCreateView and onDestroyView, and
 * onViewCreated runs applyVariables before setupUi inside that window. Row taps navigate to the
 * purpose details destination. Link taps in the description either open WebViewScreen or ask a
 * hosting ParentHomeScreen to show its deny-all dialog.
 */
package com.selmemex.mobilesdk.ui.fragment;

import a.ConfigHolder;

import ai.Pair;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import bi.CollectionsKt;
import bi.Intrinsics;

import com.selmemex.mobilesdk.R;
import com.selmemex.mobilesdk.model.Category;
import com.selmemex.mobilesdk.model.Description;
import com.selmemex.mobilesdk.model.Purpose;
import com.selmemex.mobilesdk.model.SpecialFeature;
import com.selmemex.mobilesdk.model.Stack;
import com.selmemex.mobilesdk.model.VendorList;
import com.selmemex.mobilesdk.model.configuration.Configuration;
import com.selmemex.mobilesdk.model.configuration.CustomFontConfiguration;
import com.selmemex.mobilesdk.model.configuration.Disclosure;
import com.selmemex.mobilesdk.model.configuration.GlobalUIConfig;
import com.selmemex.mobilesdk.model.configuration.LangLocalization;
import com.selmemex.mobilesdk.model.configuration.LangTopic;
import com.selmemex.mobilesdk.model.configuration.NoticeConfig;
import com.selmemex.mobilesdk.model.configuration.StacksAndPurposes;
import com.selmemex.mobilesdk.model.configuration.UiConfig;
import com.selmemex.mobilesdk.model.configuration.UiConfigTypes;
import com.selmemex.mobilesdk.ui.activity.ParentHomeScreen;
import com.selmemex.mobilesdk.ui.activity.WebViewScreen;
import com.selmemex.mobilesdk.util.CustomLinkActionTextView;

import ge.ViewStyler;

import hk.LocalizationProvider;

import j2.NavController;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import jk.ItemClickListener;
import jk.NoticeCategoryAdapter;

import ki.ViewBindings;

import lg.LrPrivacyManagerFragmentHomeBinding;
import lg.PmPlTitleLayoutBinding;

import qk.LinkClickListener;
import qk.LinkContentType;
import qk.TopicIcons;

import ri.StringsKt;

/**
 * The fragment is its own listener: setupUi passes it to the adapter as the item and link
 * listener, and applyVariables passes it to the description view as the link listener.
 */
public final class NoticeScreen extends Fragment implements ItemClickListener, LinkClickListener {
    /**
     * Set in onCreateView and reset to null in onDestroyView, so it is non-null only while the
     * fragment has a view.
     */
    private LrPrivacyManagerFragmentHomeBinding _binding;
    /**
     * Kept so setupUi can refresh it after attaching it; cleared with the binding in
     * onDestroyView.
     */
    private NoticeCategoryAdapter adapter;

    /**
     * Adds at most one parent row per call. Its children are the stack's purposes followed by its
     * special features, after filtering through ConfigHolder. Nothing is added when the stack is
     * null or when every child is filtered out. Example: a stack with purposes [2,3], where
     * purpose 3 fails isPurposeIncluded and there are no features, yields one stack row with a
     * single child for purpose 2.
     */
    private final void addStackDetailsToList(Stack stack, List<Category> categoryList) {
        List<Category> stackItems;
        if(stack != null) {
            String language = ConfigHolder.getLanguageCode();
            ArrayList<Category> purposeItems = new ArrayList<>();
            VendorList vendorList = ConfigHolder.vendorList;
            if(vendorList != null) {
                List<Purpose> purposesList = vendorList.getPurposesList();
                if(purposesList != null) {
                    ArrayList<Purpose> stackPurposes = new ArrayList<>();
                    // Matching walks the vendor list rather than the stack's id list, so children
                    // follow vendor-list order. A stack listing purposes [4,2] still yields
                    // purpose 2 before purpose 4.
                    for(Purpose purpose: purposesList) {
                        List<Integer> purposeIds = stack.getPurposes();
                        if(purposeIds != null && purposeIds.contains(Integer.valueOf(purpose.getId()))) {
                            stackPurposes.add(purpose);
                        }
                    }
                    for(Purpose purpose: stackPurposes) {
                        // Purposes must pass both the included and the visible check, while
                        // special features below are checked only with isSpecialFeatureIncluded.
                        if(ConfigHolder.isPurposeIncluded(purpose.getId()) && ConfigHolder.isPurposeVisible(purpose)) {
                            String name = purpose.getTranslated(language).getName();
                            if(name == null) {
                                // A missing translated name becomes an empty title instead of
                                // null.
                                name = "";
                            }
                            Description description = new Description(purpose.getTranslated(ConfigHolder.getLanguageCode()).getDescription(), "");
                            List<Description> descriptions = Intrinsics.arrayListOf(description);
                            // Child rows get icon 0, one Description whose second field is empty,
                            // and no child list of their own.
                            purposeItems.add(new Category(name, 0, descriptions, null, false, false, true, null, 136, null));
                        }
                    }
                }
            }
            ArrayList<Category> featureItems = new ArrayList<>();
            VendorList vendorList1 = ConfigHolder.vendorList;
            if(vendorList1 != null) {
                List<SpecialFeature> specialFeaturesList = vendorList1.getSpecialFeaturesList();
                if(specialFeaturesList != null) {
                    ArrayList<SpecialFeature> stackFeatures = new ArrayList<>();
                    for(SpecialFeature specialFeature: specialFeaturesList) {
                        List<Integer> featureIds = stack.getSpecialFeatures();
                        if(featureIds != null && featureIds.contains(Integer.valueOf(specialFeature.getId()))) {
                            stackFeatures.add(specialFeature);
                        }
                    }
                    // Same matching as for purposes: vendor-list order, restricted to ids the
                    // stack lists under its special features.
                    for(SpecialFeature specialFeature: stackFeatures) {
                        if(ConfigHolder.isSpecialFeatureIncluded(specialFeature.getId())) {
                            String name = specialFeature.getTranslated(language).getName();
                            if(name == null) {
                                name = "";
                            }
                            Description description = new Description(specialFeature.getTranslated(ConfigHolder.getLanguageCode()).getDescription(), "");
                            List<Description> descriptions = Intrinsics.arrayListOf(description);
                            featureItems.add(new Category(name, 0, descriptions, null, false, false, true, null, 136, null));
                        }
                    }
                }
            }
            // Purpose rows come before feature rows inside the stack.
            stackItems = CollectionsKt.toMutableList(CollectionsKt.plus(purposeItems, featureItems));
        }
        else {
            stackItems = new ArrayList<>();
        }
        // The empty check covers both a null stack and a stack whose items were all filtered out,
        // so no empty parent row is ever added.
        if(!stackItems.isEmpty()) {
            Stack translatedStack = stack == null ? null : stack.getTranslated(ConfigHolder.getLanguageCode());
            String stackName = translatedStack == null ? null : translatedStack.getName();
            if(stackName == null) {
                stackName = "";
            }
            Stack translatedStack1 = stack == null ? null : stack.getTranslated(ConfigHolder.getLanguageCode());
            Description stackDescription = new Description((translatedStack1 == null ? null : translatedStack1.getDescription()), "");
            List<Description> stackDescriptions = Intrinsics.arrayListOf(stackDescription);
            // The parent row carries the filtered purpose and feature rows as its children, under
            // the stack's translated name and description.
            categoryList.add(new Category(stackName, 0, stackDescriptions, null, false, false, true, stackItems, 8, null));
        }
    }

    /**
     * Styles and fills the header from ConfigHolder. It applies the background, title, paragraph
     * and link colours, sets the intro title, composes the description HTML, and applies custom
     * fonts when a global UI config is present. Needs the binding, so it may run only after
     * onCreateView.
     */
    private final void applyVariables() {
        ConstraintLayout parentLayout = this.getBinding().privacyManagerParentLayout;
        Intrinsics.checkNotNullExpressionValue(parentLayout, "binding.privacyManagerParentLayout");
        // A null uiConfig passes a null colour on to ViewStyler rather than skipping the call.
        ViewStyler.applyBackgroundColor(parentLayout, ConfigHolder.uiConfig == null ? null : ConfigHolder.uiConfig.getBackgroundColor());
        TextView titleView = this.getBinding().pmHomeTitleLayout.pmTitleTv;
        Intrinsics.checkNotNullExpressionValue(titleView, "binding.pmHomeTitleLayout.pmTitleTv");
        ViewStyler.applyTextColor(titleView, ConfigHolder.uiConfig == null ? null : ConfigHolder.uiConfig.getTabTitleFontColor());
        CustomLinkActionTextView descriptionView = this.getBinding().pmHomeTitleLayout.pmTitleDescTv;
        Intrinsics.checkNotNullExpressionValue(descriptionView, "binding.pmHomeTitleLayout.pmTitleDescTv");
        ViewStyler.applyTextColor(descriptionView, ConfigHolder.uiConfig == null ? null : ConfigHolder.uiConfig.getParagraphFontColor());
        CustomLinkActionTextView descriptionView1 = this.getBinding().pmHomeTitleLayout.pmTitleDescTv;
        Intrinsics.checkNotNullExpressionValue(descriptionView1, "binding.pmHomeTitleLayout.pmTitleDescTv");
        String accentColor = ConfigHolder.uiConfig == null ? null : ConfigHolder.uiConfig.getAccentFontColor();
        // Link colour falls back to this fixed value when no accent colour is configured. The
        // other colours have no fallback.
        if(accentColor == null) {
            accentColor = "#ff8b00";
        }
        ViewStyler.applyLinkTextColor(descriptionView1, accentColor);
        TextView titleView1 = this.getBinding().pmHomeTitleLayout.pmTitleTv;
        LangLocalization localization = ConfigHolder.langLocalization;
        String introTitle = localization == null ? null : localization.getIntroTitle();
        if(introTitle == null) {
            introTitle = "";
        }
        titleView1.setText(introTitle);
        // The description is the intro text, then an optional resurfacing sentence, then an
        // optional disclosure intro set off by the html_break_point string resource.
        StringBuilder descriptionBuilder = new StringBuilder();
        LangLocalization localization1 = ConfigHolder.langLocalization;
        String introDescription = localization1 == null ? null : localization1.getIntroDescription();
        if(introDescription == null) {
            introDescription = "";
        }
        descriptionBuilder.append(introDescription);
        Configuration configuration = ConfigHolder.configuration;
        NoticeConfig noticeConfig = configuration == null ? null : configuration.getNoticeConfig();
        String resurfacingElaboration = noticeConfig == null ? null : noticeConfig.getResurfacingElaboration();
        if(resurfacingElaboration == null) {
            resurfacingElaboration = "";
        }
        String elaboration;
        // The notice config's resurfacingElaboration value picks which localized sentence is
        // appended, with a leading space. Example: "toggle" gives intro + " " + the menu
        // elaboration text. A missing value, or any value other than the three cases, appends
        // nothing.
        switch(resurfacingElaboration) {
            case "noToggle": {
                LangLocalization localization2 = ConfigHolder.langLocalization;
                elaboration = new StringBuilder(" ").append(localization2 == null ? null : localization2.getResurfacingElaborationNoToggle()).toString();
                break;
            }
            case "toggle": {
                LangLocalization localization3 = ConfigHolder.langLocalization;
                elaboration = new StringBuilder(" ").append(localization3 == null ? null : localization3.getResurfacingElaborationMenu()).toString();
                break;
            }
            case "custom": {
                LangLocalization localization4 = ConfigHolder.langLocalization;
                elaboration = new StringBuilder(" ").append(localization4 == null ? null : localization4.getCustomResurfacingElaboration()).toString();
                break;
            }
            default: {
                elaboration = "";
            }
        }
        descriptionBuilder.append(elaboration);
        LangLocalization localization5 = ConfigHolder.langLocalization;
        String disclosureIntro = localization5 == null ? null : localization5.getDisclosureIntro();
        if(disclosureIntro == null) {
            disclosureIntro = "";
        }
        // The disclosure intro is appended only when shouldShowDisclosureIntro accepts it. That
        // requires non-blank text, disclosure not hidden, and vendor details present.
        if(this.shouldShowDisclosureIntro(disclosureIntro)) {
            descriptionBuilder.append(this.getString(R.string.html_break_point));
            descriptionBuilder.append(disclosureIntro);
        }
        CustomLinkActionTextView descriptionView2 = this.getBinding().pmHomeTitleLayout.pmTitleDescTv;
        // The text is set as HTML so embedded links are clickable. Clicks are routed back to
        // onLinkClick through the listener set next.
        descriptionView2.setHTMLText(descriptionBuilder.toString());
        descriptionView2.setLinkClickListener(this);
        Configuration configuration1 = ConfigHolder.configuration;
        UiConfigTypes uiConfigTypes = configuration1 == null ? null : configuration1.getUiConfig();
        // Fonts are applied only when both the UI config types and the global UI config exist.
        // Otherwise the title and description keep their layout fonts.
        if(uiConfigTypes != null) {
            GlobalUIConfig globalUIConfig = uiConfigTypes.getGlobalUiConfig();
            if(globalUIConfig != null) {
                TextView titleView2 = this.getBinding().pmHomeTitleLayout.pmTitleTv;
                Intrinsics.checkNotNullExpressionValue(titleView2, "binding.pmHomeTitleLayout.pmTitleTv");
                CustomFontConfiguration customFont = globalUIConfig.getAndroidCustomFont();
                String boldFontName = customFont == null ? null : customFont.getAndroidBoldFontName();
                if(boldFontName == null) {
                    boldFontName = "";
                }
                // The title gets the bold font and the description gets the regular one. A missing
                // name is passed on as an empty string.
                ViewStyler.applyFont(titleView2, boldFontName);
                CustomLinkActionTextView descriptionView3 = this.getBinding().pmHomeTitleLayout.pmTitleDescTv;
                Intrinsics.checkNotNullExpressionValue(descriptionView3, "binding.pmHomeTitleLayout.pmTitleDescTv");
                CustomFontConfiguration customFont1 = globalUIConfig.getAndroidCustomFont();
                String regularFontName = customFont1 == null ? null : customFont1.getAndroidRegularFontName();
                if(regularFontName == null) {
                    regularFontName = "";
                }
                ViewStyler.applyFont(descriptionView3, regularFontName);
            }
        }
    }

    /**
     * Decides whether the vendor list holds enough detail to show the disclosure intro. Examples:
     * any special feature gives true; purposes [1,4] give true; a single purpose with id 3 gives
     * true; a single purpose with id 1, or no purposes and no features, gives false. A null vendor
     * list counts as zero of each.
     */
    private final boolean doesHaveDetailsOnNoticeScreen() {
        VendorList vendorList = ConfigHolder.vendorList;
        List<SpecialFeature> specialFeaturesList = vendorList == null ? null : vendorList.getSpecialFeaturesList();
        int featureCount = specialFeaturesList == null ? 0 : specialFeaturesList.size();
        if(featureCount > 0) {
            return true;
        }
        VendorList vendorList1 = ConfigHolder.vendorList;
        List<Purpose> purposesList = vendorList1 == null ? null : vendorList1.getPurposesList();
        int purposeCount = purposesList == null ? 0 : purposesList.size();
        // Two or more purposes are enough regardless of their ids.
        if(purposeCount > 1) {
            return true;
        }
        VendorList vendorList2 = ConfigHolder.vendorList;
        List<Purpose> purposesList1 = vendorList2 == null ? null : vendorList2.getPurposesList();
        purposeCount = purposesList1 == null ? 0 : purposesList1.size();
        // Reached with zero features and at most one purpose; zero purposes ends here with false.
        if(purposeCount != 1) {
            return false;
        }
        // A lone purpose with id 1 does not count as details
        VendorList vendorList3 = ConfigHolder.vendorList;
        List<Purpose> purposesList2 = vendorList3 == null ? null : vendorList3.getPurposesList();
        Purpose firstPurpose = purposesList2 == null ? null : (Purpose)CollectionsKt.firstOrNull(purposesList2);
        return firstPurpose == null || firstPurpose.getId() != 1;
    }

    /**
     * Valid only between onCreateView and onDestroyView. Outside that window _binding is null.
     */
    private final LrPrivacyManagerFragmentHomeBinding getBinding() {
        LrPrivacyManagerFragmentHomeBinding binding = this._binding;
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    /**
     * Builds the row list in order: disclosure rows (stacks, purposes, special features), then
     * topic rows flagged for the notice. It then creates the adapter, attaches it to pmHomeRv and
     * refreshes it. Needs the binding and an attached activity.
     */
    private final void setupUi() {
        ArrayList<Category> categories = new ArrayList<>();
        FragmentActivity activity = this.requireActivity();
        Configuration configuration0 = ConfigHolder.configuration;
        Disclosure disclosure0 = configuration0 == null ? null : configuration0.getDisclosure();
        // Disclosure rows appear only when hide is exactly Boolean.FALSE, so a missing hide flag
        // skips them. shouldShowDisclosureIntro, by contrast, treats a missing flag as not hidden.
        boolean disclosureShown = disclosure0 != null && Intrinsics.areEqual(disclosure0.getHide(), Boolean.FALSE);
        if(disclosureShown) {
            Configuration configuration1 = ConfigHolder.configuration;
            Disclosure disclosure1 = configuration1 == null ? null : configuration1.getDisclosure();
            Collection<StacksAndPurposes> order = disclosure1 == null ? null : disclosure1.getStacksAndPurposesOrder();
            // With no configured order, rows are every stack first, then purposes in no stack,
            // then special features in no stack.
            if(order == null || (order.isEmpty())) {
                VendorList vendorList = ConfigHolder.vendorList;
                if(vendorList != null) {
                    List<Stack> stacksList = vendorList.getStacksList();
                    if(stacksList != null) {
                        // Each stack goes through addStackDetailsToList, which adds a row only
                        // when the stack keeps at least one visible item.
                        for(Stack stack: stacksList) {
                            this.addStackDetailsToList(stack, categories);
                        }
                    }
                }
                String language = ConfigHolder.getLanguageCode();
                ArrayList<Category> purposeItems = new ArrayList<>();
                // Gathers the purpose ids of all stacks so purposes not in any stack can be shown
                // on their own. Example: stacks holding [1,2] and [2,3], with vendor purposes 1 to
                // 5, leave purposes 4 and 5 as loose rows.
                ArrayList<Integer> stackPurposeIds = new ArrayList<>();
                VendorList vendorList1 = ConfigHolder.vendorList;
                if(vendorList1 != null) {
                    List<Stack> stacksList = vendorList1.getStacksList();
                    if(stacksList != null) {
                        for(Stack stack: stacksList) {
                            List<Integer> purposeIds = stack.getPurposes();
                            if(purposeIds == null) {
                                purposeIds = new ArrayList<>();
                            }
                            stackPurposeIds.addAll(purposeIds);
                        }
                    }
                }
                VendorList vendorList2 = ConfigHolder.vendorList;
                if(vendorList2 != null) {
                    List<Purpose> purposesList = vendorList2.getPurposesList();
                    if(purposesList != null) {
                        ArrayList<Purpose> loosePurposes = new ArrayList<>();
                        for(Purpose purpose: purposesList) {
                            // getId() is boxed to Integer, so contains compares ids by value.
                            if(!stackPurposeIds.contains(purpose.getId())) {
                                loosePurposes.add(purpose);
                            }
                        }
                        for(Purpose purpose: loosePurposes) {
                            // Loose purposes must pass the same included and visible checks as
                            // stack children before ConfigHolder.addPurposeCategory is given
                            // purposeItems for them.
                            if(ConfigHolder.isPurposeIncluded(purpose.getId()) && ConfigHolder.isPurposeVisible(purpose)) {
                                ConfigHolder.addPurposeCategory(purpose, purposeItems, language);
                            }
                        }
                    }
                }
                // Same steps for special features: collect stack feature ids, keep the unmatched
                // features, and filter them with isSpecialFeatureIncluded.
                ArrayList<Category> featureItems = new ArrayList<>();
                ArrayList<Integer> stackFeatureIds = new ArrayList<>();
                VendorList vendorList3 = ConfigHolder.vendorList;
                if(vendorList3 != null) {
                    List<Stack> stacksList = vendorList3.getStacksList();
                    if(stacksList != null) {
                        for(Stack stack: stacksList) {
                            List<Integer> featureIds = stack.getSpecialFeatures();
                            if(featureIds == null) {
                                featureIds = new ArrayList<>();
                            }
                            stackFeatureIds.addAll(featureIds);
                        }
                    }
                }
                VendorList vendorList4 = ConfigHolder.vendorList;
                if(vendorList4 != null) {
                    List<SpecialFeature> specialFeaturesList = vendorList4.getSpecialFeaturesList();
                    if(specialFeaturesList != null) {
                        ArrayList<SpecialFeature> looseFeatures = new ArrayList<>();
                        for(SpecialFeature specialFeature: specialFeaturesList) {
                            if(!stackFeatureIds.contains(specialFeature.getId())) {
                                looseFeatures.add(specialFeature);
                            }
                        }
                        for(SpecialFeature specialFeature: looseFeatures) {
                            if(ConfigHolder.isSpecialFeatureIncluded(specialFeature.getId())) {
                                ConfigHolder.addSpecialFeatureCategory(specialFeature, featureItems, language);
                            }
                        }
                    }
                }
                // Loose purpose rows precede loose feature rows, and both follow the stack rows
                // added above.
                categories.addAll(CollectionsKt.toMutableList(CollectionsKt.plus(purposeItems, featureItems)));
            }
            else {
                // With a configured order, rows follow the order list exactly. Each entry is
                // resolved by its type and id against the vendor list, taking the first match.
                String language = ConfigHolder.getLanguageCode();
                Configuration configuration2 = ConfigHolder.configuration;
                Disclosure disclosure2 = configuration2 == null ? null : configuration2.getDisclosure();
                List<StacksAndPurposes> orderList = disclosure2 == null ? null : disclosure2.getStacksAndPurposesOrder();
                if(orderList != null) {
                    for(StacksAndPurposes item: orderList) {
                        String type = item.getType();
                        // Entries without a type are skipped, as are types other than "stack",
                        // "purpose" and "specialFeature", since the switch has no default.
                        if(type == null) {
                            continue;
                        }
                        switch(type) {
                            case "stack": {
                                Stack foundStack = null;
                                VendorList vendorList = ConfigHolder.vendorList;
                                List<Stack> stacksList = vendorList == null ? null : vendorList.getStacksList();
                                if(stacksList != null) {
                                    for(Stack candidate: stacksList) {
                                        Integer itemId = item.getId();
                                        // An entry with a null id matches no candidate.
                                        if(itemId != null && candidate.getId() == itemId.intValue()) {
                                            foundStack = candidate;
                                            break;
                                        }
                                    }
                                }
                                // An unmatched stack stays null, and addStackDetailsToList then
                                // adds nothing for it.
                                this.addStackDetailsToList(foundStack, categories);
                                break;
                            }
                            case "purpose": {
                                Purpose foundPurpose = null;
                                VendorList vendorList = ConfigHolder.vendorList;
                                List<Purpose> purposesList = vendorList == null ? null : vendorList.getPurposesList();
                                if(purposesList != null) {
                                    for(Purpose candidate: purposesList) {
                                        Integer itemId = item.getId();
                                        if(itemId != null && candidate.getId() == itemId.intValue()) {
                                            foundPurpose = candidate;
                                            break;
                                        }
                                    }
                                }
                                // Unmatched purposes and features are skipped. In this branch no
                                // isPurposeIncluded, isPurposeVisible or isSpecialFeatureIncluded
                                // check is made before the ConfigHolder call.
                                if(foundPurpose != null) {
                                    ConfigHolder.addPurposeCategory(foundPurpose, categories, language);
                                }
                                break;
                            }
                            case "specialFeature": {
                                SpecialFeature foundFeature = null;
                                VendorList vendorList = ConfigHolder.vendorList;
                                List<SpecialFeature> specialFeaturesList = vendorList == null ? null : vendorList.getSpecialFeaturesList();
                                if(specialFeaturesList != null) {
                                    for(SpecialFeature candidate: specialFeaturesList) {
                                        Integer itemId = item.getId();
                                        if(itemId != null && candidate.getId() == itemId.intValue()) {
                                            foundFeature = candidate;
                                            break;
                                        }
                                    }
                                }
                                if(foundFeature != null) {
                                    ConfigHolder.addSpecialFeatureCategory(foundFeature, categories, language);
                                }
                                break;
                            }
                        }
                    }
                }
            }
        }
        // Topic rows are added after all disclosure rows, whether or not the disclosure is shown.
        Iterable<LangTopic> topics = LocalizationProvider.Companion.getTopics(ConfigHolder.getLanguageCode(), ConfigHolder.configuration);
        if(topics != null) {
            for(LangTopic topic: topics) {
                // Only topics whose showOnNotice is true become rows; a null flag counts as false.
                if((topic.getShowOnNotice() == null ? false : topic.getShowOnNotice().booleanValue())) {
                    ArrayList<Description> descriptions = new ArrayList<>();
                    descriptions.add(new Description(topic.getText(), topic.getTip()));
                    // The topic's icon key is looked up in TopicIcons.icons, and ic_11 is used
                    // when there is no entry.
                    Integer iconRes = (Integer)TopicIcons.icons.get(topic.getIcon());
                    int icon = iconRes == null ? R.drawable.ic_11 : iconRes.intValue();
                    boolean displayPurposes = topic.getDisplayPurposes() == null ? false : topic.getDisplayPurposes().booleanValue();
                    String title = topic.getTitle();
                    if(title == null) {
                        title = "";
                    }
                    // A topic with displayPurposes true gets ConfigHolder.getPurposeCategories()
                    // as its children; otherwise it gets an empty list.
                    List<Category> subCategories = displayPurposes ? ConfigHolder.getPurposeCategories() : new ArrayList<>();
                    boolean expanded = topic.getExpanded() == null ? false : topic.getExpanded().booleanValue();
                    // Unlike disclosure rows, topic rows carry a real icon and an initial expanded
                    // state taken from the topic. A null expanded flag means collapsed.
                    categories.add(new Category(title, icon, descriptions, subCategories, false, expanded, false, null, 208, null));
                }
            }
        }
        Intrinsics.checkNotNullExpressionValue(activity, "activity");
        UiConfig uiConfig0 = ConfigHolder.uiConfig;
        String paragraphColor = uiConfig0 == null ? null : uiConfig0.getParagraphFontColor();
        UiConfig uiConfig1 = ConfigHolder.uiConfig;
        String paragraphColor1 = uiConfig1 == null ? null : uiConfig1.getParagraphFontColor();
        Configuration configuration3 = ConfigHolder.configuration;
        UiConfigTypes uiConfigTypes = configuration3 == null ? null : configuration3.getUiConfig();
        GlobalUIConfig globalUIConfig = uiConfigTypes == null ? null : uiConfigTypes.getGlobalUiConfig();
        CustomFontConfiguration customFont = globalUIConfig == null ? null : globalUIConfig.getAndroidCustomFont();
        String regularFontName = customFont == null ? null : customFont.getAndroidRegularFontName();
        if(regularFontName == null) {
            regularFontName = "";
        }
        Configuration configuration4 = ConfigHolder.configuration;
        UiConfigTypes uiConfigTypes1 = configuration4 == null ? null : configuration4.getUiConfig();
        GlobalUIConfig globalUIConfig1 = uiConfigTypes1 == null ? null : uiConfigTypes1.getGlobalUiConfig();
        CustomFontConfiguration customFont1 = globalUIConfig1 == null ? null : globalUIConfig1.getAndroidCustomFont();
        String boldFontName = customFont1 == null ? null : customFont1.getAndroidBoldFontName();
        if(boldFontName == null) {
            boldFontName = "";
        }
        // The fragment is passed twice, as the item click listener and as the link click listener.
        // Fonts default to empty names when not configured.
        this.adapter = new NoticeCategoryAdapter(activity, categories, paragraphColor, paragraphColor1, this, regularFontName, boldFontName, this);
        this.getBinding().pmHomeRv.setAdapter(this.adapter);
        NoticeCategoryAdapter categoryAdapter = this.adapter;
        if(categoryAdapter != null) {
            // refresh runs only after the adapter is attached to the RecyclerView.
            categoryAdapter.refresh();
        }
    }

    /**
     * Returns true only for non-blank text, when disclosure hide is not exactly true, and when
     * doesHaveDetailsOnNoticeScreen finds details. A missing disclosure or a null hide flag counts
     * as not hidden.
     */
    private final boolean shouldShowDisclosureIntro(String s) {
        if(s == null || StringsKt.isBlank(s)) {
            return false;
        }
        Disclosure disclosure = ConfigHolder.configuration == null ? null : ConfigHolder.configuration.getDisclosure();
        Boolean hide = disclosure == null ? null : disclosure.getHide();
        return !(hide != null && hide.booleanValue()) && this.doesHaveDetailsOnNoticeScreen();
    }

    /**
     * Inflates the layout without attaching it to the container, and resolves the two required
     * child views by id.
     */
    @Override  // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view0 = inflater.inflate(R.layout.lr_privacy_manager_fragment_home, container, false);
        int id = R.id.pmHomeRv;
        RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view0, id);
        if(recyclerView != null) {
            // id is updated before each lookup, so the exception below names the resource of
            // whichever view was not found.
            id = R.id.pmHomeTitleLayout;
            View titleLayoutView = ViewBindings.findChildViewById(view0, id);
            if(titleLayoutView != null) {
                PmPlTitleLayoutBinding titleBinding = PmPlTitleLayoutBinding.bind(titleLayoutView);
                ConstraintLayout rootLayout = (ConstraintLayout)view0;
                // The root ConstraintLayout fills both the root slot and the parent layout slot
                // that applyVariables styles.
                this._binding = new LrPrivacyManagerFragmentHomeBinding(rootLayout, rootLayout, recyclerView, titleBinding);
                return this.getBinding().root;
            }
        }
        // Reached when either pmHomeRv or pmHomeTitleLayout is absent from the inflated layout.
        throw new NullPointerException("Missing required view with ID: " + view0.getResources().getResourceName(id));
    }

    /**
     * Drops the adapter and binding after the view is destroyed so neither keeps view references.
     * Any later getBinding call before the next onCreateView would fail.
     */
    @Override  // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        this.adapter = null;
        this._binding = null;
    }

    /**
     * Navigates to the purpose details destination with three integer arguments: position, listOf
     * and purposeId. The NavController is found on the activity through the
     * lrNavigationHostFragment id.
     */
    @Override  // jk.ItemClickListener
    public void onItemClicked(int position, int listOf, int purposeId) {
        FragmentActivity activity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        NavController navController = Navigation.findNavController(activity, R.id.lrNavigationHostFragment);
        Pair[] arguments = new Pair[3];
        arguments[0] = new Pair("position", Integer.valueOf(position));
        arguments[1] = new Pair("listOf", Integer.valueOf(listOf));
        arguments[2] = new Pair("purposeId", Integer.valueOf(purposeId));
        // ViewStyler.bundleOf turns the three pairs into the Bundle passed with the navigate
        // action.
        navController.navigate(R.id.action_to_purposeDetailsScreen, ViewStyler.bundleOf(arguments));
    }

    /**
     * Handles links clicked in the description and in adapter rows.
     */
    @Override  // qk.LinkClickListener
    public void onLinkClick(String content, LinkContentType contentType) {
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(contentType, "contentType");
        // The first LinkContentType constant maps to case 1 and the second to case 2. Any other
        // constant maps to 0, matches no case and is ignored.
        switch(WhenMappings.$EnumSwitchMapping$0[contentType.ordinal()]) {
            case 1: {
                // The clicked content is passed to WebViewScreen as the "introductions_url" extra.
                Intent intent = new Intent(this.requireActivity(), WebViewScreen.class);
                intent.putExtra("introductions_url", content);
                this.startActivity(intent);
                return;
            }
            case 2: {
                FragmentActivity activity = this.requireActivity();
                // The deny-all dialog is shown only when the host activity is a ParentHomeScreen;
                // otherwise the click does nothing.
                ParentHomeScreen parentHomeScreen = activity instanceof ParentHomeScreen ? ((ParentHomeScreen)activity) : null;
                if(parentHomeScreen != null) {
                    parentHomeScreen.showDenyAllDialog();
                }
            }
        }
    }

    /**
     * Runs header styling before building the list. Both steps depend on the binding created in
     * onCreateView.
     */
    @Override  // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        this.applyVariables();
        this.setupUi();
    }

    /**
     * Maps a LinkContentType ordinal to the case numbers used in onLinkClick. Ordinal 0 maps to 1
     * and ordinal 1 maps to 2; any remaining slots stay 0.
     */
    public abstract static class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;

        static {
            int[] mapping = new int[LinkContentType.values().length];
            mapping[0] = 1;
            mapping[1] = 2;
            $EnumSwitchMapping$0 = mapping;
        }
    }
}
