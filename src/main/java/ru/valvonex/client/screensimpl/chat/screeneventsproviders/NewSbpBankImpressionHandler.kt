/*
 * Reports analytics for a bank picked from the SBP list: a new-SBP impression, then a section
 * click for that bank's subitem.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.screen.state.payment.ChatPaymentMethodState

internal class NewSbpBankImpressionHandler(
    private val provider: ChatChangePaymentMethodScreenEventsProvider,
    private val event: ChatEvents.PaymentMethodNewSbpBankEvent,
) : (PurchaseOption, PaymentOption, PaymentOption?) -> Unit {
    override operator fun invoke(option: PurchaseOption, paymentMethod1: PaymentOption, paymentMethod2: PaymentOption?) {
        provider.rocketInteractor.paymentNewSbpImpression(option)
        val paymentMethod = provider.paymentMethodsInteractor.getPaymentMethod(paymentMethod1, null)
        // Takes the first subitem whose title equals the event's bankName. The result is null if
        // the method, its subitems or a match is missing.
        val methodByBank: ChatPaymentMethodState? = paymentMethod?.subitems?.find {
            it.title == event.bankName
        }
        // With adapterPos 3 and innerIndex 0, the reported position is 4.
        val position = event.adapterPos + event.innerIndex + 1
        provider.rocketInteractor.paymentMethodSectionClick(methodByBank, position)
    }
}
