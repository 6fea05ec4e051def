/*
 * Sends a purchase for an already chosen payment option through the billing repository and sorts
 * each request result into a success, an amount-exceeded or a failure callback. The caller learns
 * the outcome only through those callbacks. The Rx stream then emits an empty PurchaseResultState
 * for each result and is exposed as a coroutine Flow, which subscribes to the repository stream
 * when collected.
 */
package ru.valvonex.client.screensimpl.screenpayment.interactor

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx3.asFlow

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.mapi.RequestRetrier
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.mapi.result.error.ServerAnswerError
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.models.billing.BillingPurchase
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.billing.Status
import ru.valvonex.models.screen.state.payment.PurchaseResultState

@BasePresenterScope
class PaymentByExistingSberPayInteractor @Inject constructor(
    private val billingRepository: BillingRepository
) {

    fun purchase(
        purchaseOption: PurchaseOption,
        paymentOption: PaymentOption,
        handleSuccess: (BillingPurchase) -> Unit,
        handleFail: (PurchaseOption) -> Unit,
        handleAmountExceed: (PurchaseOption) -> Unit
    ): Flow<PurchaseResultState> =
        billingRepository.purchase(paymentOption)
            .flatMap { result: RequestResult<*> ->
                if (result is SuccessResult<*>) {
                    // A null payload passes this nullable cast and is then treated as a failure,
                    // while a payload of any other type throws here and ends the stream with an
                    // error.
                    val billingPurchase = result.mT as BillingPurchase?
                    if (billingPurchase == null || billingPurchase.status != Status.OK) {
                        handleFail(purchaseOption)
                    } else {
                        handleSuccess(billingPurchase)
                    }
                } else if (result is ServerAnswerError<*>) {
                    // Only this error code gets its own callback, and every other server error is
                    // reported as a plain failure.
                    if (result.mErrorContainer.mError == RequestRetrier.MapiError.PROFIT_AMOUNT_EXCEED_ERROR) {
                        handleAmountExceed(purchaseOption)
                    } else {
                        handleFail(purchaseOption)
                    }
                } else {
                    handleFail(purchaseOption)
                }

                // This is emitted after the callback has run, so the state only signals that a
                // result was handled and carries no outcome.
                Observable.just(PurchaseResultState())
            }.asFlow()
}
