/*
 * Runs a purchase. Version info from the Runner is flat-mapped into a BillingRepository purchase
 * call that uses its first component and the given payment option. Each response is then mapped to
 * its BillingPurchase.
 */
package ru.valvonex.client.tv.domain.usecase.billing

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.client.tv.domain.usecase.base.UseCase
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.models.billing.Status
import ru.valvonex.models.billing.BillingPurchase
import ru.valvonex.models.billing.PaymentOption

/**
 * Выполняет операцию покупки через BillingRepository
 * В случае успеха возвращает BillingPurchase
 * @param paymentOption - опция оплаты
 * @returns BillingPurchase - результат покупки
 */
class PurchaseUseCase @Inject constructor(
    private val mBillingRepository: BillingRepository,
    private val mRunner : VersionInfoProvider.Runner
):UseCase<BillingPurchase, PurchaseUseCase.Params>() {

    class Params(val paymentOption: PaymentOption) {
        companion object
    }

    override fun buildUseCaseObservable(arguments: Params?): Observable<BillingPurchase> {
        return mRunner.fromVersion().flatMap {
            // Params must be non-null. Otherwise !! throws inside flatMap and the stream ends with
            // an error.
            mBillingRepository.doPurchase(it.first, arguments!!.paymentOption)
                .map {
                    // A response without a purchase becomes a new BillingPurchase with status
                    // FAIL, so subscribers never receive null.
                    it.mBillingPurchase ?: BillingPurchase().apply {
                        status = Status.FAIL
                    }
                }
        }
    }
}
