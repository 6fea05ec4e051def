package ru.welsavia.channelone.tv1player.player.model

/**
 * Warnings the channel player shows without stopping: WARNTO, buffering timed out.
 */
enum class WarningId {
    WARNTO,
}
