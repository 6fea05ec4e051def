/*
 * Runs a content or subscription purchase paid through the new SBP method inside the chat state
 * machine. Each pay method first emits a request to stateRepository through startWith, then asks
 * billingRepository to make the purchase. With a non-blank redirect URL it opens a bank app and
 * maps the credit status check to a result from the matching result interactor. Non-success
 * purchase results, stream errors and failed status checks go to provideCheckError. Its callback
 * reruns the same pay method with error = true, so a retry starts from the check-error state.
 */
package ru.valvonex.client.screensimpl.chat.interactor.payment

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.billing.bankapps.PaymentMethodController
import ru.valvonex.billing.entities.CheckCreditStatusResult
import ru.valvonex.billing.interactors.CheckCreditStatusInteractor
import ru.valvonex.billing.interactors.PaymentMethodsInteractor
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.RocketPaymentContentInteractor
import ru.valvonex.client.screens.interactor.RocketPaymentSubscriptionInteractor
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor
import ru.valvonex.client.screensimpl.chat.interactor.ChatPaymentContentResultInteractor
import ru.valvonex.client.screensimpl.chat.interactor.ChatPaymentSubscriptionResultInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.models.billing.BillingPurchase
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.billing.Status

/**
 * Holds no mutable state, only injected collaborators; errorPaymentMethodsInteractor is read only
 * when building the content retry payload.
 */
class ChatPaymentByNewSbpInteractor @Inject constructor(
    val billingRepository: BillingRepository,
    val chatContextDataInteractor: ChatContextDataInteractor,
    val checkCreditStatusInteractor: CheckCreditStatusInteractor,
    val errorPaymentMethodsInteractor: PaymentMethodsInteractor,
    val paymentContentResultInteractor: ChatPaymentContentResultInteractor,
    val paymentMethodController: PaymentMethodController,
    val paymentSubscriptionResultInteractor: ChatPaymentSubscriptionResultInteractor,
    val rocketPaymentContentInteractor: RocketPaymentContentInteractor,
    val rocketPaymentSubscriptionInteractor: RocketPaymentSubscriptionInteractor,
    val stateRepository: ChatStateMachineRepository
) {

    /**
     * The returned stream emits the state request's items first, then the purchase outcome. A call
     * with error = false shows the new SBP step, and a call with error = true shows the
     * check-error step.
     */
    fun payContent(
        purchaseOption: PurchaseOption,
        paymentOption: PaymentOption,
        schema: String? = null,
        error: Boolean = false
    ): Observable<Any> = billingRepository.purchase(paymentOption)
        .flatMap { purchaseResult ->
            if (purchaseResult is SuccessResult<*>) {
                (purchaseResult.mT as BillingPurchase?)?.let { purchase ->
                    purchase.redirect_url?.takeIf(String::isNotBlank)?.let { redirectUrl ->
                        if (schema != null) {
                            // A non-null schema opens the bank app directly through it; otherwise
                            // openBankApp gets only the URL.
                            paymentMethodController.openBankAppDirectlyByNspkSchema(redirectUrl, schema)
                        } else {
                            paymentMethodController.openBankApp(redirectUrl)
                        }
                        // The status check starts only after the bank app is opened. If
                        // checkCreditStatus returns null, `!!` throws inside flatMap; RxJava turns
                        // that into an error signal, which onErrorResumeNext then maps to a check
                        // error.
                        checkCreditStatusInteractor.checkCreditStatus(purchase)!!.flatMap { checkStatus ->
                            when (checkStatus) {
                                CheckCreditStatusResult.SUCCESS -> {
                                    paymentContentResultInteractor.provideSuccess(purchase)
                                }

                                else -> {
                                    // Any status other than SUCCESS counts as a check error. The
                                    // lambda runs only when the result interactor invokes it: it
                                    // builds a fresh payContent stream with error = true and
                                    // records the impression at that moment, before that stream is
                                    // subscribed.
                                    paymentContentResultInteractor.provideCheckError(purchaseOption, paymentOption) {
                                        payContent(purchaseOption, paymentOption, schema, error = true).also {
                                            rocketPaymentContentInteractor.paymentNewSbpImpression(purchaseOption)
                                        }
                                    }
                                }
                            }
                        }
                    } ?: when (purchase.status) {
                        // A NEW purchase without a redirect URL adds no result: Observable.empty
                        // completes, so the subscriber sees only the startWith items.
                        Status.NEW -> Observable.empty()
                        Status.OK -> {
                            paymentContentResultInteractor.provideSuccess(purchase)
                        }

                        else -> {
                            // Any status besides NEW and OK fails with code -1. A SuccessResult
                            // whose mT is null takes the same provideFail(-1, null) path.
                            paymentContentResultInteractor.provideFail(-1, null)
                        }
                    }
                } ?: paymentContentResultInteractor.provideFail(-1, null)
            } else {
                // A purchase result that is not a SuccessResult is treated like a failed status
                // check and offers the same retry.
                paymentContentResultInteractor.provideCheckError(purchaseOption, paymentOption) {
                    payContent(purchaseOption, paymentOption, schema, error = true).also {
                        rocketPaymentContentInteractor.paymentNewSbpImpression(purchaseOption)
                    }
                }
            }
        }
        .onErrorResumeNext {
            // This handler sits before startWith, so it catches errors from the purchase and the
            // nested status streams but not from the state request.
            paymentContentResultInteractor.provideCheckError(purchaseOption, paymentOption) {
                payContent(purchaseOption, paymentOption, schema, error = true).also {
                    rocketPaymentContentInteractor.paymentNewSbpImpression(purchaseOption)
                }
            }
        }
        .startWith(
            stateRepository.request(
                if (error) {
                    // On a retry (error = true) the chain starts in the check-error state, with
                    // the option's payment methods, instead of showing the new SBP method again.
                    ChatStateMachineRepository.Parameters(
                        event = ChatStateMachineRepository.Event.CHECK_ERROR_WITHOUT_CHOICE,
                        state = ChatStateMachineRepository.State.PAYMENT_CONTENT_CHECK_ERROR_FROM_NEW_SBP,
                        payload = errorPaymentMethodsInteractor.getPaymentMethods(purchaseOption),
                    )
                } else {
                    // payContent must be called while the current scenario is PaymentContent. This
                    // cast runs when the method is called, not on subscription, so with any other
                    // scenario the caller gets a ClassCastException before any stream exists.
                    ChatStateMachineRepository.Parameters(
                        event = ChatStateMachineRepository.Event.SHOW_METHOD_NEW_SBP,
                        state = ChatStateMachineRepository.State.PAYMENT_CONTENT_FROM_NEW_SBP,
                        payload = PaymentContentPayload(
                            withChangePaymentMethod = (chatContextDataInteractor.chatContextData.currentScenario as ChatContextData.ScenarioType.PaymentContent).changePaymentMethodEnabled,
                        )
                    )
                }
            )
        )

    /**
     * Mirrors payContent for subscriptions. The impression is recorded on every call that gets a
     * redirect URL, TRIAL_ALREADY_EXISTS has its own result, and provideSuccess also receives the
     * purchase option.
     */
    fun paySubscription(
        purchaseOption: PurchaseOption,
        paymentOption: PaymentOption,
        schema: String? = null,
        error: Boolean = false
    ): Observable<Any> = billingRepository.purchase(paymentOption)
        .flatMap { purchaseResult ->
            if (purchaseResult is SuccessResult<*>) {
                (purchaseResult.mT as BillingPurchase?)?.let { purchase ->
                    purchase.redirect_url?.takeIf(String::isNotBlank)?.let { redirectUrl ->
                        rocketPaymentSubscriptionInteractor.paymentNewSbpImpression(purchaseOption)
                        if (schema != null) {
                            paymentMethodController.openBankAppDirectlyByNspkSchema(redirectUrl, schema)
                        } else {
                            paymentMethodController.openBankApp(redirectUrl)
                        }

                        // As in payContent, a null check stream throws inside flatMap and ends up
                        // in onErrorResumeNext.
                        checkCreditStatusInteractor.checkCreditStatus(purchase)!!
                            .flatMap { checkStatus ->
                                when (checkStatus) {
                                    CheckCreditStatusResult.SUCCESS -> {
                                        paymentSubscriptionResultInteractor.provideSuccess(purchase, purchaseOption)
                                    }

                                    // An existing trial is reported as its own outcome, with no
                                    // retry offered.
                                    CheckCreditStatusResult.TRIAL_ALREADY_EXISTS -> {
                                        paymentSubscriptionResultInteractor.provideTrialAlreadyExists()
                                    }

                                    else -> {
                                        // Every other status, including any value added to
                                        // CheckCreditStatusResult later, leads to a retry through
                                        // paySubscription with error = true.
                                        paymentSubscriptionResultInteractor.provideCheckError(purchaseOption, paymentOption) {
                                            paySubscription(purchaseOption, paymentOption, schema, error = true)
                                                .also {
                                                    rocketPaymentSubscriptionInteractor.paymentNewSbpImpression(purchaseOption)
                                                }
                                        }
                                    }
                                }
                            }
                    } ?: when (purchase.status) {
                        // A NEW purchase without a redirect completes without a result item.
                        Status.NEW -> Observable.empty()
                        Status.OK -> {
                            paymentSubscriptionResultInteractor.provideSuccess(purchase, purchaseOption)
                        }

                        else -> {
                            // Code -1 is also used at the end of this chain when the SuccessResult
                            // carries no purchase.
                            paymentSubscriptionResultInteractor.provideFail(-1, null)
                        }
                    }
                } ?: paymentSubscriptionResultInteractor.provideFail(-1, null)
            } else {
                // A purchase result that is not a SuccessResult offers the same retry as a failed
                // status check.
                paymentSubscriptionResultInteractor.provideCheckError(purchaseOption, paymentOption) {
                    paySubscription(purchaseOption, paymentOption, schema, error = true).also {
                        rocketPaymentSubscriptionInteractor.paymentNewSbpImpression(purchaseOption)
                    }
                }
            }
        }
        .onErrorResumeNext {
            // Catches errors from the purchase and the status check, but not from the startWith
            // state request, which is attached after this handler.
            paymentSubscriptionResultInteractor.provideCheckError(purchaseOption, paymentOption) {
                paySubscription(purchaseOption, paymentOption, schema, error = true).also {
                    rocketPaymentSubscriptionInteractor.paymentNewSbpImpression(purchaseOption)
                }
            }
        }
        .startWith(
            stateRepository.request(
                if (error) {
                    // The subscription retry state carries no payload, while the content retry
                    // passes the option's payment methods.
                    ChatStateMachineRepository.Parameters(
                        event = ChatStateMachineRepository.Event.CHECK_ERROR_WITHOUT_CHOICE,
                        state = ChatStateMachineRepository.State.PAYMENT_SUBSCRIPTION_CHECK_ERROR_FROM_NEW_SBP,
                    )
                } else {
                    // Requires the current scenario to be PaymentSubscription, and the cast is
                    // evaluated when the method is called. The upsale warning shows only for an
                    // upsale where the payment method cannot be changed. For example, isUpsale =
                    // true and changePaymentMethodEnabled = false give true, while the same upsale
                    // with changing enabled gives false.
                    ChatStateMachineRepository.Parameters(
                        event = ChatStateMachineRepository.Event.SHOW_METHOD_NEW_SBP,
                        state = ChatStateMachineRepository.State.PAYMENT_SUBSCRIPTION_FROM_NEW_SBP,
                        payload = (chatContextDataInteractor.chatContextData.currentScenario as ChatContextData.ScenarioType.PaymentSubscription).let { paymentSubscriptionType ->
                            PaymentSubscriptionPayload(
                                showUpsaleWarning = paymentSubscriptionType.isUpsale && !paymentSubscriptionType.changePaymentMethodEnabled,
                                currentSubscriptionTitle = paymentSubscriptionType.currentSubscriptionTitle,
                                withChangePaymentMethod = paymentSubscriptionType.changePaymentMethodEnabled,
                            )
                        }
                    )
                }
            )
        )

    /**
     * Payload of the new SBP content state; it carries only whether changing the payment method is
     * offered.
     */
    class PaymentContentPayload(
        val withChangePaymentMethod: Boolean,
    )

    /**
     * Payload of the new SBP subscription state. The title is passed through from the scenario and
     * may be null.
     */
    class PaymentSubscriptionPayload(
        val showUpsaleWarning: Boolean,
        val currentSubscriptionTitle: String?,
        val withChangePaymentMethod: Boolean,
    )
}
