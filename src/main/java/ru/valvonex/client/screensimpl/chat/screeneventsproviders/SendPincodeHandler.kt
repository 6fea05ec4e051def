/*
 * Handles a send-pincode tap. It runs the send interactor, maps its Boolean result through
 * SendPincodeResultMapper into a state machine request, and hands that chain to the presenter with
 * a screen state that marks the tapped item as loading.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.extensions.setItemLoadingState

class SendPincodeHandler(private val chatPresenter: ChatPresenter,
    private val eventsProvider: ChatSetPincodeEventsProvider,
    private val chatContextData: ChatContextData
) : suspend (ChatEvents.SendPincode) -> Unit {

    override suspend fun invoke(from: ChatEvents.SendPincode) {
        // The flatMap runs only after the interactor emits, so the state machine is asked only
        // once the send result is known.
        val request = eventsProvider.mSendPincodeInteractor.doBusinessLogic(null)
            .flatMap(SendPincodeResultMapper(eventsProvider, chatContextData, chatPresenter))
        chatPresenter.fire(
            request, ChatEvents.SendPincode::class.java, chatPresenter.mChatScreenState
                ?.setItemLoadingState(from.adapterPos)
        )

    }

}
