/*
 * Sends a purchase for a stored payment option through the billing repository and reports each
 * request result to either a success or a failure callback. No server error gets a separate case.
 * Each result then becomes an empty PurchaseResultState, and the Rx stream is exposed as a
 * coroutine Flow that subscribes to the repository stream when collected.
 */
package ru.valvonex.client.screensimpl.screenpayment.interactor

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx3.asFlow

import ru.valvonex.client.material.di.BasePresenterScope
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
class PaymentByExistingSbpInteractor @Inject constructor(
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
                    val billingPurchase = result.mT as BillingPurchase?
                    if (billingPurchase == null || billingPurchase.status != Status.OK) {
                        // Success needs both a non-null BillingPurchase and status OK, so anything
                        // else, including a null payload, is reported as a failure.
                        handleFail(purchaseOption)
                    } else {
                        handleSuccess(billingPurchase)
                    }
                } else if (result is ServerAnswerError<*>) {
                    // every server error is treated as a failed purchase
                    when (result.mErrorContainer.javaClass) {
                        else -> handleFail(purchaseOption)
                    }
                } else {
                    // Results that are neither a success nor a server answer error are also
                    // reported as a failure.
                    handleFail(purchaseOption)
                }

                Observable.just(PurchaseResultState())
            }.asFlow()
}
