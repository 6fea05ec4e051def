/*
 * Callback for a new SBP payment through a specific bank. It first reports the new-SBP impression.
 * It then searches the chosen option's method subitems for the one whose title equals the event's
 * bank name and reports a section click for that subitem.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlin.Unit
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.screen.state.payment.ChatPaymentMethodState

/**
 * Action с заранее захваченными зависимостями.
 * Вызывается в [ChatPaymentContentScreenEventsProvider.showNewSbpPaymentByBank].
 */
internal class NewSbpBankEventHandlerAction(
    private val provider: ChatPaymentContentScreenEventsProvider,
    private val scenario: ChatContextData.ScenarioType.PaymentContent,
    private val event: ChatEvents.PaymentMethodNewSbpBankEvent,
) : (PaymentOption, PaymentOption?) -> Unit {

    override fun invoke(
        paymentOption: PaymentOption,
        otherPaymentOption: PaymentOption?
    ) {
        with (provider) {
            rocketPaymentContentInteractor.paymentNewSbpImpression(scenario.purchaseOption)

            // This stays null when the method, its subitems or a matching title is missing, and in
            // that case the section click is still sent with null.
            var newSbpPaymentMethod: ChatPaymentMethodState? = null
            paymentMethodsInteractor
                .getPaymentMethod(
                    paymentOption,
                    null
                )?.let { paymentMethod ->
                    paymentMethod.subitems?.let { subitems ->
                        for (subitem in subitems) {
                            // Titles are compared by exact equality, and the first match ends the
                            // search.
                            if (subitem.title == event.bankName) {
                                newSbpPaymentMethod = subitem
                                break
                            }
                        }
                    }
                }
            // The position counts past the parent row: adapterPos 3 with innerIndex 0 gives 4.
            rocketPaymentContentInteractor
                .paymentMethodSectionClick(
                    newSbpPaymentMethod,
                    event.adapterPos + event.innerIndex + 1,
                )
        }
    }
}
