/*
 * Runs a one-second delayed start of TV playback for the flow screen, reading and writing
 * presenter state along the way.
 */
package ru.valvonex.client.screensimpl.flow

import kotlinx.coroutines.delay

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.FlowSurfaceEvent

internal class DelayedTvPlayerStarter(
    private val presenter: FlowScreenPresenter,
    private val flowSurfaceEvent: FlowSurfaceEvent,
    private val shouldStartFromZero: Boolean,
    private val onFinish: () -> Unit,
) {
    suspend fun start() {
        // Cancelling the coroutine during this delay skips every later step, onFinish included.
        delay(1000L)
        presenter.mIsTvOnVideoEndedTriggered.set(false)
        if (presenter.playerErrorsCanBeProcessed) {
            presenter.flowPlayerController.processFlowPlayback(
                flowSurfaceEvent,
                shouldStartFromZero,
                presenter.isVolumeOn,
                presenter.timeoutForOneFlowItemSec,
            )
        }
        // The job field is cleared and onFinish runs even when playback was skipped.
        presenter.mTvDelayedPlayerJob = null
        onFinish()
    }
}
