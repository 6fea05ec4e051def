/*
 * Describes one segment by its id, the Source it came from and the peering mode in effect.
 */
package ru.welsavia.channelone.tv1player.p2p

data class SegmentStat(
    val segmentId: String,
    val sourceId: Source,
    val peeringMode: PeeringMode
) {
    companion object {
        /**
         * Placeholder with an empty id and UNKNOWN source and mode.
         */
        fun createEmptySegmentState() = SegmentStat(
            segmentId = "",
            sourceId = Source.UNKNOWN,
            peeringMode = PeeringMode.UNKNOWN
        )
    }
}
