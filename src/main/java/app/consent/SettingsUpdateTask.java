/*
 * A zero-argument callback that runs one of three unrelated jobs, picked by kind, with four Object
 * slots holding values specific to that kind. Kind 0 hands loaded consent settings to a callback.
 * Kind 1 stores a search query and posts a tab update to the UI thread. Any other kind restarts a
 * range animation when its endpoints have changed. Each branch returns Unit.INSTANCE, and callers
 * must fill the slots with the types that branch casts to, or produce throws ClassCastException.
 */
package app.consent;

import function.ProducerFunction;
import function.UnaryFunction;

import kotlin.jvm.internal.Lambda;

import consentmodel.LegacySettings;
import consentmodel.SettingsExtras;

import consentdata.SettingsResult;

import search.TabEntry;
import search.SearchQuery;

import android.app.Activity;

import androidx.viewpager2.widget.ViewPager2;

import billing.SelectedCarHolder;

import kotlin.Unit;

import androidx.compose.animation.core.AnimationSpec;
import app.search.state.AnimationFlags;
import app.search.state.RangeAnimationState;
import androidx.compose.animation.core.TargetBasedAnimation;

import app.jaldero.web.MultiTypeListener;
import app.listing.TaskRunnable;
import app.main.AppConfig;

public final class SettingsUpdateTask extends Lambda implements ProducerFunction {
    public final int kind;
    public final Object source;
    public final Object state;
    public final Object value;
    public final Object callback;

    /**
     * Builds a kind 0 task; onLoaded must be a Lambda subclass, or the cast below throws
     * ClassCastException.
     */
    public SettingsUpdateTask(UnaryFunction onLoaded, LegacySettings settings, ConsentManager consentManager, SettingsExtras extras) {
        super(0);
        this.kind = 0;
        this.source = (Lambda) onLoaded;
        this.state = settings;
        this.value = consentManager;
        this.callback = extras;
    }

    /**
     * General form: the caller picks kind and must fill each slot with the type that kind's branch
     * casts it to.
     */
    public SettingsUpdateTask(Object source, Object state, Object value, Object callback, int kind) {
        super(0);
        this.kind = kind;
        this.source = source;
        this.state = state;
        this.value = value;
        this.callback = callback;
    }

    @Override
    public final Object produce() {
        int kind = this.kind;
        Object source = this.source;
        Object value = this.value;
        Object callback = this.callback;
        Object state = this.state;
        switch (kind) {
            case 0:
                LegacySettings settings = (LegacySettings) state;
                ConsentManager consentManager = (ConsentManager) value;
                ((UnaryFunction) (Lambda) source).invoke(new SettingsResult(settings.data, consentManager.variant, (SettingsExtras) callback));
                return Unit.INSTANCE;
            case 1:
                // The query and the current search criteria go into shared static fields before
                // the tab update is posted.
                SelectedCarHolder.query = (SearchQuery) source;
                SelectedCarHolder.criteria = AppConfig.getSearchCriteria();
                ((Activity) ((MultiTypeListener) state).target).runOnUiThread(new TaskRunnable((ViewPager2) value, 8, (TabEntry[]) callback));
                return Unit.INSTANCE;
            default:
                // Restart the animation only when the range changed
                RangeAnimationState animationState = (RangeAnimationState) state;
                Number number = (Number) source;
                // Equality uses Number.equals, so the boxed type matters: an Integer 0 never
                // equals a Double 0.0, and that forces a restart. Example: if the stored range is
                // 0 to 100 and the call passes 0 and 100, nothing changes; if it passes 0 and 50,
                // a new animation from 0 to 50 is built.
                if (!number.equals(animationState.initialValue) || !((Number) value).equals(animationState.targetValue)) {
                    animationState.initialValue = number;
                    animationState.targetValue = (Number) value;
                    AnimationSpec curve = (AnimationSpec) callback;
                    animationState.animation = new TargetBasedAnimation(curve, animationState.converter, number, (Number) value, null);
                    AnimationFlags flags = animationState.flags;
                    flags.running.setValue(Boolean.TRUE);
                    animationState.finished = false;
                    animationState.pending = true;
                }
                return Unit.INSTANCE;
        }
    }
}
