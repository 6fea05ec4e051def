/*
 * Source ordering made of per-geo orders plus a main list of video types.
 */
package ru.welsavia.channelone.tv1player.api.model

import ru.welsavia.channelone.tv1player.player.model.VideoType

data class SrcOrder(
    val geoSrcOrders: List<GeoSrcOrder>,
    val mainSrcOrder: List<VideoType>
) {
    companion object {

        /**
         * Has no geo-specific orders, so only the default main order applies.
         */
        fun completeDefaultSrcOrder(): SrcOrder =
            SrcOrder(emptyList(), defaultSourceOrder())

        /**
         * Fixed preference order: MPDP, then MPD, then HLS.
         */
        fun defaultSourceOrder(): List<VideoType> =
            listOf(VideoType.MPDP, VideoType.MPD, VideoType.HLS)
    }
}
