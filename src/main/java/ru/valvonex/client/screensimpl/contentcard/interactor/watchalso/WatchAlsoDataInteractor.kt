/*
 * Loads the watch-also recommendations for a content card. Each version data emission starts a
 * recommendations request for the card's content. The parsed array then passes through the
 * error-stack and server-error transforms, duplicate suppression and conversion to a list, and any
 * error ends the stream with an empty list instead of an error.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.watchalso

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.interactor.BaseArrayDataInteractor
import ru.valvonex.mapi.RxUtils
import ru.valvonex.mapi.IviHttpRequester
import ru.valvonex.mapi.request.MapiRetrofitArrayRequest
import ru.valvonex.mapi.requester.RequesterContentCard
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.content.LightContent
import ru.valvonex.models.screen.ContentParams
import ru.valvonex.models.version.VersionData
import ru.valvonex.tools.cache.ICacheManager

@BasePresenterScope
class WatchAlsoDataInteractor @Inject constructor(
    private val mVersionProvider: VersionInfoProvider.Runner,
    private val mCacheManager: ICacheManager,
) : BaseArrayDataInteractor<ContentParams, LightContent>() {

    companion object {
        /**
         * Both constants go unchanged into every request: the number of recommendations asked for
         * and the source value.
         */
        private const val RECOMMENDATIONS_COUNT = 15
        private const val RECOMMENDATIONS_SRC = "ITEM_PAGE"
    }

    override fun load(params: ContentParams): Observable<List<LightContent>> {
        params as ContentParams
        val contentId = params.contentId
        // 1 for video recommendations, 2 otherwise
        val what = if (params.isVideo) 1 else 2
        // flatMap merges the inner streams, so each version emission gets its own request and all
        // of their responses reach the chain below.
        val loaded = mVersionProvider.fromVersion().flatMap { versionData: VersionData ->

            val loadedImplicit = RequesterContentCard.mContentCardApi.getHydraRecommendations(
                contentId,
                what,
                RECOMMENDATIONS_SRC,
                RECOMMENDATIONS_COUNT,
                JacksonJsoner.getFieldsParameter(LightContent::class.java),
                DefaultParams(versionData.first),
            )

            IviHttpRequester.getWithRx(
                MapiRetrofitArrayRequest(loadedImplicit, mCacheManager, LightContent::class.java)
            )
        }
        // distinct remembers every key it has seen, so a later array with the same elements in the
        // same order is dropped while any change passes. onErrorReturnItem sits last so it also
        // catches failures raised by the steps above it.
        return loaded
            .compose(RxUtils.betterErrorStackTrace())
            .compose(RxUtils.filterServerErrors())
            .distinct {
                // skip responses whose content was already emitted
                it.contentHashCode()
            }.map {
                it.toList()
            }
            .onErrorReturnItem(emptyList<LightContent>())
    }
}
