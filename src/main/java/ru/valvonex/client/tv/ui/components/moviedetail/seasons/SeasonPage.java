/*
 * Builds an episode page for one season from SeasonData. The constructor passes the season number
 * and id to BaseEpisodePage. When the season has loaded, non-empty videos, it maps them to episode
 * items in mEpisodesAdapter and sets the season actions. getVideo picks the video that a season
 * selection reports, and getSeasonActions exposes the loaded actions. getTitle builds the tab
 * title from SeasonExtraInfo, falling back to resource strings when the title is empty.
 */
package ru.valvonex.client.tv.ui.components.moviedetail.seasons;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.leanback.widget.BaseOnItemViewClickedListener;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.ResourcesWrapperImpl;
import ru.valvonex.client.R;
import ru.valvonex.client.arch.utils.RowUtils;
import ru.valvonex.client.tv.presentation.model.moviedetail.BaseLocalSeason;
import ru.valvonex.client.tv.ui.components.moviedetail.details.ActionsItemBridgeAdapter;
import ru.valvonex.client.tv.ui.components.moviedetail.seasons.data.SeasonData;
import ru.valvonex.models.content.SeasonExtraInfo;
import ru.valvonex.models.content.Video;
import ru.valvonex.utils.CollectionUtils;

public class SeasonPage extends BaseEpisodePage {

    public final SeasonData mSeason;

    public SeasonPage(Context context, SeasonData season, BaseOnItemViewClickedListener itemClickListener,
                      ActionsItemBridgeAdapter.OnActionClickedListener actionClickListener, int selectedPosition) {
        super(context, season.mSeasonExtraInfo.number, season.mSeasonExtraInfo.season_id, itemClickListener, actionClickListener,
                selectedPosition);
        mSeason = season;
        // If the local season is not loaded, or its video list is empty, the constructor adds no
        // episode items and no actions.
        if (mSeason.mLocalSeason != null) {
            BaseLocalSeason localSeason = mSeason.mLocalSeason;
            List videos = localSeason.mVideos;
            if (!CollectionUtils.isEmpty(videos)) {
                boolean hasSubscription = localSeason.mHasSubscription;
                // hasOldStyleProduct is true if any video of the season is fake (as the Kotlin
                // seasons row checks); it is passed to episode mapping with the subscription flag.
                boolean hasOldStyleProduct = false;
                for (Object video : videos) {
                    if (((Video) video).fake) {
                        hasOldStyleProduct = true;
                        break;
                    }
                }
                ArrayList episodes = mapVideosToLocalEpisodes(videos, hasSubscription, hasOldStyleProduct);
                // The mapped episodes replace the adapter contents, and RowUtils.DIFF_CALLBACK
                // compares old and new items.
                mEpisodesAdapter.setItems(episodes, RowUtils.DIFF_CALLBACK);
                setActions(localSeason.mActions);
            }
        }
    }

    @Nullable
    @Override
    public final Video getVideo() {
        // With no local season this returns null, and SeasonsViewHolder then sends no SeasonInfo
        // for the page.
        final BaseLocalSeason localSeason = mSeason.mLocalSeason;
        if (localSeason == null) return null;

        // The video carrying product options wins; otherwise the first video of the season is
        // used, or null when the list is empty.
        Video video = localSeason.mVideoWithProductOptions;
        if (video == null) {
            final List videos = localSeason.mVideos;
            if (!videos.isEmpty()) {
                video = (Video) videos.get(0);
            }
        }
        return video;
    }

    @Nullable
    @Override
    public final List getSeasonActions() {
        // Null, not an empty list, when nothing is loaded; SeasonsViewHolder hands this value on
        // to SeasonInfo as is.
        return (mSeason == null || mSeason.mLocalSeason == null) ? null : mSeason.mLocalSeason.mActions;
    }

    @Override
    public final String getTitle() {
        final SeasonExtraInfo season = mSeason.mSeasonExtraInfo;
        String title;
        int seasonNumber = season.number;
        boolean isReverseOrderMode = mSeason.mIsReverseOrder;
        // название сезона по порядку как указано в инфо о сезоне
        final ResourcesWrapper resources = new ResourcesWrapperImpl(() -> mContext, () -> mContext.getResources());
        title = season.title;
        // Only an empty title is replaced. A season id below 1 gets an episode-range title; any
        // other id gets a title with the season number.
        if (TextUtils.isEmpty(title)) {
            if (season.season_id < 1) {
                // Reverse order swaps the range ends. For example, min_episode 1 and max_episode
                // 10 format as 1 and 10 normally, and as 10 and 1 in reverse mode.
                int minVideoSeasonNumber = isReverseOrderMode ? season.max_episode : season.min_episode;
                int maxVideoSeasonNumber = isReverseOrderMode ? season.min_episode : season.max_episode;
                title = resources.getString(R.string.season_title_episode_digit, minVideoSeasonNumber, maxVideoSeasonNumber);
            } else {
                title = resources.getString(R.string.season_title_digit, seasonNumber);
            }
        }
        return title;
    }


}
