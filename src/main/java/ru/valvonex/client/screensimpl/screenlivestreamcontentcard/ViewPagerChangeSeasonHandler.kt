/*
 * Requests the episodes state for the pager's new page as a season index and fires it as
 * EpisodesBlockState.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard

import ru.valvonex.client.arch.event.ViewPagerChangeEvent
import ru.valvonex.models.screen.state.contentcard.EpisodesBlockState

// switches the season when the pager moves to another page
internal class ViewPagerChangeSeasonHandler(
    private val screenPresenter: LiveStreamContentCardScreenPresenter
) {
    suspend operator fun invoke(event: ViewPagerChangeEvent) {
        // For example, with current season 2, pagePos 2 does nothing, while pagePos 3 or a missing
        // model starts the request.
        if ((screenPresenter.episodesBlockInteractor.episodesBlockModel == null || screenPresenter.episodesBlockInteractor.episodesBlockModel?.currentSeasonIndex() != event.pagePos)
        ) {
            screenPresenter.tryFireUseCase(
                screenPresenter.episodesBlockInteractor.seasonCLickEventIndependent(
                    event.pagePos
                ),
                EpisodesBlockState::class.java,
                null
            )
        }
    }
}
