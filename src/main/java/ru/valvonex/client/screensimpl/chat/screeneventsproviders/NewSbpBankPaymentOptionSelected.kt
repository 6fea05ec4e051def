package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PurchaseOption

/**
 * Обработчик выбора опции оплаты для нового СБП с конкретным банком.
 */
internal class NewSbpBankPaymentOptionSelected(
    private val provider: ChatPaymentSubscriptionScreenEventsProvider,
    private val event: ChatEvents.PaymentMethodNewSbpBankEvent
) : (PurchaseOption, PaymentOption, PaymentOption?) -> Unit {

    override fun invoke(
        selectedDuration: PurchaseOption,
        paymentOption: PaymentOption,
        intermediateOption: PaymentOption?
    ): Unit = with(provider) {
        // Логируем показ выбора нового СБП
        rocketPaymentSubscriptionInteractor.paymentNewSbpImpression(selectedDuration)

        // Получаем состояние метода оплаты для логирования
        val rootPaymentMethod = paymentMethodsInteractor.getPaymentMethod(paymentOption, null)
        // Takes the first subitem whose title equals bankName. If the root method or its subitems
        // are null, or nothing matches, null is reported as the selected method. The position is
        // counted past adapterPos: adapterPos 3 and innerIndex 0 give 4.
        val selectedPaymentMethod = rootPaymentMethod?.subitems?.find { it.title == event.bankName }

        // Логируем клик по конкретному банку
        rocketPaymentSubscriptionInteractor.paymentMethodSectionClick(
            selectedPaymentMethod,
            event.adapterPos + event.innerIndex + 1
        )
    }
}
