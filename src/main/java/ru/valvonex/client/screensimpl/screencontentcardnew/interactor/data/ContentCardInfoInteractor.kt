/*
 * Assembles the content card's info by chaining four loads: content info from the repository, the
 * first watch time, the current episode for non-video content, and product options for that
 * episode. Each stage is joined with flatMapConcat, so every upstream emission opens the next
 * stage and inner flows run one after another, never concurrently. Each ContentCardInfo carries
 * the values gathered at every stage.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.modelrepository.flow.ContentInfoRepository
import ru.valvonex.models.screen.ContentParams

@StabilityInferred(parameters = 1)
@BasePresenterScope
class ContentCardInfoInteractor @Inject constructor(
    val contentInfoRepository: ContentInfoRepository,
    val productOptionsInteractor: ProductOptionsInteractor,
    val watchTimeInteractor: WatchTimeInteractor,
    val currentEpisodeInteractor: CurrentEpisodeInteractor
) {

    /**
     * Emits one ContentCardInfo per product options emission; isAudio is copied from params and
     * does not steer the chain.
     */
    fun loadData(params: ContentParams): Flow<ContentCardInfo> =
        contentInfoRepository.loadContentInfo(
            params.contentId,
            params.isVideo
        ).flatMapConcat { contentInfoBlock ->
            watchTimeInteractor
                .load(params)
                .map { watchTimes -> watchTimes.firstOrNull() }
                .flatMapConcat { watchTime ->
                    // Load current episode if it is not a video content
                    val currentEpisodeFlow = if (params.isVideo.not()) {
                        // watchTime is null here when the watch time list is empty.
                        currentEpisodeInteractor.load(contentInfoBlock, watchTime)
                    } else {
                        // A single null keeps the chain going, so product options still load with
                        // a null episode.
                        flowOf(null)
                    }
                    currentEpisodeFlow.flatMapConcat { currentEpisodeInfo ->
                        productOptionsInteractor
                            .load(params, currentEpisodeInfo?.episode)
                            .map { productOptionInfo ->
                                ContentCardInfo(
                                    contentInfoBlock,
                                    productOptionInfo,
                                    watchTime,
                                    currentEpisodeInfo,
                                    params.isAudio
                                )
                            }
                    }
                }
        }
}
