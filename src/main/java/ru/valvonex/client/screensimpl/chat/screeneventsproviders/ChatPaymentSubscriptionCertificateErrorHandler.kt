/*
 * Routes a failed certificate activation to the provider's shared upsale-trial error handling,
 * passing along the presenter and scenario it was built with. The
 * CertificateActivationResultInitData argument is not read, so error details do not change the
 * outcome.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.models.screen.initdata.CertificateActivationResultInitData

internal class ChatPaymentSubscriptionCertificateErrorHandler(
    private val provider: ChatPaymentSubscriptionScreenEventsProvider,
    private val chatPresenter: ChatPresenter,
    private val scenario: ChatContextData.ScenarioType.PaymentSubscription,
) : (CertificateActivationResultInitData) -> Unit {
    override fun invoke(error: CertificateActivationResultInitData) {
        provider.handleActivateCertificateUpsaleTrialError(
            chatPresenter,
            scenario,
        )
    }
}
