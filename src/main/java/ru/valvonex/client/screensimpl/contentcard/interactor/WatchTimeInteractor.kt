/*
 * Loads the watch-time record for one content by waiting for card info from
 * ContentCardInfoInteractor, then for version data, then requesting watch times for that single
 * content id. The card decides the purchased-fake flag sent with the request. The first returned
 * record is used, or an empty one when none came back. A finished record gets its watch time reset
 * to zero, and records whose hash code was already seen are dropped. clearData also clears the
 * card info interactor, so both load again together.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.mapi.requester.RequesterContentCard
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.content.ContentCardModel
import ru.valvonex.models.content.ContentCardWatchTime
import ru.valvonex.models.screen.ContentParams
import ru.valvonex.tools.cache.ICacheManager

@BasePresenterScope
class WatchTimeInteractor @Inject constructor(
    private val mVersionProvider: VersionInfoProvider.Runner,
    private val mCacheManager: ICacheManager,
    private val mContentCardInfoInteractor: ContentCardInfoInteractor,
) : BaseObjectDataInteractor<ContentParams, ContentCardWatchTime>() {

    override fun clearData() {
        super.clearData()
        mContentCardInfoInteractor.clearData()
    }

    override fun load(param: ContentParams): Observable<ContentCardWatchTime> =
        mContentCardInfoInteractor.fireObservable(param)
            .flatMap { contentCardInfo ->
                mVersionProvider.fromVersion()
                    .flatMap { versionData ->
                        RequesterContentCard.getContentWatchTimes(
                            versionData.first,
                            param.isVideo,
                            intArrayOf(param.contentId),
                            hasPurchasedFakeSerie(contentCardInfo),
                            mCacheManager,
                        )
                    }.map { watchTimeInfoModels -> watchTimeInfoModels.firstOrNull() ?: ContentCardWatchTime() }
                    .doOnNext { if (it.finished) it.watch_time = 0 }
                    .distinct { it.hashCode() }
            }

    private fun hasPurchasedFakeSerie(contentCardModel: ContentCardModel): Boolean =
        // For kind 2 the fake/purchased flags are taken from the seasons
        if (contentCardModel.kind == 2) {
            // A null season list gives false; otherwise the flag is true only if some season is
            // both fake and purchased.
            contentCardModel.seasons?.any { it.fake && it.purchased } ?: false
        } else {
            contentCardModel.fake
        }
}
