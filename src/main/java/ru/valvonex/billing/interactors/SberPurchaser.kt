/*
 * Runs a purchase as one Rx chain. It first fetches version info, then passes the first part of
 * that info and the payment option to the billing repository. A result with a redirect URL hands
 * the URL to the caller's callback and continues with a credit-status check. A result without one
 * is emitted unchanged. Successful subscription purchases refresh the subscription controller
 * before the result is emitted again.
 */
package ru.valvonex.billing.interactors

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.billing.Purchaser
import ru.valvonex.billing.entities.PurchaseParams
import ru.valvonex.modelrepository.PurchaseResult
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.exception.PurchaseException
import ru.valvonex.modelrepository.rx.BillingRepository

class SberPurchaser @Inject constructor(
    @JvmField val mVersionInfoProvider: VersionInfoProvider.Runner,
    @JvmField val mBillingRepository: BillingRepository,
    @JvmField val mSubscriptionController: SubscriptionController,
    @JvmField val mCheckCreditStatusInteractor: CheckCreditStatusInteractor
) : Purchaser<PurchaseParams> {

    override fun pay(params: PurchaseParams): Observable<PurchaseResult> {
        return payWithVersion(params)
    }

    fun payWithVersion(params: PurchaseParams): Observable<PurchaseResult> {
        return mVersionInfoProvider
            .fromVersion()
            .flatMap { versionInfo ->
                val purchaseParams = params.paymentOption
                mBillingRepository
                    .doPurchase(versionInfo.first, purchaseParams)
                    .flatMap { purchaseResult ->
                        if (purchaseResult.mBillingPurchase?.redirect_url.isNullOrBlank()) {
                            Observable.just(purchaseResult)
                        } else {
                            params.onRedirectUrlReady?.invoke(purchaseResult.mBillingPurchase.redirect_url)
                            // The trailing lambda throws a PurchaseException of type MAPI whose
                            // message reports a maximum attempt count.
                            mCheckCreditStatusInteractor.checkCreditStatus(
                                purchaseResult.mBillingPurchase, versionInfo.first
                            ) {
                                throw PurchaseException(
                                    PurchaseException.Type.MAPI,
                                    "sberpay: max attempt count"
                                )
                            }
                        }
                    }
                    .flatMap {
                        val purchaseOption = params.purchaseOption
                        // A refresh happens only when a purchase option is set, it is a
                        // subscription and the result succeeded. Each refresh emission is mapped
                        // back to the original result.
                        if (purchaseOption != null && purchaseOption.isSubscription && it.isSuccess) {
                            mSubscriptionController.refresh()
                                .map { _ -> it }
                        } else
                            Observable.just(it)
                    }
            }
    }
}
