package ru.valvonex.client.screensimpl.player

import kotlinx.coroutines.launch

import ru.valvonex.models.content.Video
import ru.valvonex.player.flow.WatchElseBlockHolder

class WatchElseLoadedListener(
    private val delegate: PlayerScreenControllerDelegate,
    private val readyScope: PlayerScreenControllerDelegate.ReadyScope
) : WatchElseBlockHolder.OnWatchElseLoadedListener {

    override fun onWatchElseLoaded(videos: Array<Video>) {
        // Handling is posted to readyScope.mainScope rather than run inline, so it runs after this
        // callback has returned.
        readyScope.mainScope.launch { onWatchElseLoadedBlock(videos) }
    }

}
