/*
 * For variant 0, stops whichever player is active; for every other variant, resets the presenter.
 */
package ru.valvonex.client.screensimpl.tvchannels

import ru.valvonex.logging.L
import ru.valvonex.models.screen.state.TvChannelPlayerAddState

class TvChannelPlayerScreenPresenterLambda5(private val presenter: TvChannelPlayerScreenPresenter, private val variant: Int) : Runnable {
    override fun run() {
        when (variant) {
            0 -> {
                // The embedded player is only stopped, while the Valvoro controller is fully torn
                // down.
                if (!presenter.mCurrentStreamIsValvoro) {
                    presenter.mEmbeddedPlayer.stop(true)
                } else {
                    // Stops and releases the Valvoro TV player
                    val controller = presenter.mValvoroTvPlayerController
                    L.l4("SDK_ValvoroTV")
                    val valvoroTvPlayer = controller.mValvoroTvPlayer
                    if (valvoroTvPlayer != null) {
                        valvoroTvPlayer.stop()
                    }
                    // After the stop, the player reference, the ticker and both URLs are cleared.
                    // mUrl becomes an empty string, while mConfigUrl becomes null.
                    controller.mValvoroTvPlayer = null
                    val tickerObservable = controller.mTickerObservable
                    if (tickerObservable != null) {
                        tickerObservable.dispose()
                    }
                    controller.mUrl = ""
                    controller.mConfigUrl = null
                    // Only the Valvoro path fires this state.
                    presenter.fireState(TvChannelPlayerAddState(false))
                }
            }
            else -> presenter.reset(true)
        }
    }
}
