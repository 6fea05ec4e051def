/*
 * Fetches the reviews of one content item and posts them under message 1076, tagged with the
 * content id and a 1/0 video flag. On IOException it logs the error, sends 1092 and still posts
 * 1076 with a null payload, so an I/O failure also produces a 1076 reply.
 */
package ru.valvonex.modelrepository;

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
    public void run() {
        ContentReview[] contentReviews = null;
        try {
            contentReviews = Requester.getContentReviews(mAppVersion, mContent.getId(),
                    mContent.isVideo(), PersistCache.getInstance());
        } catch (IOException e) {
            L.e(e);
            EventBus.getInst().sendViewMessage(1092);
            // даже если получение не удалось, всё равно посылаем сообщение
            EventBus.getInst().sendViewMessage(1076,
                    mContent.getId(),
                    mContent.isVideo() ? 1 : 0,
                    null);
            return;
        }
        // The array is posted without a null check, so a null returned by Requester reaches the
        // receiver as is.
        EventBus.getInst().sendViewMessage(1076,
                mContent.getId(), mContent.isVideo() ? 1 : 0,
                contentReviews);
    }
}
