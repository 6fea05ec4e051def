/*
 * Adds a content item to the user's queue, or removes it, on a worker thread, but only when a user
 * session exists. run checks the session string, and addToRemoveFromQueue sends the matching
 * Requester call. A Groot event is tracked only after a successful call, and any exception counts
 * as failure. run then posts view message 1175 with the direction, the outcome and the content.
 * When the session string is empty, no request is made and no message is sent.
 */
package ru.valvonex.client.model.runnables;

import android.text.TextUtils;

import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.content.GrootContentContext;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.groot.cardcontent.GrootWantSeeAdd;
import ru.valvonex.models.groot.cardcontent.GrootWantSeeRemove;
import ru.valvonex.tools.EventBus;

public final class LoaderAddToRemoveFromQueue implements Runnable {
    private final int mAppVersion;
    private final VersionInfo mVersionInfo;
    /**
     * Selects the direction: true adds and false removes. The same flag goes to the view as 1 or
     * 0.
     */
    private final boolean mAdd;
    private final IContent mContent;
    private final GrootContentContext mGrootContentContext;

    public LoaderAddToRemoveFromQueue(int appVersion, VersionInfo versionInfo, boolean add, IContent content,
            GrootContentContext grootContentContext) {
        mAppVersion = appVersion;
        mVersionInfo = versionInfo;
        mAdd = add;
        mContent = content;
        mGrootContentContext = grootContentContext;
    }

    @Override
    public final void run() {
        if (!TextUtils.isEmpty(UserController.getInstance().getCurrentUserSession())) {
            boolean success = addToRemoveFromQueue(mAppVersion, mVersionInfo, mAdd, mContent, mGrootContentContext);
            // The add flag and the success flag are sent as int arguments, so a successful add
            // sends (1, 1) and a failed removal sends (0, 0).
            EventBus.getInst().sendViewMessage(1175, mAdd ? 1 : 0, success ? 1 : 0, mContent);
        }
    }

    private static boolean addToRemoveFromQueue(int appVersion, VersionInfo versionInfo, boolean add, IContent contentInfo,
            GrootContentContext grootContentContext) {
        boolean success;
        try {
            if (add) {
                // The error callback posts view message 1115 only for ALREADY_IN_QUEUE. Other
                // errors post nothing extra here.
                success = Requester.addToQueue(appVersion, contentInfo.getId(), contentInfo.isVideo(), (error, errorObject) -> {
                    if (error == RequestRetrier.MapiError.ALREADY_IN_QUEUE) {
                        EventBus.getInst().sendViewMessage(1115);
                    }
                });
            } else {
                // The same pattern as the add branch, but only ALREADY_REMOVED_FROM_QUEUE triggers
                // message 1115.
                success = Requester.removeFromQueue(appVersion, contentInfo.getId(), contentInfo.isVideo(), (error, errorObject) -> {
                    if (error == RequestRetrier.MapiError.ALREADY_REMOVED_FROM_QUEUE) {
                        EventBus.getInst().sendViewMessage(1115);
                    }
                });
            }
            if (success) {
                // The Groot event class follows the direction, and both event classes carry
                // subsite_id, review and trailer flags. A failed request records no event.
                GrootHelper.trackGroot(add ? new GrootWantSeeAdd(appVersion, versionInfo.subsite_id, grootContentContext,
                        contentInfo.hasReviews(), contentInfo.hasTrailer())
                        : new GrootWantSeeRemove(appVersion, versionInfo.subsite_id, grootContentContext,
                                contentInfo.hasReviews(), contentInfo.hasTrailer()));
            }
        } catch (Exception e) {
            // Any exception is logged and reported as failure, including one thrown while tracking
            // after a successful request.
            L.e(e);
            success = false;
        }
        return success;
    }
}
