/*
 * Turns the result of a new-method purchase request into the chat's next outcome stream. A success
 * without a redirect URL is mapped by purchase status. A redirect URL opens the bank app and then
 * waits on a credit-status check. Any other result gives the fail stream.
 */
package ru.valvonex.client.screensimpl.chat.interactor.payment.changepaymentmethod

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

import ru.valvonex.billing.entities.CheckCreditStatusResult
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.models.billing.BillingPurchase
import ru.valvonex.models.billing.Status

internal class ChangeToNewResultMapper(
    private val interactor: ChatChangePaymentMethodToSberPayInteractor,
) : Function<RequestResult<*>, Observable<*>> {
    override fun apply(result: RequestResult<*>): Observable<*> {
        return if (result is SuccessResult<*>) {
            // The payload is cast as nullable, so a missing purchase leaves both status and
            // redirect URL null, and the when below then falls to provideFail.
            val purchase = result.mT as BillingPurchase?
            val status = purchase?.status
            val redirectUrl = purchase?.redirect_url
            if (redirectUrl.isNullOrBlank()) {
                when (status) {
                    // A NEW purchase with no redirect adds no emission and just completes.
                    Status.NEW -> Observable.empty()
                    Status.OK -> interactor.changePaymentMethodResultInteractor.provideSuccess()
                    else -> interactor.changePaymentMethodResultInteractor.provideFail()
                }
            } else {
                // The bank app opens before the status check is subscribed. A non-blank URL here
                // implies a non-null purchase, so purchase!! cannot fail on a null purchase.
                interactor.paymentMethodController.openBankApp(redirectUrl)
                interactor.checkCreditStatusInteractor.checkCreditStatus(purchase!!)!!
                    .flatMap { status ->
                        when (status) {
                            CheckCreditStatusResult.SUCCESS -> interactor.changePaymentMethodResultInteractor.provideSuccess()
                            else -> interactor.changePaymentMethodResultInteractor.provideFail()
                        }
                    }
            }
        } else {
            interactor.changePaymentMethodResultInteractor.provideFail()
        }
    }
}
