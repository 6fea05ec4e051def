/*
 * Pays for a purchase option with the given payment option through the billing repository and
 * reports each request result to either a success or a failure callback. Each result is then
 * emitted as an empty PurchaseResultState, and the Rx stream is exposed as a coroutine Flow that
 * subscribes to the repository stream when collected.
 */
package ru.valvonex.client.screensimpl.screenpayment.interactor

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx3.asFlow

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.models.billing.BillingPurchase
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.billing.Status
import ru.valvonex.models.screen.state.payment.PurchaseResultState

@BasePresenterScope
class PaymentByIviAccountInteractor @Inject constructor(
    private val billingRepository: BillingRepository
) {

    fun purchase(
        purchaseOption: PurchaseOption,
        paymentOption: PaymentOption,
        handleSuccess: (BillingPurchase) -> Unit,
        handleFail: (PurchaseOption) -> Unit
    ): Flow<PurchaseResultState> =
        billingRepository.purchase(paymentOption)
            .flatMap { result: RequestResult<*> ->
                if (result is SuccessResult<*>) {
                    // A null payload passes this nullable cast and counts as a failure, and so
                    // does any status other than OK.
                    val billingPurchase = result.mT as BillingPurchase?
                    if (billingPurchase == null || billingPurchase.status != Status.OK) {
                        handleFail(purchaseOption)
                    } else {
                        handleSuccess(billingPurchase)
                    }
                } else {
                    // Every result that is not a success, server errors included, goes to the
                    // failure callback without any distinction between error kinds.
                    handleFail(purchaseOption)
                }

                Observable.just(PurchaseResultState())
            }.asFlow()
}
