package ru.valvonex.player.model

import ru.valvonex.models.content.Video
import ru.valvonex.models.vhs.VhsNextVideo

interface NextVideoRepository {
    /**
     * The result arrives through the listener rather than being returned.
     */
    fun loadNextVideo(video: Video, listener: OnNextVideoLoadedListener)

    interface OnNextVideoLoadedListener {
        fun onNextVideoLoaded(nextVideo: VhsNextVideo)
    }
}
