package ru.welsavia.channelone.tv1player.player.listeners

import ru.welsavia.channelone.tv1player.entities.Subtitle

/**
 * The app's listener of the subtitles the current stream offers.
 */
interface OnSubtitlesAvailableListener {
    fun onSubtitlesAvailable(subtitles: List<Subtitle>)
}
