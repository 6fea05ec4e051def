/*
 * Loads one season's episodes off the main thread and hands the built Season to the callback on
 * the main thread. loadEpisodes fetches the videos for the loader's season and range and gives
 * each one the content's poster. It drops watched episodes unless the loader shows them. It then
 * fills price and download details, either from the content's per-season extra info or, when that
 * map is absent, from the content itself and the user's subscription options.
 */
package ru.valvonex.client.model.runnables;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Collection;

import ru.valvonex.framework.model.UserController;
import ru.valvonex.logging.L;
import ru.valvonex.models.SeasonsExtraInfoMap;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Image;
import ru.valvonex.models.content.Season;
import ru.valvonex.models.content.SeasonExtraInfo;
import ru.valvonex.models.content.Video;
import ru.valvonex.tools.EventBus;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;

public final class TaskLoadEpisodesVideo extends AsyncTask<Object, Object, Season> {

    /**
     * Shared empty array used as the starting value, so a failed load still yields a non-null,
     * empty video list.
     */
    private static final Video[] VIDEOS = new Video[0];

    private final int mAppVersion;
    private final OnLoadEpisodesVideo mOnLoadEpisodesVideo;
    private final IEpisodesLoader mEpisodesLoader;

    public TaskLoadEpisodesVideo(final int appVersion, final IEpisodesLoader episodesLoader, final OnLoadEpisodesVideo onLoadEpisodesVideo) {
        // Both collaborators are checked up front, because the task dereferences them later
        // without further null checks.
        Assert.assertNotNull("episodesLoader == null : 40281A81547CE53E0154882AA0300006", episodesLoader);
        Assert.assertNotNull("onLoadEpisodesVideo == null : 40281A81547CE53E0154882AE1EB0007", onLoadEpisodesVideo);

        mAppVersion = appVersion;
        mEpisodesLoader = episodesLoader;
        mOnLoadEpisodesVideo = onLoadEpisodesVideo;
    }

    @Override
    protected final Season doInBackground(final Object... params) {
        return loadEpisodes();
    }

    @Override
    protected final void onPostExecute(final Season result) {
        mOnLoadEpisodesVideo.onLoad(result);
    }

    private Season loadEpisodes() {
        Video[] videos = VIDEOS;
        final IContent content = mEpisodesLoader.getContent();
        final boolean isEnableDownload;
        final boolean buyForSeason;
        try {
            videos = LoaderEpisodes.getVideosFromCompilation(mAppVersion, content.getId(), mEpisodesLoader.getSeason(), mEpisodesLoader.getFrom(), mEpisodesLoader.getTo());
            for (final Video video : videos) {
                video.poster_originals = new Image[]{new Image(content.getPosterUrl(null))};
            }
        } catch (final Exception ex) {
            EventBus.getInst().sendViewMessage(1092);
            L.e(ex);
        }
        if (!mEpisodesLoader.isShowWatched() && !ArrayUtils.isEmpty(videos)) {
            final Collection<Video> armVideos = new ArrayList<>(videos.length);
            for (final Video video : videos) {
                // An episode counts as watched when watch_time divided by 60 reaches
                // duration_minutes minus one. For example, 2700 and 46 give 45 >= 45, so that
                // episode is hidden.
                final boolean isWatched = video.watch_time / 60 >= video.duration_minutes - 1;
                if (!isWatched) {
                    armVideos.add(video);
                }
            }
            videos = armVideos.toArray(new Video[armVideos.size()]);
        }

        final SeasonsExtraInfoMap seasonsExtraInfoMap = content.getSeasonsExtraInfoMap();
        if (seasonsExtraInfoMap != null) {
            final SeasonExtraInfo seasonExtraInfo = seasonsExtraInfoMap.getSeasonExtraInfo(mEpisodesLoader.getSeason());
            if (seasonExtraInfo != null) {
                if (!ArrayUtils.isEmpty(videos)) {
                    // The season's paid types come from the first video. Season product options
                    // are then loaded synchronously and copied, with the season id, onto every
                    // video.
                    seasonExtraInfo.contentPaidTypes = videos[0].content_paid_types;
                    LoaderProductOptionsSeason.loadProductOptionsSync(mAppVersion, seasonExtraInfo);
                    for (final Video video : videos) {
                        video.productOptions = seasonExtraInfo.productOptions;
                        video.seasonId = seasonExtraInfo.season_id;
                    }
                }

                // The extra info is written back into the map even when there were no videos to
                // update it from.
                seasonsExtraInfoMap.setSeasonExtraInfo(mEpisodesLoader.getSeason(), seasonExtraInfo);
                final boolean seasonPaid = seasonExtraInfo.hasPaid();
                // Buying by season is offered only when the season is paid, its product options
                // are loaded and none of their purchases is unexpired.
                buyForSeason = seasonPaid && seasonExtraInfo.productOptions != null && seasonExtraInfo.productOptions.getFirstNotExpiredPurchase() == null;
                isEnableDownload = seasonExtraInfo.isEnableDownload();
            } else {
                isEnableDownload = false;
                buyForSeason = false;
            }
        } else {
            isEnableDownload = mEpisodesLoader.getContent().isEnableDownload();
            buyForSeason = false;
            // Only the first video's hasSvod decides whether subscription options are applied.
            // Each video then gets them only if it has SVOD and no product options yet.
            if (!ArrayUtils.isEmpty(videos) && videos[0].hasSvod()) {
                final ProductOptions productOptions = UserController.getInstance().getSubscriptionOptions();
                for (final Video video : videos) {
                    if (video.hasSvod() && video.productOptions == null) {
                        video.productOptions = productOptions;
                    }
                }
            }
        }

        return new Season(mEpisodesLoader.getSeasonId(), videos, buyForSeason, isEnableDownload);
    }

    public interface OnLoadEpisodesVideo {
        void onLoad(Season season);
    }
}
