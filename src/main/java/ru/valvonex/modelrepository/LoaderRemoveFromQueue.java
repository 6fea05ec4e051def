/*
 * Removes each given content item from the user's queue, one request at a time. Each successful
 * removal is passed to the shared QueueGrootTracker and collected for view message 1115. The error
 * callback given to each request also sends a bare 1115 when the error is
 * ALREADY_REMOVED_FROM_QUEUE. Listeners may therefore receive 1115 both with and without a
 * payload.
 */
package ru.valvonex.modelrepository;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;

import ru.valvonex.auth.UserControllerImpl;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.content.GrootContentContext;
import ru.valvonex.models.content.IContent;
import ru.valvonex.tools.EventBus;

public final class LoaderRemoveFromQueue implements Runnable {
    private final int mAppVersion;
    private final VersionInfo mVersionInfo;
    private final Collection<IContent> mToRemove;
    private final GrootContentContext mGrootContentContext;
    private final LoaderAddToRemoveFromQueue.QueueGrootTracker mGrootTracker;

    public LoaderRemoveFromQueue(int appVersion,
                                 VersionInfo versionInfo,
                                 Collection<IContent> toRemove,
                                 GrootContentContext grootContentContext,
                                 LoaderAddToRemoveFromQueue.QueueGrootTracker grootTracker) {
        mAppVersion = appVersion;
        mVersionInfo = versionInfo;
        mToRemove = toRemove;
        mGrootContentContext = grootContentContext;
        mGrootTracker = grootTracker;
    }

    @Override
    public void run() {
        // With nothing to remove or no session, returns without sending anything.
        if (mToRemove == null || mToRemove.isEmpty() || TextUtils.isEmpty(UserControllerImpl.getInstance().getCurrentUserSession())) {
            return;
        }
        final Collection<IContent> removed = new ArrayList<>();
        try {
            for (IContent content : mToRemove) {
                if (Requester.removeFromQueue(mAppVersion, content.getId(), content.isVideo(), (errorCode, errorObject) -> {
                    if (errorCode == RequestRetrier.MapiError.ALREADY_REMOVED_FROM_QUEUE) {
                        EventBus.getInst().sendViewMessage(1115);
                    }
                })) {
                    // Tracking and recording happen only when removeFromQueue returns true, and
                    // the tracker receives the same version info and context for every item.
                    mGrootTracker.trackGroot(mAppVersion, mVersionInfo, false, content, mGrootContentContext);
                    removed.add(content);
                }
            }
        } catch (Exception e) {
            L.e(e);
        } finally {
            // An exception ends the loop early, but this still sends the items removed up to that
            // point.
            EventBus.getInst().sendViewMessage(1115, removed);
        }
    }
}
