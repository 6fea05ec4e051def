/*
 * Loads billing product options for one episode through BaseObjectDataInteractor. A missing
 * episode id yields an empty result without calling the billing repository.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.compose.newseasons

import androidx.compose.runtime.internal.StabilityInferred
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.interactor.BaseObjectDataInteractor
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.models.billing.ProductOptions

@StabilityInferred(parameters = 0)
@BasePresenterScope
class EpisodeProductOptionsInteractor @Inject constructor(
    val billingRepository: BillingRepository,
) : BaseObjectDataInteractor<EpisodeProductOptionsInteractor.EpisodeParams, ProductOptions>() {
    override fun load(params: EpisodeParams): Observable<ProductOptions> {
        // A null id emits ProductOptions.EMPTY at once instead of making a repository request.
        return if (params.id == null) {
            Observable.just(ProductOptions.EMPTY)
        } else {
            billingRepository.getContentProductOptions(params.id, true)
        }
    }

    /**
     * Because this is a data class, two params with the same id compare equal.
     */
    data class EpisodeParams(val id: Int?)

}
