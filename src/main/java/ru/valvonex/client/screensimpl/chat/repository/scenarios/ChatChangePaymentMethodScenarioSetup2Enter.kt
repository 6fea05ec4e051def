/*
 * Entry action for the amount-exceeded step. Given a PaymentErrorPayload as extra, it appends
 * three items to chatItems: an error bubble naming the card that was tried, the collapsed method
 * header and a list of alternative payment methods. ChatChangePaymentMethodScenarioSetup2Exit
 * passes the same three kinds to removeBubbles.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import java.util.ArrayList

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.billing.BillingUtils
import ru.valvonex.client.screensimpl.chat.interactor.payment.PaymentErrorPayload
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatChangePaymentMethodItemProvider
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.models.billing.CardNumberVariant

internal class ChatChangePaymentMethodScenarioSetup2Enter(
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper
) : (ChatStateMachineRepository.Event, Any?, Boolean) -> Unit {

    override fun invoke(event: ChatStateMachineRepository.Event, extra: Any?, payload: Boolean) {
        // Precondition: extra must be a PaymentErrorPayload or this cast throws. After the cast,
        // extra is smart-cast for the lines below, and event and payload are unused.
        extra as PaymentErrorPayload
        // The card label is the tried account's title masked by getHiddenCardNumber in SHORT form.
        // It is null when there is no tried account or no title.
        chatItems.add(
            ChatPaymentItemProvider.Payment.AMOUNT_EXCEED_ERROR_MESSAGE.create(
                resources, extra.triedPsAccount?.title?.let { BillingUtils.getHiddenCardNumber(it, CardNumberVariant.SHORT) }
            )
        )
        chatItems.add(ChatChangePaymentMethodItemProvider.ChangePaymentMethod.CHOOSE_METHOD_MESSAGE_COLLAPSED.create(resources, null))
        chatItems.add(
            ChatPaymentItemProvider.Payment.PAYMENT_ERROR_METHODS_CHOICE.create(resources, extra.paymentMethods)
        )
    }
}
