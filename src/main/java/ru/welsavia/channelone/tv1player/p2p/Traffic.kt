/*
 * Mutable traffic counter holding size, count, time and speed.
 */
package ru.welsavia.channelone.tv1player.p2p

data class Traffic(
    var size: Long, var count: Int, var time: Long, var speed: Float
) {
    companion object {
        /**
         * Builds a new all-zero instance on every call.
         */
        fun createEmptyObject() =
            Traffic(size = 0, count = 0, time = 0, speed = 0F)
    }
}
