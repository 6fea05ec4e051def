package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.models.billing.PaymentOption

internal class NewSbpBankErrorSectionClick(
    private val provider: ChatPaymentContentScreenEventsProvider,
    private val scenario: ChatContextData.ScenarioType.PaymentContent,
    private val event: ChatEvents.PaymentErrorMethodNewSbpBankEvent,
) : (@JvmSuppressWildcards PaymentOption, @JvmSuppressWildcards PaymentOption) -> Unit {

    override fun invoke(select: PaymentOption, accountPaymentOption: PaymentOption) {
        val rocketPaymentContentInteractor = provider.rocketPaymentContentInteractor
        rocketPaymentContentInteractor.paymentNewSbpImpression(scenario.purchaseOption)

        provider.rocketPaymentContentInteractor.errorPaymentMethodSectionClick(
            scenario.purchaseOption,
            provider.paymentMethodsInteractor.getPaymentMethod(select, null),
            select,
            provider.paymentMethodsInteractor.getPaymentMethod(accountPaymentOption, null),
            event.adapterPos + event.innerIndex + 1,
        )
    }
}
