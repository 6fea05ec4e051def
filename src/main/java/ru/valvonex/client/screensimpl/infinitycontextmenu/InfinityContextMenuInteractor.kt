/*
 * Produces the context-menu state for one content item by combining three repository streams: the
 * favourite check, the user's rating and the dislike flag. combine waits until each source has
 * emitted once, then rebuilds the state whenever any of them emits, always using the latest value
 * from each. A null content id is passed to every repository as 0, and the video flag is passed
 * through unchanged.
 */
package ru.valvonex.client.screensimpl.infinitycontextmenu

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.rx3.asFlow
import ru.valvonex.client.appcore.interactor.FlowInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.repository.CheckContentRateRepository
import ru.valvonex.client.screens.repository.CheckInFavouriteRepository
import ru.valvonex.modelrepository.flow.BadAdviceRepository
import ru.valvonex.models.screen.state.infinity.InfinityContextMenuState

@BasePresenterScope
class InfinityContextMenuInteractor @Inject constructor(
    private val checkInFavouriteRepository: CheckInFavouriteRepository,
    private val checkContentRateRepository: CheckContentRateRepository,
    private val badAdviceRepository: BadAdviceRepository
) : FlowInteractor<InfinityContextMenuInteractor.Params, InfinityContextMenuState> {

    data class Params(
        val contentId: Int?,
        val isVideo: Boolean
    )

    override fun doBusinessLogic(params: Params): Flow<InfinityContextMenuState> {
        return flow {
            // Wrapping the combine in flow defers the three repository calls until collection, so
            // each collector starts its own requests.
            emitAll(
                combine(
                    checkInFavouriteRepository(CheckInFavouriteRepository.Params(params.contentId ?: 0, params.isVideo)),
                    checkContentRateRepository.request(CheckContentRateRepository.Parameters(params.contentId ?: 0, params.isVideo)).asFlow(),
                    badAdviceRepository.check(params.contentId ?: 0, params.isVideo),
                ) { isInFavouriteResult, contentRateResult, isDisliked ->
                    InfinityContextMenuState().apply {
                        isShowLater = isInFavouriteResult.get() ?: false
                        // Starred only when the rating is positive; a null rating result counts as
                        // 0.
                        isStarred = if ((contentRateResult.get()?.value ?: 0) > 0) true else false
                        this.isDisliked = isDisliked
                    }
                }
            )
        }
    }
}
