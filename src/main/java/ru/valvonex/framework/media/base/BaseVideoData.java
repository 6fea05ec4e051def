/*
 * Holds what is needed to play one video: the RPC context, content info, a trailer id, related
 * videos to offer next, and media format classes to leave out. ContentInfo is the only field that
 * is not final, so it can be replaced after construction.
 */
package ru.valvonex.framework.media.base;

import ru.valvonex.framework.model.value.MediaFormat;
import ru.valvonex.framework.model.value.RpcContext;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.model.value.Video;

public abstract class BaseVideoData {
    public final RpcContext RpcContext;
    public ShortContentInfo ContentInfo;
    public final int TrailerId;
    public final Video[] WatchElseVideos;
    public final Class<? extends MediaFormat>[] ExcludedMediaTypes;

    protected BaseVideoData(final RpcContext rpcContext,
                            final ShortContentInfo contentInfo,
                         final int trailerId,
                         final Video[] watchElseVideos,
                         final Class<? extends MediaFormat>[] excludedMediaTypes) {
        RpcContext = rpcContext;
        ContentInfo = contentInfo;
        TrailerId = trailerId;
        WatchElseVideos = watchElseVideos;
        ExcludedMediaTypes = excludedMediaTypes;
    }

    /**
     * Only a positive id marks a trailer, so zero or a negative id means main content.
     */
    public boolean isTrailer() {
        return TrailerId > 0;
    }
}
