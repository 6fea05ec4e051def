/*
 * Loads light collection infos for a position range. Once the version provider emits, it builds a
 * collections request from the extra parameters and the version, and wraps that request with the
 * cache. It runs the request as the load type picks, then passes the stream through
 * RxRequests.anySuccessValues.
 */
package ru.valvonex.modelrepository.rx

import io.reactivex.rxjava3.core.Observable
import ru.valvonex.mapi.RxRequests
import ru.valvonex.mapi.IviHttpRequester
import ru.valvonex.mapi.LoadType
import ru.valvonex.mapi.RequesterWithExtendParams
import ru.valvonex.mapi.RxUtils
import ru.valvonex.mapi.request.MapiRetrofitArrayRequest
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.mapi.retrofit.params.ExtendParams
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.models.content.LightCollectionInfo
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.tools.cache.ICacheManager

class LightCollectionInfoRepositoryImpl(
    private val mVersionProvider: VersionInfoProvider.Runner,
    private val mCache: ICacheManager
) : LightCollectionInfoRepository {
    override fun getLightCollections(extendParams: Map<String, String>, fromPosition: Int, toPosition: Int): Observable<*> {
        return mVersionProvider.fromVersion()
            .flatMap {
                // The load type is fixed here, so the when below takes the getWithRx branch. The
                // other branches stay because a when used as a value must cover every LoadType
                // case.
                val loadType = LoadType.FROM_CACHE_AND_SERVER
                // JacksonJsoner derives this fields parameter from the LightCollectionInfo class.
                val fieldsParameter = JacksonJsoner.getFieldsParameter(LightCollectionInfo::class.java)
                // fromPosition and toPosition go into the call as given; no range check is made
                // here. it.first supplies the version for DefaultParams.
                val call = RequesterWithExtendParams.mGeneralApi.getCollections(
                    fromPosition,
                    toPosition,
                    fieldsParameter,
                    ExtendParams(extendParams),
                    DefaultParams(it.first)
                )
                // Unlike the languages request, this one passes an extra false flag along with the
                // cache.
                val request = MapiRetrofitArrayRequest(call, mCache, false, LightCollectionInfo::class.java)
                val observable = when (loadType) {
                    LoadType.FROM_CACHE_AND_SERVER -> IviHttpRequester.getWithRx(request)
                    LoadType.ONLY_FROM_CACHE -> IviHttpRequester.fromCache(request)
                    LoadType.ONLY_FROM_SERVER -> IviHttpRequester.fromServer(request)
                }
                // Each version value yields a new request whose stream is merged into the result
                // by flatMap.
                RxRequests.anySuccessValues(observable)
            }
    }
}
