package app.search.fragment;

import host.AppContext;
import viewmodel.ViewModelFactories;
import app.view.ViewProvider;
import components.ComponentManagerImpl;
import components.FragmentContextWrapper;
import generated.GeneratedComponent;
import prefs.SearchPrefs;
import text.TextFormatter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.b0_2;

import com.jaldero.fragments.BaseSearchResultsFragment;

/**
 * Fragment base that wraps its context and lazily builds one component per fragment instance.
 */
public abstract class ViewBindingHiltFragment<VB extends ViewProvider> extends BaseFragment<VB> implements GeneratedComponent {
    public FragmentContextWrapper componentManager;
    public volatile ComponentManagerImpl generatedComponent;
    public boolean injectedFlag;
    public final Object lock = new Object();
    public boolean injected = false;

    @Override
    public final void onCreate(AppContext activity) {
        super.onCreate(activity);
        // Wraps the context before the one-time injection check, so both lifecycle entry points
        // share the same setup.
        inject();
        if (!this.injected) {
            this.injected = true;
            // nothing is injected here; only the component and fragment types are checked
            HiltPresearchFragment_GeneratedInjector injector = (HiltPresearchFragment_GeneratedInjector) componentManagerImpl();
            BaseSearchResultsFragment fragment = (BaseSearchResultsFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Activity context) {
        this.called = true;
        FragmentContextWrapper contextWrapper = this.componentManager;
        // A second attach must bring the same activity; a retained fragment reattached elsewhere
        // fails here.
        TextFormatter.require(contextWrapper == null || ComponentManagerImpl.getActivity(contextWrapper) == context, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        if (!this.injected) {
            this.injected = true;
            // nothing is injected here; only the component and fragment types are checked
            HiltPresearchFragment_GeneratedInjector injector = (HiltPresearchFragment_GeneratedInjector) componentManagerImpl();
            BaseSearchResultsFragment fragment = (BaseSearchResultsFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater onto the wrapped context, so inflated views see the fragment's
        // context.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object componentManagerImpl() {
        // Double-checked lock on the volatile field builds the component at most once, even across
        // threads.
        if (this.generatedComponent == null) {
            synchronized (this.lock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new ComponentManagerImpl(this);
                }
            }
        }
        return this.generatedComponent.getComponent();
    }

    @Override
    public final b0_2 getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void inject() {
        // Only the first call wraps the context; later calls keep the same wrapper.
        if (this.componentManager == null) {
            this.componentManager = new FragmentContextWrapper(super.getContext(), this);
            this.injectedFlag = SearchPrefs.hasSearchPrefs(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null before attach unless the flag is set, keeping the platform's pre-attach
        // behaviour.
        if (super.getContext() == null && !this.injectedFlag) {
            return null;
        }
        inject();
        return this.componentManager;
    }
}
