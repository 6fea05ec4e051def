/*
 * Fetches the reviews for one content item and posts them to the view as message 1076, keyed by
 * content id and a 1/0 video flag.
 */
package ru.valvonex.client.model.runnables;

import java.io.IOException;

import ru.valvonex.db.PersistCache;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.content.ContentReview;
import ru.valvonex.models.content.IContent;
import ru.valvonex.tools.EventBus;

public final class LoaderContentReviews implements Runnable {

    private final int mAppVersion;
    private final IContent mContent;

    public LoaderContentReviews(final int appVersion, final IContent content) {
        mAppVersion = appVersion;
        mContent = content;
    }

    @Override
    public final void run() {
        ContentReview[] reviews = null;
        try {
            reviews = Requester.getContentReviews(mAppVersion, mContent.getId(), mContent.isVideo(), PersistCache.getInstance());
        } catch (IOException e) {
            L.e(e);
            // On a request error, message 1092 is sent, and 1076 still goes out with a null
            // payload so the waiting screen gets a reply.
            EventBus.getInst().sendViewMessage(1092);
            EventBus.getInst().sendViewMessage(1076, mContent.getId(), mContent.isVideo() ? 1 : 0, null);
            return;
        }

        EventBus.getInst().sendViewMessage(1076, mContent.getId(), mContent.isVideo() ? 1 : 0, reviews);
    }
}
