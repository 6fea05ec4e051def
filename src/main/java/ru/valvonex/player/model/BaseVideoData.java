package ru.valvonex.player.model;

import ru.valvonex.models.OfflineFile;
import ru.valvonex.models.content.Video;
import ru.valvonex.models.format.MediaFormat;
import ru.valvonex.models.rpc.RpcContext;

/**
 * What the data of every video to play holds: the request context, the video, its downloaded file
 * (if any), the id of the trailer to play (0 or less: the content itself) and the media formats left
 * out. The subclasses pass them in this order, as the older framework.media.base.BaseVideoData and
 * VideoLayer's output data take them.
 */
public abstract class BaseVideoData {
    public final RpcContext RpcContext;
    public final Video VideoForPlayer;
    public final OfflineFile OfflineFile;
    public final int TrailerId;
    public final Class<? extends MediaFormat>[] ExcludedMediaTypes;

    protected BaseVideoData(final RpcContext rpcContext, final Video video, final OfflineFile offlineFile,
                            final int trailerId, final Class<? extends MediaFormat>[] excludedMediaTypes) {
        RpcContext = rpcContext;
        VideoForPlayer = video;
        OfflineFile = offlineFile;
        TrailerId = trailerId;
        ExcludedMediaTypes = excludedMediaTypes;
    }

    /** Only a positive TrailerId marks a trailer. */
    public boolean isTrailer() {
        return TrailerId > 0;
    }
}
