/*
 * Handles the set-PIN event by asking the state machine to move to the SET_PINCODE state and
 * firing that request on the presenter under the ChatEvents.SetPincode tag;
 * SetPincodeResultConsumer sees each answer as it is emitted.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository

internal fun ChatSetPincodeEventsProvider.handleSetPincode(
    chatPresenter: ChatPresenter,
    event: ChatEvents.SetPincode
) {
    chatPresenter.fire(
        mRepository.request(
            ChatStateMachineRepository.Parameters(ChatStateMachineRepository.Event.SET_PINCODE_EVENT, ChatStateMachineRepository.State.SET_PINCODE)
        )
            .doOnNext(
                SetPincodeResultConsumer(
                    this
                )
            ),
        ChatEvents.SetPincode::class.java,
        null
    )
}
