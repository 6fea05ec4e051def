/*
 * Fetches a collection's info by id. The version info provider supplies a pair whose first element
 * is the version. That version goes into the default params of a general API request, which runs
 * through RxRequests together with the cache manager. The resulting stream is shared and filtered
 * so that only successful results reach subscribers.
 */
package ru.valvonex.client.screensimpl.collection.repository

import androidx.compose.runtime.internal.StabilityInferred
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.repository.Repository
import ru.valvonex.mapi.RxRequests
import ru.valvonex.mapi.Requester
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.content.LightCollectionInfo
import ru.valvonex.tools.cache.ICacheManager

@BasePresenterScope
@StabilityInferred(parameters = 0)
class CollectionInfoRepository @Inject constructor(private val mVersionInfoProvider: VersionInfoProvider.Runner,
                                                   private val mCache: ICacheManager
) : Repository<LightCollectionInfo, Int> {
    /**
     * Failed results are dropped, not turned into errors, so subscribers get no emission for them.
     * share() lets several subscribers reuse one upstream request while any of them stays
     * subscribed.
     */
    override fun request(id: Int): Observable<RequestResult<LightCollectionInfo>> {
        // Each version the provider emits starts its own request.
        return mVersionInfoProvider.fromVersion()
            .flatMap { pair ->
                val version = pair.first
                RxRequests.from(
                    Requester.GENERAL_API.getCollectionInfo(
                        id,
                        JacksonJsoner.getFieldsParameter(LightCollectionInfo::class.java),
                        DefaultParams(version)
                    ),
                    mCache,
                    LightCollectionInfo::class.java
                )
            }.share()
            .filter { innerCollectionInfoRequestRetrofit -> innerCollectionInfoRequestRetrofit is SuccessResult<*> }
    }
}
