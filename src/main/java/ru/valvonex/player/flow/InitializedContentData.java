/*
 * Bundles what the player needs to start a piece of content: output data, start position, flags
 * and the two block holders, all fixed at construction. The constructor also settles the playback
 * type and switches it to its subtitled variant when offline content has a downloaded localization
 * with subtitles. The getters read the output data and treat a null one as having no video and not
 * being a trailer.
 */
package ru.valvonex.player.flow;

import ru.valvonex.logging.L;
import ru.valvonex.models.content.DescriptorLocalization;
import ru.valvonex.models.content.Video;
import ru.valvonex.player.model.PlaybackType;
import ru.valvonex.player.model.VideoOutputData;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;

public class InitializedContentData {

    public final VideoOutputData mOutputData;

    public final int                 mStartPositionSec;
    public final boolean mIsStarted;
    public final boolean mIsRemote;
    public final boolean mOffline;
    public final PlaybackType mPlaybackType;

    public final String mCollectionTitle;

    public final WatchElseBlockHolder mWatchElseBlockHolder;
    public final EpisodesBlockHolder mEpisodesBlockHolder;


    public InitializedContentData(VideoOutputData outputData,
                                  int startPositionSec,
                                  boolean isStarted, boolean isRemote,
                                  String collectionTitle,
                                  PlaybackType playbackType,
                                  boolean offline,
                                  boolean isTurnedOn,
                                  final String voiceoverInn,
                                  final WatchElseBlockHolder watchElseBlockHolder,
                                  final EpisodesBlockHolder episodesBlockHolder) {
        mOutputData = outputData;
        // A negative start position fails the assertion, and zero is allowed.
        Assert.assertTrue("start position must be >= 0", startPositionSec >= 0);
        mStartPositionSec = startPositionSec;
        mIsStarted = isStarted;
        mWatchElseBlockHolder = watchElseBlockHolder;
        mIsRemote = isRemote;
        mCollectionTitle = collectionTitle;
        mEpisodesBlockHolder = episodesBlockHolder;
        mOffline = offline;

        DescriptorLocalization descriptorLocalization = null;
        // outputData must be non-null here because its descriptor is read directly; only the first
        // localization marked as downloaded is used.
        if (mOutputData.VideoDescriptor != null) {
            DescriptorLocalization[] localizations = mOutputData.VideoDescriptor.localizations;
            if (localizations != null) {
                for (DescriptorLocalization localization : localizations) {
                    if (localization.isDownloaded) {
                        descriptorLocalization = localization;
                        break;
                    }
                }
            }
        }
        // Both conditions are needed: online playback keeps the given type even if a downloaded
        // localization has subtitles, and offline playback without such a localization keeps it
        // too.
        if (mOffline && descriptorLocalization != null && !ArrayUtils.isEmpty(descriptorLocalization.subtitles)) {
            L.l4("downl have subtitles ", playbackType);

            playbackType = playbackType.getTypeWithSubtitles();
        } else
            L.l4("downl dont have subtitles");
        mPlaybackType = playbackType;
    }

    public Video getVideoForPlayer() {
        return null != mOutputData ? mOutputData.VideoForPlayer : null;
    }

    public boolean hasEpisodes() {
        final Video video = getVideoForPlayer();
        // A trailer never has episodes, so with TrailerId 5 this is false even for a video with
        // seasons.
        return !isTrailer() && null != video
                && (video.hasSeasons() || video.isVideoFromCompilation());
    }

    public boolean isTrailer() {
        // Any TrailerId above zero marks a trailer; zero or a negative value does not.
        return null != mOutputData && mOutputData.TrailerId > 0;
    }
}
