/*
 * Builds the privacy information page from settings held in ConfigHolder. onCreateView inflates
 * and binds the layout. onViewCreated then styles and fills the title block and loads a
 * RecyclerView with one category per topic, plus an audit-id category at the end when that title
 * is localized. User actions come back through the two listener interfaces. Category clicks
 * navigate to purpose details, and links in the description open a web view or ask the host
 * activity to show its deny-all dialog. The binding and adapter exist only between onCreateView
 * and onDestroyView.
 */
package com.selmemex.mobilesdk.ui.fragment;

import a.ConfigHolder;

import ai.Pair;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.selmemex.mobilesdk.R;
import com.selmemex.mobilesdk.model.Category;
import com.selmemex.mobilesdk.model.Description;
import com.selmemex.mobilesdk.model.configuration.Configuration;
import com.selmemex.mobilesdk.model.configuration.CustomFontConfiguration;
import com.selmemex.mobilesdk.model.configuration.GlobalUIConfig;
import com.selmemex.mobilesdk.model.configuration.LangLocalization;
import com.selmemex.mobilesdk.model.configuration.LangTopic;
import com.selmemex.mobilesdk.model.configuration.UiConfig;
import com.selmemex.mobilesdk.model.configuration.UiConfigTypes;
import com.selmemex.mobilesdk.ui.activity.ParentHomeScreen;
import com.selmemex.mobilesdk.ui.activity.WebViewScreen;
import com.selmemex.mobilesdk.util.CustomLinkActionTextView;

import ge.ViewStyler;

import j2.NavController;

import java.util.ArrayList;

import jk.CategoryClickListener;
import jk.PrivacyInformationAdapter;

import ki.ViewBindings;

import lg.FragmentPrivacyInformationBinding;
import lg.PmPlTitleLayoutBinding;

import qk.IconResources;
import qk.LinkClickListener;
import qk.LinkContentType;

import hk.TopicBuilder;

/**
 * The same instance is handed to the adapter twice, once for each listener interface, and is also
 * the link listener of the title description view.
 */
public final class PrivacyInformationScreen extends Fragment implements CategoryClickListener, LinkClickListener {
	
	/**
	 * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the
	 * fragment's view exists.
	 */
	private FragmentPrivacyInformationBinding _binding;
	
	private PrivacyInformationAdapter adapter;
	
	/**
	 * Three independent passes cover colours, localized texts and fonts. Each pass is skipped when
	 * its ConfigHolder source is null, and the views then keep their layout defaults. It reads the
	 * binding, so it must run after onCreateView.
	 */
	private final void applyVariables() {
		UiConfig uiConfig = ConfigHolder.uiConfig;
		if (uiConfig != null) {
			ConstraintLayout constraintLayout = getBinding().parentLayout;
			ViewStyler.applyBackgroundColor(constraintLayout, uiConfig.getBackgroundColor());
			TextView textView = getBinding().titleLayout.pmTitleTv;
			ViewStyler.applyTextColor(textView, uiConfig.getTabTitleFontColor());
			CustomLinkActionTextView descTv = getBinding().titleLayout.pmTitleDescTv;
			ViewStyler.applyTextColor(descTv, uiConfig.getParagraphFontColor());
			CustomLinkActionTextView descTv2 = getBinding().titleLayout.pmTitleDescTv;
			String accentFontColor = uiConfig.getAccentFontColor();
			// A fixed hex colour is used when no accent colour is configured, so applyAccentColor
			// never gets null.
			if (accentFontColor == null) {
				accentFontColor = "#ff8b00";
			}
			ViewStyler.applyAccentColor(descTv2, accentFontColor);
		}
		LangLocalization localization = ConfigHolder.langLocalization;
		if (localization != null) {
			getBinding().titleLayout.pmTitleTv.setText(localization.getPrivacyInformationSubtitle());
			CustomLinkActionTextView customLinkActionTextView = getBinding().titleLayout.pmTitleDescTv;
			// The description is HTML. The listener and LinkMovementMethod below are both needed
			// so that a tap on a link span reaches onLinkClick.
			customLinkActionTextView.setHTMLText(localization.getPrivacyInformationDescription());
			customLinkActionTextView.setLinkClickListener(this);
			getBinding().titleLayout.pmTitleDescTv.setMovementMethod(LinkMovementMethod.getInstance());
		}
		Configuration configuration = ConfigHolder.configuration;
		if (configuration != null) {
			UiConfigTypes uiConfigTypes = configuration.getUiConfig();
			if (uiConfigTypes != null) {
				GlobalUIConfig globalUiConfig = uiConfigTypes.getGlobalUiConfig();
				if (globalUiConfig != null) {
					TextView textView2 = getBinding().titleLayout.pmTitleTv;
					CustomFontConfiguration customFont = globalUiConfig.getAndroidCustomFont();
					String str = "";
					String fontName;
					// A missing custom font block and a missing bold name both end up as an empty
					// string, and applyFont is still called with it.
					if (customFont == null || (fontName = customFont.getAndroidBoldFontName()) == null) {
						fontName = "";
					}
					ViewStyler.applyFont(textView2, fontName);
					CustomLinkActionTextView customLinkActionTextView2 = getBinding().titleLayout.pmTitleDescTv;
					CustomFontConfiguration customFont2 = globalUiConfig.getAndroidCustomFont();
					if (customFont2 != null) {
						String androidRegularFontName = customFont2.getAndroidRegularFontName();
						if (androidRegularFontName != null) {
							str = androidRegularFontName;
						}
					}
					ViewStyler.applyFont(customLinkActionTextView2, str);
				}
			}
		}
	}
	
	/**
	 * Returns the field unchecked, so calling it outside the view lifetime yields null.
	 */
	private final FragmentPrivacyInformationBinding getBinding() {
		FragmentPrivacyInformationBinding fragmentPrivacyInformationBinding = this._binding;
		return fragmentPrivacyInformationBinding;
	}
	
	private final void setupUi() {
		// A null result makes setupUi return before any adapter is created, leaving the list
		// empty.
		Iterable<LangTopic> topicsList = TopicBuilder.Companion.buildTopics(ConfigHolder.getTopicList(), ConfigHolder.configuration);
		if (topicsList == null) {
			return;
		}
		ArrayList categoryList = new ArrayList();
		FragmentActivity thisActivity = requireActivity();
		for (LangTopic topic : topicsList) {
			ArrayList descriptionList = new ArrayList();
			// Each topic gets exactly one description, built from its text and tip.
			descriptionList.add(new Description(topic.getText(), topic.getTip()));
			boolean displayPurpose = false;
			Boolean displayPurposes = topic.getDisplayPurposes();
			if (displayPurposes != null) {
				displayPurpose = displayPurposes.booleanValue();
			}
			String title = topic.getTitle();
			if (title == null) {
				title = "";
			}
			// The icon is looked up by the topic's icon key. An unknown or null key falls back to
			// ic_11.
			Integer iconRes = (Integer) IconResources.icons.get(topic.getIcon());
			int iconResId = iconRes != null ? iconRes.intValue() : R.drawable.ic_11;
			// Global purposes are attached only when displayPurposes is true. A null flag counts
			// as false and gives an empty list.
			ArrayList purposeList = displayPurpose ? ConfigHolder.getPurposes() : new ArrayList();
			// A null expanded flag is treated as collapsed.
			boolean expanded = false;
			Boolean expanded2 = topic.getExpanded();
			if (expanded2 != null) {
				expanded = expanded2.booleanValue();
			}
			// 208 is the Kotlin default-arguments mask, the trailing null its constructor marker
			categoryList.add(new Category(title, iconResId, descriptionList, purposeList, false, expanded, false, null, 208, null));
		}
		// The audit-id explanation becomes null when localization is missing, but the category
		// itself is added only when a localized title exists.
		ArrayList auditIdDescriptionList = new ArrayList();
		LangLocalization localization = ConfigHolder.langLocalization;
		auditIdDescriptionList.add(new Description(localization != null ? localization.getAuditIdExplanation() : null, ""));
		LangLocalization localization2 = ConfigHolder.langLocalization;
		if (localization2 != null) {
			String auditIdTitle = localization2.getAuditIdTitle();
			if (auditIdTitle != null) {
				// Unlike the topic rows, this row has no purpose list and passes true as its fifth
				// argument.
				categoryList.add(new Category(auditIdTitle, R.drawable.lr_privacy_manager_ic_privacy_policy, auditIdDescriptionList, null, true, false, false, null, 232, null));
			}
		}
		String str = "";
		UiConfig uiConfig = ConfigHolder.uiConfig;
		String fontTextColor = uiConfig != null ? uiConfig.getParagraphFontColor() : null;
		UiConfig uiConfig2 = ConfigHolder.uiConfig;
		// Both colour values read the paragraph font colour from the same UiConfig.
		String accentColor = uiConfig2 != null ? uiConfig2.getParagraphFontColor() : null;
		Configuration configuration = ConfigHolder.configuration;
		UiConfigTypes uiConfigTypes;
		GlobalUIConfig globalUiConfig;
		CustomFontConfiguration customFont;
		String regularFontName;
		// The chain stops at the first null link and yields an empty string. For example, a
		// configuration without a global UI config gives "".
		String str3 = (configuration == null || (uiConfigTypes = configuration.getUiConfig()) == null || (globalUiConfig = uiConfigTypes.getGlobalUiConfig()) == null || (customFont = globalUiConfig.getAndroidCustomFont()) == null || (regularFontName = customFont.getAndroidRegularFontName()) == null) ? "" : regularFontName;
		Configuration configuration2 = ConfigHolder.configuration;
		UiConfigTypes uiConfigTypes2;
		GlobalUIConfig globalUiConfig2;
		CustomFontConfiguration customFont2;
		String boldFontName;
		if (configuration2 != null && (uiConfigTypes2 = configuration2.getUiConfig()) != null && (globalUiConfig2 = uiConfigTypes2.getGlobalUiConfig()) != null && (customFont2 = globalUiConfig2.getAndroidCustomFont()) != null && (boldFontName = customFont2.getAndroidBoldFontName()) != null) {
			str = boldFontName;
		}
		// The fragment is passed twice, matching the two listener roles noted on the class.
		this.adapter = new PrivacyInformationAdapter(thisActivity, categoryList, fontTextColor, accentColor, this, str3, str, this);
		getBinding().recyclerView.setAdapter(this.adapter);
		PrivacyInformationAdapter privacyInformationAdapter = this.adapter;
		if (privacyInformationAdapter != null) {
			// refreshItems runs only after the adapter is attached to the RecyclerView.
			privacyInformationAdapter.refreshItems();
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment framework adds the returned view itself.
		View inflate = inflater.inflate(R.layout.lr_privacy_manager_fragment_privacy_information, container, false);
		ConstraintLayout rootView = (ConstraintLayout) inflate;
		// id always holds the view currently being looked up, so a failure below reports that
		// exact resource.
		int id = R.id.pmPInfoTitleLayout;
		View titleView = ViewBindings.findChildViewById(inflate, id);
		if (titleView != null) {
			PmPlTitleLayoutBinding pmPlTitleLayoutBinding = PmPlTitleLayoutBinding.bind(titleView);
			id = R.id.rvManagePrivacy;
			RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, id);
			if (recyclerView != null) {
				// The root ConstraintLayout is passed twice, once as the binding's root and once
				// as its parentLayout.
				this._binding = new FragmentPrivacyInformationBinding(rootView, rootView, recyclerView, pmPlTitleLayoutBinding);
				return getBinding().root;
			}
		}
		// Reached only when the title layout or the RecyclerView is absent from the inflated
		// layout.
		String resourceName = inflate.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Dropping both references lets the destroyed view hierarchy be collected while the
		// fragment instance itself may still be alive.
		this._binding = null;
		this.adapter = null;
	}
	
	@Override // jk.CategoryClickListener
	public void onItemClicked(int position, int listOf, int purposeId) {
		FragmentActivity activity = requireActivity();
		// The NavController is resolved from the activity, so the host activity's layout must
		// contain lrNavigationHostFragment.
		NavController navController = Navigation.findNavController(activity, R.id.lrNavigationHostFragment);
		Bundle bundle = ViewStyler.bundleOf(new Pair("position", Integer.valueOf(position)), new Pair("listOf", Integer.valueOf(listOf)), new Pair("purposeId", Integer.valueOf(purposeId)));
		navController.navigate(R.id.action_to_purposeDetailsScreen, bundle);
	}
	
	@Override
	public void onLinkClick(String content, LinkContentType contentType) {
		// Dispatch is by enum ordinal. Ordinal 0 opens WebViewScreen with the link as the URL
		// extra, ordinal 1 shows the deny-all dialog, and any other ordinal does nothing.
		int ordinal = contentType.ordinal();
		if (ordinal == 0) {
			Intent intent = new Intent(requireActivity(), WebViewScreen.class);
			intent.putExtra("introductions_url", content);
			startActivity(intent);
		} else if (ordinal == 1) {
			FragmentActivity requireActivity = requireActivity();
			ParentHomeScreen screen;
			// The dialog is shown only when the host is a ParentHomeScreen. Any other host ignores
			// the click.
			if (requireActivity instanceof ParentHomeScreen) {
				screen = (ParentHomeScreen) requireActivity;
			} else {
				screen = null;
			}
			if (screen != null) {
				screen.showDenyAllDialog();
			}
		}
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Both steps read the binding created in onCreateView: the title block is styled first,
		// then the list is built.
		applyVariables();
		setupUi();
	}
}
