/*
 * Declares the calls a video statistics reporter offers during playback: finish and watched
 * events, errors, bandwidth, periodic ticks, content time and three buffering timings. Most calls
 * take an RpcContext, but the watch history, offline and queued-event calls do not. A nested class
 * carries data for a watched event.
 */
package ru.valvonex.statistics;

import java.util.HashMap;

import ru.valvonex.models.IAdvDatabase;
import ru.valvonex.models.adv.AdvProblemContext;
import ru.valvonex.models.content.DescriptorLocalization;
import ru.valvonex.models.content.Video;
import ru.valvonex.models.content.VideoDescriptor;
import ru.valvonex.models.rpc.RpcContext;

public interface VideoStatistics {

    void sendVideoFinish(RpcContext rpcContext, VideoDescriptor videoDescriptor, int stopTime, int duration, boolean loop, String quality, int fullVideoDuration);

    void sendError(RpcContext rpcContext, Video video, String message, String quality, int duration, boolean loop, String currentErrorsRow, int contentId);

    void sendKbs(RpcContext rpcContext, int kbs, boolean loop);

    /**
     * Takes only the content id and stop time, with no RPC context or loop flag.
     */
    void sendWatchHistory(int contentId, int stopTime);

    void sendVideoWatched(RpcContext rpcContext, int stopTime, boolean loop, int startTime, int end2EndDelay, String quality, boolean watchFinished, String creditStart, int fullDuration);

    /**
     * Takes no arguments.
     */
    void sendEnquedEvents();

    void sendAdvError(AdvProblemContext advProblemContext);

    void tick(RpcContext rpcContext, DescriptorLocalization descriptor, Video video, boolean loop, int duration, int stopTime, boolean isFullscreen, String streamFormat, boolean isPlaying, int contentId, String ticksBlock, int fullDuration);

    void sendVideoWatchedOffline(int fullDuration, int duration, int time);

    void sendContentTime(RpcContext rpcContext, int stopTime, int startTime, boolean loop, int duration, String quality, int contentId);

    /**
     * The buffered, start loading and seek buffering calls share one parameter list. Unlike the
     * other methods, they take loop as an int rather than a boolean.
     */
    void sendBufferedEvent(RpcContext rpcContext, String rowErrors, int loop, int startTime, int duration, boolean isFullscreen, int fullDuration, String quality, int end2EndDelay);

    void sendStartLoadingTime(RpcContext rpcContext, String rowErrors, int loop, int startTime, int duration, boolean isFullscreen, int fullDuration, String quality, int end2EndDelay);

    void sendSeekBufferingTime(RpcContext rpcContext, String rowErrors, int loop, int startTime, int duration, boolean isFullscreen, int fullDuration, String quality, int end2EndDelay);

    /**
     * Mutable holder with public fields. extraFlags is created per instance and cannot be
     * reassigned, but its entries can be changed freely.
     */
    class VideoWatchedEvent {
        public IAdvDatabase advDatabase;
        public boolean isOffline;
        public final HashMap<String, Object> extraFlags        = new HashMap<>();
    }
}
