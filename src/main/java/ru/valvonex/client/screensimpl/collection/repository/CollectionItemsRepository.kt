/*
 * Supplies a range of a collection's light content items as an observable request result, using
 * the app version from the injected provider and a Requester call that is also handed the cache
 * manager. The request method turns every emitted version into a new collection request and merges
 * their results into one stream.
 */
package ru.valvonex.client.screensimpl.collection.repository

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.repository.Repository
import ru.valvonex.mapi.Requester
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.SortModel
import ru.valvonex.models.content.CatalogInfo
import ru.valvonex.models.content.LightContent
import ru.valvonex.tools.cache.ICacheManager

@BasePresenterScope
class CollectionItemsRepository @Inject constructor(val mVersionInfoProvider: VersionInfoProvider.Runner,
                                                      val mCache: ICacheManager)
    : Repository<Array<LightContent>, CollectionItemsRepository.Parameters> {

    /**
     * Holds the collection id, the from and to bounds of the range, and the optional sort, catalog
     * and extra key-value parameters, all passed unchanged to Requester.
     */
    data class Parameters(val id: Int,
                          val from: Int,
                          val to: Int,
                          val sortModel: SortModel?,
                          val catalogInfo: CatalogInfo?,
                          val extendParams: Map<String, String>?)

    override fun request(parameters: Parameters): Observable<RequestResult<Array<LightContent>>> {
        /**
         * The version is fetched first because the request carries it; each version emitted
         * starts a new request.
         */
        return mVersionInfoProvider.fromVersion()
                .flatMap { versionData ->
                    Requester.getLightCollectionItems(versionData.appVersion, parameters.id, parameters.from, parameters.to,
                            parameters.sortModel, parameters.catalogInfo, parameters.extendParams, mCache)
                }
    }
}
