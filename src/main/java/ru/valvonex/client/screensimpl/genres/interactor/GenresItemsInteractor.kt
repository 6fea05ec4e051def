/*
 * Loads genre catalog items in pages of 20 through the repository, using the load-next flag, sort
 * and catalog info from Parameters. Each page is handed to the base class's add, and each item's
 * image URL is queued for prefetching. The observable then emits whatever getAll returns rather
 * than the raw page.
 */
package ru.valvonex.client.screensimpl.genres.interactor

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import kotlin.math.max
import ru.valvonex.appcore.interactor.BaseItemsInteractor
import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.arch.statefactory.CollectionItemStateFactory
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.genres.repository.GenresItemsRepository
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.SortModel
import ru.valvonex.models.content.CatalogInfo
import ru.valvonex.models.content.LightContent
import ru.valvonex.tools.imagefetcher.Prefetcher

@BasePresenterScope
class GenresItemsInteractor @Inject constructor(
    val mRepository: GenresItemsRepository,
    val mPrefetcher: Prefetcher,
) : BaseItemsInteractor<LightContent>(LightContent::class.java), Interactor<Array<LightContent>, GenresItemsInteractor.Parameters>
{
    data class Parameters(
        val isLoadNext: Boolean,
        val sortModel : SortModel?,
        val catalogInfo: CatalogInfo?,
    )

    override fun doBusinessLogic(input: Parameters): Observable<Array<LightContent>> {

        /**
         * Builds an inclusive 20-item range. With mCurrentPage at 2, loading next asks for 40..59
         * and any other load asks for 20..39. With mCurrentPage at 0, the non-next case clamps to
         * 0..19.
         */
        val repositoryParams = GenresItemsRepository.Parameters(
            from  = 20 * if(input.isLoadNext) mCurrentPage else max(0, mCurrentPage - 1),
            to  = 20 * (if(input.isLoadNext) (mCurrentPage + 1) else (max(mCurrentPage, 1))) - 1,
            sortModel = input.sortModel,
            catalogInfo = input.catalogInfo,
        )

        /**
         * The page is added before its images are prefetched, and the final map replaces each page
         * with the result of getAll.
         */
        val ret = mRepository.request(repositoryParams)
            .compose(RxUtils.filterServerErrors())
            .doOnNext{ add(it) }
            .doOnNext{
                it.forEach { content ->
                    val url = with(CollectionItemStateFactory) { content.getImageUrl() }
                    mPrefetcher.enque(url)
                }
            }
            .map { getAll() }

        return ret
    }

    /**
     * Items are deduplicated by id.
     */
    override fun itemUniqKey(item: LightContent): Any? {
        val content = item
        return content.id
    }

    companion object
}
