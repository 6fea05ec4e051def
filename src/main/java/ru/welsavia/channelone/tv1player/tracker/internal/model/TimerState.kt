package ru.welsavia.channelone.tv1player.tracker.internal.model

/**
 * What the player is doing, for the statistics timers: each state's time is counted apart.
 */
enum class TimerState {
    INIT_BEFORE_STREAM_REQUEST,
    INIT_BEFORE_STREAM_START,
    BUFFERING,
    AD,
    PAUSED,
    MAIN_CONTENT,
    BLACKOUT,
    BACKGROUND,
}
