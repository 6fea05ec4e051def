/*
 * Runnable that, when the current user has a non-empty session token, adds a content item to a
 * queue or removes it, and then posts view message 1175 with the direction, the outcome and the
 * content. The static helper picks Requester.addToQueue or Requester.removeFromQueue from the add
 * flag and passes each an error callback that posts view message 1115 for the matching
 * ALREADY_IN_QUEUE or ALREADY_REMOVED_FROM_QUEUE error. The QueueGrootTracker is called only after
 * a request returns true. Any exception is logged and counted as a false result.
 */
package ru.valvonex.modelrepository;

import android.text.TextUtils;

import ru.valvonex.auth.UserControllerImpl;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.content.GrootContentContext;
import ru.valvonex.models.content.IContent;
import ru.valvonex.tools.EventBus;

public final class LoaderAddToRemoveFromQueue implements Runnable {
    private final int mAppVersion;
    private final VersionInfo mVersionInfo;
    private final boolean mAdd;
    private final IContent mContent;
    private final GrootContentContext mGrootContentContext;
    /**
     * Supplied by the caller and called only after a successful request, on the same thread that
     * runs this loader.
     */
    private final QueueGrootTracker mGrootTracker;

    public LoaderAddToRemoveFromQueue(int appVersion, VersionInfo versionInfo, boolean add, IContent content, GrootContentContext grootContentContext, QueueGrootTracker grootTracker) {
        mAppVersion = appVersion;
        mVersionInfo = versionInfo;
        mAdd = add;
        mContent = content;
        mGrootContentContext = grootContentContext;
        mGrootTracker = grootTracker;
    }

    /**
     * Returns the Requester result unchanged unless something throws, in which case it returns
     * false, so callers never see an exception.
     */
    private static boolean addToRemoveFromQueue(int appVersion,
                                                VersionInfo versionInfo,
                                                boolean add,
                                                IContent content,
                                                GrootContentContext grootContentContext,
                                                QueueGrootTracker grootTracker) {
        try {
            final boolean result;
            if (add) {
                // Only ALREADY_IN_QUEUE posts 1115; other errors post nothing here, and the result
                // is still whatever addToQueue returns.
                result = Requester.addToQueue(appVersion, content.getId(), content.isVideo(), (error, errorObject) -> {
                    if (error == RequestRetrier.MapiError.ALREADY_IN_QUEUE) {
                        EventBus.getInst().sendViewMessage(1115);
                    }
                });
            } else {
                result = Requester.removeFromQueue(appVersion, content.getId(), content.isVideo(), (error, errorObject) -> {
                    if (error == RequestRetrier.MapiError.ALREADY_REMOVED_FROM_QUEUE) {
                        EventBus.getInst().sendViewMessage(1115);
                    }
                });
            }

            // Tracking is skipped when the request fails.
            if (result) {
                grootTracker.trackGroot(appVersion, versionInfo, add, content, grootContentContext);
            }
            return result;
        } catch (Exception e) {
            L.e(e);
        }
        return false;
    }

    @Override
    public void run() {
        final String token = UserControllerImpl.getInstance().getCurrentUserSession();

        // With no session nothing is requested and no 1175 message is sent, so listeners get no
        // reply.
        if (!TextUtils.isEmpty(token)) {
            final boolean resultParam = addToRemoveFromQueue(mAppVersion, mVersionInfo, mAdd, mContent, mGrootContentContext, mGrootTracker);
            // The booleans are sent as ints, so an add that failed gives arguments 1 and 0.
            EventBus.getInst().sendViewMessage(1175, mAdd ? 1 : 0, resultParam ? 1 : 0, mContent);
        }
    }

    /**
     * Implemented by the caller to record a successful add or remove, with the same arguments that
     * went into the request.
     */
    public interface QueueGrootTracker {
        void trackGroot(int appVersion, VersionInfo versionInfo, boolean add, IContent content, GrootContentContext grootContentContext);
    }
}
