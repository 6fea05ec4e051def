/*
 * Loads a collection's info by id. It first takes version data, then asks the general API for the
 * collection, naming the fields of LightCollectionInfo and building default params from that
 * version. Error stack traces are made clearer, and only successful results are emitted; any other
 * result is dropped rather than passed on.
 */
package ru.valvonex.client.screensimpl.screencollection.repository

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.repository.Repository
import ru.valvonex.mapi.IviHttpRequester
import ru.valvonex.mapi.Requester
import ru.valvonex.mapi.RxUtils
import ru.valvonex.mapi.request.MapiRetrofitRequest
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.content.LightCollectionInfo
import ru.valvonex.tools.cache.ICacheManager

/**
 * The injected cache manager is handed to every request this repository builds.
 */
@BasePresenterScope
class CollectionInfoRepository @Inject constructor(
    private val mVersionInfoProvider: VersionInfoProvider.Runner,
    private val mCache: ICacheManager
) : Repository<LightCollectionInfo, Int> {

    /**
     * Each version emission starts its own request through flatMap, and its first element feeds
     * DefaultParams.
     */
    override fun request(collectionId: Int): Observable<RequestResult<LightCollectionInfo>> {
        return mVersionInfoProvider.fromVersion()
            .flatMap { versionData ->
                IviHttpRequester.getWithRx(
                    MapiRetrofitRequest(
                        Requester.GENERAL_API.getCollectionInfo(
                            collectionId,
                            JacksonJsoner.getFieldsParameter(LightCollectionInfo::class.java),
                            DefaultParams(versionData.first)
                        ),
                        mCache,
                        LightCollectionInfo::class.java
                    )
                )
            }
            .compose(RxUtils.betterErrorStackTrace())
            .filter { it is SuccessResult<*> }
    }

}
