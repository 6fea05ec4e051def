/*
 * Routes the amount-exceed outcome of certificate activation to the provider's shared upsale-trial
 * error handling. The AmountExceedNewInitData payload is never read, so this outcome behaves
 * exactly like other activation failures.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.models.screen.initdata.AmountExceedNewInitData

internal class ChatPaymentSubscriptionAmountExceedHandler(
    private val provider: ChatPaymentSubscriptionScreenEventsProvider,
    private val chatPresenter: ChatPresenter,
    private val scenario: ChatContextData.ScenarioType.PaymentSubscription,
) : (AmountExceedNewInitData) -> Unit {
    override fun invoke(error: AmountExceedNewInitData) {
        provider.handleActivateCertificateUpsaleTrialError(
            chatPresenter,
            scenario,
        )
    }
}
