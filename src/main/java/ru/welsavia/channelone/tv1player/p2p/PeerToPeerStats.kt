/*
 * Aggregates peer-to-peer traffic: a duration plus Traffic counters for CDN, PDN and upload, with
 * an optional error message when stats could not be read. All fields but errorMessage are mutable.
 */
package ru.welsavia.channelone.tv1player.p2p

data class PeerToPeerStats(
    var duration: Long,
    var cdn: Traffic,
    var pdn: Traffic,
    var upload: Traffic,
    val errorMessage: String? = null
) {
    companion object {
        /**
         * Zeroed stats returned when the teleport SDK is null, with errorMessage saying so.
         */
        fun disabledTeleportStats() = PeerToPeerStats(
            duration = 0,
            cdn = Traffic.createEmptyObject(),
            pdn = Traffic.createEmptyObject(),
            upload = Traffic.createEmptyObject(),
            errorMessage = "Can't get stats - teleport SDK is null"
        )

        /**
         * Zeroed stats returned when the received stats object is null.
         */
        fun wrongTeleportStats() = PeerToPeerStats(
            duration = 0,
            cdn = Traffic.createEmptyObject(),
            pdn = Traffic.createEmptyObject(),
            upload = Traffic.createEmptyObject(),
            errorMessage = "Can't get stats - received stats is null"
        )
    }
}
