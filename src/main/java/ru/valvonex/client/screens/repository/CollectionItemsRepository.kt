/*
 * Loads a range of light collection items for a collection id once the version info provider
 * emits, and passes only successful results downstream.
 */
package ru.valvonex.client.screens.repository

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.mapi.Requester
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.SortModel
import ru.valvonex.models.content.CatalogInfo
import ru.valvonex.models.content.LightContent
import ru.valvonex.tools.cache.ICacheManager

/**
 * Scoped by BasePresenterScope, so injection within that scope reuses one instance.
 */
@BasePresenterScope
class CollectionItemsRepository @Inject constructor(
    val mVersionInfoProvider: VersionInfoProvider.Runner,
    val mCache: ICacheManager
) : Repository<Array<LightContent>, CollectionItemsRepository.Parameters> {

    override fun request(parameters: Parameters): Observable<RequestResult<Array<LightContent>>> =
        mVersionInfoProvider.fromVersion().flatMap {
            // Only SuccessResult values pass the filter. Any other RequestResult from this request
            // is dropped, so subscribers get no emission for it rather than a failure result.
            Requester.getLightCollectionItems(
                it.first,
                parameters.id,
                parameters.from,
                parameters.to,
                parameters.sortModel,
                parameters.catalogInfo,
                parameters.extendParams,
                mCache
            )
                .filter { result -> result is SuccessResult<*> }
        }

    /**
     * All fields reach Requester.getLightCollectionItems unchanged, nulls included.
     */
    data class Parameters(
        val id: Int,
        val from: Int,
        val to: Int,
        val sortModel: SortModel?,
        val catalogInfo: CatalogInfo?,
        val extendParams: Map<String, String>?
    )
}
