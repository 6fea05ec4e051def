/*
 * Handles events from the TV channel screen's Rx streams for TvChannelScreenPresenter, writing
 * into its fields and calling its methods. One consumer throttles playback-info reports driven by
 * the watch-seconds counter. One switches the screen to a newly chosen channel and reloads its
 * casts. One handles stream errors by reporting API failures, publishing a "player not added"
 * state and resetting the presenter.
 */
package ru.valvonex.client.screensimpl.tvchannels

import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.flow.flowOf
import ru.valvonex.mapi.exception.ApiException
import ru.valvonex.models.screen.initdata.TvChannelInitData
import ru.valvonex.models.screen.state.TvChannelPlayerAddState
import ru.valvonex.models.tv.TvChannel

internal class TvChannelScreenPresenterWatchSecondsConsumer(
    private val presenter: TvChannelScreenPresenter
) : Consumer<Int> {

    override fun accept(seconds: Int) {
        // Zero and negative counts never report. Example: 240 with lastWatchSecond 120 reports and
        // stores 240, a repeated 240 is skipped, and 250 is skipped because it is not a multiple
        // of 120.
        if (seconds > 0) {
            // Playback info is reported once per every 120 watched seconds
            if (presenter.lastWatchSecond != seconds && seconds % 120 == 0) {
                presenter.lastWatchSecond = seconds
                presenter.embeddedPlayerStatisticsController.onPlaybackInfo(false)
            }
        }
    }

}

internal class TvChannelScreenPresenterChannelConsumer(
    private val presenter: TvChannelScreenPresenter
) : Consumer<TvChannel> {

    /**
     * Throws ClassCastException if initData is not a TvChannelInitData. The three fields are
     * written before loadChannelCasts, so that call runs with the new channel already in initData.
     */
    override fun accept(channel: TvChannel) {
        (presenter.initData as TvChannelInitData).channelId = channel.id
        (presenter.initData as TvChannelInitData).channelName = channel.title
        (presenter.initData as TvChannelInitData).isPaid = channel.is_paid
        presenter.loadChannelCasts()
    }

}

internal class TvChannelScreenPresenterConsumer(
    private val presenter: TvChannelScreenPresenter
) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        // Only ApiException is reported to statistics as a network error, but every throwable
        // still reaches the state update and reset below.
        if (t is ApiException) {
            presenter.embeddedPlayerStatisticsController.notifyDataError(
                    t,
                    "tv_channel",
                    "NETWORK_ERROR");
        }

        // The false player-add state is fired before reset(true) runs.
        presenter.tryFireUseCase(flowOf(TvChannelPlayerAddState(false)), TvChannelPlayerAddState::class.java, null)
        presenter.reset(true)
    }

}
