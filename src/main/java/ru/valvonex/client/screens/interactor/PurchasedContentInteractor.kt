/*
 * Produces a stream of PurchasedContent for the player from an id and its object type, turning the
 * repository and interactor Rx sources into flows. For CONTENT, the content info is paired with
 * its watch time, and the watch time is copied onto the content. For SEASON, the id is resolved to
 * a season, and then to that season's first video. A null or missing type, or any other type,
 * yields a single empty PurchasedContent.
 */
package ru.valvonex.client.screens.interactor

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.rx3.asFlow
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository.ContentInfoRepository
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.content.IContent
import ru.valvonex.models.screen.PurchasedContent

@StabilityInferred(parameters = 0)
class PurchasedContentInteractor @Inject constructor(
    private val contentInfoRepository: ContentInfoRepository,
    private val contentWatchTimeInteractor: ContentWatchTimeInteractor,
) {

    fun getPurchasedContentForPlayer(contentId: Int, type: ObjectType?): Flow<PurchasedContent> =
        when (type) {
            ObjectType.CONTENT -> {
                // zip pairs the emissions of the two sources in order and stops once either source
                // completes, so each result is built from one content answer and one watch-time
                // answer.
                contentInfoRepository.getContentOrCompilationInfoNotFiltered(contentId = contentId)
                    .asFlow()
                    .zip(
                        contentWatchTimeInteractor
                            .doBusinessLogic(
                                ContentWatchTimeInteractor.Parameters(
                                    contentId,
                                    true,
                                    false,
                                    true,
                                ),
                            )
                            .asFlow(),
                    ) { contentResult, watchTimeResult ->
                        contentResult
                            .get()
                            ?.also { content ->
                                if (watchTimeResult.mIsSuccessful) {
                                    // This writes the watch time straight into the content object
                                    // the repository returned. If the watch-time request failed,
                                    // the content keeps whatever watch_time it already had.
                                    content.watch_time = watchTimeResult.mContentWatchTimeModel.watchTime
                                }
                            }
                            .let { content ->
                                ContentResult(content)
                            }
                    }
                    .map { contentResult ->
                        contentResult.content
                            ?.let { PurchasedContent(it) }
                            ?: PurchasedContent()
                    }
            }

            // Here contentId is read as a season id. flatMapLatest drops the earlier video lookup
            // whenever a new season result arrives. A missing season or an empty video list gives
            // an empty PurchasedContent instead of an error.
            ObjectType.SEASON ->
                contentInfoRepository.getSeasonInfoNotFiltered(seasonId = contentId)
                    .asFlow()
                    .flatMapLatest { seasonCompilationResult ->
                        seasonCompilationResult.get()?.let { season ->
                            contentInfoRepository
                                .getFirstVideoForSeasonNotFiltered(
                                    compilationId = season.compilation.id,
                                    season = season.season,
                                )
                                .asFlow()
                                .map { videoResult ->
                                    videoResult.get()
                                        ?.takeIf { it.isNotEmpty() }
                                        ?.first()
                                        ?.let { PurchasedContent(it, season) }
                                        ?: PurchasedContent()
                                }
                        } ?: flowOf(PurchasedContent())
                    }

            else -> flowOf(PurchasedContent())
        }

    /**
     * Carries the possibly null content from the zip step to the map step, which turns null into
     * an empty PurchasedContent.
     */
    @StabilityInferred(parameters = 0)
    class ContentResult(
        val content: IContent? = null,
    )
}
