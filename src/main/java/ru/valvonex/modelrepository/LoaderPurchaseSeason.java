/*
 * Loads the episodes of the content's current season and packages them as a Season. Videos come
 * from LoaderEpisodes.getVideosFromCompilation, and each one receives the content's product
 * options. The result is posted as view message 2253 together with the purchase object id and the
 * content id.
 */
package ru.valvonex.modelrepository;

import ru.valvonex.logging.L;
import ru.valvonex.models.billing.IviPurchase;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Season;
import ru.valvonex.models.content.SeasonsContentTotal;
import ru.valvonex.models.content.Video;
import ru.valvonex.tools.EventBus;
import ru.valvonex.utils.ArrayUtils;

public final class LoaderPurchaseSeason implements Runnable {
    private final int mAppVersion;
    private final IContent mContent;

    public LoaderPurchaseSeason(int appVersion, IContent content) {
        mAppVersion = appVersion;
        mContent = content;
    }

    @Override
    public void run() {
        final int season = mContent.getSeason();
        final int id = mContent.getId();
        final IviPurchase purchase = mContent.getPurchase();
        // Without a purchase, the object id sent with the result is -1.
        final int objective_id = purchase == null ? -1 : purchase.object_id;
        final SeasonsContentTotal seasonsContentTotal = mContent.getSeasonsContentTotal();
        // The value passed on is the season total minus one, so 12 episodes give 11; when there
        // are no totals it is 39.
        final int numberOfEpisodes = seasonsContentTotal != null
                ? seasonsContentTotal.getSeasonContentTotal(season) - 1 : 39;

        Season seasonInfo = null;
        try {
            Video[] seasonVideos = LoaderEpisodes.getVideosFromCompilation(mAppVersion, id, season, numberOfEpisodes);
            if (!ArrayUtils.isEmpty(seasonVideos)) {
                final int size = seasonVideos.length;
                for (int i = 0; i < size; i++) {
                    seasonVideos[i].productOptions = mContent.getProductOptions();
                }
                // Download availability for the whole season is taken from the first video only.
                seasonInfo = new Season(objective_id, seasonVideos, seasonVideos[0].isEnableDownload());
            }
        } catch (Exception e) {
            L.ee(e);
        }
        // Sent even when seasonInfo is null after a failure or an empty result, so the receiver
        // always gets a reply.
        EventBus.getInst().sendViewMessage(2253, objective_id, id, seasonInfo);
    }
}
