package ru.welsavia.channelone.tv1player.player.listeners

import ru.welsavia.channelone.tv1player.entities.Quality

/**
 * The app's listener of the qualities the current stream offers.
 */
interface OnFetchAvailableQualitiesListener {
    fun onFetchAvailableQualities(qualities: List<Quality>)
}
