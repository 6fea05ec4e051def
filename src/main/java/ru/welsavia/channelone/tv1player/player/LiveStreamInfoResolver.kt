/*
 * Builds an ordered queue of stream sources once, in the format order chosen for the stream's geo.
 * Callers then take sources one at a time, and each source is returned up to maxTriesForOneUrl
 * times before it is dropped. When the queue runs out, getActualStreamData throws
 * EmptyUrlsQueueException, so callers check isUrlsQueueEmpty first. isNeedDrmInfo inspects the
 * source at the head of the queue.
 */
package ru.welsavia.channelone.tv1player.player

import java.util.LinkedList
import ru.welsavia.channelone.tv1player.api.model.SrcOrder
import ru.welsavia.channelone.tv1player.exceptions.EmptyUrlsQueueException
import ru.welsavia.channelone.tv1player.player.model.LiveStreamInfo
import ru.welsavia.channelone.tv1player.player.model.SourceInfo
import ru.welsavia.channelone.tv1player.player.model.VideoType
import ru.welsavia.channelone.tv1player.player.model.mapper.StreamDataMapper
import ru.welsavia.channelone.tv1player.util.Loggi

class LiveStreamInfoResolver @JvmOverloads constructor(
    private val liveStreamInfo: LiveStreamInfo,
    private val srcOrder: SrcOrder,
    private val maxTriesForOneUrl: Int = 1,
    private val initialBitrate: Int = Int.MAX_VALUE
) {

    /**
     * The queue is built during construction, after the constructor properties it reads have been
     * set.
     */
    private val urlsQueue: LinkedList<SourceInfo> = createStreamUrlsQueue()

    /**
     * Counts how many times the current head has been handed out; it restarts at 1 whenever the
     * head is removed.
     */
    private var currentStreamDataRuns = 1

    private fun createStreamUrlsQueue(): LinkedList<SourceInfo> {
        val urlsQueue = LinkedList<SourceInfo>()
        // The first geo order whose geo list contains the stream's geo wins; if none matches,
        // mainSrcOrder is used.
        val order = srcOrder.geoSrcOrders.firstOrNull { order -> order.geo.contains(liveStreamInfo.geo) }
        val videoTypes = order?.srcOrder
            ?: srcOrder.mainSrcOrder

        // Sources are queued in the order of videoTypes. A type that is listed twice has its URLs
        // added twice.
        for (videoType in videoTypes) {
            when {
                VideoType.MPDP == videoType -> urlsQueue.addAll(
                    StreamDataMapper.mapMpdpUrls(
                        liveStreamInfo.liveMpdpStreamPlaylist,
                        liveStreamInfo.dashTimeStampDeltaMs,
                        liveStreamInfo.timeZoneMs,
                        initialBitrate
                    )
                )
                VideoType.MPD == videoType -> {
                    urlsQueue.addAll(
                        StreamDataMapper.mapMpdUrls(
                            liveStreamInfo.liveMpdStreamPlaylist,
                            liveStreamInfo.dashTimeStampDeltaMs,
                            liveStreamInfo.timeZoneMs,
                            initialBitrate
                        )
                    )
                }
                VideoType.HLS == videoType -> {
                    urlsQueue.addAll(
                        StreamDataMapper.mapHlsUrls(
                            liveStreamInfo.liveHlsStreamPlaylist,
                            liveStreamInfo.hlsTimeStampDeltaMs,
                            liveStreamInfo.timeZoneMs,
                            initialBitrate
                        )
                    )
                }
                else -> Loggi.w("Unsupported streaming format")
            }
        }
        return urlsQueue
    }

    fun getActualStreamData(): SourceInfo {
        if (isUrlsQueueEmpty()) throw EmptyUrlsQueueException("Stream error - urls queue is empty")
        // Trace with maxTriesForOneUrl 2 and queue [A, B]: call 1 has runs 1<2, so runs becomes 2
        // and A is peeked. Call 2 has 2<2 false, so runs resets to 1 and A is polled. Call 3 peeks
        // B. With the default of 1, every call polls.
        val currentLiveStreamData = if (currentStreamDataRuns < maxTriesForOneUrl) {
            currentStreamDataRuns++
            urlsQueue.peek()!!
        } else {
            currentStreamDataRuns = 1
            urlsQueue.poll()!!
        }

        Loggi.d("Current live stream data is : $currentLiveStreamData")
        return currentLiveStreamData
    }

    fun isNeedDrmInfo(): Boolean {
        // The head is the source the next getActualStreamData call returns. An empty queue gives
        // null, which yields false.
        val urlsQueue = urlsQueue.peek()
        return urlsQueue?.videoType == VideoType.MPDP
    }

    //Only peek does not remove the elements from the list!
    fun isUrlsQueueEmpty(): Boolean = urlsQueue.isEmpty()
}
