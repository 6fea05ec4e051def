/*
 * An RxJava Consumer that the choose-payment request attaches with doOnNext, so it runs once for
 * each result the request emits. It ignores the result itself and only sends rocket events for the
 * payment form.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import io.reactivex.rxjava3.functions.Consumer
import ru.valvonex.billing.interactors.PaymentMethodsInteractor
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUiFactory

internal class PaymentMethodsConsumer(
    private val provider: ChatPaymentSubscriptionScreenEventsProvider,
    private val paymentMethods: PaymentMethodsInteractor.PaymentMethods,
) : Consumer<RequestResult<*>> {
    override fun accept(result: RequestResult<*>) {
        // This records a click on a choose_card button with empty details on the payment form
        // page, then sends impressions for the captured payment methods.
        provider.rocketPaymentSubscriptionInteractor.rocket.click(
            RocketUiFactory.otherButton("choose_card"),
            RocketBaseEvent.Details.EMPTY,
            provider.rocketPaymentSubscriptionInteractor.getPaymentFormPage(),
        )
        provider.rocketPaymentSubscriptionInteractor.paymentSelectionImpression(paymentMethods)
        // The show-more impression is sent only if the interactor decides that these payment
        // methods need it.
        provider.rocketPaymentSubscriptionInteractor.showMoreButtonSectionImpressionIfNeeded(paymentMethods)
    }
}
