/*
 * Charges a saved default payment option for a subscription or for content, then turns the billing
 * result into the next chat step. Each method starts billingRepository.doPurchase and flatMaps the
 * PurchaseResult. An EXCEPTION_AMOUNT_EXCEED status goes to chatPaymentResultInteractor together
 * with a callback that moves the chat state machine into an amount-exceed state. Every other
 * status, whether success or another failure, goes to provideResult. The callback's payload is
 * built from the purchase option, the payment option's payment_system_account and
 * timeProvider.serverTime.
 */
package ru.valvonex.client.screensimpl.chat.interactor.payment

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.appcore.entity.TimeProvider
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor
import ru.valvonex.client.screensimpl.chat.interactor.payment.content.ChatSetupPaymentContentInteractor
import ru.valvonex.client.screensimpl.chat.interactor.payment.subscription.ChatPaymentResultInteractor
import ru.valvonex.client.screensimpl.chat.interactor.payment.subscription.ChatSetupPaymentSubscriptionInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Parameters
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State
import ru.valvonex.modelrepository.PurchaseResult
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.content.IContent

class ChatPaymentBySavedSberPayInteractor @Inject constructor(
    private val billingRepository: BillingRepository,
    private val chatContextDataInteractor: ChatContextDataInteractor,
    private val chatPaymentResultInteractor: ChatPaymentResultInteractor,
    private val repository: ChatStateMachineRepository,
    private val subscriptionController: SubscriptionController,
    private val timeProvider: TimeProvider,
) {

    /**
     * The returned Observable is whatever provideSubscriptionAmountExceed or provideResult returns
     * for the single purchase result, so its element type is left open as Observable<*>.
     */
    fun paySubscription(rocketPurchaseOption: PurchaseOption, defaultPaymentOption: PaymentOption): Observable<*> {
        return billingRepository.doPurchase(defaultPaymentOption).flatMap {
            // Only this exact status is singled out. Any other failure status falls through to
            // provideResult and triggers no state-machine transition here.
            val isAmountExceedException = it.mStatus == PurchaseResult.Status.EXCEPTION_AMOUNT_EXCEED

            if (isAmountExceedException) {
                // The lambda is only handed over here; whether it runs, and when, is decided by
                // chatPaymentResultInteractor.
                chatPaymentResultInteractor.provideSubscriptionAmountExceed(rocketPurchaseOption, defaultPaymentOption) {
                    // The scenario is read when the callback runs, not when paySubscription is
                    // called. The unchecked cast throws ClassCastException if the current scenario
                    // is then not PaymentSubscription.
                    val scenario = chatContextDataInteractor.chatContextData.currentScenario as ChatContextData.ScenarioType.PaymentSubscription
                    val prolongation = scenario.isProlongation
                    // The request uses AMOUNT_EXCEED_WITHOUT_CHOICE with the saved-option
                    // amount-exceed state. The payload is always marked isRestore = false. On a
                    // non-prolongation the finish time is null even if an active subscription
                    // exists.
                    repository.request(
                        Parameters(
                            event = Event.AMOUNT_EXCEED_WITHOUT_CHOICE,
                            state = State.PAYMENT_SUBSCRIPTION_AMOUNT_EXCEED_FROM_SAVED_SBERPAY,
                            ChatSetupPaymentSubscriptionInteractor.PaymentPayload(
                                rocketPurchaseOption,
                                defaultPaymentOption.payment_system_account,
                                timeProvider.serverTime,
                                // the current subscription's finish time is only passed on prolongation
                                subscriptionController.getActiveSubscriptionById(rocketPurchaseOption.object_id)?.finish_time.takeIf { prolongation },
                                scenario.currentSubscriptionTitle,
                                isProlongation = prolongation,
                                isRestore = false
                            )
                        )
                    )
                }
            } else {
                // The original PurchaseResult is passed through unchanged with the purchase
                // option.
                chatPaymentResultInteractor.provideResult(it, rocketPurchaseOption)
            }
        }
    }

    /**
     * Follows the same split as paySubscription, but its payload carries the content and its title
     * instead of subscription and prolongation data, so it does not read the chat scenario.
     */
    fun payContent(
        rocketPurchaseOption: PurchaseOption,
        defaultPaymentOption: PaymentOption,
        contentTitle: String,
        content: IContent,
    ): Observable<*> {
        return billingRepository.doPurchase(defaultPaymentOption).flatMap {
            val isAmountExceedException = it.mStatus == PurchaseResult.Status.EXCEPTION_AMOUNT_EXCEED

            // On amount-exceed the content-specific provider is used, with a callback into the
            // content amount-exceed state.
            if (isAmountExceedException) {
                chatPaymentResultInteractor.provideContentAmountExceed(rocketPurchaseOption, defaultPaymentOption) {
                    repository.request(
                        Parameters(
                            event = Event.AMOUNT_EXCEED_WITHOUT_CHOICE,
                            state = State.PAYMENT_CONTENT_AMOUNT_EXCEED_FROM_SAVED_SBERPAY,
                            ChatSetupPaymentContentInteractor.PaymentPayload(
                                rocketPurchaseOption,
                                content,
                                contentTitle,
                                defaultPaymentOption.payment_system_account,
                                timeProvider.serverTime,
                                isRestore = false
                            )
                        )
                    )
                }
            } else {
                // Every non-amount-exceed result, successful or not, ends here, exactly as for
                // subscriptions.
                chatPaymentResultInteractor.provideResult(it, rocketPurchaseOption)
            }
        }
    }
}
