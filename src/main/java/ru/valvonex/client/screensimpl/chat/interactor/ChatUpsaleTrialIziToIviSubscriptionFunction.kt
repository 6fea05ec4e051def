/*
 * Picks the screen that follows the upsale step from the loaded product options. It looks up the
 * purchase matching the scenario's billing purchase id, then branches on whether push
 * notifications are allowed. If they are, it opens the payment success result screen as a
 * subscription trial success and returns an empty observable. If not, it asks the chat state
 * machine for the enabling-notifications step, carrying the purchase option and the purchase.
 */
package ru.valvonex.client.screensimpl.chat.interactor

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.constants.NavigationContext
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.screen.initdata.PaymentSuccessResultInitData
import ru.valvonex.models.screen.paymentresult.success.PaymentSuccessResultSubscriptionData
import ru.valvonex.models.screen.paymentresult.success.SuccessResultSubtype
import ru.valvonex.models.screen.paymentresult.success.SuccessResultType

internal class ChatUpsaleTrialIziToIviSubscriptionFunction(
    private val scenario: ChatContextData.ScenarioType,
    private val interactor: ChatUpsaleTrialIziToIviInteractor
) : Function<ProductOptions, Observable<*>> {

    override fun apply(productOptions: ProductOptions): Observable<*> {
        val billing = scenario as ChatContextData.ScenarioType.PaymentSubscription
        // A missing billing purchase falls back to id 0L. The lookup result is nullable and is
        // handled that way below.
        val purchase =
            productOptions.getPurchaseById(billing.billingPurchase?.purchase_id ?: 0L)

        return if (interactor.notificationsController.isPushAllowed) {
            // With no navigation context on the chat, FROM_SOMEWHERE is used. A null purchase
            // gives object id 0, and a missing purchase option gives an empty title.
            val navigatorInitData = PaymentSuccessResultInitData(
                /* type = */
                SuccessResultType.SUBSCRIPTION,
                /* subtype = */
                SuccessResultSubtype.SUCCESS_TRIAL,
                /* navigationContext = */
                interactor.chatContextDataInteractor.chatContextData.navigationContext
                    ?: NavigationContext.FROM_SOMEWHERE,
                subscriptionData = PaymentSuccessResultSubscriptionData(
                    /* purchase = */
                    purchase,
                    /* objectId = */
                    purchase?.object_id ?: 0,
                    /* title = */
                    billing.purchaseOption?.object_title.orEmpty()
                ),
                customUiId = "svod_trial"
            )
            interactor.navigatorInteractor.doBusinessLogic(navigatorInitData)
            // Navigation is started as a side effect, so the returned stream completes without
            // emitting anything.
            ObservableEmpty.INSTANCE
        } else {
            // Without a purchase option no notifications step is requested, and the result is the
            // same empty observable as in the push-allowed branch.
            billing.purchaseOption?.let { option ->
                interactor.eventInteractor.mRepository.request(
                    ChatStateMachineRepository.Parameters(
                        ChatStateMachineRepository.Event.PAYMENT_SUBSCRIPTION_UPSALE_TRIAL_IZI_TO_IVI_ENABLING_NOTIFICATIONS,
                        ChatStateMachineRepository.State.PAYMENT_SUBSCRIPTION_UPSALE_TRIAL_IZI_TO_IVI_ENABLING_NOTIFICATIONS,
                        ChatPaymentSubscriptionResultInteractor.AskEnableNotificationsUpsaleTrialIziToIviPayload(
                            option,
                            purchase,
                            false,
                            true
                        )
                    )
                )
            } ?: ObservableEmpty.INSTANCE
        }
    }
}
