/*
 * A bottom sheet dialog fragment that draws car search highlights in a ComposeView, backed by a
 * Hilt-managed CarSearchHighlightsViewModel. onAttach and onCreate both set up the wrapped context
 * and then request the generated component once. getContext and onGetLayoutInflater hand out
 * context wrappers from FragmentComponentManager. The view model is resolved lazily through
 * ViewModelLazy. onViewCreated seeds its brand and model from the BRAND and MODEL_NAME arguments.
 */
package app.bottomsheet;

import app.ui.actions.MultiStepLambda;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.ViewModelProvider;

import com.jaldero.viewModels.carSearchHighlights.CarSearchHighlightsViewModel;

import kotlin.Lazy;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import kotlin.jvm.functions.Function2;

import dagger.hilt.android.flags.FragmentGetContextFix;

import androidx.lifecycle.ViewModelLazy;

import app.ui.helpers.UiHelpers;

import kotlin.LazyKt;

import kotlin.LazyThreadSafetyMode;

import app.fendato.TextFormatter;

public final class HighlightsFragment extends BottomSheetDialogFragment implements GeneratedComponentManager {

    /**
     * Hilt context wrapper around the base context, created once by initContextWrapper and
     * returned by getContext.
     */
    public ContextWrapper componentManager;
    /**
     * Set from FragmentGetContextFix when the wrapper is built. getContext uses it to keep
     * returning the wrapper even when the base context is null.
     */
    public boolean contextInitialized;
    /**
     * Volatile so the double-checked locking in generatedComponent sees a fully built manager
     * without taking the lock.
     */
    public volatile FragmentComponentManager generatedComponent;
    public final Object componentLock = new Object();
    /**
     * Guards the one-time component request, so whichever of onAttach or onCreate runs first does
     * it and the other skips it.
     */
    public boolean injected = false;

    public final ViewModelLazy viewModelLazy;

    public HighlightsFragment() {
        ViewModelLambda outer = new ViewModelLambda(4, this);
        // LazyThreadSafetyMode.NONE skips locking, so this lazy is not guarded against first reads
        // from several threads at once.
        Lazy lazy = LazyKt.lazy(
                LazyThreadSafetyMode.NONE, outer
        );
        KClass factory = Reflection.getOrCreateKotlinClass(CarSearchHighlightsViewModel.class);
        ViewModelLambda lambda = new ViewModelLambda(0, lazy);
        ViewModelLambda lambda_2 = new ViewModelLambda(1, lazy);
        // By ViewModelLazy's constructor order, these are the view model class, the store
        // producer, the factory producer and the extras producer. All three producers share the
        // same owner lazy.
        viewModelLazy = new ViewModelLazy(factory, lambda, new MultiStepLambda(this, 1, lazy), lambda_2);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initContextWrapper();

        if (!injected) {
            injected = true;
            // forces creation of the generated component
            ((BottomSheetComponent) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = componentManager;
        // The check passes on first attach, when the wrapper is still null, or on a later attach
        // to the same activity. Attaching to a different activity fails.
        TextFormatter.checkState(context == null || FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();

        if (!injected) {
            injected = true;
            // forces creation of the generated component
            ((BottomSheetComponent) generatedComponent()).getClass();
        }
    }

    @Override
    public final View onCreateView(
            LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        ComposeView composeView = new ComposeView(requireContext());
        // Uses a keyed, tracked composable lambda as the content. SearchLambda receives this
        // fragment, so it can reach fragment state such as the view model.
        composeView.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(-873989315, true, new SearchLambda(0,this)));
        return composeView;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater i = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with the Hilt wrapper means views inflated through it see the
        // wrapped context.
        return i.cloneInContext(FragmentComponentManager.createContextWrapper(i, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        String brand;
        Bundle bundle2 = getArguments();
        if(bundle2 != null)
        {
            brand = bundle2.getString("BRAND");
        } else {
            brand = null;
        }

        String modelName;
        Bundle arguments = getArguments();
        if(arguments != null)
        {
            modelName = arguments.getString("MODEL_NAME");
        }
        else
        {
            modelName = null;
        }
        // Seeding happens only when both arguments are present; if either is missing, the view
        // model is left untouched.
        if(brand != null && modelName != null)
        {
            ViewModelLazy viewModel$delegate = viewModelLazy;
            ((CarSearchHighlightsViewModel) viewModel$delegate.getValue()).brand.compareAndSet(null, brand);
            ((CarSearchHighlightsViewModel) viewModel$delegate.getValue()).model.compareAndSet(null, modelName);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked read covers the common case, and the second check
        // under componentLock stops two threads from creating two managers.
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponent.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so the lazy view model is built through the app's helper.
        return UiHelpers.createViewModel(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        // Casting to BottomSheetDialog throws ClassCastException if the superclass ever returns
        // another Dialog type.
        Dialog dialog = (BottomSheetDialog) super.onCreateDialog(bundle);

        // The listener receives this fragment and runs each time the dialog is shown.
        dialog.setOnShowListener(new BottomSheetShowListener(0,  this));

        return dialog;
    }

    public final void initContextWrapper() {
        // Runs at most once, because later calls find the wrapper already set.
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when the base context is null and the fix flag is false; otherwise it
        // first makes sure the wrapper exists.
        if (super.getContext() != null || contextInitialized) {
            initContextWrapper();
            return componentManager;
        }
        return null;
    }
}
