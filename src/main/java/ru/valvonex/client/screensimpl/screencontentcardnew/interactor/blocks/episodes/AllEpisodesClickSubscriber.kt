/*
 * On an all-episodes click, reads season and content state from the shared interactor and reports
 * it to navigation, then to the rocket interactor.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.episodes

import ru.valvonex.client.screensimpl.contentcard.event.click.AllEpisodesClickEvent

internal class AllEpisodesClickSubscriber(
    private val interactor: NewEpisodesBlockInteractor,
) {

    suspend operator fun invoke(event: AllEpisodesClickEvent) {
        val currentSeason = interactor.currentSeason ?: return
        val contentInfo = interactor.contentInfo ?: return

        interactor.seasons?.let { seasons ->
            interactor.navigationInteractor.onAllEpisodesItemClicked(interactor.contentParamsHolder.contentParams, seasons, currentSeason)
        }
        // If the model is null this returns after navigation already ran, so only the rocket call
        // is skipped.
        interactor.rocketInteractor.onAllEpisodesItemClicked(body = contentInfo.model ?: return, season = currentSeason)
    }
}
