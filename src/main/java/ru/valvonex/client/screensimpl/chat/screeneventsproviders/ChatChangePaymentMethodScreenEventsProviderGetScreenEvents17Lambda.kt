/*
 * Callback for the new-SBP error path. It sends the new-SBP impression, resolves the selected
 * payment option and the optional one to payment methods, and reports a section click at the
 * event's adapter position.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PurchaseOption

internal class ChatChangePaymentMethodScreenEventsProviderGetScreenEvents17Lambda(private val screenEventsProvider: ChatChangePaymentMethodScreenEventsProvider, private val event: ChatEvents.PaymentErrorMethodNewSbpEvent) : Function3<PurchaseOption, @ParameterName(name = "selectedPaymentOption") PaymentOption, @ParameterName(name = "paymentOption") PaymentOption?, Unit> {
  override fun invoke(purchaseOption: PurchaseOption, selectedPaymentOption: PaymentOption, paymentOption: PaymentOption?) {
    // Unlike the existing-method callbacks, this one sends no buy-button impression, so it needs
    // no scenario.
    screenEventsProvider.rocketInteractor.paymentNewSbpImpression(purchaseOption)
    val paymentMethodsInteractor = screenEventsProvider.paymentMethodsInteractor
    val selectedPaymentMethod = paymentMethodsInteractor.getPaymentMethod(selectedPaymentOption, null)
    val paymentMethod = paymentMethodsInteractor.getPaymentMethod(paymentOption, null)
    // The raw adapter position is reported, with no inner offset added.
    val adapterPos = event.adapterPos
    screenEventsProvider.rocketInteractor.errorPaymentMethodSectionClick(purchaseOption, selectedPaymentMethod, selectedPaymentOption, paymentMethod, adapterPos)
  }
}
