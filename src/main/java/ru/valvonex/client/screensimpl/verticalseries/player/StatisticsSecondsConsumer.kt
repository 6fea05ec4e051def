/*
 * Implements SecondsConsumer: each second count becomes a presenter statistics block, run through
 * runInMainScopeWithPlayer.
 */
package ru.valvonex.client.screensimpl.verticalseries.player

import ru.valvonex.client.player.SecondsConsumer

class StatisticsSecondsConsumer(
    private val presenter: VerticalSeriesPlayerScreenPresenter) : SecondsConsumer {

    override fun consume(seconds: Int) {
        presenter.runInMainScopeWithPlayer(presenter.statisticsSecondsSendBlock(seconds))
    }
}
