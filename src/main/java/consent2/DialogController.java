/*
 * Shows the consent UI in a full-screen, transparent dialog built around an overlay view, and
 * tears it down again. The constructor does all setup at once. While the weakly held context is
 * alive, it builds the overlay view and holder. It then builds a dialog around the holder's root
 * view, handing the builder a DismissListener for DialogLazyValues kind 0, shows the dialog, and
 * reveals the overlay either now or on a later main-thread pass. dismiss closes a showing dialog,
 * then clearState disposes the registered handles and drops every UI reference, so nothing is left
 * to show afterwards.
 */
package consent2;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import app.bottomsheet.BottomSheetShowListener;
import app.dispatch.TaskRunnable;
import app.holder.TaggedHolder;
import app.util2.ComponentWrapper;
import app.util5.UiUtils;
import disposal.DisposableHandle;
import overlay.OverlayHolder;
import overlay.OverlayView;
import ui.UiHolder;
import uiconfig.UiSettings;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class DialogController {
    public final UiSettings settings;
    public final ComponentWrapper storage;
    public final UiHolder uiHolder;
    /**
     * Held weakly so the controller does not keep an Activity alive; getContext can return null,
     * and each use below checks for that.
     */
    public final WeakReference contextRef;
    /**
     * Results built from DialogLazyValues kinds 2 and 1: kind 1 tests for landscape or a large
     * screen, and kind 2 yields LayerVisibility.BOTH.
     */
    public final td.q_2 layerMode;
    public final td.q_2 tabletLayout;
    /**
     * These four fields stay null when the context was already gone at construction, and
     * clearState sets them back to null, so readers must null-check them.
     */
    public k.g_2 dialog;
    public TaggedHolder disposables;
    public OverlayView overlayView;
    public OverlayHolder overlay;

    public DialogController(Context context, final UiSettings settings, boolean deferred, ComponentWrapper component, UiHolder uiHolder) {
        Hd.l.f(uiHolder, "uiHolder");
        this.settings = settings;
        this.storage = component;
        this.uiHolder = uiHolder;
        this.contextRef = new WeakReference(context);
        Object object = getContext();
        Activity activity = null;
        Window window;
        if (object instanceof Activity) {
            activity = (Activity) object;
        }
        if (activity != null && (window = activity.getWindow()) != null) {
            window.getStatusBarColor();
        }
        // Themed wrapper over the live context, reused below for the overlay view and the dialog;
        // it stays null if the context is gone.
        Context currentContext = getContext();
        ContextThemeWrapper contextThemeWrapper2;
        if (currentContext != null) {
            contextThemeWrapper2 = new ContextThemeWrapper(currentContext, 2131951911);
        } else {
            contextThemeWrapper2 = null;
        }
        this.tabletLayout = td.a.d(new DialogLazyValues(this, 1));
        this.layerMode = td.a.d(new DialogLazyValues(this, 2));
        // All UI setup is skipped when the context has been collected, leaving nothing on screen;
        // dismiss then only clears state.
        Context context3 = getContext();
        if (context3 != null) {
            this.disposables = new TaggedHolder(22);
            Context overlayContext = context3;
            ContextThemeWrapper contextThemeWrapper = contextThemeWrapper2 == null ? new ContextThemeWrapper(context3, 2131951911) : contextThemeWrapper2;
            OverlayView view = new OverlayView(overlayContext, settings, contextThemeWrapper);
            view.setId(2131297381);
            // Starts invisible; the overlay holder reveals it, either at once or through the
            // deferred post below.
            view.setVisibility(View.INVISIBLE);
            this.overlay = new OverlayHolder(overlayContext, settings, view, deferred);
            this.overlayView = view;
            ContextThemeWrapper dialogContext = contextThemeWrapper2 == null ? new ContextThemeWrapper(context3, 2131951911) : contextThemeWrapper2;
            OverlayHolder holder = this.overlay;
            Hd.l.c(holder);
            android.view.View rootView = (android.view.View)holder.rootView.getValue();
            // Kind 0 reports a no-interaction response to storage; it is wrapped in
            // DismissListener and handed to the builder together with the root view.
            DialogLazyValues dismissAction = new DialogLazyValues(this, 0);
            Hd.l.f(rootView, "rootView");
            T3.k_2 builder = new T3.k_2(dialogContext, 2131952417);
            k.d_2 params = (k.d_2) builder.c;
            params.k = new DismissListener(dismissAction);
            params.o = rootView;
            k.g_2 dialog = builder.e();
            dialog.setOnShowListener(new BottomSheetShowListener(3, dialog));
            dialog.show();
            com.criteo.publisher.m0.p_2.w(rootView);
            // Window sizing is applied after show. A width and height of -1 mean MATCH_PARENT, so
            // the window fills the screen, with a transparent background and no dimming.
            Window window2 = dialog.getWindow();
            if (window2 != null) {
                window2.setLayout(-1, -1);
                window2.setBackgroundDrawable(new ColorDrawable(0));
                window2.setDimAmount(0.0F);
            }
            this.dialog = dialog;
            OverlayHolder holder2 = this.overlay;
            if (holder2 != null) {
                // A deferred holder is revealed by a task posted to the main looper, which runs
                // after the current message, once the dialog has been shown. Otherwise the
                // container and content become visible right away.
                if (holder2.deferred) {
                    Handler handler = new Handler(Looper.getMainLooper());
                    TaskRunnable taskRunnable = new TaskRunnable(29, holder2);
                    handler.post(taskRunnable);
                } else {
                    ((FrameLayout)holder2.container.getValue()).setVisibility(View.VISIBLE);
                    holder2.content.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Empties the first map, disposes every handle in the second and third nested maps before
     * clearing them (so none is dropped undisposed), then nulls all UI references. A repeat call
     * finds disposables null and only re-nulls the fields.
     */
    public final void clearState() {
        TaggedHolder holder = this.disposables;
        if (holder != null) {
            ((LinkedHashMap) holder.first).clear();
            LinkedHashMap second = (LinkedHashMap) holder.second;
            Iterator groups = second.values().iterator();
            while (groups.hasNext()) {
                Iterator entries = ((Map) groups.next()).values().iterator();
                while (entries.hasNext()) {
                    ((DisposableHandle) entries.next()).dispose();
                }
            }
            LinkedHashMap third = (LinkedHashMap) holder.third;
            Iterator thirdGroups = third.values().iterator();
            while (thirdGroups.hasNext()) {
                Iterator thirdEntries = ((Map) thirdGroups.next()).values().iterator();
                while (thirdEntries.hasNext()) {
                    ((DisposableHandle) thirdEntries.next()).dispose();
                }
            }
            second.clear();
            third.clear();
        }
        this.disposables = null;
        this.dialog = null;
        this.overlayView = null;
        this.overlay = null;
    }

    public final void dismiss() {
        android.content.Context current = this.getContext();
        // When the context's activity is reported destroyed, the dialog is not touched. A
        // collected (null) context takes the other branch, which dismisses the dialog only if it
        // is showing; both branches end in clearState.
        if (current != null && UiUtils.isActivityDestroyed(current)) {
            this.clearState();
        } else {
            k.g_2 dialog = this.dialog;
            if (dialog != null && dialog.isShowing()) {
                k.g_2 dialog2 = this.dialog;
                if (dialog2 != null) {
                    dialog2.dismiss();
                }
            }
            this.clearState();
        }
    }

    /**
     * Returns null once the context has been garbage-collected.
     */
    public final Context getContext() {
        return (Context)this.contextRef.get();
    }
}
