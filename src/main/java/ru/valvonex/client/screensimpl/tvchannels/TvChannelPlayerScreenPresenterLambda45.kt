/*
 * Runs on disposal: sends the pixel finish statistic on the calling thread, then resets the
 * presenter on the UI thread.
 */
package ru.valvonex.client.screensimpl.tvchannels

import io.reactivex.rxjava3.functions.Action
import ru.valvonex.utils.ThreadUtils

class TvChannelPlayerScreenPresenterLambda45(private val presenter: TvChannelPlayerScreenPresenter) : Action {
    override fun run() {
        presenter.mPixelStatistics.sendFinish()
        ThreadUtils.runOnUiThread{ presenter.reset(true) }
    }
}
