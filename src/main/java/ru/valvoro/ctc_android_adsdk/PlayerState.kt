package ru.valvoro.ctc_android_adsdk

/**
 * State of the ad player (PlayerLayerView) as its listener sees it.
 */
enum class PlayerState {
    NotSetURL,
    Buffering,
    BufferFinished,
    ReadyToPlay,
    PlayedToTheEnd,
    Error,
}
