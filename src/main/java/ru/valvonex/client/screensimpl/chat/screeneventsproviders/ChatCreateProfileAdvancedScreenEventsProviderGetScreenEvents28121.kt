/*
 * Turns the result of saving profile settings into a request for the chat state machine's
 * SETTINGS_SAVED step; the settings-save chain applies it through flatMap.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineAnswer
import ru.valvonex.mapi.result.RequestResult

internal class ChatCreateProfileAdvancedScreenEventsProviderGetScreenEvents28121 internal constructor(
    private val provider: ChatCreateProfileAdvancedScreenEventsProvider
) : Function<Boolean, ObservableSource<RequestResult<ChatStateMachineAnswer>>> {
    /**
     * The Boolean received is not inspected, so every value emitted by the settings save produces
     * the same request, sent without a payload.
     */
    override fun apply(it: Boolean): ObservableSource<RequestResult<ChatStateMachineAnswer>> = provider.mChatEventInteractor.doBusinessLogic(
        ChatStateMachineRepository.Parameters(
            event = ChatStateMachineRepository.Event.SETTINGS_SAVED
        )
    )
}
