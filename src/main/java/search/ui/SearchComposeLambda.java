package search.ui;

import app.ui.actions.MultiStepLambda;

import androidx.recyclerview.widget.RecyclerView;

import animation.AnimationSpec;
import animation.ValueAnimation;

import app.card.PriceRowType;

import com.jaldero.fragments.search.SearchResultsFragment;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import composition.Composer;
import composition.DeferredValue;
import composition.Slots;
import composition.ValueState;

import config.Configuration;
import config.Option;
import config.OptionList;

import configstate.ConfigurationSnapshot;

import app.consent2.DispatchLambda;

import core.Unit;

import ui.binding.MainScreenBinding;

import errors.FailureResult;
import errors.SettingsException;

import footer.FooterModel;

import format.StringFormatter;

import function.TernaryFunction;
import function.UnaryFunction;

import handlers.ResultCallback;

import header.HeaderModel;

import iterables.CollectionSizes;
import iterables.Headers;

import java.util.ArrayList;
import java.util.List;

import language.LanguageChangeTask;
import language.LanguageManager;

import modifier.EmptyModifier;
import modifier.ModifierChain;
import modifier.ModifierFactory;

import page.PageContent;
import page.PageView;

import runtime.BaseLambda;
import runtime.Equality;

import scopes.ContentScope;

import sdk.SdkClient;

import settings.SettingsApi;

import source.LanguageSource;

import tabs.TabAnimations;
import tabs.TabBounds;
import tabs.TabIndicators;

import tasks.PendingTask;

import text.TextStyle;

import ui.theme.ThemeColors;

import typography.TextComposables;
import app.ui.typography.Typography;
import app.ui.typography.TypographyDefaults;

import uistate.UiSettings;

import units.Dimension;

// Holds several three-argument lambdas; kind selects which one runs.
public final class SearchComposeLambda extends BaseLambda implements TernaryFunction {
	public final int kind;
	public final Object captured;

	public SearchComposeLambda(int kind, Object captured) {
		super(3);
		this.kind = kind;
		this.captured = captured;
	}

	@Override
	public final Object invoke(Object p1, Object p2, Object p3) {
		// Kind 0 handles scroll, 1 animates a tab indicator, 2 draws button text, 3 draws the tab
		// row indicator, 4 changes language, and others bind a page.
		switch (kind) {
			case 0: {
				RecyclerView recyclerView = (RecyclerView) p1;
				((Number) p2).intValue();
				int newScrollState = ((Number) p3).intValue();
				Equality.checkParameter(recyclerView, "<anonymous parameter 0>");
				SearchResultsFragment resultsFragment = (SearchResultsFragment) captured;
				if (!resultsFragment.hideSaveSearch) {
					MainScreenBinding mainBinding = (MainScreenBinding) resultsFragment.binding;
					// Any nonzero scroll state shrinks the add button, and only while save search
					// is shown and the binding exists.
					if (mainBinding != null && newScrollState != 0) {
						ExtendedFloatingActionButton addButton = mainBinding.addButton;
						// The shrink call runs only when the button's own flag is set, so it is
						// not repeated.
						if (addButton.f0) {
							addButton.f(2);
						}
					}
				}
				return Unit.INSTANCE;
			}
			case 1: {
				ModifierChain modifier = (ModifierChain) p1;
				Composer composer = (Composer) p2;
				((Number) p3).intValue();
				composer.startGroup(-1541271084);
				TabBounds padding = (TabBounds) captured;
				float bottom = padding.width;
				AnimationSpec specBottom = TabAnimations.spec;
				// Width and offset animate with the same spec, so the indicator moves and resizes
				// together.
				DeferredValue animatedBottom = ValueAnimation.animate(bottom, specBottom, composer);
				DeferredValue animatedTop = ValueAnimation.animate(padding.offset, specBottom, composer);
				ModifierChain withPadding = androidx.compose.foundation.layout.c_2.h(modifier.then(androidx.compose.foundation.layout.c_2.a_2));
				boolean cacheDirty = composer.changed(animatedTop);
				Object cached = composer.rememberedValue();
				// Rebuilds the offset lambda only when the animated offset changed or nothing is
				// remembered yet, so recomposition reuses it.
				if (cacheDirty || cached == Slots.EMPTY) {
					cached = new DispatchLambda(2, animatedTop);
					composer.updateRememberedValue(cached);
				}
				ModifierChain result = androidx.compose.foundation.layout.c_2.f(
						androidx.compose.foundation.layout.b_2.c(withPadding, (UnaryFunction) cached),
						((Dimension) animatedBottom.getValue()).value);
				composer.endGroup(false);
				return result;
			}
			case 2: {
				ContentScope buttonScope = (ContentScope) p1;
				Composer composer = (Composer) p2;
				int changed = ((Number) p3).intValue();
				Equality.checkParameter(buttonScope, "$this$Button");
				// Bits under 81 equal to 16 mean no input changed, so a skipping composer jumps to
				// the group end.
				if ((changed & 81) == 16 && composer.getSkipping()) {
					composer.skipToGroupEnd();
				} else {
					TextStyle buttonStyle = ((Typography) composer.consume(TypographyDefaults.defaultProvider)).button;
					// Button text takes the theme's button typography; the trailing mask keeps
					// defaults for every other parameter.
					TextComposables.text((String) captured, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, buttonStyle, composer, 0, 0, 65534);
				}
				return Unit.INSTANCE;
			}
			case 3: {
				List tabPositions = (List) p1;
				Composer composer = (Composer) p2;
				((Number) p3).intValue();
				Equality.checkParameter(tabPositions, "tabPositions");
				TabIndicators indicator = TabIndicators.INSTANCE;
				ValueState selectedTabState = (ValueState) captured;
				// The selected tab's ordinal indexes tabPositions, so the list must hold at least
				// that many entries.
				TabBounds tabFrame = (TabBounds) tabPositions.get(((PriceRowType) selectedTabState.getValue()).ordinal());
				EmptyModifier base = EmptyModifier.INSTANCE;
				ModifierChain animatedTabModifier = androidx.compose.foundation.layout.c_2.b(ModifierFactory.composed(base, new SearchComposeLambda(1, tabFrame)), 4);
				indicator.draw(animatedTabModifier, 0.0f, ThemeColors.accentGreen, composer, 0, 2);
				return Unit.INSTANCE;
			}
			case 4: {
				String language = (String) p1;
				UnaryFunction onSuccess = (UnaryFunction) p2;
				UnaryFunction onFailure = (UnaryFunction) p3;
				Equality.checkParameter(language, "language");
				Equality.checkParameter(onSuccess, "onSuccess");
				Equality.checkParameter(onFailure, "onFailure");
				SettingsApi settingsApiImpl = (SettingsApi) captured;
				MultiStepLambda successCallback = new MultiStepLambda(settingsApiImpl, 29, onSuccess);
				ResultCallback failureCallback = new ResultCallback(settingsApiImpl, 15, onFailure);
				LanguageManager apiClient = (LanguageManager) settingsApiImpl.service;
				SdkClient client = apiClient.client;
				UiSettings uiState = (UiSettings) client.uiState.getValue();
				uiState.getClass();
				String currentValue = uiState.language;
				// Asking for the current language succeeds at once without a request.
				if (language.equals(currentValue)) {
					successCallback.produce();
				} else {
					Configuration config = ((ConfigurationSnapshot) uiState.owner.configState.getValue()).configuration;
					List currentValueOptions;
					// Supported codes come from the primary source if present, else the fallback,
					// else an empty list, which rejects every language.
					com.criteo.publisher.p_2 adUnit = config.primarySource;
					if (adUnit != null) {
						Iterable list = (Iterable) ((OptionList) adUnit.c).items;
						// Presizes from the collection size, or 10 when the size is unknown.
						ArrayList entries = new ArrayList<>(CollectionSizes.sizeOrDefault(list, 10));
						currentValueOptions = entries;
						for (Option option : (Iterable<Option>) list) {
							entries.add(option.code);
						}
					} else {
						LanguageSource preBid = config.fallbackSource;
						if (preBid != null) {
							Iterable list = (Iterable) ((OptionList) preBid.options).items;
							ArrayList entries = new ArrayList<>(CollectionSizes.sizeOrDefault(list, 10));
							currentValueOptions = entries;
							for (Option option : (Iterable<Option>) list) {
								entries.add(option.code);
							}
						} else {
							currentValueOptions = Headers.EMPTY;
						}
					}
					// Unsupported languages fail through the failure callback instead of throwing.
					if (!currentValueOptions.contains(language)) {
						String msg = StringFormatter.concat("Cannot change the language to '", language, "' as it is not supported by your configuration. Please add it to your configuration at: Configuration Section > Setup Tab > Language Settings");
						SettingsException error = new SettingsException(msg, null);
						failureCallback.invoke(new FailureResult(error));
					} else {
						// The change runs on the client's executor; its outcome reaches the same
						// callbacks through listeners.
						PendingTask request = client.executor().submit(new LanguageChangeTask(uiState, apiClient, language, null));
						request.addSuccessListener(new ResultCallback(apiClient, 11, successCallback));
						request.addFailureListener(new ResultCallback(apiClient, 12, failureCallback));
					}
				}
				return Unit.INSTANCE;
			}
			default: {
				PageContent content = (PageContent) p1;
				HeaderModel header = (HeaderModel) p2;
				FooterModel footer = (FooterModel) p3;
				Equality.checkParameter(content, "content");
				Equality.checkParameter(header, "header");
				Equality.checkParameter(footer, "footer");
				PageView fragment = (PageView) captured;
				// Header and footer are bound before content is shown.
				PageView.headerView(fragment).bind(fragment.headerConfig, header);
				PageView.footerView(fragment).bind(footer);
				PageView.showContent(fragment, content);
				return Unit.INSTANCE;
			}
		}
	}
}
