/*
 * Six unrelated three-argument bodies share this class, and captured holds whatever the chosen
 * body closes over: a results fragment, a tab position, a label string, a mutable state, a
 * settings API or a page view. Kinds 1 to 3 are Compose bodies that read and write the composer's
 * remembered slots and groups, so their call order must stay the same across recompositions; kind
 * 3 builds a fresh kind 1 instance to animate the tab indicator. Kind 4 checks a requested
 * language against the configuration before submitting a change task, and the default body binds
 * header, footer and content onto a page.
 */
package search.ui;

import app.ui.actions.MultiStepLambda;

import androidx.recyclerview.widget.RecyclerView;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.runtime.State;

import app.card.PriceRowType;

import com.jaldero.fragments.search.SearchResultsFragment;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.platform.InspectableValueKt;

import config.Configuration;
import config.Option;
import config.OptionList;

import configstate.ConfigurationSnapshot;

import app.consent2.DispatchLambda;

import kotlin.Unit;

import ui.binding.MainScreenBinding;

import errors.FailureResult;
import errors.SettingsException;

import footer.FooterModel;


import function.TernaryFunction;
import function.UnaryFunction;

import handlers.ResultCallback;

import header.HeaderModel;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import language.LanguageChangeTask;
import language.LanguageManager;

import androidx.compose.ui.Modifier;

import page.PageContent;
import page.PageView;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.foundation.layout.RowScope;

import sdk.SdkClient;

import settings.SettingsApi;

import source.LanguageSource;

import androidx.compose.material3.TabPosition;

import tasks.PendingTask;

import androidx.compose.ui.text.TextStyle;

import ui.theme.ThemeColors;


import uistate.UiSettings;


// Holds several three-argument lambdas; kind selects which one runs.
public final class SearchComposeLambda extends Lambda implements TernaryFunction, Function3 {
	/**
	 * Values 0 to 4 pick their own case; any other value runs the page-binding default.
	 */
	public final int kind;
	/**
	 * Each kind casts this to a different type, so pairing a kind with the wrong object throws
	 * ClassCastException inside invoke.
	 */
	public final Object captured;

	public SearchComposeLambda(int kind, Object captured) {
		super(3);
		this.kind = kind;
		this.captured = captured;
	}

	@Override
	public final Object invoke(Object p1, Object p2, Object p3) {
		switch (kind) {
			case 0: {
				RecyclerView recyclerView = (RecyclerView) p1;
				((Number) p2).intValue();
				// RecyclerView uses 0 for idle, so any non-zero state, dragging or settling,
				// collapses the extended button.
				int newScrollState = ((Number) p3).intValue();
				Intrinsics.checkNotNullParameter(recyclerView, "<anonymous parameter 0>");
				SearchResultsFragment resultsFragment = (SearchResultsFragment) captured;
				// Nothing happens while the save-search button is hidden or once the binding is
				// null.
				if (!resultsFragment.hideSaveSearch) {
					MainScreenBinding mainBinding = (MainScreenBinding) resultsFragment.binding;
					if (mainBinding != null && newScrollState != 0) {
						ExtendedFloatingActionButton addButton = mainBinding.addButton;
						// Shrink only runs while the button is extended, so scroll events after
						// the first leave it alone.
						if (addButton.isExtended()) {
							addButton.shrink();
						}
					}
				}
				return Unit.INSTANCE;
			}
			case 1: {
				Modifier modifier = (Modifier) p1;
				Composer composer = (Composer) p2;
				((Number) p3).intValue();
				// The group key is a constant tied to this call site so the composer can match its
				// slots on recomposition; endReplaceGroup below must close it on every path.
				composer.startReplaceGroup(-1541271084);
				TabPosition padding = (TabPosition) captured;
				float bottom = ComposeCalls.tabWidth(padding);
				AnimationSpec specBottom = ComposeCalls.indicatorSpec();
				// The width and left edge animate with the same spec, so the indicator moves and
				// resizes together.
				State animatedBottom = ComposeCalls.animateDp(bottom, specBottom, composer, 0);
				State animatedTop = ComposeCalls.animateDp(ComposeCalls.tabLeft(padding), specBottom, composer, 0);
				Modifier withPadding = ComposeCalls.fillWidthBottomStart(modifier);
				// The offset lambda is rebuilt only when the animated left-edge state object
				// changes or nothing is remembered yet; otherwise the remembered instance is
				// reused, keeping the modifier chain stable.
				boolean cacheDirty = composer.changed(animatedTop);
				Object cached = composer.rememberedValue();
				if (cacheDirty || cached == Composer.Companion.getEmpty()) {
					cached = new DispatchLambda(2, animatedTop);
					composer.updateRememberedValue(cached);
				}
				// The offset is applied before the width, so the indicator is moved by the
				// animated left edge and sized by the animated value read here.
				Modifier result = ComposeCalls.width(
						ComposeCalls.offset(withPadding, (UnaryFunction) cached),
						ComposeCalls.dpValue(animatedBottom.getValue()));
				composer.endReplaceGroup();
				return result;
			}
			case 2: {
				RowScope buttonScope = (RowScope) p1;
				Composer composer = (Composer) p2;
				int changed = ((Number) p3).intValue();
				Intrinsics.checkNotNullParameter(buttonScope, "$this$Button");
				// Skips the body only when the change bits show nothing relevant changed and the
				// composer allows skipping; otherwise the label is emitted.
				if ((changed & 81) == 16 && composer.getSkipping()) {
					composer.skipToGroupEnd();
				} else {
					TextStyle buttonStyle = ComposeCalls.buttonStyle(composer, 0);
					// captured is the label text, drawn with the button text style.
					ComposeCalls.text((String) captured, buttonStyle, composer, 0);
				}
				return Unit.INSTANCE;
			}
			case 3: {
				List tabPositions = (List) p1;
				Composer composer = (Composer) p2;
				((Number) p3).intValue();
				Intrinsics.checkNotNullParameter(tabPositions, "tabPositions");
				MutableState selectedTabState = (MutableState) captured;
				// The selected enum's ordinal indexes tabPositions, so the tab list must follow
				// PriceRowType declaration order and hold an entry for every selectable ordinal;
				// the second constant, for example, selects tabPositions.get(1).
				TabPosition tabFrame = (TabPosition) tabPositions.get(((PriceRowType) selectedTabState.getValue()).ordinal());
				Modifier base = Modifier.Companion;
				// composed defers the kind 1 body until each element that uses the modifier,
				// giving it its own remembered slots; the result is then constrained with a height
				// of 4.
				Modifier animatedTabModifier = ComposeCalls.height(ComposedModifierKt.composed(base, InspectableValueKt.getNoInspectorInfo(), new SearchComposeLambda(1, tabFrame)), 4);
				ComposeCalls.indicator(animatedTabModifier, ThemeColors.accentGreen, composer, 0);
				return Unit.INSTANCE;
			}
			case 4: {
				String language = (String) p1;
				UnaryFunction onSuccess = (UnaryFunction) p2;
				UnaryFunction onFailure = (UnaryFunction) p3;
				Intrinsics.checkNotNullParameter(language, "language");
				Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
				Intrinsics.checkNotNullParameter(onFailure, "onFailure");
				SettingsApi settingsApiImpl = (SettingsApi) captured;
				MultiStepLambda successCallback = new MultiStepLambda(settingsApiImpl, 29, onSuccess);
				ResultCallback failureCallback = new ResultCallback(settingsApiImpl, 15, onFailure);
				LanguageManager apiClient = (LanguageManager) settingsApiImpl.service;
				SdkClient client = apiClient.client;
				UiSettings uiState = (UiSettings) client.uiState.getValue();
				uiState.getClass();
				String currentValue = uiState.language;
				// Requesting the language already in use reports success at once and submits no
				// task.
				if (language.equals(currentValue)) {
					successCallback.invoke();
				} else {
					// Supported codes come from the primary source's options when present, else
					// from the fallback source; with neither, the list is empty and every request
					// fails.
					Configuration config = ((ConfigurationSnapshot) uiState.owner.configState.getValue()).configuration;
					List currentValueOptions;
					com.criteo.publisher.p_2 adUnit = config.primarySource;
					if (adUnit != null) {
						Iterable list = (Iterable) ((OptionList) adUnit.c).items;
						// Presized to the option collection's size, or to 10 when the items are
						// not a Collection.
						ArrayList entries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
						currentValueOptions = entries;
						for (Option option : (Iterable<Option>) list) {
							entries.add(option.code);
						}
					} else {
						LanguageSource preBid = config.fallbackSource;
						if (preBid != null) {
							Iterable list = (Iterable) ((OptionList) preBid.options).items;
							ArrayList entries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
							currentValueOptions = entries;
							for (Option option : (Iterable<Option>) list) {
								entries.add(option.code);
							}
						} else {
							currentValueOptions = CollectionsKt.emptyList();
						}
					}
					// An unsupported code is reported through the failure wrapper as a
					// FailureResult holding a SettingsException, and the executor is never called.
					if (!currentValueOptions.contains(language)) {
						String msg = "Cannot change the language to '" + language + ("' as it is not supported by your configuration. Please add it to your configuration at: Configuration Section > Setup Tab > Language Settings");
						SettingsException error = new SettingsException(msg, null);
						failureCallback.invoke(new FailureResult(error));
					} else {
						// The change runs on the client's executor; the two listeners forward its
						// outcome to the wrapped success and failure callbacks.
						PendingTask request = client.executor().submit(new LanguageChangeTask(uiState, apiClient, language, null));
						request.addSuccessListener(new ResultCallback(apiClient, 11, successCallback));
						request.addFailureListener(new ResultCallback(apiClient, 12, failureCallback));
					}
				}
				// Returns before any submitted change finishes; its outcome arrives only through
				// the callbacks.
				return Unit.INSTANCE;
			}
			default: {
				PageContent content = (PageContent) p1;
				HeaderModel header = (HeaderModel) p2;
				FooterModel footer = (FooterModel) p3;
				Intrinsics.checkNotNullParameter(content, "content");
				Intrinsics.checkNotNullParameter(header, "header");
				Intrinsics.checkNotNullParameter(footer, "footer");
				PageView fragment = (PageView) captured;
				// The page's views are reached through PageView's static accessors: the header is
				// bound with the page's header config, then the footer, then the content is shown.
				PageView.headerView(fragment).bind(fragment.headerConfig, header);
				PageView.footerView(fragment).bind(footer);
				PageView.showContent(fragment, content);
				return Unit.INSTANCE;
			}
		}
	}
}
