/*
 * Handles a pick from the episode list by pausing the scope's player and handing both episode ids
 * to the presenter, which fires its items interactor.
 */
package ru.valvonex.client.screensimpl.verticalseries.player

import ru.valvonex.client.screensimpl.verticalseries.player.VerticalSeriesPlayerScreenPresenter.PlayerScope
import ru.valvonex.client.screensimpl.verticalseries.player.episodes.VerticalSeriesPlayerEpisodesListScreenPresenter

/**
 * Когда был выбран эпизод в списке эпизодов. Ставим текущий плеер на паузу
 * и переходим к выбранному эпизоду.
 */
internal class SelectedEpisodeAction(
    private val presenter: VerticalSeriesPlayerScreenPresenter,
    private val selectedEpisodeResult: VerticalSeriesPlayerEpisodesListScreenPresenter.VerticalSeriesEpisodeSelectResult
) : suspend (PlayerScope) -> Unit {
    override suspend fun invoke(playerScope: PlayerScope) {
        playerScope.player.pause()
        val goToEpisodeId = selectedEpisodeResult.goToEpisodeId
        val currentEpisodeId = selectedEpisodeResult.currentEpisodeId
        // The target episode id goes first and the episode being left second; swapping them would
        // send the wrong ids.
        presenter.fireItemsInteractor(goToEpisodeId, currentEpisodeId)
    }
}
