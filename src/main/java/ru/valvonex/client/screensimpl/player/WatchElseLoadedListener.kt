package ru.valvonex.client.screensimpl.player

import kotlinx.coroutines.launch

import ru.valvonex.models.content.Video
import ru.valvonex.player.flow.WatchElseBlockHolder
import ru.valvonex.player.view.WatchElsePresenter

class WatchElseLoadedListener(
    private val delegate: PlayerScreenControllerDelegate,
    private val readyScope: PlayerScreenControllerDelegate.ReadyScope
) : WatchElseBlockHolder.OnWatchElseLoadedListener {

    override fun onWatchElseLoaded(videos: Array<Video>) {
        // Handling is posted to readyScope.mainScope rather than run inline, so it runs after this
        // callback has returned.
        // A changed list re-applies the player's end-screen content, its watch-else view.
        readyScope.mainScope.launch(
            block = WatchElseLoadedBlock(videos, WatchElsePresenter.WatchElseListener { delegate.applyEndScreenContent() })
        )
    }

}
