/*
 * Copies the pair into an email registration item's password and repeat fields, with empty strings
 * for a null pair, and sets isConfirmPasswordHidden to false.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.client.screensimpl.chat.state.ChatEmailRegisterState

internal class ChatAuthPasswordFieldsUpdate(
    private val passwordAndPassConfirm: kotlin.Pair<String, String>?
) : (Any?) -> Unit {

    override fun invoke(chatItem: Any?) {
        (chatItem as ChatEmailRegisterState).apply {
            password = passwordAndPassConfirm?.first.orEmpty()
            passwordRepeated = passwordAndPassConfirm?.second.orEmpty()
            isConfirmPasswordHidden = false
        }
    }
}
