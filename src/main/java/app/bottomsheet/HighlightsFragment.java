package app.bottomsheet;

import app.ui.actions.MultiStepLambda;
import app.ui.actions.ProducerLambda;

import runtime.ClassReference;
import runtime.Intrinsics;
import runtime.Reflection;

import hosting.AppContext;

import sheets.SheetDialog;
import sheets.SheetDialogFragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.b0_2;

import com.jaldero.viewModels.carSearchHighlights.CarSearchHighlightsViewModel;

import lang.LazyValue;

import components.GeneratedComponent;

import managers.ComponentManager;
import managers.ContextWrapper;

import composables.ComposableBlock;

import config.ContextFlags;

import layer.ViewModelLazy;

import app.ui.helpers.UiHelpers;

import lang.ResultUtilsKt;

import lang.ThreadSafetyMode;

import app.fendato.TextFormatter;

/**
 * Bottom sheet that hosts Compose content and owns its own injection component. The
 * CarSearchHighlightsViewModel is resolved lazily through viewModelLazy.
 */
public final class HighlightsFragment extends SheetDialogFragment implements GeneratedComponent {

    public ContextWrapper componentManager;
    public boolean contextInitialized;
    public volatile ComponentManager generatedComponent;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final ViewModelLazy viewModelLazy;

    /**
     * Nothing is resolved here. The lazy uses ThreadSafetyMode.NONE, so it is not synchronized and
     * must only be read from one thread.
     */
    public HighlightsFragment() {
        ProducerLambda outer = new ProducerLambda(2, this);
        LazyValue lazy = ResultUtilsKt.lazy(
                ThreadSafetyMode.NONE, new ProducerLambda(3, outer)
        );
        ClassReference factory = Reflection.getKotlinClass(CarSearchHighlightsViewModel.class);
        ViewModelLambda lambda = new ViewModelLambda(0, lazy);
        ViewModelLambda lambda_2 = new ViewModelLambda(1, lazy);
        viewModelLazy = new ViewModelLazy(factory, lambda, new MultiStepLambda(this, 1, lazy), lambda_2);
    }

    @Override
    public final void onCreate(AppContext bundle) {
        super.onCreate(bundle);
        initContextWrapper();

        // onCreate and onAttach can both reach this point; the flag makes sure the component is
        // built only once.
        if (!injected) {
            injected = true;
            // forces creation of the generated component
            ((HighlightsFragmentInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        this.g0 = true;
        ContextWrapper context = componentManager;
        // Fails if the fragment is attached again to a different activity, because
        // componentManager keeps wrapping the first context.
        TextFormatter.checkState(context == null || ComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();

        if (!injected) {
            injected = true;
            // forces creation of the generated component
            ((HighlightsFragmentInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final View onCreateView(
            LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterNotNull(layoutInflater, "inflater");
        ComposeView composeView = new ComposeView(f0(), null, 6);
        composeView.setContent(new ComposableBlock(-873989315, new SheetContentLambda(0,this), true));
        return composeView;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater i = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater see the component-aware wrapper instead of the
        // plain context.
        return i.cloneInContext(new ContextWrapper(i, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterNotNull(view, "view");
        String brand;
        Bundle bundle2 = this.f;
        if(bundle2 != null)
        {
            brand = bundle2.getString("BRAND");
        } else {
            brand = null;
        }

        String modelName;
        Bundle arguments = this.f;
        if(arguments != null)
        {
            modelName = arguments.getString("MODEL_NAME");
        }
        else
        {
            modelName = null;
        }
        // Seeds the view model only when both BRAND and MODEL_NAME arguments exist.
        // compareAndSet(null, ...) writes only while the value is still null, so a brand or model
        // that was already set is never overwritten.
        if(brand != null && modelName != null)
        {
            ViewModelLazy viewModel$delegate = viewModelLazy;
            ((CarSearchHighlightsViewModel) viewModel$delegate.getValue()).selectedBrand.compareAndSet(null, brand);
            ((CarSearchHighlightsViewModel) viewModel$delegate.getValue()).selectedModelName.compareAndSet(null, modelName);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field makes the unlocked first read see a fully
        // built ComponentManager.
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new ComponentManager(this);
                }
            }
        }
        return generatedComponent.generatedComponent();
    }

    @Override
    public final b0_2 getDefaultViewModelProviderFactory() {
        return UiHelpers.createViewModel(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        // The cast throws if the superclass returns anything other than a SheetDialog.
        Dialog dialog = (SheetDialog) super.onCreateDialog(bundle);

        dialog.setOnShowListener(new BottomSheetShowListener(0,  this));

        return dialog;
    }

    public final void initContextWrapper() {
        if (componentManager == null) {
            // Runs only once; later calls keep the first wrapper and flag.
            componentManager = new ContextWrapper(super.getContext(), this);
            contextInitialized = ContextFlags.read(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach this returns null unless the stored context flag was set.
        if (super.getContext() != null || contextInitialized) {
            initContextWrapper();
            return componentManager;
        }
        return null;
    }
}
