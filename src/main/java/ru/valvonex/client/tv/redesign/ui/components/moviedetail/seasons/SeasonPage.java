package ru.valvonex.client.tv.redesign.ui.components.moviedetail.seasons;

import android.content.Context;
import androidx.leanback.widget.BaseOnItemViewClickedListener;

import java.util.List;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.ResourcesWrapperImpl;
import ru.valvonex.client.tv.presentation.model.moviedetail.LocalSeason;
import ru.valvonex.client.tv.redesign.presentaion.model.moviedetail.action.BaseAction;
import ru.valvonex.client.tv.redesign.ui.components.moviedetail.details.ActionsItemBridgeAdapter;
import ru.valvonex.client.tv.redesign.ui.components.moviedetail.seasons.data.SeasonData;
import ru.valvonex.client.utils.ContentUtils;
import ru.valvonex.models.content.Video;

public final class SeasonPage extends BaseEpisodePage {
    public final SeasonData mSeason;

    public SeasonPage(final Context context, final SeasonData season, final BaseOnItemViewClickedListener baseOnItemViewClickedListener,
                      final ActionsItemBridgeAdapter.OnActionClickedListener onActionClickedListener, final int index) {
        // season.mSeasonExtraInfo must be non-null. mId becomes the season number, which
        // SeasonPageAdapter.setVideos matches against.
        super(context, season.mSeasonNumber, season.mSeasonExtraInfo.season_id, baseOnItemViewClickedListener, onActionClickedListener, index);
        this.mSeason = season;
        LocalSeason localSeason = mSeason.mLocalSeason;
        if (localSeason != null) {
            // Episodes are set only for a non-empty list. Actions are set even when null, which
            // hides the buttons.
            if (localSeason.mVideos != null && !localSeason.mVideos.isEmpty()) setVideos(mapVideosToLocalEpisodes(localSeason.mVideos,
                    localSeason.mIsFirsEpisodeBought, localSeason.mHasSubscription));
            setActions(localSeason.mActions);
        }
    }

    @Override
    public Video getVideo() {
        final LocalSeason localSeason = mSeason.mLocalSeason;
        // Prefers the video with product options, then the first episode, otherwise null. When
        // that video is absent, mVideos must be non-null.
        return localSeason == null ? null : localSeason.mVideoWithProductOptions != null ? localSeason.mVideoWithProductOptions : localSeason.mVideos.isEmpty() ? null : localSeason.mVideos.get(0);
    }

    @Override
    public String getTitle() {
        return ContentUtils.getSeasonTabTitle(mSeason.mSeasonExtraInfo, mSeason.mSeasonNumber, mSeason.mIsReverseOrder, new ResourcesWrapperImpl(() -> mContext, () -> mContext.getResources()));
    }

    @Override
    public List<BaseAction> getSeasonActions() {
        // Can return null, unlike LoadingPage, which returns an empty list.
        return mSeason != null && mSeason.mLocalSeason != null ? mSeason.mLocalSeason.mActions : null;
    }

    @Override
    protected CharSequence provideInformerText() {
        return mSeason.mInformerText;
    }
}
