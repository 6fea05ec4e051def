/*
 * Extends the shared video data with the settings for starting one playback flow: factories for
 * the episode and watch-else providers, cast, repeat and autoplay flags, a watch-time flag, the
 * next video's descriptor and a caller-supplied watch id. Constructor values are final; only
 * NeedLoadRecommendation and WatchElseVideos can change after construction, and WatchElseVideos
 * starts null.
 */
package ru.valvonex.player.model;

import ru.valvonex.models.OfflineFile;
import ru.valvonex.models.content.Video;
import ru.valvonex.models.content.VideoDescriptor;
import ru.valvonex.models.format.MediaFormat;
import ru.valvonex.models.rpc.RpcContext;
import ru.valvonex.player.flow.PlaybackFlowController;

public class VideoInputData extends BaseVideoData {

    public final PlaybackFlowController.FlowEpisodesProviderFactory mEpisodesProviderFactory;
    public final PlaybackFlowController.FlowWatchElseProviderFactory mWatchElseProviderFactory;
    public final boolean IsForCast;
    public final boolean IsRepeat;
    public final boolean shouldUpdateWatchTime;
    public final boolean isAutoPlay;
    public final VideoDescriptor NextVideoDescriptor;
    public final String ClientsWatchId;
    /**
     * Whether the watch-else list is loaded through the watch-else factory (when one is given);
     * on by default. Otherwise WatchElseVideos, when set, is used as it is.
     */
    public boolean NeedLoadRecommendation = true;
    public Video[] WatchElseVideos;

    /**
     * Rpc context, video, offline file, trailer id and excluded media types go to BaseVideoData;
     * the rest are stored unchanged, with the similar-provider factory kept as the watch-else
     * factory. Several boolean parameters sit side by side, so swapping two at a call site still
     * compiles.
     */
    public VideoInputData(final RpcContext rpcContext, final Video video,
                          final OfflineFile offlineFile, final int trailerId,
                          final PlaybackFlowController.FlowEpisodesProviderFactory flowEpisodesProviderFactory,
                          final PlaybackFlowController.FlowWatchElseProviderFactory flowSimilarProviderFactory,
                          final Class<? extends MediaFormat>[] excludedMediaTypes, final boolean isForCast,
                          final boolean isRepeat, final VideoDescriptor videoDescriptor,
                          final String clientsWatchId, final boolean isAutoPlay,
                          final boolean shouldUpdateWatchTime) {
        super(rpcContext, video, offlineFile, trailerId, excludedMediaTypes);
        mEpisodesProviderFactory = flowEpisodesProviderFactory;
        mWatchElseProviderFactory = flowSimilarProviderFactory;
        IsForCast = isForCast;
        IsRepeat = isRepeat;
        NextVideoDescriptor = videoDescriptor;
        ClientsWatchId = clientsWatchId;
        this.isAutoPlay = isAutoPlay;
        this.shouldUpdateWatchTime = shouldUpdateWatchTime;
    }

}
