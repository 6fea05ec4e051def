/*
 * Starts a purchase through PlayPurchaser with params that hold only the purchase option. Each
 * result is mapped to one of three callbacks, then an empty PurchaseResultState is emitted through
 * a coroutine Flow.
 */
package ru.valvonex.client.screensimpl.screenpayment.interactor

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx3.asFlow

import ru.valvonex.billing.entities.PurchaseParams
import ru.valvonex.billing.interactors.PlayPurchaser
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.modelrepository.PurchaseResult
import ru.valvonex.models.billing.BillingPurchase
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.screen.state.payment.PurchaseResultState

@BasePresenterScope
class PaymentByGooglePlayInteractor @Inject constructor(
    private val playPurchaser: PlayPurchaser
) {

    fun purchase(
        handleSuccess: (BillingPurchase) -> Unit,
        handleUserCanceled: () -> Unit,
        handleFail: (PurchaseOption) -> Unit,
        purchaseOption: PurchaseOption
    ): Flow<PurchaseResultState> {
        val params = PurchaseParams().apply {
            this.purchaseOption = purchaseOption
        }

        return playPurchaser.pay(params).map { result ->
            when {
                // Success is checked first, so a result flagged as a success is never reported as
                // canceled, even if its status reads CANCELED.
                result.isSuccess -> handleSuccess(result.mBillingPurchase)
                // A user cancel gets its own callback, which receives no purchase option, and
                // every remaining result is reported as a failure.
                result.mStatus == PurchaseResult.Status.CANCELED -> handleUserCanceled()
                else -> handleFail(purchaseOption)
            }

            PurchaseResultState()
        }.asFlow()
    }
}
