/*
 * Supplies paged LightCollectionInfo data to the bundle block by chaining the version stream into
 * a collections request. The requested range, extra parameters, cache and load type are all passed
 * through unchanged.
 */
package ru.valvonex.pages.interactor.repository

import androidx.core.util.Pair
import io.reactivex.rxjava3.core.Observable
import ru.valvonex.mapi.LoadType
import ru.valvonex.mapi.RequesterWithExtendParams
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.content.LightCollectionInfo
import ru.valvonex.tools.cache.ICacheManager
import ru.valvonex.models.version.VersionData

public class CollectionInfoPagesRepository(
    private val mVersionInfoProviderRunner: VersionInfoProvider.Runner,
    private val mCache: ICacheManager
) : BasePagesBlockRepository<LightCollectionInfo> {
    /**
     * Because flatMap is used, a request already in flight is not cancelled when a later version
     * arrives, so results from several versions can interleave in the returned stream.
     */
    override fun request(fromPosition: Int, toElement: Int, extendParams: Map<String, String>, loadType: LoadType): Observable<RequestResult<Array<LightCollectionInfo>>> {
        // Each version value emitted starts a new collections request. Only the app version (first)
        // is used.
        return mVersionInfoProviderRunner.fromVersion()
            .flatMap { p: VersionData ->
                RequesterWithExtendParams.getLightCollections(
                    p.first,
                    extendParams,
                    fromPosition,
                    toElement,
                    mCache,
                    loadType
                )
            }
    }
}
