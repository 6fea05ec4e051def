package ru.welsavia.channelone.tv1player.p2p

/**
 * Peering mode of the delivery, as the player reports it.
 */
enum class PeeringMode {
    UNKNOWN,
    OFF,
    DOWNLOAD,
    UPLOAD,
    FULL,
}
