/*
 * Update lambda for the code step's timer button: it only hides the success icon, leaving tries
 * and spam text untouched.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.client.screensimpl.chat.state.ChatAskPhoneNumberButtonState

/**
 * Скрываем иконку об успешном вводе кода
 */
internal class ChatAuthResetSuccessIcon : (ChatAskPhoneNumberButtonState) -> Unit {
    override fun invoke(state: ChatAskPhoneNumberButtonState) {
        state.showSuccessIcon = false
    }
}
