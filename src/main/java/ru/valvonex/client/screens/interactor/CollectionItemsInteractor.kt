/*
 * Loads pages of a collection's items through the repository, 20 items per page, and adds each
 * batch to the base class's item store. It then queues every item's image for prefetch and emits
 * the whole accumulated list. mCurrentPage, add and getAll come from BaseItemsInteractor, and
 * itemUniqKey gives each item's id as its key for that store.
 */
package ru.valvonex.client.screens.interactor

import javax.inject.Inject
import io.reactivex.rxjava3.core.Observable
import ru.valvonex.appcore.interactor.BaseItemsInteractor
import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.arch.statefactory.CollectionItemStateFactory
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.repository.CollectionItemsRepository
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.SortModel
import ru.valvonex.models.content.CatalogInfo
import ru.valvonex.models.content.LightContent
import ru.valvonex.tools.imagefetcher.Prefetcher

@BasePresenterScope
class CollectionItemsInteractor @Inject constructor(
    val mRepository: CollectionItemsRepository,
    val mPrefetcher: Prefetcher,
) : BaseItemsInteractor<LightContent>(LightContent::class.java),
    Interactor<Array<LightContent>, CollectionItemsInteractor.Parameters> {

    override fun doBusinessLogic(parameters: Parameters): Observable<Array<LightContent>> {
        // With mCurrentPage 2, load-next asks for pages 2 to 3, which is items 40 to 59; otherwise
        // it asks for pages 1 to 2, which is items 20 to 39. With mCurrentPage 0, the non-next
        // case gives items 0 to 19.
        val fromPage = if (parameters.isLoadNext) mCurrentPage else Math.max(0, mCurrentPage - 1)
        val toPage = if (parameters.isLoadNext) mCurrentPage + 1 else Math.max(mCurrentPage, 1)

        return mRepository
            .request(
                ru.valvonex.client.screens.repository.CollectionItemsRepository.Parameters(
                    parameters.collectionId,
                    fromPage * MAX_ITEMS_ON_PAGE,
                    toPage * MAX_ITEMS_ON_PAGE - 1,
                    parameters.sortModel,
                    parameters.catalogInfo,
                    parameters.extendParams
                )
            )
            .compose(RxUtils.applyRxUtil())
            .doOnNext { add(it) }
            .doOnNext {
                for (item in it) {
                    // getImageUrl is an extension declared in CollectionItemStateFactory, and with
                    // brings it into scope.
                    val imageUrl = with(CollectionItemStateFactory) { item.getImageUrl() }
                    mPrefetcher.enque(imageUrl)
                }
            }
            .map { getAll() }
    }

    override fun itemUniqKey(item: LightContent): Any {
        return item.id
    }

    data class Parameters(
        val collectionId: Int,
        val isLoadNext: Boolean,
        val sortModel: SortModel?,
        val catalogInfo: CatalogInfo?,
        val extendParams: Map<String, String>?,
    )

    companion object {
        private const val MAX_ITEMS_ON_PAGE = 20
    }
}
