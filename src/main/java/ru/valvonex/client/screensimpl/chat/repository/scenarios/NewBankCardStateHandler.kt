/*
 * Enter callback for the new-bank-card subscription step. It either fills the shared chat list
 * with the card-entry bubbles or, on a payment-process update, toggles the change-payment button
 * already in that list. The state machine passes the event, a second argument whose type depends
 * on that event, and a Boolean flag. Bubbles are appended only when that flag is false, so a later
 * call with it set does not duplicate them. NewBankCardExitHandler removes the same types when the
 * step is left.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import java.util.ArrayList


import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.extensions.containsElement
import ru.valvonex.client.screensimpl.chat.extensions.updateChatItem
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentByNewBankCardInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatLinkPaymentMethodItemProvider
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentSubscriptionItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatButtonState
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

internal class NewBankCardStateHandler(
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val event = p1 as ChatStateMachineRepository.Event
        // Cast before the branch, so a non-Boolean third argument throws even on a process update.
        val isReEntry = p3 as Boolean

        if (event == ChatStateMachineRepository.Event.PAYMENT_PROCESS_UPDATE) {
            // On this event the second argument is a Boolean rather than a payload, and the
            // button's isEnabled simply mirrors it: true enables the button, false disables it.
            val isProcessBuy = p2 as Boolean

            // If the button was never added, because the payload had
            // withChangePaymentMethod=false, nothing is updated.
            if (chatItems.containsElement(ChatPaymentItemProvider.Payment.CHANGE_PAYMENT_BUTTON)) {
                chatItems.updateChatItem(ChatPaymentItemProvider.Payment.CHANGE_PAYMENT_BUTTON) { changePaymentButton: ChatButtonState ->
                    changePaymentButton.isEnabled = isProcessBuy
                }
            }
        } else {
            if (!isReEntry) {
                val payload = p2 as ChatPaymentByNewBankCardInteractor.PaymentSubscriptionPayload
                // The warning is shown only when no change-payment button follows. For example,
                // withChangePaymentMethod=true with showUpsaleWarning=true adds the button but no
                // warning.
                if (payload.withChangePaymentMethod.not() && payload.showUpsaleWarning) {
                    chatItems.add(
                        ChatPaymentSubscriptionItemProvider.PaymentSubscription.UPSALE_WARNING.create(resources,
                            payload.currentSubscriptionTitle
                        )
                    )
                }
                // The card-entry message carries the payload's extra description, and the web view
                // that follows is built from payload.template.
                chatItems.add(
                    ChatPaymentItemProvider.Payment.BANK_CARD_INPUT_MESSAGE.create(resources,
                        payload.extraDescription
                    )
                )
                chatItems.add(
                    ChatPaymentItemProvider.Payment.BANK_CARD_WEB_VIEW.create(resources,
                        payload.template
                    )
                )

                if (payload.withChangePaymentMethod) {
                    chatItems.add(ChatPaymentItemProvider.Payment.CHANGE_PAYMENT_BUTTON.create(resources, null))
                }

                // Exactly one agreements bubble is added per entry: the link-method variant for
                // trials, and the payment variant otherwise.
                if (payload.isTrial) {
                    chatItems.add(
                        ChatLinkPaymentMethodItemProvider.LinkPaymentMethod.BANK_CARD_INPUT_AGREEMENTS_MESSAGE.create(
                            resources, null
                        )
                    )
                } else {
                    chatItems.add(ChatPaymentItemProvider.Payment.PAYMENT_AGREEMENTS_MESSAGE.create(resources, null))
                }
            }
        }
        return Unit
    }
}
