/*
 * Handles a broadcast button click. It sends a rocket click event with the current button type and
 * text, then requests navigation tagged with the broadcast and the same button type. Both steps
 * read the presenter's screen state.
 */
package ru.valvonex.client.screensimpl.broadcast

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.client.screensimpl.broadcast.events.BroadcastClickEvent
import ru.valvonex.models.screen.initdata.BroadcastScreenInitData

internal class BroadcastClickConsumer(
    private val owner: BroadcastScreenPresenter,
) : Consumer<BroadcastClickEvent> {

    override fun accept(event: BroadcastClickEvent) {
        // A null screen state returns early, so in that case neither the rocket event nor
        // navigation happens.
        val broadcastScreenState = owner.mBroadcastScreenState ?: return
        val broadcastButtonInteractor = owner.mBroadcastButtonRocketInteractor
        val broadcastInfo = (owner.mInitData as BroadcastScreenInitData).broadcastInfo
        val broadcastButtonState = broadcastScreenState.broadcastUpdatingScreenState.broadcastButtonState

        broadcastButtonInteractor.createAndSendRocketEventByClickEvent(
            broadcastButtonType = broadcastButtonState.type,
            broadcastButtonText = broadcastButtonState.text,
            broadcastInfo = broadcastInfo,
            broadcastScreenState = broadcastScreenState,
        )

        // Navigation is requested only after the rocket event call has returned.
        owner.mNavigationInteractor.doBusinessLogic(
            BroadcastScreenPresenter.Tag.BroadcastPlayerInfo(
                broadcastInfo = (owner.mInitData as BroadcastScreenInitData).broadcastInfo,
                type = broadcastScreenState.broadcastUpdatingScreenState.broadcastButtonState.type
            )
        )
    }
}
