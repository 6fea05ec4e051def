/*
 * Routes a change of payment method to one of three per-method interactors (bank card, SBP or
 * SberPay), chosen by the new option's ps_method. The method-specific work is done by those
 * interactors. This class picks the delegate and returns its Observable unchanged. abort reaches
 * into the same delegate's status checker, so it must be called with the method that started the
 * change.
 */
package ru.valvonex.client.screensimpl.chat.interactor.payment.changepaymentmethod

import androidx.compose.runtime.internal.StabilityInferred

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.billing.entities.CheckState

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PsMethod
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.utils.Assert

@BasePresenterScope
@StabilityInferred(parameters = 0)
class ChatChangePaymentMethodByNewPaymentOptionInteractor @Inject constructor(
    private val changePaymentMethodToSberPayInteractor: ChatChangePaymentMethodToSberPayInteractor,
    private val changePaymentMethodToSbpInteractor: ChatChangePaymentMethodToSbpInteractor,
    private val changePaymentMethodToNewBankCardInteractor: ChatChangePaymentMethodToBankCardInteractor,
) {

    /**
     * The chosen interactor's stream is returned as is. Only SBP gets a third argument, false,
     * whose meaning lies in that interactor.
     */
    fun doBusinessLogic(purchaseOption: PurchaseOption, paymentOption: PaymentOption): Observable<Any> {
        return when (paymentOption.ps_method) {
            PsMethod.CARD -> changePaymentMethodToNewBankCardInteractor.changeToNew(
                purchaseOption,
                paymentOption
            )
            PsMethod.SBP -> changePaymentMethodToSbpInteractor.changeToNew(purchaseOption, paymentOption, false)
            PsMethod.SBERPAY -> changePaymentMethodToSberPayInteractor.changeToNew(paymentOption)
            else -> {
                Assert.fail("Unknown psMethod in the only available change paymentOption")
                Observable.empty()
            }
        }
    }

    /**
     * Always goes through the SBP interactor, whatever paymentOption.ps_method says. bankScheme
     * may be null and is passed on untouched.
     */
    fun doBusinessLogicBySchema(purchase: PurchaseOption, paymentOption: PaymentOption, bankScheme: String?): Observable<Any> {
        return changePaymentMethodToSbpInteractor.changeToNewBySchema(purchase, paymentOption, bankScheme)
    }

    /**
     * Stops the payment status check of the method's interactor when one is running: the check
     * ends at its next tick, without a result. Other methods have no check to stop.
     */
    fun abort(psMethod: PsMethod?) {
        val checkCreditStatusInteractor = when (psMethod) {
            PsMethod.CARD -> changePaymentMethodToNewBankCardInteractor.checkCreditStatusInteractor
            PsMethod.SBP -> changePaymentMethodToSbpInteractor.checkCreditStatusInteractor
            PsMethod.SBERPAY -> changePaymentMethodToSberPayInteractor.checkCreditStatusInteractor
            else -> return
        }
        // Only a STARTED check is switched, so calling abort twice, or after the check has
        // finished, changes nothing.
        if (checkCreditStatusInteractor.state === CheckState.STARTED) {
            checkCreditStatusInteractor.state = CheckState.FORCE_STOPPED
        }
    }

}
