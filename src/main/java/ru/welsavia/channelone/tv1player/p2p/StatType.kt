package ru.welsavia.channelone.tv1player.p2p

/**
 * Which peer-to-peer statistics the player asks for: all of them, or those since the last
 * checkpoint.
 */
enum class StatType {
    FULL,
    FROM_LAST_CHECKPOINT,
}
