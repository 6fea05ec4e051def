/*
 * Carries the inputs for playing a movie and adds to the inherited VideoOutputData a
 * recommendation list; MoviePlaybackFlowController.initializeData copies it into its own field
 * when it receives this type.
 */
package ru.valvonex.client.media;

import ru.valvonex.models.OfflineFile;
import ru.valvonex.models.Property;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.content.BaseRecommendationInfo;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Video;
import ru.valvonex.models.content.VideoFull;
import ru.valvonex.models.format.MediaFormat;
import ru.valvonex.models.rpc.RpcContext;
import ru.valvonex.player.model.VideoOutputData;

public final class MovieVideoOutputData extends VideoOutputData {
    /**
     * Set once in the constructor and may be null, in which case the flow controller offers no
     * recommended next video.
     */
    public final BaseRecommendationInfo RecommendationInfo;

    public MovieVideoOutputData(final RpcContext rpcContext,
                                final VersionInfo versionInfo,
                                final IContent content,
                                final Video video,
                                final OfflineFile offlineFile,
                                final int trailerId,
                                final VideoFull videoFull,
                                final Video[] watchElseVideos,
                                final Class<? extends MediaFormat>[] excludedMediaTypes,
                                final BaseRecommendationInfo recommendationInfo,
                                final Property[] conflictingProperties) {
        // The playback data of this version holds the video, its files' formats and no
        // descriptor; the content, files, watch-else videos and properties are read by no player.
        super(rpcContext, versionInfo, video, offlineFile, trailerId, excludedMediaTypes, null, false);
        // Assigned after the super call, because Java requires the superclass constructor to run
        // first.
        RecommendationInfo = recommendationInfo;
    }
}
