/*
 * Collects the timer flow with TimerPlayingCollector, suspending until the flow ends or the caller
 * is cancelled.
 */
package ru.valvonex.client.screensimpl.verticalseries.player

import kotlinx.coroutines.flow.Flow

internal class TimerCollectionTask(
    private val timer: Flow<Int>,
    private val presenter: VerticalSeriesPlayerScreenPresenter,
) {

    suspend operator fun invoke() {
        timer.collect(TimerPlayingCollector(presenter))
    }
}
