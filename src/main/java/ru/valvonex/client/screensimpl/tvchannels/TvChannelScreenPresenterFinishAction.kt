package ru.valvonex.client.screensimpl.tvchannels

import io.reactivex.rxjava3.functions.Action
import kotlinx.coroutines.launch

internal class TvChannelScreenPresenterFinishAction(
    private val presenter: TvChannelScreenPresenter
) : Action {

    /**
     * The finish pixel is sent immediately, while the full reset is launched on mainScope (as the
     * channel player's TvChannelPlayerScreenPresenterLambda45 resets on the UI thread).
     */
    override fun run() {
        presenter.pixelStatistics.sendFinish()
        presenter.mainScope.launch {
            presenter.reset(true)
        }
    }

}
