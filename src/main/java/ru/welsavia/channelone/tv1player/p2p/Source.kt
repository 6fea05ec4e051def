package ru.welsavia.channelone.tv1player.p2p

/**
 * Where a segment came from, as the player reports it.
 */
enum class Source {
    UNKNOWN,
    PDN,
    CDN,
}
