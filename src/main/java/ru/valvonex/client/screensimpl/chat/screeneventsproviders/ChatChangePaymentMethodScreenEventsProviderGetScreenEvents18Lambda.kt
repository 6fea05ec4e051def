/*
 * Callback for choosing a bank in the new-SBP error section. It sends the new-SBP impression,
 * resolves both payment options to payment methods, and reports a section click at a position
 * computed from the event.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PurchaseOption

internal class ChatChangePaymentMethodScreenEventsProviderGetScreenEvents18Lambda(private val screenEventsProvider: ChatChangePaymentMethodScreenEventsProvider, private val event: ChatEvents.PaymentErrorMethodNewSbpBankEvent) : Function3<PurchaseOption, @ParameterName(name = "selectedPaymentOption") PaymentOption, @ParameterName(name = "paymentOption") PaymentOption?, Unit> {
  override fun invoke(purchaseOption: PurchaseOption, selectedPaymentOption: PaymentOption, paymentOption: PaymentOption?) {
    screenEventsProvider.rocketInteractor.paymentNewSbpImpression(purchaseOption)
    val paymentMethodsInteractor = screenEventsProvider.paymentMethodsInteractor
    val selectedPaymentMethod = paymentMethodsInteractor.getPaymentMethod(selectedPaymentOption, null)
    val paymentMethod = paymentMethodsInteractor.getPaymentMethod(paymentOption, null)
    // position of the chosen bank, counted from the section's own position
    val position = (event.adapterPos + event.innerIndex) + 1
    screenEventsProvider.rocketInteractor.errorPaymentMethodSectionClick(purchaseOption, selectedPaymentMethod, selectedPaymentOption, paymentMethod, position)
  }
}
