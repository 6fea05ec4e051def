/*
 * One listener serves two roles, and value0 and value1 mean different things in each. For the
 * splash they are a PlayerFragment and an optional chained listener; for compilation loading they
 * are a MobilePlayerViewPresenterImpl and the video.
 */
package ru.valvonex.client.player

import ru.valvonex.models.content.Content
import ru.valvonex.models.content.Video
import ru.valvonex.player.flow.EpisodesBlockHolder
import ru.valvonex.player.flow.PlayerSplashController

class PlayerFragmentListener(
    @JvmField val value0: Any?,
    @JvmField val value1: Any?
) : EpisodesBlockHolder.OnCompilationLoadedListener, PlayerSplashController.OnSplashListener {

    override fun onSplashHid() {
        (value0 as PlayerFragment).mIsSplashHidden = true
        val listener = value1 as PlayerSplashController.OnSplashListener?
        if (listener != null) {
            listener.onSplashHid()
        }
    }

    override fun onCompilationLoaded(content: Content?) {
        val playerViewPresenterImpl: PlayerViewPresenterImpl = value0 as MobilePlayerViewPresenterImpl
        val video = value1 as Video?
        if (content == null) {
            playerViewPresenterImpl.onStartWatchApproved(video)
            return
        }
        playerViewPresenterImpl.runOnUiThread(PlayerFragmentRunnable(3, playerViewPresenterImpl, content, video))
    }
}
