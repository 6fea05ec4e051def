/*
 * Callback for the existing-SBP error path, built the same way as the existing-SberPay one. It
 * sends the existing-SBP impression and the buy-button impression flagged with scenario.isRenew.
 * It then resolves both payment options to payment methods and reports a section click at the
 * event's adapter position.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PurchaseOption

internal class ChatChangePaymentMethodScreenEventsProviderGetScreenEvents19Lambda(private val screenEventsProvider: ChatChangePaymentMethodScreenEventsProvider, private val scenario: ChatContextData.ScenarioType.ChangePaymentMethod, private val event: ChatEvents.PaymentErrorMethodExistingSbpEvent) : Function3<PurchaseOption, @ParameterName(name = "selectedPaymentOption") PaymentOption, @ParameterName(name = "paymentOption") PaymentOption?, Unit> {
  override fun invoke(purchaseOption: PurchaseOption, selectedPaymentOption: PaymentOption, paymentOption: PaymentOption?) {
    screenEventsProvider.rocketInteractor.paymentExistingSbpImpression(purchaseOption)
    // The renewal flag comes from the scenario captured at construction, not from any invoke
    // argument.
    screenEventsProvider.rocketInteractor.paymentBuyButtonImpression(purchaseOption, selectedPaymentOption, scenario.isRenew)
    val paymentMethodsInteractor = screenEventsProvider.paymentMethodsInteractor
    val selectedPaymentMethod = paymentMethodsInteractor.getPaymentMethod(selectedPaymentOption, null)
    // A null paymentOption reaches the lookup unchanged, with null as the second argument, the
    // same as for the selected option.
    val paymentMethod = paymentMethodsInteractor.getPaymentMethod(paymentOption, null)
    val adapterPos = event.adapterPos
    screenEventsProvider.rocketInteractor.errorPaymentMethodSectionClick(purchaseOption, selectedPaymentMethod, selectedPaymentOption, paymentMethod, adapterPos)
  }
}
