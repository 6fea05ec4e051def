/*
 * One season tab backed by a SeasonData. The constructor passes the season number as the page id,
 * fills the episodes only when videos are present, and sets the actions whenever the local season
 * is loaded. The title, the preferred video, the actions and the informer text are all read from
 * the SeasonData.
 */
package ru.valvonex.client.tv.redesign.ui.components.moviedetail.seasons;

import android.content.Context;
import android.text.TextUtils;
import androidx.leanback.widget.BaseOnItemViewClickedListener;

import java.util.List;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.ResourcesWrapperImpl;
import ru.valvonex.client.tv.presentation.model.moviedetail.LocalSeason;
import ru.valvonex.client.tv.redesign.presentaion.model.moviedetail.action.BaseAction;
import ru.valvonex.client.tv.redesign.ui.components.moviedetail.details.ActionsItemBridgeAdapter;
import ru.valvonex.client.tv.redesign.ui.components.moviedetail.seasons.data.SeasonData;
import ru.valvonex.client.appivi.R;
import ru.valvonex.models.content.SeasonExtraInfo;
import ru.valvonex.models.content.Video;

public final class SeasonPage extends BaseEpisodePage {
    public final SeasonData mSeason;

    public SeasonPage(final Context context, final SeasonData season, final BaseOnItemViewClickedListener baseOnItemViewClickedListener,
                      final ActionsItemBridgeAdapter.OnActionClickedListener onActionClickedListener, final int index) {
        // Both season and its mSeasonExtraInfo must be non-null, or this line throws.
        super(context, season.mSeasonNumber, season.mSeasonExtraInfo.season_id, baseOnItemViewClickedListener, onActionClickedListener, index);
        this.mSeason = season;
        LocalSeason localSeason = mSeason.mLocalSeason;
        // Without a local season the page keeps empty adapters; SeasonPageAdapter.setVideos can
        // fill them later.
        if (localSeason != null) {
            if (localSeason.mVideos != null && !localSeason.mVideos.isEmpty()) setVideos(mapVideosToLocalEpisodes(localSeason.mVideos,
                    localSeason.mIsFirsEpisodeBought, localSeason.mHasSubscription));
            // The redesign screen keeps its own action type in the season's action list.
            setActions((List<BaseAction>) (List) localSeason.mActions);
        }
    }

    @Override
    public Video getVideo() {
        final LocalSeason localSeason = mSeason.mLocalSeason;
        // Prefers the video with product options, then the first episode, otherwise null.
        return localSeason == null ? null : localSeason.mVideoWithProductOptions != null ? localSeason.mVideoWithProductOptions : localSeason.mVideos == null || localSeason.mVideos.isEmpty() ? null : localSeason.mVideos.get(0);
    }

    @Override
    public String getTitle() {
        // The season's own title, else its number, or the episode range for a season id below 1
        // (swapped in reverse order), as the season tabs of the TV card write it.
        final SeasonExtraInfo season = mSeason.mSeasonExtraInfo;
        if (!TextUtils.isEmpty(season.title)) {
            return season.title;
        }
        final ResourcesWrapper resources = new ResourcesWrapperImpl(() -> mContext, () -> mContext.getResources());
        // Example: season_id 0 with min_episode 1 and max_episode 10 formats as (1, 10), or as
        // (10, 1) in reverse order.
        if (season.season_id < 1) {
            return resources.getString(R.string.season_title_episode_digit, mSeason.mIsReverseOrder ? season.max_episode : season.min_episode,
                    mSeason.mIsReverseOrder ? season.min_episode : season.max_episode);
        }
        // Otherwise the season number is formatted with season_title_digit.
        return resources.getString(R.string.season_title_digit, mSeason.mSeasonNumber);
    }

    @Override
    public List<BaseAction> getSeasonActions() {
        // Returns null when no local season is loaded, unlike LoadingPage, which returns an empty
        // list.
        return mSeason != null && mSeason.mLocalSeason != null ? (List<BaseAction>) (List) mSeason.mLocalSeason.mActions : null;
    }

    @Override
    protected CharSequence provideInformerText() {
        // setActions shows this text only when the season's actions include a SubscriptionAction.
        return mSeason.mInformerText;
    }
}
