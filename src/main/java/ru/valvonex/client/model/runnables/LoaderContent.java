/*
 * Reloads the short content info of a FullContentInfo from the server and swaps it into the shared
 * object. Fields the fresh copy lacks are carried over from the old one. The id and video flag
 * come from the existing contentInfo when it is present, and from the FullContentInfo itself
 * otherwise. Failures are logged and reported as view message 1092, and contentInfo is then left
 * as it was.
 */
package ru.valvonex.client.model.runnables;

import ru.valvonex.db.Database;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.content.FullContentInfo;
import ru.valvonex.models.content.ShortContentInfo;
import ru.valvonex.tools.EventBus;

public class LoaderContent implements Runnable {
    private final int mAppVersion;
    private final FullContentInfo mFullContentInfo;

    public LoaderContent(int appVersion, FullContentInfo fullContentInfo) {
        this.mAppVersion = appVersion;
        this.mFullContentInfo = fullContentInfo;
    }

    @Override
    public void run() {
        try {
            boolean isVideo;
            int contentId;

            final ShortContentInfo oldContentInfo = mFullContentInfo.contentInfo;

            if (oldContentInfo == null) {
                isVideo = mFullContentInfo.isVideo;
            } else {
                isVideo = oldContentInfo.isVideo;
            }

            if (oldContentInfo == null) {
                contentId = mFullContentInfo.id;
            } else {
                // A non-video item with a positive compilation number is requested by that
                // compilation id rather than its own id. For example, compilation 57 with id 900
                // requests 57, while a video with the same numbers requests 900.
                if (!isVideo && oldContentInfo.compilation > 0) {
                    contentId = oldContentInfo.compilation;
                } else {
                    contentId = oldContentInfo.id;
                }
            }
            final ShortContentInfo contentInfo = Requester.getContentInfo(mAppVersion, contentId, isVideo, Database.getInstance());
            // A null reply keeps the current contentInfo unchanged, so its needReload flag is not
            // cleared either.
            if (contentInfo != null) {
                // Only when an old object exists is it marked as no longer needing a reload, and
                // its player video, product options and person names are copied onto the new
                // object so they survive the replacement.
                if (mFullContentInfo.contentInfo != null) {
                    mFullContentInfo.contentInfo.needReload = false;
                    // проставляем в новый инфо уже имеющиеся старые данные
                    if (mFullContentInfo.contentInfo.videoForPlayer != null) {
                        contentInfo.setVideoForPlayer(mFullContentInfo.contentInfo.videoForPlayer);
                    }
                    if (mFullContentInfo.contentInfo.productOptions != null) {
                        contentInfo.productOptions = mFullContentInfo.contentInfo.productOptions;
                    }
                    if (mFullContentInfo.contentInfo.actorsNames != null) {
                        contentInfo.actorsNames = mFullContentInfo.contentInfo.actorsNames;
                    }
                    if (mFullContentInfo.contentInfo.directorsNames != null) {
                        contentInfo.directorsNames = mFullContentInfo.contentInfo.directorsNames;
                    }
                }
                // The replacement is done last, so the merged fields are already on the new object
                // when it becomes reachable through mFullContentInfo.
                mFullContentInfo.contentInfo = contentInfo;
            }
        } catch (Exception e) {
            L.e(e);
            EventBus.getInst().sendViewMessage(1092);
        }
    }

}
