/*
 * When the chat is closed, reports a confirm click after a successful code login or a continue
 * click after a successful profile creation. Any other state does nothing.
 */
package ru.valvonex.client.screensimpl.chat

import ru.valvonex.client.screensimpl.chat.events.ChatEvents.CloseChat
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository

internal suspend fun ChatPresenter.handleCloseChatState(event: CloseChat) {
    when (currentState) {
        ChatStateMachineRepository.State.CODE_LOGIN_SUCCESSFUL -> {
            mRocketCodeLoginInteractor.sendConfirmClick()
        }

        ChatStateMachineRepository.State.PROFILE_CREATE_SUCCESSFUL -> {
            mRocketProfilesInteractor.sendContinueClick()
        }

        else -> { /* do nothing */ }
    }
}
