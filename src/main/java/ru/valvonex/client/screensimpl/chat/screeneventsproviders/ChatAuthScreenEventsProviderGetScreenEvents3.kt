/*
 * Handles the continue button on the change-auth-data item. It reads the entered text from the
 * item at the event's adapter position and stores it as the email. When email auth is not needed,
 * it fires a change-email request whose state changes go to a handler that starts the timer on
 * CHANGE_FINISH_CODE_AUTH.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.extensions.handleState
import ru.valvonex.client.screensimpl.chat.extensions.setItemLoadingState
import ru.valvonex.client.screensimpl.chat.state.ChatChangeAuthDataState
import ru.valvonex.constants.ChangeAuthDataType

internal class ChatAuthScreenEventsProviderGetScreenEvents3(
    private val presenter: ChatPresenter,
    private val data: ChatContextData,
    private val provider: ChatAuthScreenEventsProvider
) {

    suspend operator fun invoke(value: ChatEvents.ChangeAuthDataContinueEvent) {
        val currentState = presenter.mChatScreenState
        currentState?.also { c ->
            val itemState = c.items[value.adapterPos] as ChatChangeAuthDataState
            // The email is stored and the click reported even when isNeedEmailAuth is true, in
            // which case no request is fired.
            data.storedEmail = itemState.inputText
            provider.mRocketAuthInteractor.onAuthScreenContinueButtonClicked()
            if (!data.isNeedEmailAuth) {
                presenter.fire(
                    provider.mChatChangeAuthDataInteractor.doChangeEmailBusinessLogic(
                        itemState.inputText,
                        ChangeAuthDataType.ADD_EMAIL_PHONE,
                        true
                    ).handleState(
                        ChatAuthScreenEventsProviderGetScreenEvents311(provider, presenter)
                    ),
                    ChatEvents.ChangeAuthDataContinueEvent::class.java,
                    c.setItemLoadingState(value.adapterPos)
                )
            }
        }
    }
}
