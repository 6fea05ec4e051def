/*
 * Statistics reporter for trailer playback. Eight reporting methods, including the periodic tick,
 * buffering, start-loading, finish, adaptive-error and kbs reports, do nothing. Only plain errors
 * still reach the shared reporting code, tagged so they can be told apart from errors in the main
 * content.
 */
package ru.valvonex.client.media;

import ru.valvonex.models.IAdvDatabase;
import ru.valvonex.models.content.Video;
import ru.valvonex.models.content.VideoFull;
import ru.valvonex.models.rpc.RpcContext;
import ru.valvonex.player.statistics.VideoStatisticsImpl;

public final class TrailerVideoStatistics extends VideoStatisticsImpl {
    public TrailerVideoStatistics() {
        super();
    }

    public TrailerVideoStatistics(IAdvDatabase.Factory factory) {
        super(factory);
    }


    /**
     * Because tick does nothing, no periodic watch progress is sent while a trailer plays.
     */
    @Override
    public final void tick(RpcContext rpcContext, VideoFull video, Video video_version, boolean isFinished, int currentTime, int time, boolean mNeedSendVideoWatched, String type, boolean isTrailer, int bufferAvg) {
    }

    @Override
    public final void sendContentTime(RpcContext rpcContext, int videoVersion, int currentSecond) {
    }

    @Override
    public final void sendBufferedEvent(RpcContext rpcContext, String uiType, int videoVersion, int currentTime, int durationInSec) {
    }

    @Override
    public final void sendSeekBufferingTime(RpcContext rpcContext, String uiType, int videoVersion, int currentTime, int durationInSec) {
    }

    @Override
    public final void sendStartLoadingTime(RpcContext rpcContext, String type, int videoVersion, int currentTime, int durationInSec) {
    }

    @Override
    public final void sendVideoFinish(RpcContext rpcContext, final VideoFull content, int type, int currentTime) {
    }

    @Override
    public final void sendError(RpcContext rpcContext, Video video_version, String error_code, String type, int currentTime) {
        // The type gets a suffix before forwarding, so "network" is sent as "network_trailer";
        // every other argument passes through unchanged.
        super.sendError(rpcContext, video_version, error_code, type + "_trailer", currentTime);
    }

    /**
     * Adaptive-stream errors from trailers are dropped, unlike plain errors above.
     */
    @Override
    public final void sendErrorAdaptive(RpcContext rpcContext, Video video_version, String error_code, String type, int currentTime, int videoBitrate, int audioBitrate, String videoSegment, String audioSegment, String errorDescription, long lastTimeBitrateChangedSec, String mediaSource) {
    }

    @Override
    public final void sendKbs(RpcContext rpcContext, int videoVersion) {
    }
}
