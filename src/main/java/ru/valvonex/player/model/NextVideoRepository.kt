package ru.valvonex.player.model

import ru.valvonex.models.content.Video
import ru.valvonex.models.vhs.VhsNextVideo

interface NextVideoRepository {
    /**
     * The result arrives through the listener rather than being returned.
     */
    fun loadNextVideo(video: Video?, listener: OnNextVideoLoadedListener?)

    interface OnNextVideoLoadedListener {
        /** The video to play next, or null when there is none or loading failed. */
        fun onNextVideoLoaded(nextVideo: VhsNextVideo?)
    }
}
