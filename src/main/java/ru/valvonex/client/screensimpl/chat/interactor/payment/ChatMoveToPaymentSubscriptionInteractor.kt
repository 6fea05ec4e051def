/*
 * Decides the next step of the chat subscription-purchase scenario and returns it as an
 * Observable. If the scenario already holds a purchase option, it goes straight to setup.
 * Otherwise it loads subscription product options, then either hands them to the one-click flow or
 * runs a collision check. The collision type picks a setup call with a matching error type, or a
 * direct navigation to an "already bought" error screen. The scenario object from the shared chat
 * context is read and sometimes changed in place, so the later interactors see the updated values.
 */
package ru.valvonex.client.screensimpl.chat.interactor.payment

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.interactor.collisions.PaymentSubscriptionCollisionsInteractor
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor
import ru.valvonex.client.screensimpl.chat.interactor.ChatPaymentSubscriptionResultInteractor
import ru.valvonex.client.screensimpl.chat.interactor.payment.subscription.ChatSetupPaymentSubscriptionInteractor
import ru.valvonex.constants.NavigationContext
import ru.valvonex.constants.PaymentCollisionTypes
import ru.valvonex.models.screen.initdata.PaymentErrorResultInitData
import ru.valvonex.models.screen.paymenterror.PaymentErrorInfo
import ru.valvonex.models.screen.paymentresult.error.ErrorResultType
import ru.valvonex.models.screen.paymentresult.error.PaymentErrorResultSubscriptionData
import ru.valvonex.modelrepository.rx.BillingRepository

@BasePresenterScope
class ChatMoveToPaymentSubscriptionInteractor @Inject constructor(
    private val contextDataInteractor: ChatContextDataInteractor,
    private val setupPaymentSubscriptionInteractor: ChatSetupPaymentSubscriptionInteractor,
    private val subscriptionCollisionsInteractor: PaymentSubscriptionCollisionsInteractor,
    private val billingRepository: BillingRepository,
    private val paymentSubscriptionResultInteractor: ChatPaymentSubscriptionResultInteractor,
    private val oneClickPaymentSubscriptionInteractor: ChatOneClickPaymentSubscriptionInteractor

) {

    fun doBusinessLogic(): Observable<*> {
        val chatContextData = contextDataInteractor.chatContextData
        // Precondition: the current scenario must be a PaymentSubscription, because the cast
        // throws ClassCastException for any other scenario type.
        val scenario = chatContextData.currentScenario as ChatContextData.ScenarioType.PaymentSubscription
        val purchaseOption = scenario.purchaseOption
        // A purchase option that is already known skips the product-options request entirely.
        return if (purchaseOption != null) {
            setupPaymentSubscriptionInteractor.doBusinessLogic(purchaseOption, purchaseOption.object_title)
        } else {
            // Everything below runs inside flatMap, so the returned Observable is the one produced
            // by whichever branch handles the loaded product options.
            billingRepository.getSubscriptionProductOptions(false, true, true)
                .flatMap { productOptions ->
                    val oneClickPurchase = scenario.isOneClickPurchase
                    if (oneClickPurchase) {
                        oneClickPaymentSubscriptionInteractor.doBusinessLogic(productOptions)
                    } else {
                        val months = scenario.duration
                        val isTrial = scenario.isTrial
                        // With no trial and no positive duration there is no period to check
                        // collisions for, so setup starts without an option. For example, duration
                        // 0 and isTrial false lead here. A trial bypasses this check whatever its
                        // months value.
                        if (!isTrial && months <= 0) {
                            setupPaymentSubscriptionInteractor.doBusinessLogic(null)
                        } else {
                            // The result type picks the branch below, and the result's
                            // purchaseOption (which may be null) feeds most of the setup calls.
                            val collisionResult = subscriptionCollisionsInteractor.doBusinessLogic(
                                productOptions, scenario.subscriptionId,
                                months, isTrial, scenario.subscriptionChildIds,
                                chatContextData.from, chatContextData.navigationContext
                            )
                            when (collisionResult.type) {
                                PaymentCollisionTypes.NOTHING_TO_BUY -> {
                                    setupPaymentSubscriptionInteractor.doBusinessLogic(
                                        null,
                                        subscriptionErrorType = ChatSetupPaymentSubscriptionInteractor.SubscriptionErrorTypes.TRIAL_NOT_AVAILABLE
                                    )
                                }
                                PaymentCollisionTypes.HAS_SEPARATED_COLLISION -> {
                                    // This rewrites the shared scenario's subscriptionId to the
                                    // separated option's id, so later steps target that
                                    // subscription. The old id is kept when the option or its id
                                    // is null.
                                    scenario.subscriptionId = collisionResult.purchaseOption?.object_id
                                        ?: scenario.subscriptionId
                                    setupPaymentSubscriptionInteractor.doBusinessLogic(
                                        null,
                                        collisionResult.purchaseOption?.object_title,
                                        ChatSetupPaymentSubscriptionInteractor.SubscriptionErrorTypes.OFFER_SEPARATED_SUBSCRIPTION
                                    )
                                }
                                // The upsale option, or null, is passed on together with its title
                                // so that setup can offer it.
                                PaymentCollisionTypes.HAS_UPSALE_COLLISION -> {
                                    val purchaseOption = collisionResult.purchaseOption
                                    setupPaymentSubscriptionInteractor.doBusinessLogic(
                                        purchaseOption,
                                        purchaseOption?.object_title,
                                        ChatSetupPaymentSubscriptionInteractor.SubscriptionErrorTypes.OFFER_SUBSCRIPTION_UPSALE
                                    )
                                }
                                PaymentCollisionTypes.WAS_BOUGHT, PaymentCollisionTypes.TRIAL_NOT_AVAILABLE -> {
                                    // Both cases are reported to the user as an already bought subscription
                                    val resultContextDataInteractor = paymentSubscriptionResultInteractor.chatContextDataInteractor
                                    // The scenario is read again through the result interactor's
                                    // own context interactor, under the same PaymentSubscription
                                    // cast precondition as above.
                                    val currentScenario = resultContextDataInteractor.chatContextData.currentScenario as ChatContextData.ScenarioType.PaymentSubscription
                                    // The result is stored for the player before navigating, so it
                                    // is in place when the error screen opens.
                                    paymentSubscriptionResultInteractor.putResultForPlayer(resultContextDataInteractor.chatContextData)
                                    // A null navigation context falls back to FROM_SOMEWHERE.
                                    val navigationContext = paymentSubscriptionResultInteractor.chatNavigationContextDataInteractor.chatContextData.navigationContext
                                        ?: NavigationContext.FROM_SOMEWHERE
                                    // The error screen receives the scenario's duration, its
                                    // subscription id and the desired title. A null title becomes
                                    // an empty string.
                                    paymentSubscriptionResultInteractor.navigatorInteractor.doBusinessLogic(
                                        PaymentErrorResultInitData(
                                            ErrorResultType.SUBSCRIPTION,
                                            PaymentErrorInfo(PaymentErrorInfo.Type.ALREADY_BOUGHT),
                                            navigationContext,
                                            currentScenario.duration,
                                            subscriptionData = PaymentErrorResultSubscriptionData(
                                                currentScenario.subscriptionId,
                                                currentScenario.desiredSubscriptionTitle ?: ""
                                            )
                                        )
                                    )
                                    // The navigation has already happened synchronously inside
                                    // flatMap, so an empty Observable completes this branch
                                    // without emitting anything.
                                    Observable.empty<Unit>()
                                }
                                else -> {
                                    // Any other collision type starts a plain setup with the
                                    // collision's option and title and no error type. Both may be
                                    // null.
                                    setupPaymentSubscriptionInteractor.doBusinessLogic(
                                        collisionResult.purchaseOption,
                                        collisionResult.purchaseOption?.object_title
                                    )
                                }
                            }
                        }
                    }
                }
        }
    }


}
