/*
 * Switches the chat's payment method to SberPay, using either an existing payment option or a new
 * one. Both paths call billingRepository.purchase and turn its outcome into success, fail or
 * amount-exceeded streams from ChatChangePaymentMethodResultInteractor. The new-option path hands
 * the result and any error to mapper classes that receive this instance, and it first asks the
 * state machine repository to move the chat. The existing-option path maps errors to fail inline.
 */
package ru.valvonex.client.screensimpl.chat.interactor.payment.changepaymentmethod

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorNext

import javax.inject.Inject

import ru.valvonex.billing.bankapps.PaymentMethodController
import ru.valvonex.billing.entities.CheckCreditStatusResult
import ru.valvonex.billing.interactors.CheckCreditStatusInteractor
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.mapi.RequestRetrier
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.mapi.result.error.ServerAnswerError
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.models.billing.BillingPurchase
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PurchaseOption

/**
 * ChangeToNewResultMapper reaches the controller, credit-status and result interactors through
 * these properties on the instance it is given.
 */
class ChatChangePaymentMethodToSberPayInteractor @Inject constructor(
    val billingRepository: BillingRepository,
    val changePaymentMethodResultInteractor: ChatChangePaymentMethodResultInteractor,
    val chatContextDataInteractor: ChatContextDataInteractor,
    val checkCreditStatusInteractor: CheckCreditStatusInteractor,
    val paymentMethodController: PaymentMethodController,
    val repository: ChatStateMachineRepository,
) {

    /**
     * Unlike the new path, no bank app is opened here. A successful purchase goes straight to the
     * credit-status check, and a null payload gives fail.
     */
    fun changeToExisting(purchaseOption: PurchaseOption, paymentOption: PaymentOption): ObservableOnErrorNext<*> {
        val observable = billingRepository.purchase(paymentOption)
            .flatMap { result ->
                if (result is SuccessResult<*>) {
                    (result.mT as BillingPurchase?)?.let { purchase ->
                        checkCreditStatusInteractor.checkCreditStatus(purchase)!!
                            .flatMap { status ->
                                when (status) {
                                    CheckCreditStatusResult.SUCCESS -> changePaymentMethodResultInteractor.provideSuccess()
                                    else -> changePaymentMethodResultInteractor.provideFail()
                                }
                            }
                    } ?: changePaymentMethodResultInteractor.provideFail()

                } else if (result is ServerAnswerError<*>) {
                    // Only the profit-amount-exceeded MAPI error yields the amount-exceed outcome,
                    // which carries both options. Every other server error and every other result
                    // type gives fail.
                    if (result.mErrorContainer.mError == RequestRetrier.MapiError.PROFIT_AMOUNT_EXCEED_ERROR) {
                        changePaymentMethodResultInteractor.provideAmountExceed(purchaseOption, paymentOption)
                    } else {
                        changePaymentMethodResultInteractor.provideFail()
                    }
                } else {
                    changePaymentMethodResultInteractor.provideFail()
                }
            }
        // Any upstream error is replaced by the fail stream instead of reaching the subscriber,
        // including one thrown inside the flatMap, such as a null from checkCreditStatus tripping
        // !!.
        return ObservableOnErrorNext(observable, Function {
            changePaymentMethodResultInteractor.provideFail()
        })
    }

    /**
     * Pays with a new SberPay option, as ChatChangePaymentMethodToSbpInteractor.changeToNew does
     * for SBP: the chat first moves to the new-SberPay state (its force-renew variant while a
     * force-renew error is pending), then ChangeToNewResultMapper maps the purchase result and
     * any error ends as a fail.
     */
    fun changeToNew(paymentOption: PaymentOption): Observable<Any> {
        // This cast throws at call time, before any stream is built, unless the current scenario
        // is ChangePaymentMethod.
        val currentScenario =
            chatContextDataInteractor.chatContextData.currentScenario as ChatContextData.ScenarioType.ChangePaymentMethod
        val state = if (currentScenario.forceRenewErrorInfo == null) {
            ChatStateMachineRepository.State.CHANGE_PAYMENT_METHOD_TO_NEW_SBERPAY
        } else {
            ChatStateMachineRepository.State.FORCE_RENEW_ERROR_CHANGE_TO_NEW_SBERPAY
        }
        // startWith subscribes the state-machine request first, so its emissions come before any
        // purchase outcome. The purchase is only subscribed after that request completes.
        return billingRepository.purchase(paymentOption)
            .flatMap<Any>(ChangeToNewResultMapper(this))
            .onErrorResumeNext(ChangeToNewErrorMapper1(this))
            .startWith(
                repository.request(
                    ChatStateMachineRepository.Parameters(ChatStateMachineRepository.Event.CHANGE_TO_NEW_SBERPAY, state),
                ),
            )
    }
}
