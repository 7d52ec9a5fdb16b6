/*
 * A base fragment that supplies Hilt with a component-aware context. inject creates, once, a
 * ContextWrapper around the base context and records the get-context flag; getContext and both
 * onAttach versions go through it. onGetLayoutInflater clones the inflater over such a wrapper, so
 * views the fragment inflates get the wrapped context. generatedComponent builds its
 * FragmentComponentManager lazily, and the view-model factory comes from the hosting activity.
 */
package app.search.fragment;

import android.content.ContextWrapper;
import app.tabs.InjectableActivity;
import app.view.ViewProvider;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.jaldero.fragments.BaseSearchResultsFragment;

public abstract class ViewBindingHiltFragment<VB extends ViewProvider> extends BaseFragment<VB> implements GeneratedComponentManager {
    /**
     * The wrapped context. It is created on the first inject, kept afterwards, and returned by
     * getContext.
     */
    public ContextWrapper componentManager;
    /**
     * volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager generatedComponent;
    /**
     * Holds the result of isFragmentGetContextFixDisabled; getContext reads it to decide whether
     * to return null.
     */
    public boolean injectedFlag;
    public final Object lock = new Object();
    /**
     * Guards the one-time component check in both onAttach versions, so a later attach skips it.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context activity) {
        super.onAttach(activity);
        inject();
        if (!this.injected) {
            this.injected = true;
            // nothing is injected here; only the component and fragment types are checked
            FragmentComponent injector = (FragmentComponent) generatedComponent();
            BaseSearchResultsFragment fragment = (BaseSearchResultsFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Activity context) {
        super.onAttach(context);
        ContextWrapper contextWrapper = this.componentManager;
        // On a repeat attach, the existing wrapper must belong to the same activity. A fragment
        // re-attached to a different activity fails here with the given message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == context, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        if (!this.injected) {
            this.injected = true;
            // nothing is injected here; only the component and fragment types are checked
            FragmentComponent injector = (FragmentComponent) generatedComponent();
            BaseSearchResultsFragment fragment = (BaseSearchResultsFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned rather than changed, so views the fragment inflates get the
        // wrapped context and the original inflater is left as it was.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked first read avoids taking the lock once the manager exists. The second read
        // under the lock stops two threads from each creating one.
        if (this.generatedComponent == null) {
            synchronized (this.lock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponent.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The cast assumes the host activity is an InjectableActivity; any other host throws
        // ClassCastException.
        return ((InjectableActivity) requireActivity()).getDefaultViewModelProviderFactory();
    }

    public final void inject() {
        // Only the first call creates the wrapper; later calls keep it even if the base context
        // changes.
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injectedFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and the flag is false. Otherwise it
        // makes sure the wrapper exists and returns it.
        if (super.getContext() == null && !this.injectedFlag) {
            return null;
        }
        inject();
        return this.componentManager;
    }
}
