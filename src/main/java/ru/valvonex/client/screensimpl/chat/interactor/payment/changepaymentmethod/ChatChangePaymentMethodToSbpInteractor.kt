/*
 * Switches a chat payment method to SBP and turns the billing outcome into chat result streams.
 * Each public method calls BillingRepository.purchase with the chosen payment option, checks the
 * reply, and maps it to success, amount-exceeded or check-error observables from
 * ChatChangePaymentMethodResultInteractor. The new-SBP paths first open the returned redirect in a
 * bank app or browser, then ask CheckCreditStatusInteractor for the final status. If a new-SBP
 * attempt fails, the code builds a check-error whose block logs analytics and restarts changeToNew
 * in the "check error without choice" state.
 */
package ru.valvonex.client.screensimpl.chat.interactor.payment.changepaymentmethod

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.billing.bankapps.PaymentMethodController
import ru.valvonex.billing.entities.CheckCreditStatusResult
import ru.valvonex.billing.interactors.CheckCreditStatusInteractor
import ru.valvonex.billing.interactors.PaymentMethodsInteractor
import ru.valvonex.client.IntentStarter
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketChangePaymentMethodInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.mapi.RequestRetrier
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.mapi.result.error.ServerAnswerError
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.models.billing.BillingPurchase
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.billing.Status
import ru.valvonex.tools.StringResourceWrapper

/**
 * Holds no mutable state of its own, so it can run several flows side by side.
 * checkCreditStatusInteractor is internal rather than private, so other code in the same module
 * can reach it.
 */
class ChatChangePaymentMethodToSbpInteractor @Inject constructor(
    private val billingRepository: BillingRepository,
    private val changePaymentMethodResultInteractor: ChatChangePaymentMethodResultInteractor,
    private val chatContextDataInteractor: ChatContextDataInteractor,
    internal val checkCreditStatusInteractor: CheckCreditStatusInteractor,
    private val intentStarter: IntentStarter,
    private val paymentMethodController: PaymentMethodController,
    private val paymentMethodsInteractor: PaymentMethodsInteractor,
    private val repository: ChatStateMachineRepository,
    private val rocketInteractor: RocketChangePaymentMethodInteractor,
    private val strings: StringResourceWrapper,
) {

    /**
     * Follows one path: purchase, then credit-status check, then a result. Any upstream error,
     * including one thrown inside flatMap, is replaced with a check-error by onErrorResumeNext.
     */
    fun changeToExisting(
        purchaseOption: PurchaseOption,
        paymentOption: PaymentOption,
    ): Observable<Any> {
        return billingRepository.purchase(paymentOption)
            .flatMap { result ->
                if (result is SuccessResult<*>) {
                    // The unchecked cast trusts the success payload to be a BillingPurchase. A
                    // null payload goes straight to check-error.
                    val response = result.mT as BillingPurchase?
                    if (response != null) {
                        // Only CheckCreditStatusResult.SUCCESS yields success. Every other status
                        // becomes a check-error for the same purchase and payment options.
                        checkCreditStatusInteractor.checkCreditStatus(response)!!
                            .flatMap { status ->
                                when (status) {
                                    CheckCreditStatusResult.SUCCESS -> changePaymentMethodResultInteractor.provideSuccess()
                                    else -> changePaymentMethodResultInteractor.provideCheckError(purchaseOption, paymentOption)
                                }
                            }
                    } else {
                        changePaymentMethodResultInteractor.provideCheckError(purchaseOption, paymentOption)
                    }
                } else if (result is ServerAnswerError<*>) {
                    val error = result.mErrorContainer.mError
                    // The server error code is compared with PROFIT_AMOUNT_EXCEED_ERROR. Only that
                    // code gets the dedicated amount-exceeded result, and all other server errors
                    // fall back to check-error.
                    if (error == RequestRetrier.MapiError.PROFIT_AMOUNT_EXCEED_ERROR) {
                        changePaymentMethodResultInteractor.provideAmountExceed(purchaseOption, paymentOption)
                    } else {
                        changePaymentMethodResultInteractor.provideCheckError(purchaseOption, paymentOption)
                    }
                } else {
                    // Covers any result that is neither a SuccessResult nor a ServerAnswerError.
                    changePaymentMethodResultInteractor.provideCheckError(purchaseOption, paymentOption)
                }
            }
            .onErrorResumeNext { _ ->
                changePaymentMethodResultInteractor.provideCheckError(purchaseOption, paymentOption)
            }
    }

    /**
     * Shared failure handler for both new-SBP flows. It returns a check-error and passes a block
     * that reports impressions and re-enters changeToNew.
     */
    private fun provideFailForNewSbp(
        purchaseOption: PurchaseOption,
        paymentOption: PaymentOption,
    ) = changePaymentMethodResultInteractor.provideCheckError(purchaseOption, paymentOption) {
        rocketInteractor.paymentNewSbpImpression(purchaseOption)
        // Looks up the payment method for this option with a null second argument. That method is
        // reported as the field of the check-error section.
        val field = paymentMethodsInteractor.getPaymentMethod(paymentOption, null)
        // The promotion text comes from a fixed Android string resource id and is sent with the
        // impression.
        val promotionFieldText = strings.getString(2131952306)
        rocketInteractor.checkErrorSectionImpression(
            purchaseOption,
            field,
            paymentOption,
            promotionFieldText,
        )
        // Re-entering with isCheckErrorWithoutChoice = true makes the state machine move to
        // CHANGE_PAYMENT_METHOD_CHECK_ERROR_FROM_NEW_SBP instead of the normal new-SBP state.
        changeToNew(
            purchaseOption = purchaseOption,
            paymentOption = paymentOption,
            isCheckErrorWithoutChoice = true,
        )
    }

    /**
     * Same purchase handling as changeToNewBySchema. It also emits a state-machine request before
     * the purchase, and it always opens the redirect with a plain link.
     */
    fun changeToNew(
        purchaseOption: PurchaseOption,
        paymentOption: PaymentOption,
        isCheckErrorWithoutChoice: Boolean,
    ): Observable<Any> {
        val purchaseObservable = billingRepository.purchase(paymentOption)
            .flatMap<Any> { result ->
                if (result is SuccessResult<*>) {
                    val response = result.mT as BillingPurchase?
                    val redirectUrl = response?.redirect_url
                    // isNullOrBlank also covers a null response. In that case the status is null
                    // and the when falls to the failure branch.
                    if (redirectUrl.isNullOrBlank()) {
                        when (response?.status) {
                            // NEW with no redirect emits nothing and just completes, so no success
                            // or error reaches the chat.
                            Status.NEW -> Observable.empty()
                            Status.OK -> changePaymentMethodResultInteractor.provideSuccess()
                            else -> provideFailForNewSbp(purchaseOption, paymentOption)
                        }
                    } else {
                        // The link is opened before the status check, so the user can confirm in
                        // the bank app while the status observable waits.
                        intentStarter.openLink(redirectUrl)
                        checkCreditStatusInteractor.checkCreditStatus(response)!!
                            .flatMap { status ->
                                when (status) {
                                    CheckCreditStatusResult.SUCCESS -> changePaymentMethodResultInteractor.provideSuccess()
                                    else -> provideFailForNewSbp(purchaseOption, paymentOption)
                                }
                            }
                    }
                } else {
                    provideFailForNewSbp(purchaseOption, paymentOption)
                }
            }
            .onErrorResumeNext { _ ->
                provideFailForNewSbp(purchaseOption, paymentOption)
            }
        // Read eagerly, even when isCheckErrorWithoutChoice is true. The current scenario must be
        // ChangePaymentMethod, or the cast throws ClassCastException before any observable is
        // returned.
        val currentScenario =
            chatContextDataInteractor.chatContextData.currentScenario as ChatContextData.ScenarioType.ChangePaymentMethod
        // startWith subscribes to the repository request first, so the chat state changes before
        // purchaseObservable starts the purchase.
        return purchaseObservable
            .startWith(
                repository.request(
                    if (isCheckErrorWithoutChoice) {
                        ChatStateMachineRepository.Parameters(
                            ChatStateMachineRepository.Event.CHECK_ERROR_WITHOUT_CHOICE,
                            ChatStateMachineRepository.State.CHANGE_PAYMENT_METHOD_CHECK_ERROR_FROM_NEW_SBP,
                        )
                    } else {
                        // For example, with forceRenewErrorInfo null the event CHANGE_TO_NEW_SBP
                        // goes with state CHANGE_PAYMENT_METHOD_TO_NEW_SBP. With any non-null
                        // value it goes with FORCE_RENEW_ERROR_CHANGE_TO_NEW_SBP.
                        val state = if (currentScenario.forceRenewErrorInfo == null) {
                            ChatStateMachineRepository.State.CHANGE_PAYMENT_METHOD_TO_NEW_SBP
                        } else {
                            ChatStateMachineRepository.State.FORCE_RENEW_ERROR_CHANGE_TO_NEW_SBP
                        }
                        ChatStateMachineRepository.Parameters(
                            ChatStateMachineRepository.Event.CHANGE_TO_NEW_SBP,
                            state,
                        )
                    },
                ),
            )
    }

    /**
     * Unlike changeToNew, it sends no state-machine request first. A non-null schema chooses how
     * the redirect opens, while the status handling and failure paths stay the same.
     */
    fun changeToNewBySchema(
        purchaseOption: PurchaseOption,
        paymentOption: PaymentOption,
        schema: String?,
    ): Observable<Any> {
        return billingRepository.purchase(paymentOption)
            .flatMap<Any> { result ->
                if (result is SuccessResult<*>) {
                    val response = result.mT as BillingPurchase?
                    val redirectUrl = response?.redirect_url
                    if (redirectUrl.isNullOrBlank()) {
                        when (response?.status) {
                            Status.NEW -> Observable.empty()
                            Status.OK -> changePaymentMethodResultInteractor.provideSuccess()
                            else -> provideFailForNewSbp(purchaseOption, paymentOption)
                        }
                    } else {
                        // Open the bank app by its NSPK schema when known, otherwise follow the link
                        if (schema != null) {
                            paymentMethodController.openBankAppDirectlyByNspkSchema(redirectUrl, schema)
                        } else {
                            intentStarter.openLink(redirectUrl)
                        }
                        // Reached only with a non-blank redirect, which means response is non-null
                        // here.
                        checkCreditStatusInteractor.checkCreditStatus(response)!!
                            .flatMap { status ->
                                when (status) {
                                    CheckCreditStatusResult.SUCCESS -> changePaymentMethodResultInteractor.provideSuccess()
                                    else -> provideFailForNewSbp(purchaseOption, paymentOption)
                                }
                            }
                    }
                } else {
                    provideFailForNewSbp(purchaseOption, paymentOption)
                }
            }
            .onErrorResumeNext { _ ->
                provideFailForNewSbp(purchaseOption, paymentOption)
            }
    }
}
