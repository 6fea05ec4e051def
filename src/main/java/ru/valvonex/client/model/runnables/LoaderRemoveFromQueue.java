/*
 * Removes contents from the user's queue and tracks each removal. For a non-empty collection and
 * session, it calls Requester.removeFromQueue per item with the item's id, its video flag and an
 * error callback. Each confirmed removal produces a GrootWantSeeRemove event, built from the
 * subsite, the content context and the item's review and trailer flags, and the item is added to
 * the result. The finally block sends message 1115 with the removed items, even if an exception
 * ended the loop early.
 */
package ru.valvonex.client.model.runnables;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;

import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.content.GrootContentContext;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.groot.cardcontent.GrootWantSeeRemove;
import ru.valvonex.tools.EventBus;

public final class LoaderRemoveFromQueue implements Runnable {
    private final int mAppVersion;
    private final Collection<IContent> mToRemove;
    private final VersionInfo mVersionInfo;
    private final GrootContentContext mGrootContentContext;

    public LoaderRemoveFromQueue(int appVersion, VersionInfo versionInfo, Collection<IContent> toRemove, GrootContentContext grootContentContext) {
        mAppVersion = appVersion;
        mVersionInfo = versionInfo;
        mToRemove = toRemove;
        mGrootContentContext = grootContentContext;
    }

    @Override
    public void run() {
        if (mToRemove != null && !mToRemove.isEmpty()) {
            final String session = UserController.getInstance().getCurrentUserSession();
            if (!TextUtils.isEmpty(session)) {
                final Collection<IContent> removedItems = new ArrayList<>();
                try {
                    for (IContent content : mToRemove) {
                        final boolean isRemoved = Requester.removeFromQueue(mAppVersion, content.getId(), content.isVideo(),
                                (mapiError, errorObject) -> {
                                    if (mapiError == RequestRetrier.MapiError.ALREADY_REMOVED_FROM_QUEUE) {
                                        //значит, этот фильм уже не в очереди, значит надо потом сделать обновление списка очереди.
                                        EventBus.getInst().sendViewMessage(1115);
                                    }

                                });
                        if (isRemoved) {
                            // Tracking happens only after a confirmed removal, and before the item
                            // is recorded.
                            GrootHelper.trackGroot(new GrootWantSeeRemove(mAppVersion, mVersionInfo.subsite_id, mGrootContentContext,
                                    content.hasReviews(), content.hasTrailer()));
                            removedItems.add(content);
                        }
                    }
                } catch (Exception e) {
                    L.e(e);
                } finally {
                    EventBus.getInst().sendViewMessage(1115, removedItems);
                }
            }
        }
    }
}
