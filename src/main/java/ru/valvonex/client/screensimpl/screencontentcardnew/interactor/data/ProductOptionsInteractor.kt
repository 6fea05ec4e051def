/*
 * Provides billing product options for a content card as a Flow. For video params it queries by
 * the params' contentId. Otherwise it queries by the given episode's id.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.rx3.asFlow
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.mapi.RxUtils
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.content.ContentCardEpisode
import ru.valvonex.models.screen.ContentParams

@BasePresenterScope
class ProductOptionsInteractor @Inject constructor(val billingRepository: BillingRepository) {
    fun load(params: ContentParams, episode: ContentCardEpisode?): Flow<ProductOptions> {
        return if (params.isVideo) {
            billingRepository.getContentProductOptions(params.contentId)
                .compose(RxUtils.betterErrorStackTrace())
                .asFlow()
        } else if (episode != null && episode.id > 0) {
            billingRepository.getContentProductOptions(episode.id)
                .compose(RxUtils.betterErrorStackTrace())
                .asFlow()
        } else {
            // In that case the flow emits a default ProductOptions once.
            flowOf(ProductOptions())
        }
    }
}
