/*
 * Handles entry into the Google Play-only payment state, which behaves differently on first entry
 * and on reentry. On first entry it clears all payment bubbles and appends a Google Play message
 * and buy button, both built from `params`. On reentry it leaves the bubbles in place and only
 * clears the loading flag on the existing buy button.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.extensions.updateChatItem
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatButtonState
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

internal class PaymentOnlyFromGooglePlayActionHandler(
    private val chatItems: ArrayList<ChatItemState>,
    private val resourcesWrapper: ResourcesWrapper,
) : Function3<Event, Any?, Boolean, Unit> {

    override fun invoke(event: Event, params: Any?, isReentry: Boolean) {
        // `isReentry` is supplied by the state machine's `invoke` call; when it is false, the chat
        // is rebuilt from scratch.
        if (!isReentry) {
            ChatPaymentItemProvider.Payment.values().forEach { removeBubbles(chatItems, arrayOf(it)) }
            chatItems.add(ChatPaymentItemProvider.Payment.BUY_FROM_GOOGLE_PLAY_MESSAGE.create(resourcesWrapper, params))
            chatItems.add(ChatPaymentItemProvider.Payment.BUY_FROM_GOOGLE_PLAY_BUTTON.create(resourcesWrapper, params))
        } else {
            // `updateChatItem` looks up the `BUY_FROM_GOOGLE_PLAY_BUTTON` bubble already in the
            // list and mutates it as a `ChatButtonState`. `params` is ignored on this path, so the
            // button keeps whatever was set on the first entry.
            updateChatItem(chatItems, ChatPaymentItemProvider.Payment.BUY_FROM_GOOGLE_PLAY_BUTTON) { item: ChatButtonState ->
                item.apply {
                    // Only the loading flag changes, so the button stops showing progress while
                    // keeping its other fields from the first entry.
                    isLoading = false
                }
            }
        }
    }
}
