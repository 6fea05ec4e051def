/*
 * Shows the form for paying with a new bank card and keeps its change-method button in step with
 * payment progress. A PAYMENT_PROCESS_UPDATE event only toggles that button. Any other event on a
 * non-first transition first clears failed results, then appends the input message, the card web
 * view, an optional change button and the agreements message.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.extensions.containsElement
import ru.valvonex.client.screensimpl.chat.extensions.updateChatItem
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentByNewBankCardInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

internal class NewBankCardEnter(
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper
) : (Event, Any?, Boolean) -> Unit {

    override fun invoke(chatParams: Event, args: Any?, isFirstTransitionInScenario: Boolean) {
        if (chatParams == Event.PAYMENT_PROCESS_UPDATE) {
            // The button is present only if the payload asked for it, so the update is skipped
            // when it is missing. In that case args must be a Boolean, as NewBankCardPayloadUpdate
            // expects.
            if (chatItems.containsElement(Payment.CHANGE_PAYMENT_BUTTON)) {
                chatItems.updateChatItem(Payment.CHANGE_PAYMENT_BUTTON, NewBankCardPayloadUpdate(args))
            }
        } else if (!isFirstTransitionInScenario) {
            args as ChatPaymentByNewBankCardInteractor.PaymentContentPayload

            // Удаляем все неуспешные результаты из чата
            chatItems.removeIf(UnsuccessfulResultFilter)

            with(chatItems) {
                add(
                    Payment.BANK_CARD_INPUT_MESSAGE.create(
                        resources,
                        args.extraDescription
                    )
                )
                add(Payment.BANK_CARD_WEB_VIEW.create(resources, args.template))
                // Example: withChangePaymentMethod false appends three items, while true appends
                // four.
                if (args.withChangePaymentMethod) {
                    add(Payment.CHANGE_PAYMENT_BUTTON.create(resources, null))
                }
                add(ChatPaymentItemProvider.Payment.PAYMENT_AGREEMENTS_MESSAGE.create(resources, null))
            }
        }
    }
}
