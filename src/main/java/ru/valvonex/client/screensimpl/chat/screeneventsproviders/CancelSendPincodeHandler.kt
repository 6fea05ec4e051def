/*
 * Handles a cancel of the pincode send by asking the chat state machine repository for the
 * EDIT_PINCODE_EVENT transition and handing that request to the presenter.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository

class CancelSendPincodeHandler(
    private val chatPresenter: ChatPresenter,
    private val eventsProvider: ChatSetPincodeEventsProvider
) :
    suspend (ChatEvents.CancelSendPincode) -> Unit {

    override suspend fun invoke(from: ChatEvents.CancelSendPincode) {
        val request =
            eventsProvider.mRepository.request(ChatStateMachineRepository.Parameters(ChatStateMachineRepository.Event.EDIT_PINCODE_EVENT))
        // The third argument is null here, whereas SendPincodeHandler passes a screen state with
        // the tapped item set to loading.
        chatPresenter.fire(request, ChatEvents.CancelSendPincode::class.java, null)
    }

}
