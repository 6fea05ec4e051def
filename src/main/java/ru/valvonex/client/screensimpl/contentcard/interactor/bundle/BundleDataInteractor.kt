/*
 * Loads the collections for a content card and requests them again each time the version provider
 * emits. For each version it builds a collections request from the content id, the field list
 * taken from LightCollectionInfo and default params made from the version's first value. It then
 * sends the request through the HTTP requester together with the cache manager. The responses pass
 * a server-error filter, skip any array that repeats the previous one and are turned into lists.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.bundle

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.interactor.BaseArrayDataInteractor
import ru.valvonex.mapi.IviHttpRequester
import ru.valvonex.mapi.RxUtils
import ru.valvonex.mapi.request.MapiRetrofitArrayRequest
import ru.valvonex.mapi.requester.RequesterContentCard
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.content.LightCollectionInfo
import ru.valvonex.models.screen.ContentParams
import ru.valvonex.tools.cache.ICacheManager

@BasePresenterScope
class BundleDataInteractor @Inject constructor(
    private val mCacheManager: ICacheManager,
    private val mVersionProvider: VersionInfoProvider.Runner,
) : BaseArrayDataInteractor<ContentParams, LightCollectionInfo>() {

    /**
     * Reloads on every version emission. distinctUntilChanged compares only with the previous
     * content hash, so a response is dropped only when it repeats the last one.
     */
    override fun load(contentParams: ContentParams): Observable<List<LightCollectionInfo>?> {
        // flatMap keeps earlier requests running when a new version arrives, so results from
        // overlapping requests can arrive in any order.
        return mVersionProvider.fromVersion()
                .flatMap { version ->
                    val fieldsParameter = JacksonJsoner.getFieldsParameter(LightCollectionInfo::class.java)
                    val collections = RequesterContentCard.mContentCardApi.getCollections(
                            contentParams.contentId,
                            0,
                            19,
                            true,
                            fieldsParameter,
                            DefaultParams(version.first)
                    )
                    // A new request object, with the cache manager handed to it, is created for
                    // each version emission.
                    IviHttpRequester.getWithRx(
                            MapiRetrofitArrayRequest(collections, mCacheManager, LightCollectionInfo::class.java)
                    )
                }
                .compose(RxUtils.filterServerErrors())
                .distinctUntilChanged { it -> it.contentHashCode() }
                .map { it.toList() }
    }

}
