/*
 * Reports that the season's first paid button became visible. It pairs the cached block's button
 * with the seasons buttons response from homerButtonsInteractor. Unlike the click handler, it
 * never navigates.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.episodes

import ru.valvonex.client.screensimpl.contentcard.event.visibility.SeasonFirstPaidButtonVisibleEvent
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data.HomerButtonsInteractor
import ru.valvonex.models.screen.state.newcontentcard.episodes.NewEpisodesBlockState

internal suspend fun NewEpisodesBlockInteractor.onSeasonFirstPaidButtonVisible(
    @Suppress("UNUSED_PARAMETER") event: SeasonFirstPaidButtonVisibleEvent,
) {
    // With no content info loaded, nothing is reported.
    val contentInfo = contentInfo ?: return

    val seasonsButtonsInfo = homerButtonsInteractor.getData(
        type = HomerButtonsInteractor.ButtonsType.SEASONS,
    )
    // A null cached state or missing seasons data only makes the button or response argument null.
    // The report is still sent.
    rocketInteractor.sendVisibilityOfSeasonsButton(
        contentInfo = contentInfo,
        episode = currentSeason,
        button = (stateInteractor.cachedState as NewEpisodesBlockState?)?.episodesFirstPaidButton,
        buttonResponse = seasonsButtonsInfo?.homerResponse?.getMainFirstButton(),
    )
}
