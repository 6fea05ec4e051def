/*
 * Handles a failed trial upsale in the certificate-activation scenario by moving the chat to the
 * step that offers enabling notifications. It looks up the purchase that matches the scenario's
 * billing purchase and, if the scenario has a payment option, builds a payload and requests a
 * state machine transition through the provider's event interactor repository. Whether push
 * notifications are already allowed decides two things: whether the payload asks for them, and
 * whether the stream is chained through UpsaleTrialFlatMapper. The transition stream is passed to
 * the presenter, not returned.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.interactor.ChatPaymentSubscriptionResultInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.models.billing.ProductOptions

/**
 * Сценарий активации сертификата - обработка ошибки апсейла триала:
 * переход к включению уведомлений
 */
internal class ActivateCertificateUpsaleTrialErrorMapper(
    private val scenario: ChatContextData.ScenarioType.PaymentSubscription,
    private val provider: ChatPaymentSubscriptionScreenEventsProvider,
    private val chatPresenter: ChatPresenter,
): Function<ProductOptions, Observable<*>> {
    override fun apply(productOptions: ProductOptions): Observable<*> {
        // The lookup key is the scenario's billing purchase id, or 0L when the purchase or its id
        // is null; the result goes into the payload in both branches.
        val purchaseOption = productOptions
            .getPurchaseById(scenario.billingPurchase?.purchase_id ?: 0L)
        val paymentOption = scenario.purchaseOption

        // If the scenario has no payment option, no transition is requested and only the empty
        // observable below is returned.
        if (paymentOption != null) {
            // When notifications are not allowed, the payload sets askNotifications to true and
            // the request stream goes to the presenter without further chaining.
            if (!provider.notificationsController.isPushAllowed) {
                val payload =
                    ChatPaymentSubscriptionResultInteractor.AskEnableNotificationsUpsaleTrialIziToIviPayload(
                        paymentOption = paymentOption,
                        purchase = purchaseOption,
                        withTrialGroup = true,
                        askNotifications = true
                    )

                val eventObservable = provider.eventInteractor.mRepository.request(
                    ChatStateMachineRepository.Parameters(
                        event = ChatStateMachineRepository.Event.PAYMENT_SUBSCRIPTION_UPSALE_TRIAL_IZI_TO_IVI_ENABLING_NOTIFICATIONS,
                        state = ChatStateMachineRepository.State.PAYMENT_SUBSCRIPTION_UPSALE_TRIAL_IZI_TO_IVI_ENABLING_NOTIFICATIONS,
                        payload = payload
                    )
                )

                // Both branches fire with the same event class and the same event and state
                // constants; only the payload flag and the chaining differ.
                chatPresenter.fire(eventObservable, ChatEvents.UpsaleTrialIziToIviPrimaryButtonClickEvent::class.java)
            } else {
                // When notifications are already allowed, askNotifications is false and the stream
                // continues into UpsaleTrialFlatMapper with the same purchase.
                val payload =
                    ChatPaymentSubscriptionResultInteractor.AskEnableNotificationsUpsaleTrialIziToIviPayload(
                        paymentOption = paymentOption,
                        purchase = purchaseOption,
                        withTrialGroup = true,
                        askNotifications = false
                    )

                val eventObservable = provider.eventInteractor.mRepository.request(
                    ChatStateMachineRepository.Parameters(
                        event = ChatStateMachineRepository.Event.PAYMENT_SUBSCRIPTION_UPSALE_TRIAL_IZI_TO_IVI_ENABLING_NOTIFICATIONS,
                        state = ChatStateMachineRepository.State.PAYMENT_SUBSCRIPTION_UPSALE_TRIAL_IZI_TO_IVI_ENABLING_NOTIFICATIONS,
                        payload = payload
                    )
                ).flatMap(UpsaleTrialFlatMapper(provider, purchaseOption))

                chatPresenter.fire(eventObservable, ChatEvents.UpsaleTrialIziToIviPrimaryButtonClickEvent::class.java)
            }
        }
        // Always empty, so a flatMap over this function emits nothing from it; the transitions
        // reach the chat only through chatPresenter.fire.
        return Observable.empty()
    }
}
