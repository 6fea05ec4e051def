/*
 * Turns timer ticks into timeline position refreshes, ignoring each tick's Int value.
 */
package ru.valvonex.client.screensimpl.verticalseries.player

import kotlinx.coroutines.flow.FlowCollector

class TimerPlayingCollector(
    private val presenter: VerticalSeriesPlayerScreenPresenter,
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        // While paused, ticks do nothing.
        if (presenter.isPlaying) {
            presenter.updateTimelinePlayerPosition(currentIndex = presenter.currentIndex)
        }
    }
}
