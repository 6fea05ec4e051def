package ru.valvonex.client.screensimpl.collection.repository

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.repository.Repository
import ru.valvonex.mapi.requester.MapiRequests
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.SortModel
import ru.valvonex.models.VersionInfo
import ru.valvonex.models.content.CatalogInfo
import ru.valvonex.models.content.LightContent
import ru.valvonex.tools.cache.ICacheManager

@BasePresenterScope
class CollectionItemsRepository @Inject constructor(val mVersionInfoProvider: VersionInfoProvider.Runner,
                                                      val mCache: ICacheManager)
    : Repository<Array<LightContent>, CollectionItemsRepository.Parameters> {

    data class Parameters(val id: Int,
                          val from: Int,
                          val to: Int,
                          val sortModel: SortModel?,
                          val catalogInfo: CatalogInfo?,
                          val extendParams: Map<String, String>?)

    override fun request(parameters: Parameters): Observable<RequestResult<Array<LightContent>>> {
        /**
         * The version info is fetched first because the request needs its content value; each
         * version emitted starts a new request.
         */
        return mVersionInfoProvider.fromVersion()
                .flatMap { versionInfo: VersionInfo ->
                    MapiRequests.collectionGetWithFakes(parameters.id, parameters.from, parameters.to, versionInfo.content,
                            parameters.sortModel?.descending ?: 0, parameters.sortModel?.type, parameters.catalogInfo, parameters.extendParams, mCache)
                }
    }
}
