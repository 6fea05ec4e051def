/*
 * Error action for the broadcast status flow, shaped like the action that the kotlinx catch
 * operator takes: any failure puts the player into an error state with one fixed error code.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.screen.initdata.PlayerScreenErrorsInitData
import ru.valvonex.models.screen.state.livestream.BroadcastState

internal class CheckBroadcastStatusErrorLambda(
    private val presenter: LiveStreamContentCardScreenPresenter,
) : suspend (FlowCollector<BroadcastState>, Throwable) -> Unit {

    /**
     * The collector and the throwable are both ignored, so every failure gets the same code and
     * nothing is emitted afterwards.
     */
    override suspend fun invoke(p1: FlowCollector<BroadcastState>, p2: Throwable) {
        presenter.liveStreamPlayerInteractor.triggerErrorState(
            PlayerScreenErrorsInitData(
                errorCode = "EMPTY_MEDIA_SOURCE_ERROR",
            )
        )
    }
}
