/*
 * Reacts to ChoosePayment by dropping the payment currently being checked and asking the chat
 * state machine to move to payment-method selection for the scenario's purchase option. The
 * repository request is fired through the presenter, and each emission logs the choose-card click
 * plus the selection impressions. The scenario is changed in place, so whatever reads it later
 * sees no current payment option.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.interactor.payment.content.ChatSetupPaymentContentInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.utils.Assert

internal class ChatPaymentContentScreenEventsProviderGetScreenEvents25(
    private val provider: ChatPaymentContentScreenEventsProvider,
    private val scenario: ChatContextData.ScenarioType.PaymentContent,
    private val chatPresenter: ChatPresenter
) : ChatScreenEventReaction<ChatEvents.ChoosePayment> {

    override suspend fun invoke(event: ChatEvents.ChoosePayment) {
        // Checking must stop before the field is cleared, because stopCheckingPayment receives the
        // old value; clearing first would pass it null.
        provider.paymentContentInteractor.stopCheckingPayment(scenario.currentPaymentOption)
        scenario.currentPaymentOption = null
        // With a null purchase option no request is made and Assert.fail is called instead.
        scenario.purchaseOption?.let { purchaseOption: PurchaseOption ->
            val methods = provider.paymentMethodsInteractor.getPaymentMethods(purchaseOption)
            val parameters = ChatStateMachineRepository.Parameters(
                ChatStateMachineRepository.Event.CHOOSE_PAYMENT_METHOD,
                null,
                ChatSetupPaymentContentInteractor.PaymentPayload(
                    purchaseOption,
                    methods,
                    scenario.content,
                    scenario.contentTitle,
                    null
                )
            )
            // The analytics sit in doOnNext, so they are sent for each item the request emits
            // rather than when the request is built.
            chatPresenter.fire(
                provider.eventInteractor.mRepository.request(parameters)
                    .doOnNext {
                        provider.rocketPaymentContentInteractor.run {
                            buttonChooseCardClick()
                            // Both impressions use the same methods list that went into the
                            // payload, so the logged selection matches what the state machine was
                            // given.
                            paymentSelectionImpression(methods)
                            showMoreButtonSectionImpressionIfNeeded(methods)
                        }
                    },
                ChatEvents.ChoosePayment::class.java,
                null
            )
        } ?: Assert.fail("Null purchaseOption in ChoosePayment")
    }
}
