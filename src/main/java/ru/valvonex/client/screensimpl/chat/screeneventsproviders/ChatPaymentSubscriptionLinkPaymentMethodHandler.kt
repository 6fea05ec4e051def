package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.models.screen.initdata.ChoosePaymentMethodInitData

/**
 * The payment-method payload is unused; this outcome takes the same error path as amount
 * exceed and plain activation errors.
 */
internal class ChatPaymentSubscriptionLinkPaymentMethodHandler(
    private val provider: ChatPaymentSubscriptionScreenEventsProvider,
    private val chatPresenter: ChatPresenter,
    private val scenario: ChatContextData.ScenarioType.PaymentSubscription,
) : (ChoosePaymentMethodInitData) -> Unit {
    override fun invoke(error: ChoosePaymentMethodInitData) {
        provider.handleActivateCertificateUpsaleTrialError(
            chatPresenter,
            scenario,
        )
    }
}
