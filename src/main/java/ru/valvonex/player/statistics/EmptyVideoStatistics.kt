/*
 * Provides a VideoStatistics implementation whose every method has an empty body. Each call is
 * accepted and its arguments dropped. Nothing is queued, sent or stored. It can be passed to any
 * code that needs a VideoStatistics while no statistics should leave the device.
 */
package ru.valvonex.player.statistics

import ru.valvonex.models.adv.AdvProblemContext
import ru.valvonex.models.content.DescriptorLocalization
import ru.valvonex.models.content.Video
import ru.valvonex.models.content.VideoDescriptor
import ru.valvonex.models.rpc.RpcContext
import ru.valvonex.statistics.VideoStatistics

internal class EmptyVideoStatistics : VideoStatistics {
    /**
     * The content-time report is ignored, so nothing is queued for sendEnquedEvents to flush
     * later.
     */
    override fun sendContentTime(context: RpcContext, time: Int, duration: Int, isPaused: Boolean, itagQuality: Int, codec: String, bitrate: Int) {}
    /**
     * The parameter types and order match the interface declaration so that this overrides it, and
     * every argument is ignored.
     */
    override fun sendBufferedEvent(context: RpcContext, codec: String, bitrate: Int, eventCode: Int, time: Int, duration: Boolean,
                                   duration2: Int, duration3: String, time2: Int) {
    }

    override fun tick(context: RpcContext, localization: DescriptorLocalization, video: Video, isOffline: Boolean, time: Int, duration: Int,
                      isTrailer: Boolean, descr: String, time2: Boolean, codec: Int, type: String, eventCode: Int) {
    }

    /**
     * A finished video and the id of the next content are not reported.
     */
    override fun sendVideoFinish(context: RpcContext, descriptor: VideoDescriptor, watchedTime: Int, nextContentId: Int, isTrailer: Boolean, what: String, eventCode: Int) {
    }

    /**
     * There is no queue behind this class, so flushing does nothing.
     */
    override fun sendEnquedEvents() {}
    override fun sendWatchHistory(reciepient: Int, time: Int) {}
    override fun sendVideoWatchedOffline(type: Int, watchedTime: Int, duration: Int) {
    }

    override fun sendVideoWatched(context: RpcContext, time: Int, kbps: Boolean, time2: Int, eventCode: Int, buffered: String, netType: Boolean, codec: String, bitrate: Int) {
    }

    override fun sendStartLoadingTime(context: RpcContext, buffered: String, itag: Int, netType: Int, duration: Int, time: Boolean, eventCode: Int, codec: String, bitrate: Int) {
    }

    override fun sendSeekBufferingTime(context: RpcContext, buffered: String, itag: Int, netType: Int, duration: Int, time: Boolean, eventCode: Int, codec: String, bitrate: Int) {
    }

    override fun sendKbs(context: RpcContext, what: Int, what2: Boolean) {
    }

    /**
     * Ad problems and playback errors are dropped here too, so errors passed to this class leave
     * no record.
     */
    override fun sendAdvError(context: AdvProblemContext) {}
    override fun sendError(context: RpcContext, video: Video, code: String, s: String, itag: Int, offline: Boolean, url: String, bytesSent: Int) {
    }
}
