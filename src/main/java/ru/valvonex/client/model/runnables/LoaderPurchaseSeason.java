/*
 * Builds a Season from the episodes covered by a content item's purchase. It loads the requested
 * season's episodes through LoaderEpisodes.getVideosFromCompilation, gives every video the
 * content's product options, and wraps them in a Season marked as being in a purchase container.
 * Message 2253 carries the purchase id, the content id and that season, which is null when loading
 * threw or returned no videos.
 */
package ru.valvonex.client.model.runnables;

import ru.valvonex.logging.L;
import ru.valvonex.models.billing.IviPurchase;
import ru.valvonex.models.billing.ProductOptions;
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
        final int requestedSeason = mContent.getSeason();
        final int originalContentId = mContent.getId();

        final IviPurchase purchase = mContent.getPurchase();
        // -1 stands for "no purchase" and is still passed on in the message.
        final int purchaseId = purchase != null ? purchase.object_id : -1;

        int lastEpisodeIdx;
        Season seasonPurchase = null;
        final SeasonsContentTotal seasonsContentTotal = mContent.getSeasonsContentTotal();
        try {
            // The last index is the season's episode total minus one, so 12 episodes give 11.
            // Without totals a fixed 39 is used, which means the first 40 episodes.
            lastEpisodeIdx = seasonsContentTotal != null ? seasonsContentTotal.getSeasonContentTotal(requestedSeason) - 1 : 39;
            Video[] videos = LoaderEpisodes.getVideosFromCompilation(mAppVersion, originalContentId, requestedSeason, -1, lastEpisodeIdx);

            if (!ArrayUtils.isEmpty(videos)) {
                final boolean contentInPurchaseContainer = true;
                final ProductOptions productOptions = mContent.getProductOptions();
                for (Video video : videos) {
                    video.productOptions = productOptions;
                }

                // The first video's download flag decides the flag for the whole season.
                final boolean enableDownload = videos[0].isEnableDownload();
                seasonPurchase = new Season(purchaseId, videos, contentInPurchaseContainer, enableDownload);
            }
        } catch (Exception e) {
            L.ee(e);
        }

        // The send sits outside the try, so the receiver is notified even after an exception, with
        // a null season.
        EventBus.getInst().sendViewMessage(2253, purchaseId, originalContentId, seasonPurchase);
    }
}
