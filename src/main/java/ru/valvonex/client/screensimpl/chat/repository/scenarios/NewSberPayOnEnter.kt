/*
 * Appends the bubbles for entering the new-payment step, driven by a PaymentSubscriptionPayload
 * from ChatPaymentByNewSberPayInteractor. Unlike the existing-card handlers, it first purges items
 * matching UnsuccessfulResultFilter. It then shows a processing message in place of a card and buy
 * button, and it does not call ScenarioUtils. The event argument is never read.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentByNewSberPayInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentSubscriptionItemProvider.PaymentSubscription
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

internal class NewSberPayOnEnter(
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper
) : ((
    ChatStateMachineRepository.Event?,
    ChatPaymentByNewSberPayInteractor.PaymentSubscriptionPayload,
    Boolean
) -> Unit) {

    override fun invoke(
        event: ChatStateMachineRepository.Event?,
        payload: ChatPaymentByNewSberPayInteractor.PaymentSubscriptionPayload,
        enteredFromPaymentState: Boolean
    ) {
        if (!enteredFromPaymentState) {
            // removeIf drops every list element the filter predicate accepts, and it runs before
            // anything new is added.
            chatItems.removeIf(UnsuccessfulResultFilter)

            if (payload.showUpsaleWarning) {
                chatItems.add(PaymentSubscription.UPSALE_WARNING.create(resources, payload.currentSubscriptionTitle))
            }

            chatItems.add(Payment.PAYMENT_PROCESSING_MESSAGE.create(resources, null))

            // The change-payment button is added only when the payload's withChangePaymentMethod
            // is true.
            if (payload.withChangePaymentMethod) {
                chatItems.add(Payment.CHANGE_PAYMENT_BUTTON.create(resources, null))
            }
        }
    }
}
