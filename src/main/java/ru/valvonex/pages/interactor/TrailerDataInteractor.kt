/*
 * Loads a content card background for given params and caches each result under the params' hash
 * code. Later calls to load get the cached value at once, and get reads it without a request. A
 * fresh load first gets the version data, then requests the background with its app version,
 * content id and video flag.
 */
package ru.valvonex.pages.interactor

import android.util.SparseArray
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.mapi.RxUtils.subscribeOnHeavy
import ru.valvonex.mapi.requester.RequesterContentCard
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.content.ContentCardBackground
import ru.valvonex.models.screen.ContentParams
import ru.valvonex.models.version.VersionData

@BasePresenterScope
class TrailerDataInteractor @Inject constructor(
    val versionProvider: VersionInfoProvider.Runner,
    val requesterContentCard: RequesterContentCard) {

    /**
     * The cache is filled only in doOnNext, so a second load made before the first one emits
     * starts another request.
     */
    val cache = SparseArray<Any>()

    fun load(params: ContentParams): Observable<*> {
        // Params with equal hash codes share one cache slot, and a null cached value counts as
        // missing.
        if (cache.get(params.hashCode()) != null) {
            return Observable.just(cache[params.hashCode()])
        } else {
            return versionProvider.fromVersion()
                    .flatMap { version: VersionData? ->
                        requesterContentCard.getBackground(
                            version!!.appVersion,
                            params.contentId, params.isVideo
                        )
                    }
                    .subscribeOnHeavy()
                    .doOnNext { background: ContentCardBackground? -> cache.put(params.hashCode(), background) }
        }
    }

    operator fun get(params: ContentParams): ContentCardBackground? {
        return cache[params.hashCode()] as ContentCardBackground?
    }
}
