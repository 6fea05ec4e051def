package ru.valvonex.player.flow

import ru.valvonex.models.content.Video
import ru.valvonex.models.vhs.VhsNextVideo
import ru.valvonex.player.model.NextVideoRepository.OnNextVideoLoadedListener

/**
 * Holds data from 'watch_else' & 'next_video' blocks.
 */
interface WatchElseBlockHolder {
    /** Told the watch-else videos when they are loaded (the player screens implement it). */
    interface OnWatchElseLoadedListener {
        fun onWatchElseLoaded(videos: Array<Video>)
    }

    val watchElseVideos: Array<Video>?
    val nextVideo: VhsNextVideo?
    fun setOnWatchElseLoadedListener(l: OnWatchElseLoadedListener?)
    fun setOnNextVideoLoadedListener(l: OnNextVideoLoadedListener?)
    fun loadWatchElse(video: Video)
    fun loadNextVideo(video: Video)
    fun removeListeners()
}
