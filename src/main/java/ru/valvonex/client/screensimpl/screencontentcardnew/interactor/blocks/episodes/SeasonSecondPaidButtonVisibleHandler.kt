/*
 * Reports an impression of the current season's second paid button when its visibility event
 * arrives. It reads the content info, the season homer buttons, the current season and the cached
 * block state from the shared block interactor. It then sends a section impression under the
 * season's section, and any missing piece ends the call without sending.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.episodes

import ru.valvonex.client.screensimpl.contentcard.event.visibility.SeasonSecondPaidButtonVisibleEvent
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data.HomerButtonsInteractor
import ru.valvonex.models.screen.state.newcontentcard.episodes.NewEpisodesBlockState

internal class SeasonSecondPaidButtonVisibleHandler(
    private val interactor: NewEpisodesBlockInteractor
) : suspend (SeasonSecondPaidButtonVisibleEvent) -> Unit {

    override suspend fun invoke(event: SeasonSecondPaidButtonVisibleEvent) {
        val contentInfo = interactor.contentInfo ?: return
        val buttonsData = interactor.homerButtonsInteractor.getData(HomerButtonsInteractor.ButtonsType.SEASONS)
        val rocketInteractor = interactor.rocketInteractor
        val currentSeason = interactor.currentSeason
        // A null cached state leaves the button state null, so the initiator's text is null too.
        val seasonsSecondPaidButton = (interactor.stateInteractor.cachedState as NewEpisodesBlockState?)?.episodesSecondPaidButton

        val season = currentSeason ?: return
        val contentParams = rocketInteractor.contentParamsHolder.contentParams
        val homerButtonsResponse = buttonsData?.homerResponse ?: return
        // Only the main second button counts; without it nothing is sent.
        val button = homerButtonsResponse.getMainSecondButton() ?: return
        val mInfo = contentInfo.model ?: return
        val element = rocketInteractor.createSection(contentParams!!, mInfo, season)
        rocketInteractor.contentCardRocketInteractor.sendSectionImpression(
            NewEpisodesRocketInteractor.createInitiatorForHomerButton(button, seasonsSecondPaidButton),
            destination = element
        )
    }
}
