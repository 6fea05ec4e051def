/*
 * Reads the auth item at the event's adapter position from the presenter's current screen state
 * and saves its input text into the shared chat context. It then fires the provider's validation
 * observable for that text and the item's authType, passing the state that setItemLoadingState
 * builds for the same position.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders


import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.extensions.setItemLoadingState
import ru.valvonex.client.screensimpl.chat.state.ChatAuthState

/**
 * Handles an AuthEmailOrPhone event: the typed email or phone is stored and validated, with the
 * typed item shown as loading.
 */
internal class ChatAuthScreenEventsProviderScreenEvents4(
    private val chatPresenter: ChatPresenter,
    private val chatContextData: ChatContextData,
    private val provider: ChatAuthScreenEventsProvider,
) {

    operator fun invoke(event: ChatEvents.AuthEmailOrPhone) {
        // The item at adapterPos must be a ChatAuthState, or the cast below throws.
        val adapterPosition = event.adapterPos

        // If mChatScreenState is null, nothing is stored and nothing is fired.
        chatPresenter.mChatScreenState?.let { chatScreenState ->
            val itemState = chatScreenState.items[adapterPosition] as ChatAuthState
            val emailPhone = itemState.inputText
            // This is written before firing, so the SMS-switch handlers read this input from
            // storedEmailOrPhone.
            chatContextData.storedEmailOrPhone = emailPhone
            val stateMachineState = itemState.authType
            chatPresenter.fire(
                provider.validateEmailOrPhone(
                    chatPresenter,
                    stateMachineState,
                    chatContextData,
                    emailPhone
                ),
                ChatEvents.AuthEmailOrPhone::class.java,
                chatScreenState.setItemLoadingState(adapterPosition))
        }
    }
}
