/*
 * Callback that takes a purchase option, a selected payment option and an optional second payment
 * option. It sends the existing-SberPay impression and the buy-button impression, resolves both
 * options to payment methods, and reports a section click at the event's adapter position. The
 * renewal flag comes from the scenario and the position from the event, and both are fixed at
 * construction.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PurchaseOption

internal class ChatChangePaymentMethodScreenEventsProviderGetScreenEvents16Lambda(private val screenEventsProvider: ChatChangePaymentMethodScreenEventsProvider, private val scenario: ChatContextData.ScenarioType.ChangePaymentMethod, private val event: ChatEvents.PaymentErrorMethodExistingSberPayEvent) : Function3<PurchaseOption, @ParameterName(name = "selectedPaymentOption") PaymentOption, @ParameterName(name = "paymentOption") PaymentOption?, Unit> {
  override fun invoke(purchaseOption: PurchaseOption, selectedPaymentOption: PaymentOption, paymentOption: PaymentOption?) {
    // Both impressions are sent before the lookups, so they still go out if a later lookup throws.
    screenEventsProvider.rocketInteractor.paymentExistingSberPayImpression(purchaseOption)
    screenEventsProvider.rocketInteractor.paymentBuyButtonImpression(purchaseOption, selectedPaymentOption, scenario.isRenew)
    val paymentMethodsInteractor = screenEventsProvider.paymentMethodsInteractor
    val selectedPaymentMethod = paymentMethodsInteractor.getPaymentMethod(selectedPaymentOption, null)
    // paymentOption may be null and is passed to the lookup unchanged. Both lookups use null for
    // the second argument.
    val paymentMethod = paymentMethodsInteractor.getPaymentMethod(paymentOption, null)
    val adapterPos = event.adapterPos
    screenEventsProvider.rocketInteractor.errorPaymentMethodSectionClick(purchaseOption, selectedPaymentMethod, selectedPaymentOption, paymentMethod, adapterPos)
  }
}
