/*
 * Adapts presenter and fragment callbacks to two listener interfaces, each method casting the
 * untyped constructor values to the pair it needs.
 */
package ru.valvonex.client.player

import ru.valvonex.models.content.IContent
import ru.valvonex.models.content.Video
import ru.valvonex.player.flow.EpisodesBlockHolder
import ru.valvonex.player.flow.PlayerSplashController

class OldPlayerFragmentCallbacks(
    private val controller: Any?,
    private val listener: Any?,
) : EpisodesBlockHolder.OnCompilationLoadedListener, PlayerSplashController.OnSplashListener {

    override fun onCompilationLoaded(parent: IContent?) {
        val presenter = controller as MobilePlayerViewPresenterImpl
        // No compilation means the video starts at once; a loaded one is handed with the video to
        // branch 3 of the runnable on the UI thread.
        val video = listener as Video?
        if (parent == null) {
            presenter.onStartWatchApproved(video)
        } else {
            presenter.runOnUiThread(IviMraidPlayerRunnable3(3, presenter, parent, video))
        }
    }

    override fun onSplashHid() {
        val fragment = controller as OldPlayerFragment
        // The fragment flag is set before the wrapped listener, which may be null, is notified.
        val splashListener = listener as PlayerSplashController.OnSplashListener?
        fragment.mIsSplashHidden = true
        splashListener?.onSplashHid()
    }
}
