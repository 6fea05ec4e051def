/*
 * Loads the content card model for a video or a compilation. Version info is fetched first, then
 * ContentInfoRequestFunction builds and sends the request. The function reads this repository's
 * mCache, which is why it receives the repository itself.
 */
package ru.valvonex.client.screensimpl.contentcard.repository

import io.reactivex.rxjava3.core.Observable
import ru.valvonex.mapi.RxUtils
import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.repository.Repository
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.content.ContentCardModel
import ru.valvonex.models.screen.ContentParams
import ru.valvonex.tools.cache.ICacheManager

@BasePresenterScope
class ContentCardInfoRepository @Inject constructor(
    val mCache: ICacheManager,
    val mVersionInfoProvider: VersionInfoProvider.Runner,
) : Repository<ContentCardModel, ContentParams> {
    override fun request(params: ContentParams): Observable<ContentCardModel> {
        // Each version emission starts a fresh request through flatMap, so several emissions give
        // several requests.
        val observable = mVersionInfoProvider.fromVersion()
            .flatMap(ContentInfoRequestFunction(params, this))
        // Error and empty answers are left out; each answer's card goes on.
        return observable
            .compose(RxUtils.betterErrorStackTrace())
            .compose(RxUtils.filterServerErrors())
    }
}
