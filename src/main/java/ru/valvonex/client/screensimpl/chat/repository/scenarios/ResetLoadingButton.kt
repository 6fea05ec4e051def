/*
 * Stateless singleton callback that sets a chat button's isLoading to false;
 * GooglePlayEnterHandler passes it to updateChatItem.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.client.screensimpl.chat.state.ChatButtonState

object ResetLoadingButton : Function1<ChatButtonState, Unit>{
    override
    fun invoke(it: ChatButtonState) {
        it.isLoading = false
    }
}
