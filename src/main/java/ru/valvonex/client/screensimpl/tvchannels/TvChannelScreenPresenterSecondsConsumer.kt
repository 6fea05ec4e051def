/*
 * On each seconds tick, asks the presenter's cast meter whether the current program has changed.
 * When the meter reports a new EPG id, that id is pushed into channel statistics and the presenter
 * before the statistics payload is refreshed.
 */
package ru.valvonex.client.screensimpl.tvchannels

import ru.valvonex.client.player.SecondsConsumer
import ru.valvonex.logging.L

internal class TvChannelScreenPresenterSecondsConsumer(
    private val presenter: TvChannelScreenPresenter
) : SecondsConsumer {

    override fun consume(seconds: Int) {
        // With no cast meter the tick does nothing. The seconds value itself is never read.
        presenter.tvCastMeter?.let { castMeter ->
            castMeter.checkProgramChanged { epgId ->
                L.l4(TvChannelScreenPresenter.TAG, "mTvCastMeter.checkProgramChanged(epgId -> { ... }) - epgId: $epgId")
                presenter.channelsStatistics.setEpgChanged(epgId)
                presenter.epgId = epgId
                presenter.actualizeStatisticsPayload()
            }
        }
    }

}
