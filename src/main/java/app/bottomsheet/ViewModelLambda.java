/*
 * Supplies zero-argument providers chosen by a fixed variant. Most branches resolve a lazily held
 * ViewModelStoreOwner and return either its ViewModelStore or its default CreationExtras. One
 * branch returns the captured target unchanged, and another reports the captured Throwable as a
 * failed Result through F_2.b.a. The Lazy is read on each invoke, so the owner is produced on
 * first use and that same instance is reused afterwards.
 */
package app.bottomsheet;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import na.F_2;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;

/**
 * variant and target play the same roles as in SearchLambda. Variants 0, 2 and 6 behave
 * identically, as do 1, 3 and every other value not listed.
 */
public final class ViewModelLambda extends Lambda implements Function0 {
    public final int variant;
    public final Object target;

    public ViewModelLambda(int variant, Object target) {
        super(0);
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ((ViewModelStoreOwner) ((Lazy) this.target).getValue()).getViewModelStore();
            case 1: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.target).getValue();
                // An owner that has no default factory falls back to CreationExtras.Empty instead
                // of failing.
                HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            case 2:
                return ((ViewModelStoreOwner) ((Lazy) this.target).getValue()).getViewModelStore();
            case 3: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.target).getValue();
                HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            case 4:
                // The captured object is returned as is, so this provider always yields the same
                // instance.
                return this.target;
            case 5:
                // The throwable is wrapped with createFailure and passed on, and the caller
                // receives Unit instead of an exception.
                F_2.b.a(ResultKt.createFailure((Throwable) this.target));
                return Unit.INSTANCE;
            case 6:
                return ((ViewModelStoreOwner) ((Lazy) this.target).getValue()).getViewModelStore();
            default: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.target).getValue();
                HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
        }
    }
}
