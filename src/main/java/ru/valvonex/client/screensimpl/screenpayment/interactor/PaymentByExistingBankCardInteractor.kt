/*
 * Pays with a saved payment option through the billing repository and turns each reply into one of
 * three callbacks: success, amount exceeded or failure. After the callback runs, every reply
 * becomes an empty PurchaseResultState. Callers therefore act in the callbacks, not on the emitted
 * state.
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
class PaymentByExistingBankCardInteractor @Inject constructor(
    private val billingRepository: BillingRepository
) {
    fun purchase(
        purchaseOption: PurchaseOption,
        paymentOption: PaymentOption,
        handleSuccess: (BillingPurchase) -> Unit,
        handleAmountExceed: (PurchaseOption) -> Unit,
        handleFail: (PurchaseOption) -> Unit
    ): Flow<PurchaseResultState> {
        // asFlow is cold, so the purchase request is only sent once the returned flow is
        // collected.
        return billingRepository.purchase(paymentOption)
            .flatMap { result: RequestResult<*> ->
                if (result is SuccessResult<*>) {
                    // A success with a null purchase, or with a status other than OK, still counts
                    // as a failure and goes to handleFail.
                    val purchase = result.mT as BillingPurchase?
                    if (purchase != null && purchase.status == Status.OK) {
                        handleSuccess(purchase)
                    } else {
                        handleFail(purchaseOption)
                    }
                } else if (result is ServerAnswerError<*>) {
                    val error = result.mErrorContainer.mError
                    // Only PROFIT_AMOUNT_EXCEED_ERROR goes to handleAmountExceed; any other server
                    // error, and any other result type, goes to handleFail.
                    if (error == RequestRetrier.MapiError.PROFIT_AMOUNT_EXCEED_ERROR)
                        handleAmountExceed(purchaseOption)
                    else
                        handleFail(purchaseOption)
                } else {
                    handleFail(purchaseOption)
                }
                // The callback has already run inside flatMap by the time this state is emitted.
                Observable.just(PurchaseResultState())
            }.asFlow()
    }
}
