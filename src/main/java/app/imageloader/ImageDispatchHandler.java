/*
 * A Handler whose behaviour is fixed by a kind code. Kind 2 handles the image loader's messages on
 * the handler's looper: cancelling a target's request, delivering finished hunters, and resuming
 * batches of actions from memory cache or the dispatcher. Kind 3 reposts a message to itself one
 * second after each one it handles. Every other kind defers to Handler's default handling.
 */
package app.imageloader;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import imaging.BitmapHunter;
import imaging.ImageAction;
import imaging.ImageLoader;

public class ImageDispatchHandler extends Handler {
    // selects which behaviour handleMessage runs
    public final int kind;

    public ImageDispatchHandler(Looper looper, int kind, boolean async) {
        super(looper);
        this.kind = kind;
    }

    @Override
    public void handleMessage(Message message) {
        switch (this.kind) {
            case 2:
                // Message codes: 3 cancels one action's target, 8 delivers a list of
                // BitmapHunters, 13 resumes a list of ImageActions. Any other code throws
                // AssertionError.
                final int what = message.what;
                if (what != 3) {
                    if (what != 8) {
                        if (what != 13) {
                            throw new AssertionError("Unknown handler message received: " + message.what);
                        } else {
                            List<ImageAction> batch = (List) message.obj;
                            int size = batch.size();
                            for (int i = 0; i < size; i++) {
                                ImageAction action = batch.get(i);
                                ImageLoader loader = action.loader;
                                loader.getClass();
                                // On a memory cache hit, the bitmap is delivered right away with
                                // loadedFrom 1 and no exception, and the dispatcher is not
                                // involved.
                                Bitmap cached = loader.fromMemoryCache(action.key);
                                if (cached != null) {
                                    loader.deliverAction(cached, 1, action, null);
                                } else {
                                    Object target = action.getTarget();
                                    // Registers the action for its target. A different earlier
                                    // action for the same target is cancelled first, so each
                                    // target keeps one pending action. A null target skips this
                                    // step.
                                    if (target != null) {
                                        WeakHashMap weakHashMap = loader.targetToAction;
                                        if (weakHashMap.get(target) != action) {
                                            loader.cancelExistingRequest(target);
                                            weakHashMap.put(target, action);
                                        }
                                    }
                                    Handler handler = loader.dispatcher.handler;
                                    // On a cache miss, the action goes to the dispatcher's handler
                                    // as message code 1.
                                    handler.sendMessage(handler.obtainMessage(1, action));
                                }
                            }
                        }
                    } else {
                        List<BitmapHunter> hunters = (List) message.obj;
                        int size2 = hunters.size();
                        for (int i2 = 0; i2 < size2; i2++) {
                            BitmapHunter hunter = hunters.get(i2);
                            ImageLoader hunterLoader = hunter.loader;
                            hunterLoader.getClass();
                            ImageAction singleAction = hunter.action;
                            ArrayList joinedActions = hunter.actions;
                            // A null or empty joined list counts as having no joined actions.
                            boolean hasJoined = (joinedActions == null || joinedActions.isEmpty()) ? false : true;
                            // A hunter with neither a single action nor joined actions delivers
                            // nothing.
                            if (singleAction != null || hasJoined) {
                                Uri uri = hunter.request.uri;
                                Exception exc = hunter.exception;
                                Bitmap bitmap = hunter.result;
                                int loadedFrom = hunter.loadedFrom;
                                if (singleAction != null) {
                                    // The single action and every joined action receive the same
                                    // bitmap, source code and exception, so one load answers all
                                    // of its requesters.
                                    hunterLoader.deliverAction(bitmap, loadedFrom, singleAction, exc);
                                }
                                if (hasJoined) {
                                    int size3 = joinedActions.size();
                                    for (int i4 = 0; i4 < size3; i4++) {
                                        hunterLoader.deliverAction(bitmap, loadedFrom, (ImageAction) joinedActions.get(i4), exc);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    ImageAction cancelled = (ImageAction) message.obj;
                    cancelled.loader.getClass();
                    Object cancelledTarget = cancelled.getTarget();
                    // Cancellation is by target, so the request currently registered for that
                    // target is the one cancelled.
                    cancelled.loader.cancelExistingRequest(cancelledTarget);
                }
                break;
            case 3:
                // Once a first message arrives, every message handled schedules another one after
                // 1000 ms, so the cycle repeats until the queue is cleared.
                sendMessageDelayed(obtainMessage(), 1000L);

                break;
            default:
                super.handleMessage(message);
                break;
        }
    }

    /**
     * Lets a Handler.Callback see messages before handleMessage, following Handler's usual
     * dispatch order.
     */
    public ImageDispatchHandler(Looper looper, Handler.Callback callback, int kind) {
        super(looper, callback);
        this.kind = kind;
    }

    public ImageDispatchHandler(Looper looper, int kind) {
        super(looper);
        this.kind = kind;
        Looper.getMainLooper();
    }
}
