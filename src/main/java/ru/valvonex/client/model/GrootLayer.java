/*
 * Turns statistics messages from the event bus into Groot tracking calls. Player data and watch
 * events are tracked as they arrive, while recommended-content data is held back. A 1211 message
 * stores that data, and a later 1210 message supplies the collection content id and sends it. The
 * stored record is cleared before tracking, so each one is sent at most once, and a 1210 with
 * nothing stored is ignored.
 */
package ru.valvonex.client.model;

import android.os.Message;

import ru.valvonex.client.groot.GrootHelper;
import ru.valvonex.constants.AppConfiguration;
import ru.valvonex.groot.GrootUtils;
import ru.valvonex.modelrepository.LoaderUserIsPersonalizable;
import ru.valvonex.models.groot.GrootContentWatch;
import ru.valvonex.models.groot.GrootPlayerData;
import ru.valvonex.models.groot.GrootRecommendedContentData;
import ru.valvonex.models.groot.GrootTrailerWatch;
import ru.valvonex.player.event.statistics.EventWatch;
import ru.valvonex.tools.EventBus;

public final class GrootLayer implements EventBus.ModelLayerInterface {
    private GrootRecommendedContentData mGrootRecommendedContentData;

    @Override
    public final void init$faab20d() {
    }

    @Override
    public final boolean handleMessage(Message msg) {
        switch (msg.what) {
            // player data
            case 18501:
                GrootPlayerData data = (GrootPlayerData) msg.obj;
                // A null payload is skipped rather than tracked.
                if (data != null) {
                    GrootHelper.trackGroot(data);
                }
                break;
            // watch event
            case 18500:
                final EventWatch eventWatch = (EventWatch) msg.obj;
                // Both the quality string and the content type are derived from the same
                // eventWatch.quality value.
                final String quality = GrootUtils.getQuality(eventWatch.quality);
                final String contentType = GrootUtils.getContentType(eventWatch.quality);

                // Trailer events carry the trailer id, and content events carry the online flag;
                // all other arguments are the same in both.
                if (eventWatch.isTrailer) {
                    GrootHelper.trackGroot(new GrootTrailerWatch(eventWatch.rpcContext.getAppVersion(), AppConfiguration.getSubsiteId(eventWatch.rpcContext.actualSubsiteId),
                            eventWatch.page, eventWatch.trailerId, eventWatch.grootContext, eventWatch.rpcContext.watchid,
                            contentType, quality, eventWatch.endscreenVariant, eventWatch.seriesEndscreenVariant, eventWatch.endscreenType));
                } else {
                    GrootHelper.trackGroot(new GrootContentWatch(eventWatch.rpcContext.getAppVersion(), AppConfiguration.getSubsiteId(eventWatch.rpcContext.actualSubsiteId),
                            eventWatch.page, eventWatch.grootContext, eventWatch.rpcContext.watchid, eventWatch.isOnline,
                            contentType, quality, eventWatch.endscreenVariant, eventWatch.seriesEndscreenVariant, eventWatch.endscreenType));
                }
                // Runs after either kind of watch event.
                LoaderUserIsPersonalizable.updateCurrentUserIsPersonalizable();
                break;
            // recommended content data saved
            case 1211: {
                // A second 1211 before any 1210 replaces the earlier record, which is then never
                // sent.
                mGrootRecommendedContentData = (GrootRecommendedContentData) msg.obj;
            }
            break;
            // collection content id saved
            case 1210: {
                // msg.obj must be a non-null Integer here, since it is unboxed to int.
                final int contentIdForCollection = (Integer) msg.obj;
                if (mGrootRecommendedContentData != null) {
                    final GrootRecommendedContentData recommendedContentData = mGrootRecommendedContentData;
                    // Cleared before tracking, so a repeated 1210 cannot send the same record
                    // twice.
                    mGrootRecommendedContentData = null;
                    recommendedContentData.setContentIdForCollection(contentIdForCollection);
                    GrootHelper.trackGroot(recommendedContentData);
                }
            }
            break;
        }
        return false;
    }

}
