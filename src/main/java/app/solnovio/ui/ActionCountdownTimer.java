/*
 * Shows an overlay on the target activity at the first tick of a 1.5-second countdown and removes
 * it when the countdown finishes.
 */
package app.solnovio.ui;

import androidx.fragment.app.FragmentActivity;

import app.util5.UiUtils;

import android.os.CountDownTimer;

public final class ActionCountdownTimer extends CountDownTimer {

    public final FragmentActivity target;
    /**
     * Set on the first tick and never reset, so each timer instance inflates the overlay at most
     * once.
     */
    public boolean started;

    public ActionCountdownTimer(FragmentActivity abstractContext) {
        super(1500, 1000);
        this.started = false;
        this.target = abstractContext;
    }

    @Override
    public final void onFinish() {
        UiUtils.Companion.removeOverlay(this.target);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // only the first tick triggers the start action
        if (!this.started) {
            UiUtils.Companion.inflateOverlay(this.target);
            this.started = true;
        }
    }
}
