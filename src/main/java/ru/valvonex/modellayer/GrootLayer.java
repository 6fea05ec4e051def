/*
 * Event-bus model layer that turns player and recommendation messages into Groot tracking events.
 * Watch events become trailer-watch or content-watch records, and player data is forwarded
 * unchanged. Recommended-content data is held in a field until a later message supplies a content
 * id and sends it. Every branch returns false, whether or not it handled the message.
 */
package ru.valvonex.modellayer;

import android.os.Message;

import ru.valvonex.constants.AppConfiguration;
import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.utils.GrootUtils;
import ru.valvonex.models.groot.GrootContentWatch;
import ru.valvonex.models.groot.GrootData;
import ru.valvonex.models.groot.GrootPlayerData;
import ru.valvonex.models.groot.GrootRecommendedContentData;
import ru.valvonex.models.groot.GrootTrailerWatch;
import ru.valvonex.player.event.statistics.EventWatch;
import ru.valvonex.tools.EventBus;

public final class GrootLayer implements EventBus.ModelLayerInterface {

    /**
     * Set by one message and used by another; it is cleared on use, so each stored object is sent
     * once per store.
     */
    private GrootRecommendedContentData mGrootRecommendedContentData;

    @Override
    public final void init() {
    }

    @Override
    public final boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1211:
                mGrootRecommendedContentData = (GrootRecommendedContentData) msg.obj;
                break;

            case 18500:
                final EventWatch watch = ((EventWatch) msg.obj);
                // Quality and content type both come from the same quality field of the watch
                // event.
                final String quality = GrootUtils.getQuality(watch.quality);
                final String contentType = GrootUtils.getContentType(watch.quality);
                // Trailers carry a trailer id; full content carries an online flag instead.
                if (watch.isTrailer) {
                    GrootHelper.trackGroot(new GrootTrailerWatch(watch.rpcContext.getAppVersion(),
                            AppConfiguration.getSubsiteId(watch.rpcContext.actualSubsiteId),
                            watch.page,
                            watch.trailerId,
                            watch.grootContext,
                            watch.rpcContext.watchid,
                            contentType,
                            quality,
                            watch.endscreenVariant,
                            watch.endscreenType));
                } else {
                    GrootHelper.trackGroot(new GrootContentWatch(watch.rpcContext.getAppVersion(),
                            AppConfiguration.getSubsiteId(watch.rpcContext.actualSubsiteId),
                            watch.page,
                            watch.grootContext,
                            watch.rpcContext.watchid,
                            watch.isOnline,
                            contentType,
                            quality,
                            watch.endscreenVariant,
                            watch.endscreenType));
                }
                // After either kind of watch is tracked, the current user's personalizable state
                // is refreshed.
                UserController.updateUserIsPersonalizable(UserController.getInstance().getCurrentUser());
                break;

            case 18501:
                // A null object is ignored; a non-null object of another type fails the cast.
                final GrootData data = (GrootPlayerData) msg.obj;
                if (data != null) {
                    GrootHelper.trackGroot(data);
                }
                break;

            case 1210:
                final int contentId = (int) msg.obj;
                // The field is copied to a local and cleared before tracking, so a second such
                // message without a new store sends nothing.
                final GrootRecommendedContentData grootRecommendedContentData = mGrootRecommendedContentData;
                if (grootRecommendedContentData != null) {
                    mGrootRecommendedContentData = null;
                    grootRecommendedContentData.setContentIdForCollection(contentId);
                    GrootHelper.trackGroot(grootRecommendedContentData);
                }
                break;

            default:
                return false;
        }

        return false;
    }
}
