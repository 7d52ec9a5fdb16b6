/*
 * A one-argument function reference whose integer kind picks the branch applied to the bound
 * receiver and the input; kinds 0 to 10 have their own branches and any other value falls to the
 * toggle branch. The branches queue a pending callback, move focus into and out of a view hosted
 * in a node tree, and forward consent events or ids to banner, selection, link and header
 * handlers. They also open a storage-information dialog, expand and scroll to a service in a
 * sectioned list, map consent actions to button types, and update a toggle. The two focus branches
 * return a FocusResult and all others return Unit.
 */
package app.ui.embedding;

import android.content.Context;
import android.graphics.Rect;
import android.view.FocusFinder;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.RecyclerView;

import app.listing.DelayedRunnable;

import com.usercentrics.sdk.ui.secondLayer.component.header.UCSecondLayerHeader;

import core.Unit;

import function.ProducerFunction;
import function.UnaryFunction;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DispatchFunction extends support.FunctionReferenceBase implements UnaryFunction {
    /**
     * Selects the switch branch in invoke; the receiver it acts on is held by the
     * function-reference base.
     */
    public final int kind;

    /**
     * The base receives these values in a different order from this parameter list (arity, flags,
     * owner, receiver, name, signature); kind is kept for invoke.
     */
    public DispatchFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, flags, owner, receiver, name, signature);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object input) {
        Object result;
        // Each branch casts input and receiver to the types its kind expects, so a mismatched
        // pairing throws ClassCastException.
        switch (kind) {
            case 0: {
                ProducerFunction producer = (ProducerFunction) input;
                vectors.ItemVector pending = ((SectionClickListener) receiver).pendingCallbacks;
                // The contains check means repeated calls with the same producer queue it only
                // once.
                if (!pending.contains(producer)) {
                    pending.add(producer);
                }

                result = Unit.INSTANCE;
                break;
            }
            case 1: {
                int direction = ((focus.FocusDirection) input).value;
                viewinterop.ViewHolderNode holder = (viewinterop.ViewHolderNode) receiver;
                holder.getClass();
                // Kind 1 handles focus entering the hosted view; if the view or one of its
                // descendants already holds focus, nothing more is needed and DEFAULT is returned.
                View view = viewinterop.InteropFocus.hostedView(holder);

                focus.FocusResult focusResult;
                if (view.isFocused() || view.hasFocus()) {
                    focusResult = focus.FocusResult.DEFAULT;
                } else {
                    focus.FocusOwner focusOwner = ((SectionClickListener) nodes.NodeLookup.requireOwner(holder)).getFocusOwner();
                    View hostView = (View) nodes.NodeLookup.requireOwner(holder);

                    // Otherwise focus is requested inside the view in the converted direction,
                    // starting from the rectangle the focus owner gives for it relative to the
                    // host view; a refusal yields CANCEL and success yields DEFAULT.
                    if (!focus.FocusSupport.requestFocusIn(view, focus.FocusSupport.toAndroidDirection(direction), viewinterop.InteropFocus.focusRect(focusOwner, hostView, view))) {
                        focusResult = focus.FocusResult.CANCEL;
                    } else {
                        focusResult = focus.FocusResult.DEFAULT;
                    }
                }

                result = focusResult;
                break;
            }
            case 2: {
                int direction = ((focus.FocusDirection) input).value;
                viewinterop.ViewHolderNode holder = (viewinterop.ViewHolderNode) receiver;

                View view = viewinterop.InteropFocus.hostedView(holder);
                focus.FocusResult focusResult;
                // Kind 2 handles focus leaving; when the hosted view holds no focus there is
                // nothing to move, so DEFAULT results.
                if (!view.hasFocus()) {
                    focusResult = focus.FocusResult.DEFAULT;
                } else {
                    focus.FocusOwner focusOwner = ((SectionClickListener) nodes.NodeLookup.requireOwner(holder)).getFocusOwner();
                    View hostView = (View) nodes.NodeLookup.requireOwner(holder);
                    // A view that is not a ViewGroup has no children to move among, so focus goes
                    // straight to the host view, and a refusal is an illegal state.
                    if (!(view instanceof ViewGroup)) {
                        if (!hostView.requestFocus()) {
                            throw new IllegalStateException("host view did not take focus");
                        }

                        focusResult = focus.FocusResult.DEFAULT;
                    } else {
                        Rect focusRect = viewinterop.InteropFocus.focusRect(focusOwner, hostView, view);
                        // A direction with no Android mapping falls back to 130, and that value is
                        // used for both the search and the focus request below.
                        Integer androidDirection = focus.FocusSupport.toAndroidDirection(direction);
                        int directionValue;
                        if (androidDirection != null) {
                            directionValue = androidDirection.intValue();
                        } else {
                            directionValue = 130;
                        }

                        FocusFinder finder = FocusFinder.getInstance();
                        View focusedChild = holder.focusedChild;
                        View next;
                        // The next target is searched for within the host view, starting from the
                        // child the holder records as focused, or from the focus rectangle when
                        // there is none.
                        if (focusedChild != null) {
                            next = finder.findNextFocus((ViewGroup) hostView, focusedChild, directionValue);
                        } else {
                            next = finder.findNextFocusFromRect((ViewGroup) hostView, focusRect, directionValue);
                        }

                        // Keep focus inside the hosted view when it has another target
                        if (next != null && viewinterop.InteropFocus.containsView(view, next)) {
                            next.requestFocus(directionValue, focusRect);
                            focusResult = focus.FocusResult.CANCEL;
                        } else {
                            // When no next target lies inside the hosted view, focus is handed
                            // back to the host view itself.
                            if (!hostView.requestFocus()) {
                                throw new IllegalStateException("host view did not take focus");
                            }

                            focusResult = focus.FocusResult.DEFAULT;
                        }
                    }
                }

                result = focusResult;
                break;
            }
            // Kinds 3 and 4 behave the same way: after the parameter check the event goes to the
            // receiver's handle method.
            case 3: {
                consent.ConsentAction event = (consent.ConsentAction) input;
                support.Equality.requireParam(event, "p0");
                ((banner.BannerHandler) receiver).handle(event);
                result = Unit.INSTANCE;
                break;
            }
            case 4: {
                consent.ConsentAction local = (consent.ConsentAction) input;
                support.Equality.requireParam(local, "p0");
                ((banner.BannerHandler) receiver).handle(local);
                result = Unit.INSTANCE;
                break;
            }
            case 5: {
                // Any Number is narrowed with intValue, so a floating value loses its fraction
                // before it reaches the selection controller.
                int preferenceMinimum = ((Number) input).intValue();
                consentui.SelectionController.select((consentui.SelectionController) receiver, preferenceMinimum);
                result = Unit.INSTANCE;
                break;
            }
            case 6: {
                String purposeVendor = (String) input;

                support.Equality.requireParam(purposeVendor, "p0");
                // The receiver serves as the Android Context used to open the given string.
                links.LinkOpener.open((Context) receiver, purposeVendor);
                result = Unit.INSTANCE;
                break;
            }
            case 7: {
                consent.StorageInfo storageInformation = (consent.StorageInfo) input;
                support.Equality.requireParam(storageInformation, "p0");
                consentui.ConsentHost host = (consentui.ConsentHost) receiver;
                styling.UiTheme tcfInterface = host.theme;
                // The holder starts empty so the dismissDialog reference below can be bound to it
                // before the dialog exists; the dialog is stored in it only after it has been
                // shown.
                storage.DialogHolder dialogHolder = new storage.DialogHolder();
                Context context = host.context;
                LocationButtonHolder dismissReference = new LocationButtonHolder(0, dialogHolder, storage.DialogHolder.class, "dismissDialog", "dismissDialog()V", 0, 6);

                support.Equality.requireParam(storageInformation, "storageInformation");
                storagemodel.StorageViewModel model = new storagemodel.StorageViewModel(0);
                model.info = storageInformation;
                model.dismissAction = dismissReference;
                // Both entries and details are lazy, so their providers run on first access rather
                // than here; the details provider is given the model itself.
                model.entries = core.ResultUtilsKt.lazy(storage.StorageDefaults.PROVIDER);

                model.details = core.ResultUtilsKt.lazy(new lazyinit.ValueProvider(7, model));

                // The content view gets a themed wrapper of the host context, while the builder
                // uses the host context with its own style resource.
                androidx.appcompat.view.c_2 themeContext = new androidx.appcompat.view.c_2(context, 2131951911);
                storage.StorageDialogView dialogContent = new storage.StorageDialogView(themeContext, tcfInterface, model);

                search.DialogBuilder builder = new search.DialogBuilder(context, 2131951916);
                alerts.DialogParams params = (alerts.DialogParams) builder.params;
                params.getClass();
                params.customView = dialogContent;

                builder.create();
                alerts.AppDialog dialog = builder.create();
                dialog.show();
                // getWindow may return null; when a window exists it is sized to full width and
                // wrapped height (-1 and -2 are the platform's MATCH_PARENT and WRAP_CONTENT).
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setLayout(-1, -2);
                }

                dialogHolder.dialog = dialog;
                result = Unit.INSTANCE;
                break;
            }
            case 8: {
                String serviceId = (String) input;

                support.Equality.requireParam(serviceId, "p0");
                detail.DetailState state = (detail.DetailState) receiver;
                // Sections are scanned in the map's iteration order; index ends as the matched
                // item's position within its section, or -1.
                Iterator entries = ((Iterable) state.adapters.entrySet()).iterator();
                int index = -1;
                Object match;

                // Find the first section whose items contain the given service
                do {
                    // match is cleared before each hasNext check, so running out of sections
                    // leaves it null, and the null check after the loop then skips everything.
                    match = null;
                    if (!entries.hasNext()) {
                        break;
                    }
                    match = entries.next();
                    detail.SectionAdapter section = (detail.SectionAdapter) ((Map.Entry) match).getValue();

                    Iterator itemIterator = ((List) section.items).iterator();
                    index = 0;

                    while (true) {
                        if (!itemIterator.hasNext()) {
                            // Reaching the end of a section's items resets index to -1, which
                            // keeps the outer loop going on to the next section.
                            index = -1;
                            break;
                        }

                        items.ListItem uiState = (items.ListItem) itemIterator.next();
                        items.ServiceItem serviceItem;
                        if (uiState instanceof items.ServiceItem) {
                            serviceItem = (items.ServiceItem) uiState;
                        } else {
                            serviceItem = null;
                        }

                        // Items that are not ServiceItem compare as a null id and so never match a
                        // non-null serviceId; for example, items [header, service "a", service
                        // "b"] with serviceId "b" stop at index 2.
                        if (support.Equality.equal(serviceItem != null ? serviceItem.id : null, serviceId)) {
                            break;
                        }

                        index++;
                    }
                } while (index <= -1);

                Map.Entry entry = (Map.Entry) match;
                if (entry != null) {
                    RecyclerView detailView = (RecyclerView) entry.getKey();
                    detail.SectionAdapter detailState = (detail.SectionAdapter) entry.getValue();

                    // A section missing from the positions map has no tab to select, and then no
                    // tab, tracker or list change happens.
                    Integer position = (Integer) state.positions.get(detailState);
                    if (position != null) {
                        state.tabs.select(position);
                        state.tracker.clear();
                        Set selectedIndices = detailState.expanded;
                        support.Equality.requireParam(selectedIndices, "<this>");
                        int count = collections.AnalyticsHelper.capacityFor(collections.IterableUtils.sizeOrDefault(selectedIndices, 12));
                        Set indices = new HashSet(count);

                        collections.CollectionUtils.toCollection(selectedIndices, indices);

                        // The expanded set is cleared and then holds only the matched index, so
                        // after refresh only the found service is expanded.
                        selectedIndices.clear();
                        Set indice = detailState.expanded;
                        support.Equality.requireParam(indice, "<this>");

                        indice.add(index);
                        detailState.refresh();
                        // g0 receives the position of the section's last item, and the posted
                        // DelayedRunnable carries the matched index and the list, so it runs later
                        // from the view's message queue.
                        detailView.g0(((List) detailState.items).size() - 1);
                        detailView.post(new DelayedRunnable(index, 3, detailView));
                    }
                }

                result = Unit.INSTANCE;
                break;
            }
            case 9: {
                consent.ConsentAction consentEvent = (consent.ConsentAction) input;
                support.Equality.requireParam(consentEvent, "p0");
                layer.ButtonsHandler consentHandler = (layer.ButtonsHandler) receiver;
                consentHandler.getClass();
                // The action's ordinal is mapped 0 to ACCEPT_ALL, 1 to DENY_ALL and 2 to MORE; any
                // other ordinal triggers nothing.
                int componentIndex = consentEvent.ordinal();
                consentui.ConsentHost hostFunction = consentHandler.host;
                if (componentIndex != 0) {
                    if (componentIndex != 1) {
                        if (componentIndex == 2) {
                            hostFunction.onAction(buttons.ButtonType.MORE);
                        }
                    } else {
                        hostFunction.onAction(buttons.ButtonType.DENY_ALL);
                    }
                } else {
                    hostFunction.onAction(buttons.ButtonType.ACCEPT_ALL);
                }

                result = Unit.INSTANCE;
                break;
            }
            case 10: {
                String settingsId = (String) input;

                support.Equality.requireParam(settingsId, "p0");
                // The checked id is passed together with the header to its static m.
                UCSecondLayerHeader.m((UCSecondLayerHeader) receiver, settingsId);
                result = Unit.INSTANCE;
                break;
            }
            default: {
                // Every kind outside 0 to 10 lands here; the toggle first shows the new state and
                // then its listener receives the same Boolean.
                Boolean enabled = (Boolean) input;
                toggle.ToggleView toggleView = (toggle.ToggleView) receiver;

                toggleView.setCurrentState(enabled);
                toggleView.listener.invoke(enabled);
                result = Unit.INSTANCE;
            }
        }

        return result;
    }
}
