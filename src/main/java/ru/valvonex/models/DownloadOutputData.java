package ru.valvonex.models;

import ru.valvonex.models.content.Video;
import ru.valvonex.models.content.VideoFull;
import ru.valvonex.models.format.ContentQuality;
import ru.valvonex.models.response.ErrorObject;
import ru.valvonex.models.rpc.RpcContext;

/**
 * What preparing a download gives (VideoLayer sends it with model message 7011, or 7012 when it
 * failed): the video, and either its full data, the request context and the quality to download,
 * or the error that stopped it.
 */
public final class DownloadOutputData {
    public final Video video;
    public final VideoFull videoFull;
    public final RpcContext rpcContext;
    public final ContentQuality quality;
    public final ErrorObject error;

    public DownloadOutputData(Video video, VideoFull videoFull, RpcContext rpcContext, ContentQuality quality) {
        this.video = video;
        this.videoFull = videoFull;
        this.rpcContext = rpcContext;
        this.quality = quality;
        this.error = null;
    }

    public DownloadOutputData(Video video, ErrorObject error) {
        this.video = video;
        this.videoFull = null;
        this.rpcContext = null;
        this.quality = null;
        this.error = error;
    }
}
