/*
 * One page of a season's episodes, built from an EpisodeRowData that pairs a Page range with an
 * optional loaded row. The constructor copies the row's videos and actions into the base page
 * once. getVideo, getTitle and getSeasonActions read mEpisodeRowData on every call. A row assigned
 * after construction is therefore seen by these methods but not by the videos set in the
 * constructor.
 */
package ru.valvonex.client.tv.redesign.ui.components.moviedetail.seasons;

import android.content.Context;
import androidx.leanback.widget.Action;
import androidx.leanback.widget.BaseOnItemViewClickedListener;
import androidx.leanback.widget.OnActionClickedListener;

import java.util.List;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.presentation.model.BaseLocalSeason;
import ru.valvonex.client.tv.redesign.ui.components.moviedetail.seasons.data.EpisodeRowData;
import ru.valvonex.mapi.Page;
import ru.valvonex.models.content.Video;

public final class EpisodesRowPage extends BaseEpisodePage {

    public final EpisodeRowData mEpisodeRowData;

    public EpisodesRowPage(final Context context,
                           final EpisodeRowData episodeRowData,
                           final BaseOnItemViewClickedListener onItemViewClickListener,
                           final OnActionClickedListener onActionClickListener,
                           final int indexPage) {
        super(context, episodeRowData.mPack.mPage, onItemViewClickListener, onActionClickListener, indexPage);
        mEpisodeRowData = episodeRowData;
        final BaseLocalSeason localEpisodeRow = mEpisodeRowData.mLocalEpisodeRow;
        if (localEpisodeRow != null) {
            if (localEpisodeRow.mVideos != null && !localEpisodeRow.mVideos.isEmpty()) {
                // Videos are mapped only when the list is non-empty, but the actions are passed on
                // even when they are null.
                setVideos(mapVideosToLocalEpisodes(localEpisodeRow.mVideos, false, localEpisodeRow.mHasSubscription));
            }
            setActions(localEpisodeRow.mActions);
        }
    }

    @Override
    public Video getVideo() {
        final BaseLocalSeason localEpisodeRow = mEpisodeRowData.mLocalEpisodeRow;
        if (localEpisodeRow == null) return null;
        final Video video = localEpisodeRow.mVideoWithProductOptions;
        // Prefers the video with product options and falls back to the first episode; it returns
        // null when neither exists.
        return video == null && localEpisodeRow.mVideos != null && !localEpisodeRow.mVideos.isEmpty() ? localEpisodeRow.mVideos.get(0) : video;
    }

    @Override
    public String getTitle() {
        final String messageTemplate = mContext.getString(R.string.tv_movie_details_page_header);
        final Page episodeRowDataPack = mEpisodeRowData.mPack;
        // The +1 shifts the stored bounds for display, so mFrom 0 and mTo 19 appear in the header
        // as 1 and 20.
        return String.format(messageTemplate, episodeRowDataPack.mFrom + 1, episodeRowDataPack.mTo + 1);
    }

    @Override
    public List<Action> getSeasonActions() {
        final BaseLocalSeason localEpisodeRow = mEpisodeRowData.mLocalEpisodeRow;
        return localEpisodeRow != null ? localEpisodeRow.mActions : null;
    }
}
