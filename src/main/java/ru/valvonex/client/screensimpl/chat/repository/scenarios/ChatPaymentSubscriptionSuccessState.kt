/*
 * Sets up the chat state for a successful subscription purchase. On every entry, back-stack
 * re-entry included, it empties the shared chatItems list, then shows a result message, a
 * notifications prompt and two buttons. This class registers no exit handler and no transitions.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentSubscriptionItemProvider.PaymentSubscription
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.statemachine.State

/**
 * State – Успешная покупка SUBSCRIPTION
 *  (сообщение SUCCESS_RESULT_MESSAGE, сообщение ENABLE_NOTIFICATIONS_MESSAGE, кнопка ENABLE_NOTIFICATIONS_BUTTON, кнопка NOT_NOW_BUTTON)
 */
internal class ChatPaymentSubscriptionSuccessState(
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper
) : (ChatMachineState) -> Unit {
    override fun invoke(stateImplementation: ChatMachineState) {
        with(stateImplementation) {

            // Clearing first means no earlier payment bubble stays above the result. All four
            // items get the same payload unchecked, so how it is read is left to each item's
            // create.
            onEnter { _, payload, _: Boolean ->
                chatItems.clear()
                chatItems.add(
                    PaymentSubscription.SUCCESS_RESULT_MESSAGE.create(
                        resources, payload
                    )
                )
                chatItems.add(
                    PaymentSubscription.ENABLE_NOTIFICATIONS_MESSAGE.create(
                        resources, payload
                    )
                )
                chatItems.add(
                    PaymentSubscription.ENABLE_NOTIFICATIONS_BUTTON.create(
                        resources, payload
                    )
                )
                chatItems.add(
                    PaymentSubscription.NOT_NOW_BUTTON.create(
                        resources, payload
                    )
                )
            }

        }
    }
}
