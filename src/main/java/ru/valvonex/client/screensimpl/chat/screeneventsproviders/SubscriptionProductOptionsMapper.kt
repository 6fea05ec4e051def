/*
 * Turns the subscription product options from a billing stream into the next chat step after a
 * subscription payment. It is an RxJava Function, so it can be passed straight to flatMap. If push
 * notifications are allowed, it opens the trial payment-success screen and returns an empty
 * Observable. Otherwise, when the scenario has a purchase option, it reports the confirmed payment
 * to the rocket interactor. It then returns the chat state machine's request for the
 * enabling-notifications upsale state. Without a purchase option the stream just completes.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.interactor.ChatPaymentSubscriptionResultInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.constants.NavigationContext
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.screen.initdata.PaymentSuccessResultInitData
import ru.valvonex.models.screen.paymentresult.success.PaymentSuccessResultSubscriptionData
import ru.valvonex.models.screen.paymentresult.success.SuccessResultSubtype
import ru.valvonex.models.screen.paymentresult.success.SuccessResultType

internal class SubscriptionProductOptionsMapper(
    private val scenario: ChatContextData.ScenarioType.PaymentSubscription,
    private val provider: ChatPaymentSubscriptionScreenEventsProvider,
) : Function<Any, Observable<*>> {

    override fun apply(options: Any): Observable<*> {
        // The parameter is typed Any so the class fits flatMap; if anything other than
        // ProductOptions arrives, this cast throws ClassCastException.
        options as ProductOptions

        val billingPurchase = scenario.billingPurchase
        // Without a billing purchase the lookup uses id 0, so purchase may be null and
        // the subscription id falls back to 0.
        val purchaseId = billingPurchase?.purchase_id ?: 0L
        val purchase = options.getPurchaseById(purchaseId)
        // Push permission decides the path: if pushes are already allowed, the notifications
        // prompt is skipped and the user goes straight to the success screen.
        return if (provider.notificationsController.isPushAllowed) {
            // The trial subtype and the "svod_trial" UI id are fixed here. The navigation context
            // falls back to FROM_SOMEWHERE, and the title falls back to an empty string when the
            // scenario has no purchase option.
            val initData = PaymentSuccessResultInitData(
                type = SuccessResultType.SUBSCRIPTION,
                subtype = SuccessResultSubtype.SUCCESS_TRIAL,
                navigationContext = provider
                    .contextDataInteractor
                    .chatContextData
                    .navigationContext
                    ?: NavigationContext.FROM_SOMEWHERE,
                subscriptionData = PaymentSuccessResultSubscriptionData(
                    purchase = purchase,
                    subscriptionId = purchase?.object_id ?: 0,
                    subscriptionTitle = scenario.purchaseOption?.object_title ?: "",
                ),
                customUiId = "svod_trial",
            )
            provider.navigatorInteractor.doBusinessLogic(initData)
            // Navigation happens as a side effect, so the flatMap emits no items for this path.
            Observable.empty<Any>()
        } else {
            val purchaseOption = scenario.purchaseOption
            if (purchaseOption != null) {
                val payload = ChatPaymentSubscriptionResultInteractor.AskEnableNotificationsUpsaleTrialIziToIviPayload(
                    purchaseOption = purchaseOption,
                    purchase = purchase,
                    showErrorBubble = false,
                    showNotificationSettings = true,
                )
                // The rocket section is reported before the state machine request is made.
                provider.rocketUpsaleTrialIziToIviInteractor.paymentConfirmedSection(purchase, purchaseOption)
                val upsaleAfterSuccessOther = ChatStateMachineRepository.Parameters(
                    event = ChatStateMachineRepository.Event.PAYMENT_SUBSCRIPTION_UPSALE_TRIAL_IZI_TO_IVI_ENABLING_NOTIFICATIONS,
                    state = ChatStateMachineRepository.State.PAYMENT_SUBSCRIPTION_UPSALE_TRIAL_IZI_TO_IVI_ENABLING_NOTIFICATIONS,
                    payload = payload,
                )
                // As the last expression of the branch, this request's Observable is what apply
                // returns.
                provider.eventInteractor.mRepository.request(upsaleAfterSuccessOther)
            } else {
                // Without a purchase option neither the payload nor the event can be built, so
                // nothing is emitted.
                Observable.empty<Any>()
            }
        }
    }
}
