/*
 * Builds the PurchasedContent the player should start from, based on the autoplay purchase option.
 * Content options combine the content info with its watch time. Season options load the season,
 * then its first video. A missing option, any other object type, or a failed lookup yields an
 * empty PurchasedContent.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository.ContentInfoRepository
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.interactor.ContentWatchTimeInteractor
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.content.IContent
import ru.valvonex.models.screen.PurchasedContent

@BasePresenterScope
class PurchasedContentInteractor @Inject constructor(
    private val contentInfoRepository: ContentInfoRepository,
    private val contentWatchTimeInteractor: ContentWatchTimeInteractor
) {

    /**
     * A null option makes the object_type null, so it falls through to the empty result in the
     * else branch.
     */
    fun getPurchasedContentForPlayer(autoplayOption: PurchaseOption?): Observable<PurchasedContent> {
        return when (autoplayOption?.object_type) {
            ObjectType.CONTENT -> {
                // zipWith pairs each content emission with a watch-time emission. Nothing is
                // emitted until both sources have produced an item.
                return contentInfoRepository.getContentOrCompilationInfoNotFiltered(autoplayOption.object_id)
                    .zipWith(
                        contentWatchTimeInteractor.doBusinessLogic(
                            ContentWatchTimeInteractor.Parameters(
                                autoplayOption.object_id,
                                true,
                                false,
                                true
                            )
                        )
                    ) { contentResult, watchTimeResult ->
                        val userlistContent = contentResult.get()
                        if (userlistContent != null) {
                            // On a failed watch-time lookup the content is still returned, keeping
                            // whatever watch_time it already had.
                            if (watchTimeResult.mIsSuccessful) {
                                userlistContent.watch_time = watchTimeResult.mContentWatchTimeModel.watchTime
                            }
                            ContentResult(userlistContent)
                        } else {
                            ContentResult(null)
                        }
                    }
                    .map {
                        // ContentResult carries the possibly-null content from the zip into this
                        // step, which turns null into an empty PurchasedContent.
                        if (it.content != null) {
                            PurchasedContent(it.content)
                        } else {
                            PurchasedContent()
                        }
                    }
            }

            ObjectType.SEASON -> {
                // flatMap chains the second request onto the season result. The first video is
                // looked up by the season's compilation id and season number.
                contentInfoRepository.getSeasonInfoNotFiltered(autoplayOption.object_id).flatMap { seasonResult ->
                    seasonResult.get()?.let {
                        contentInfoRepository
                            .getFirstVideoForSeasonNotFiltered(
                                it.compilation.id,
                                it.season
                            )
                            .map { result ->
                                val nextItemModel = result.get()
                                // Covers both a null and an empty video list. Otherwise only the
                                // first video is used, paired with the season.
                                if (!nextItemModel.isNullOrEmpty()) {
                                    PurchasedContent(
                                        nextItemModel.first(),
                                        it
                                    )
                                } else {
                                    PurchasedContent()
                                }
                            }
                    } ?: Observable.just(PurchasedContent())
                }
            }

            else -> Observable.just(PurchasedContent())
        }
    }

    /**
     * Holds the nullable content between the zip and the map that wraps it in PurchasedContent.
     */
    class ContentResult(
        val content: IContent? = null
    )
}
