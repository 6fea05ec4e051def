/*
 * Reacts to each ticker emission by pushing a fresh LiveStreamTimerState to the presenter. It then
 * calls the presenter's timer handling again once the refresh category for the broadcast start
 * time no longer matches the stored broadcastRefreshStatus.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.LiveStreamContentCardScreenPresenter.BroadCastsRefresh
import ru.valvonex.models.screen.state.livestream.LiveStreamTimerState

/**
 * The emitted value is ignored, so a flow of any type can drive it; only the fact that something
 * was emitted matters.
 */
internal class HandleTimerBroadcastCollector<T>(private val presenter: LiveStreamContentCardScreenPresenter) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        presenter.mainBlockInteractor.apply {
            // A null broadcastStartTime is passed as 0L here and in the category check below.
            val broadcastTimerState = LiveStreamTimerState(
                    formatDayHourTime(broadcastStartTime ?: 0L)
            )
            presenter.fireState(broadcastTimerState, LiveStreamTimerState::class.java)
        }

        presenter.apply {
            // Restart the ticker once the refresh interval category has changed
            if (broadcastRefreshStatus != BroadCastsRefresh.getTypeByLeftTime(
                            mainBlockInteractor.broadcastStartTime ?: 0L)) {
                handleTimerBroadcast()
            }
        }
    }
}
