/*
 * Handles the primary button click of the upsale trial offer in the payment-subscription chat. It
 * reports the click, marks the scenario's back-navigation type, then starts certificate
 * activation. Activation gets four outcome handlers, all built from the same provider, presenter
 * and scenario. States emitted by the activation stream are discarded through the empty mapper,
 * and the subscription is bound to the presenter.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.constants.CertificateActivationType

class ChatPaymentSubscriptionUpsaleTrialClickHandler(
    private val provider: ChatPaymentSubscriptionScreenEventsProvider,
    private val chatPresenter: ChatPresenter,
) {

    operator fun invoke(
        event: ChatEvents.UpsaleTrialIziToIviPrimaryButtonClickEvent,
    ) {
        with(provider) {
            // The click is reported before the scenario check. It is therefore sent even when the
            // current scenario is not payment subscription and the handler returns without
            // activating.
            rocketUpsaleTrialIziToIviInteractor.primaryButtonClick()
            val scenario = contextDataInteractor.chatContextData.currentScenario as?
                    ChatContextData.ScenarioType.PaymentSubscription ?: return
            // Set before activation starts, so the scenario instance handed to every outcome
            // handler already carries this back-navigation type.
            scenario.navigationBackType =
                ChatContextData.ScenarioType.PaymentSubscription.NavigationBackType.AFTER_UPSALE_IZI_TO_IVI
            // The certificate key comes from the upsale primary button action params and falls
            // back to an empty key if any link in that chain is null. Activation is requested in
            // that case too. The returned states are flat-mapped to nothing, so only completion or
            // errors reach the presenter binding.
            certificateActivationInteractor.activate(
                certificateActivationType = CertificateActivationType.UNKNOWN,
                certificate = scenario.upsaleSubscriptionFromTrial?.primaryButtonActionParams
                    ?.certificate_key.orEmpty(),
                handleSuccess = ChatPaymentSubscriptionActivateCertificateSuccessHandler(
                    provider = provider,
                    scenario = scenario,
                    chatPresenter = chatPresenter,
                ),
                handleAmountExceed = ChatPaymentSubscriptionAmountExceedHandler(
                    provider = provider,
                    chatPresenter = chatPresenter,
                    scenario = scenario,
                ),
                handlePaymentMethodRequired = ChatPaymentSubscriptionLinkPaymentMethodHandler(
                    provider = provider,
                    chatPresenter = chatPresenter,
                    scenario = scenario,
                ),
                handleError = ChatPaymentSubscriptionCertificateErrorHandler(
                    provider = provider,
                    chatPresenter = chatPresenter,
                    scenario = scenario,
                ),
            ).flatMap(ChatPaymentSubscriptionEmptyStateMapper)
                .bindTo(
                    presenter = chatPresenter,
                    boundClass = ChatEvents.UpsaleTrialIziToIviPrimaryButtonClickEvent::class.java,
                )
        }
    }
}
