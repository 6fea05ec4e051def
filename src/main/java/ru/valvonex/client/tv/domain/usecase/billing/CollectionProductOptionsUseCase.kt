/*
 * Loads the product options of one collection from the billing repository, using the collection id
 * held in Params.
 */
package ru.valvonex.client.tv.domain.usecase.billing

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.tv.domain.usecase.base.UseCase
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.models.billing.ProductOptions

class CollectionProductOptionsUseCase @Inject constructor(@JvmField val mBillingRepository: BillingRepository) : UseCase<ProductOptions, CollectionProductOptionsUseCase.Params?>() {
    override fun buildUseCaseObservable(params: Params?): Observable<ProductOptions> {
        // Params must be given; a null params makes the !! throw a NullPointerException.
        return mBillingRepository.getCollectionProductOptions(params!!.collectionId, false)
    }

    class Params(@JvmField val collectionId: Int) {
        companion object
    }
}
