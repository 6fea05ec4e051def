package ru.welsavia.channelone.tv1player.player.model

/**
 * Kinds of ad break the channel player plays; the CATCHUP_ ones play in recorded (catch-up) content.
 */
enum class AdType {
    PREROLL,
    MIDROLL,
    PAUSEROLL,
    POSTROLL,
    CATCHUP_PREROLL,
    CATCHUP_MIDROLL,
    CATCHUP_PAUSEROLL,
}
