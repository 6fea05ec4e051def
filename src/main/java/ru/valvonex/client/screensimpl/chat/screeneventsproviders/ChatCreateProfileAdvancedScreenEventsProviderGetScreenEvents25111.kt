/*
 * Maps the result of the avatar edit to a request for the chat state machine's SELECT_AVATAR step;
 * it serves as the flatMap step after an avatar is saved.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineAnswer
import ru.valvonex.mapi.result.RequestResult

internal class ChatCreateProfileAdvancedScreenEventsProviderGetScreenEvents25111 internal constructor(
    private val provider: ChatCreateProfileAdvancedScreenEventsProvider
) : Function<Boolean, ObservableSource<RequestResult<ChatStateMachineAnswer>>> {
    /**
     * The Boolean from the edit is ignored: any emitted value, true or false, leads to the same
     * request, sent with no payload.
     */
    override fun apply(it: Boolean): ObservableSource<RequestResult<ChatStateMachineAnswer>> = provider.mChatEventInteractor.doBusinessLogic(
        ChatStateMachineRepository.Parameters(
            event = ChatStateMachineRepository.Event.SELECT_AVATAR
        )
    )
}
