/*
 * Starts a purchase with the SBERPAY payment method for either paid content or a subscription, and
 * turns the outcome into the chat's payment result. Each pay method builds two streams. One is a
 * state-machine request that shows the new payment method. The other is the purchase itself. The
 * purchase stream goes through the billing repository, may open the bank app and wait for a
 * credit-status check, and ends in a success or failure stream from the matching result
 * interactor. The state request always runs to completion before the purchase is subscribed.
 */
package ru.valvonex.client.screensimpl.chat.interactor.payment

import androidx.compose.runtime.internal.StabilityInferred
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.billing.bankapps.PaymentMethodController
import ru.valvonex.billing.entities.CheckCreditStatusResult
import ru.valvonex.billing.interactors.CheckCreditStatusInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor
import ru.valvonex.client.screensimpl.chat.interactor.ChatPaymentContentResultInteractor
import ru.valvonex.client.screensimpl.chat.interactor.ChatPaymentSubscriptionResultInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.mapi.result.error.ServerAnswerError
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.models.billing.BillingPurchase
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PsMethod
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.billing.Status

/**
 * Holds no state of its own beyond the injected collaborators, so each call reads the chat context
 * as it is at that moment.
 */
@BasePresenterScope
@StabilityInferred(parameters = 0)
class ChatPaymentByNewSberPayInteractor @Inject constructor(
    private val stateRepository: ChatStateMachineRepository,
    private val paymentMethodController: PaymentMethodController,
    private val chatContextDataInteractor: ChatContextDataInteractor,
    private val checkCreditStatusInteractor: CheckCreditStatusInteractor,
    private val paymentContentResultInteractor: ChatPaymentContentResultInteractor,
    private val paymentSubscriptionResultInteractor: ChatPaymentSubscriptionResultInteractor,
    private val billingRepository: BillingRepository,
) {

    /**
     * Emits the state-machine answer first, then whatever the content result interactor emits. A
     * redirect, an OK status or a failure each end in that interactor; a NEW status without a
     * redirect ends with no result.
     */
    fun payContent(
        purchaseOption: PurchaseOption,
    ): Observable<Any> {
        val paymentOption: PaymentOption = purchaseOption.getNewPaymentOption(PsMethod.SBERPAY)
        // The current scenario must be PaymentContent, or this cast throws ClassCastException
        // before any stream is built.
        val scenario = chatContextDataInteractor.chatContextData.currentScenario as ChatContextData.ScenarioType.PaymentContent
        val changePaymentMethodEnabled = scenario.changePaymentMethodEnabled

        // All items after the state answer come from paymentContentResultInteractor, so the output
        // type is widened to Any.
        val setPsObservable: Observable<Any> = billingRepository.purchase(paymentOption)
            .flatMap { result: RequestResult<BillingPurchase?> ->
                when {
                    // Every non-success result, server answer errors included, becomes the generic
                    // failure with code -1 and no message, unlike paySubscription, which forwards
                    // the server's code.
                    result !is SuccessResult<BillingPurchase?> -> {
                        paymentContentResultInteractor.provideFail(
                            -1,
                            null
                        )
                    }

                    else -> {
                        val billingPurchase = result.mT
                        when {
                            // The safe calls send a null purchase or a blank URL to the status
                            // branch below. There, a null purchase has a null status and falls to
                            // failure.
                            billingPurchase?.redirect_url?.isNotBlank() == true -> {
                                paymentMethodController.openBankApp(billingPurchase.redirect_url)
                                // The result is cast with as?, so a value that is not a
                                // CheckCreditStatusResult becomes null and takes the failure
                                // branch.
                                checkCreditStatusInteractor.checkCreditStatus(billingPurchase)!!.flatMap { creditCheckResult ->
                                    when (creditCheckResult as? CheckCreditStatusResult) {
                                        CheckCreditStatusResult.SUCCESS -> paymentContentResultInteractor.provideSuccess(
                                            billingPurchase
                                        )

                                        else -> paymentContentResultInteractor.provideFail(
                                            -1,
                                            null
                                        )
                                    }
                                }
                            }

                            else -> when (billingPurchase?.status) {
                                // Without a redirect, a NEW purchase completes the stream without
                                // emitting, so no result is shown.
                                Status.NEW -> Observable.empty()

                                Status.OK -> paymentContentResultInteractor.provideSuccess(
                                    billingPurchase
                                )

                                else -> paymentContentResultInteractor.provideFail(
                                    -1,
                                    null
                                )
                            }
                        }
                    }
                }
            }
            .onErrorResumeNext {
                // Any error from the purchase request, the credit-status check or the mapping
                // above is replaced by the generic failure, so the stream does not end with
                // onError.
                paymentContentResultInteractor.provideFail(
                    -1,
                    null
                )
            }

        // Moves the chat machine to the content-from-new-SberPay state, passing along whether the
        // user may switch payment method.
        val setStateObservable = stateRepository.request(
            parameters = ChatStateMachineRepository.Parameters(
                event = ChatStateMachineRepository.Event.SHOW_METHOD_NEW_SBERPAY,
                state = ChatStateMachineRepository.State.PAYMENT_CONTENT_FROM_NEW_SBERPAY,
                payload = PaymentContentPayload(
                    withChangePaymentMethod = changePaymentMethodEnabled,
                ),
            ),
        )
        // startWith concatenates the streams: the state request's items come first, and the
        // purchase is subscribed only after that request completes. If the state request fails, no
        // purchase is made.
        return setPsObservable.startWith(setStateObservable)
    }

    /**
     * Works like payContent, but reports through the subscription result interactor. It also
     * passes the purchase option on success, forwards a server answer error's own code and
     * message, and handles an already existing trial.
     */
    fun paySubscription(
        purchaseOption: PurchaseOption,
    ): Observable<Any> {
        val paymentOption: PaymentOption = purchaseOption.getNewPaymentOption(PsMethod.SBERPAY)
        // The current scenario must be PaymentSubscription, or this cast throws
        // ClassCastException.
        val scenario = chatContextDataInteractor.chatContextData.currentScenario as ChatContextData.ScenarioType.PaymentSubscription
        val changePaymentMethodEnabled = scenario.changePaymentMethodEnabled

        val setPsObservable: Observable<Any> = billingRepository.purchase(paymentOption)
            .flatMap { result: RequestResult<BillingPurchase?> ->
                when {
                    result is SuccessResult<BillingPurchase?> -> {
                        val billingPurchase = result.mT
                        when {
                            billingPurchase?.redirect_url?.isNotBlank() == true -> {
                                paymentMethodController.openBankApp(billingPurchase.redirect_url)
                                checkCreditStatusInteractor.checkCreditStatus(billingPurchase)!!.flatMap { creditCheckResult ->
                                    when (creditCheckResult as? CheckCreditStatusResult) {
                                        CheckCreditStatusResult.SUCCESS -> paymentSubscriptionResultInteractor.provideSuccess(
                                            billingPurchase,
                                            purchaseOption
                                        )

                                        // A trial that already exists gets its own result instead
                                        // of the generic failure.
                                        CheckCreditStatusResult.TRIAL_ALREADY_EXISTS -> paymentSubscriptionResultInteractor.provideTrialAlreadyExists()
                                        else -> paymentSubscriptionResultInteractor.provideFail(
                                            -1,
                                            null
                                        )
                                    }
                                }
                            }

                            else -> when (billingPurchase?.status) {
                                Status.NEW -> Observable.empty()
                                Status.OK -> paymentSubscriptionResultInteractor.provideSuccess(
                                    billingPurchase,
                                    purchaseOption
                                )

                                else -> paymentSubscriptionResultInteractor.provideFail(
                                    -1,
                                    null
                                )
                            }
                        }
                    }

                    // Gives the result screen the server's error code and message instead of -1
                    // and null.
                    result is ServerAnswerError<*> -> {
                        val errorContainer = (result as ServerAnswerError<*>).mErrorContainer
                        val errorCode = errorContainer.mError.ErrorCode
                        paymentSubscriptionResultInteractor.provideFail(
                            errorCode,
                            errorContainer.mErrorObject.message
                        )
                    }

                    else -> paymentSubscriptionResultInteractor.provideFail(
                        -1,
                        null
                    )
                }
            }.onErrorResumeNext {
                paymentSubscriptionResultInteractor.provideFail(
                    -1,
                    null
                )
            }

        // The upsale warning is shown only when the scenario is an upsale and switching methods is
        // disabled. For example, isUpsale true and changePaymentMethodEnabled false gives true,
        // while true and true gives false.
        val setStateObservable = stateRepository.request(
            parameters = ChatStateMachineRepository.Parameters(
                event = ChatStateMachineRepository.Event.SHOW_METHOD_NEW_SBERPAY,
                state = ChatStateMachineRepository.State.PAYMENT_SUBSCRIPTION_FROM_NEW_SBERPAY,
                payload = PaymentSubscriptionPayload(
                    showUpsaleWarning = scenario.isUpsale && !changePaymentMethodEnabled,
                    currentSubscriptionTitle = scenario.currentSubscriptionTitle,
                    withChangePaymentMethod = changePaymentMethodEnabled
                )
            ),
        )
        // As in payContent, the purchase starts only after the state request completes.
        return setPsObservable.startWith(setStateObservable)
    }

    /**
     * The state payload for the subscription screen: the warning flag, the title of the current
     * subscription (may be null) and the switch flag.
     */
    @StabilityInferred(parameters = 0)
    class PaymentSubscriptionPayload(
        val showUpsaleWarning: Boolean,
        val currentSubscriptionTitle: String?,
        val withChangePaymentMethod: Boolean,
    )

    /**
     * The state payload for the content screen, which carries only the switch flag.
     */
    @StabilityInferred(parameters = 0)
    class PaymentContentPayload(
        val withChangePaymentMethod: Boolean,
    )
}
