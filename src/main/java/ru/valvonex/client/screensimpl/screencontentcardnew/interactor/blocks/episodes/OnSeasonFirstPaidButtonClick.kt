/*
 * Handles a tap on the season's first paid button. It first reports the click through
 * rocketInteractor, then passes the first action from the seasons buttons data to
 * homerButtonsNavigator, so the report is always sent before any navigation.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.episodes

import ru.valvonex.client.screensimpl.contentcard.event.click.SeasonFirstPaidButtonClickEvent
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data.HomerButtonsInteractor
import ru.valvonex.models.screen.state.newcontentcard.episodes.NewEpisodesBlockState

internal suspend fun NewEpisodesBlockInteractor.onSeasonFirstPaidButtonClick(
    @Suppress("UNUSED_PARAMETER") event: SeasonFirstPaidButtonClickEvent,
) {
    val contentInfo = contentInfo ?: return

    // This may be null. The click is still reported in that case, with a null button response, but
    // navigation is skipped.
    val seasonsButtonsInfo = homerButtonsInteractor.getData(
        type = HomerButtonsInteractor.ButtonsType.SEASONS,
    )
    rocketInteractor.sendClickForSeasonsButton(
        contentInfo = contentInfo,
        episode = currentSeason,
        button = (stateInteractor.cachedState as NewEpisodesBlockState?)?.episodesFirstPaidButton,
        buttonResponse = seasonsButtonsInfo?.homerResponse?.mainFirstButton,
    )

    if (seasonsButtonsInfo != null) {
        // If seasonsFirstButton has no action, the elvis return ends the whole handler, after the
        // click has already been reported.
        homerButtonsNavigator.onButtonClick(
            actionV2 = seasonsButtonsInfo.homerResponse.seasonsFirstButton?.action ?: return,
            episode = seasonsButtonsInfo.episode,
            contentCardInfo = contentInfo,
        )
    }
}
