/*
 * Appends the error-step bubbles when the payment-error state is entered: an error message, the
 * collapsed choose-method message and a payment-method choice. The payload is expected to hold the
 * payment methods. The exit action removes all three by type.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import java.util.ArrayList

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.billing.interactors.PaymentMethodsInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatChangePaymentMethodItemProvider
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

@Suppress("DuplicatedCode")
internal class PaymentErrorEnterAction(
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper,
) : (ChatStateMachineRepository.Event, Any?, Boolean) -> Unit {
    override fun invoke(event: ChatStateMachineRepository.Event, data: Any?, flag: Boolean) {
        // This is a nullable cast, so a null payload passes through as null, but a non-null
        // payload of any other type throws a ClassCastException.
        val paymentMethods = data as PaymentMethodsInteractor.PaymentMethods?
        chatItems.apply {
            add(
                ChatPaymentItemProvider.Payment.PAYMENT_ERROR_MESSAGE.create(resources, null)
            )
            add(ChatChangePaymentMethodItemProvider.ChangePaymentMethod.CHOOSE_METHOD_MESSAGE_COLLAPSED.create(resources, null))
            // Only this bubble receives the payment methods, while the other two get null. The
            // list order follows the add order: error, collapsed message, choice.
            add(
                ChatPaymentItemProvider.Payment.PAYMENT_ERROR_METHODS_CHOICE.create(resources, paymentMethods)
            )
        }
    }
}
