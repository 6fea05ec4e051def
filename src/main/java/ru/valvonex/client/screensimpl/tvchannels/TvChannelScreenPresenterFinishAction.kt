package ru.valvonex.client.screensimpl.tvchannels

import io.reactivex.rxjava3.functions.Action
import kotlinx.coroutines.launch

internal class TvChannelScreenPresenterFinishAction(
    private val presenter: TvChannelScreenPresenter
) : Action {

    /**
     * The finish pixel is sent immediately, while finish() is launched on mainScope.
     */
    override fun run() {
        presenter.pixelStatistics.sendFinish()
        presenter.mainScope.launch {
            presenter.finish()
        }
    }

}
