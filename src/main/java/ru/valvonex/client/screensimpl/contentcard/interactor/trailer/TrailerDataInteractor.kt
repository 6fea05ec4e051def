/*
 * Fetches the content card background for given content params and keeps it in memory. load serves
 * a cached entry at once; otherwise it requests the version value, builds the background call from
 * it and caches each background that gets past error filtering. get only reads that cache.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.trailer

import android.util.SparseArray
import io.reactivex.rxjava3.core.Observable
import ru.valvonex.mapi.RxUtils
import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.mapi.IviHttpRequester
import ru.valvonex.mapi.request.MapiRetrofitRequest
import ru.valvonex.mapi.requester.RequesterContentCard
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.content.ContentCardBackground
import ru.valvonex.models.screen.ContentParams

@BasePresenterScope
class TrailerDataInteractor @Inject constructor(private val mVersionProvider: VersionInfoProvider.Runner) {
    // Loaded backgrounds keyed by the content params hash
    internal val mCache = SparseArray<ContentCardBackground>()

    /**
     * Never loads anything; returns null until load has emitted for params with the same hash
     * code.
     */
    operator fun get(contentParams: ContentParams): ContentCardBackground? {
        return mCache[contentParams.hashCode()]
    }

    fun load(contentParams: ContentParams): Observable<ContentCardBackground> {
        // Params with equal hash codes share one entry, so a hit skips both the version request
        // and the network call.
        return if (mCache[contentParams.hashCode()] != null) {
            Observable.just(mCache[contentParams.hashCode()])
        } else mVersionProvider.fromVersion()
                .flatMap {
                    val contentId = contentParams.contentId
                    // For example, isVideo true sends type "video"; false sends "compilation".
                    val type = if (contentParams.isVideo) "video" else "compilation"
                    val fields = JacksonJsoner.getFieldsParameter(ContentCardBackground::class.java)
                    // DefaultParams takes the first element of the value emitted by fromVersion.
                    val call = RequesterContentCard.mContentCardApi.getBackground(type, contentId, fields, DefaultParams(it.first))
                    IviHttpRequester.getWithRx(MapiRetrofitRequest(call, null, ContentCardBackground::class.java))
                }
                // Error and empty answers are left out; each answered background is kept.
                .compose(RxUtils.betterErrorStackTrace())
                .compose(RxUtils.filterServerErrors())
                .doOnNext { background: ContentCardBackground -> mCache.put(contentParams.hashCode(), background) }
    }
}
