/*
 * Sends a rocket display event for the broadcast button, using the button type and text from the
 * presenter's current screen state; nothing is sent while that state is null.
 */
package ru.valvonex.client.screensimpl.broadcast

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.client.screensimpl.broadcast.events.BroadcastButtonVisibleEvent
import ru.valvonex.models.screen.initdata.BroadcastScreenInitData

internal class BroadcastButtonVisibleConsumer(
    private val owner: BroadcastScreenPresenter,
) : Consumer<BroadcastButtonVisibleEvent> {

    override fun accept(event: BroadcastButtonVisibleEvent) {
        val broadcastScreenState = owner.mBroadcastScreenState ?: return
        val broadcastButtonInteractor = owner.mBroadcastButtonRocketInteractor
        // Assumes mInitData is a BroadcastScreenInitData; any other type makes the cast throw
        // ClassCastException.
        val broadcastInfo = (owner.mInitData as BroadcastScreenInitData).broadcastInfo
        val broadcastButtonState = broadcastScreenState.broadcastUpdatingScreenState.broadcastButtonState

        broadcastButtonInteractor.createAndSendRocketEventByDisplayEvent(
            broadcastButtonType = broadcastButtonState.type,
            broadcastButtonText = broadcastButtonState.text,
            broadcastInfo = broadcastInfo,
            broadcastScreenState = broadcastScreenState,
        )
    }
}
