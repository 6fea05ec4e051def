/*
 * Loads product options for several content ids in one request. The runner first supplies the
 * device version, and its first component goes with all ids from Params to the billing repository,
 * which returns one array of options.
 */
package ru.valvonex.client.tv.domain.usecase.billing

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.tv.domain.usecase.base.UseCase
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.models.billing.ProductOptions

class ProductOptionsMultiUseCase @Inject constructor(@JvmField val mBillingRepository: BillingRepository,
                                                     @JvmField val mRunner: VersionInfoProvider.Runner) : UseCase<Array<ProductOptions>, ProductOptionsMultiUseCase.Params?>() {
    override fun buildUseCaseObservable(params: Params?): Observable<Array<ProductOptions>> {
        // A null params throws inside flatMap, and the observer receives it through onError.
        return mRunner.fromVersion()
                .flatMap { deviceVersion -> mBillingRepository.getContentProductOptionsMulti(params!!.ids, deviceVersion.first, true) }
    }

    class Params(@JvmField val ids: IntArray) {
        companion object
    }
}
