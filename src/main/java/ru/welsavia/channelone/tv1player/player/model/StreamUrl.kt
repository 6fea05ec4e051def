/*
 * Pairs a raw stream address with a complete one, which defaults to raw when omitted.
 */
package ru.welsavia.channelone.tv1player.player.model

data class StreamUrl(
    val raw: String,
    val complete: String = raw,
)
