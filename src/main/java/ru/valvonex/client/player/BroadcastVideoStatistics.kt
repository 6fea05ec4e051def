/*
 * Broadcast playback statistics built on VideoStatisticsBase: each reporting hook hands its
 * arguments to the base implementation after swapping in the fixed id or the error-type suffix.
 * The caller's contentId is accepted but never forwarded. Watched events and error bundles also
 * gain the object type and id. No base hook runs for offline watch reporting.
 */
package ru.valvonex.client.player

import android.os.Bundle
import ru.valvonex.models.IAdvDatabase
import ru.valvonex.models.content.Video
import ru.valvonex.models.rpc.RpcContext
import ru.valvonex.player.statistics.VideoStatisticsBase
import ru.valvonex.statistics.VideoStatistics
import ru.valvonex.tools.WatchHistoryUpdater

/**
 * Video statistics for broadcasts: every event is reported under the fixed content id 7029,
 * and error types get the "_vod_broadcast" suffix.
 */
class BroadcastVideoStatistics(watchHistoryController: WatchHistoryUpdater, databaseFactory: IAdvDatabase.Factory) : VideoStatisticsBase(watchHistoryController, databaseFactory) {
    /**
     * The caller's contentId is dropped and the base builds the event for 7029. Object type and id
     * are then copied into extraFlags, so the specific broadcast stays identifiable. Example:
     * contentId 512, objectType "broadcast", objectId 44 gives an event for 7029 with object_type
     * "broadcast" and object_id 44.
     */
    override fun createVideoWatchedEvent(rpcContext: RpcContext, contentId: Int, isRemote: Boolean, seconds: Int, fromStart: Int, format: String, objectType: String, objectId: Int): VideoStatistics.VideoWatchedEvent {
        val event: VideoStatistics.VideoWatchedEvent = super.createVideoWatchedEvent(rpcContext, 7029, isRemote, seconds, fromStart, format, objectType, objectId)
        event.extraFlags.put("object_type", objectType)
        event.extraFlags.put("object_id", objectId)
        return event
    }

    /**
     * Fixed at true for every instance of this class, whatever video is playing.
     */
    override val isTrailer: Boolean
        get() = true

    /**
     * The values are put after the base bundle is built, so contentid ends up as 7029 even if the
     * base stored another id under that key.
     */
    override fun getErrorBundle(rpcContext: RpcContext, video: Video, url: String, type: String, errorId: Int, isRemote: Boolean, objectType: String, objectId: Int): Bundle? {
        val bundle: Bundle = super.getErrorBundle(rpcContext, video, url, type, errorId, isRemote, objectType, objectId)
        bundle.putInt("contentid", 7029)
        bundle.putString("object_type", objectType)
        bundle.putInt("object_id", objectId)
        return bundle
    }

    /**
     * Like the other send overrides below, every argument passes through unchanged except
     * contentId, which is replaced by 7029.
     */
    override fun sendBufferedEvent(rpcContext: RpcContext, contentFormat: String, currentTime: Int, durationInSec: Int, seconds: Int, isRemote: Boolean, contentId: Int, objectType: String, objectId: Int) {
        super.sendBufferedEvent(rpcContext, contentFormat, currentTime, durationInSec, seconds, isRemote, 7029, objectType, objectId)
    }

    override fun sendError(rpcContext: RpcContext, video: Video, url: String, type: String, errorId: Int, isRemote: Boolean, objectType: String, objectId: Int) {
        // The suffix is appended before the base sees the type, e.g. "network" is reported as
        // "network_vod_broadcast".
        super.sendError(rpcContext, video, url, type + "_vod_broadcast", errorId, isRemote, objectType, objectId)
    }

    override fun sendErrorAdaptive(rpcContext: RpcContext, video: Video, url: String, type: String, errorId: Int, currentVideoBitrate: Int, currentAudioBitrate: Int, videoSegmentUrl: String, audioSegmentUrl: String, errorMessage: String, errorTimeSec: Long, contentFormat: String, isRemote: Boolean, objectType: String, objectId: Int) {
        // Same suffixing as sendError; bitrates, segment URLs, message and error time pass through
        // untouched.
        super.sendErrorAdaptive(rpcContext, video, url, type + "_vod_broadcast", errorId, currentVideoBitrate, currentAudioBitrate, videoSegmentUrl, audioSegmentUrl, errorMessage, errorTimeSec, contentFormat, isRemote, objectType, objectId)
    }

    override fun sendKbs(rpcContext: RpcContext, kbs: Int, isRemote: Boolean, contentId: Int, objectType: String, objectId: Int) {
        super.sendKbs(rpcContext, kbs, isRemote, 7029, objectType, objectId)
    }

    override fun sendSeekBufferingTime(rpcContext: RpcContext, contentFormat: String, fromStart: Int, durationInSec: Int, seconds: Int, isRemote: Boolean, contentId: Int, objectType: String, objectId: Int) {
        super.sendSeekBufferingTime(rpcContext, contentFormat, fromStart, durationInSec, seconds, isRemote, 7029, objectType, objectId)
    }

    override fun sendStartLoadingTime(rpcContext: RpcContext, contentFormat: String, fromStart: Int, duration: Int, seconds: Int, isRemote: Boolean, contentId: Int, objectType: String, objectId: Int) {
        super.sendStartLoadingTime(rpcContext, contentFormat, fromStart, duration, seconds, isRemote, 7029, objectType, objectId)
    }

    override fun sendContentTime(rpcContext: RpcContext, seconds: Int, currentSecond: Int, isRemote: Boolean, contentId: Int, objectType: String,
                                 objectId: Int) {
        super.sendContentTime(rpcContext, seconds, currentSecond, isRemote, 7029, objectType, objectId)
    }

    override fun sendVideoWatched(rpcContext: RpcContext, contentId: Int, isRemote: Boolean, seconds: Int, fromStart: Int, format: String?, ignorePrevious: Boolean, objectType: String?,
                                  objectId: Int) {
        // Nullable format and objectType are forwarded as-is, and ignorePrevious is kept.
        super.sendVideoWatched(rpcContext, 7029, isRemote, seconds, fromStart, format, ignorePrevious, objectType, objectId)
    }

    /**
     * Intentionally empty: offline watches of broadcasts produce no event and nothing reaches the
     * base class.
     */
    override fun sendVideoWatchedOffline(appVersion: Int, contentId: Int, fromStart: Int) {}

    companion object
}
