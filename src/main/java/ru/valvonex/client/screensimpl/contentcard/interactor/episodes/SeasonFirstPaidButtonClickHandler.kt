/*
 * Handles a tap on the season's first paid button. It gathers the current season, episode product
 * options, current episode and buttons response, then navigates with the action taken from that
 * response. Each input is asserted present first. If any is still null, the handler returns
 * without navigating.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.episodes

import ru.valvonex.client.screensimpl.contentcard.event.click.SeasonFirstPaidButtonClickEvent
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.content.ContentCardEpisode
import ru.valvonex.models.kotlinmodels.homer.GetButtonsV1Response
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.Assert

internal class SeasonFirstPaidButtonClickHandler(private val interactor: EpisodesBlockInteractor) {
    suspend operator fun invoke(event: SeasonFirstPaidButtonClickEvent) {
        val navInteractor = interactor.mNavigationInteractor
        val currentSeason = interactor.mCurrentSeason
        Assert.assertNotNull(currentSeason)
        Assert.assertTrue(navInteractor.episodeProductOptionsInteractor.hasData())
        Assert.assertTrue(navInteractor.currentEpisodeInteractor.hasData())
        Assert.assertTrue(navInteractor.homerContentCardButtonsInteractor.hasData())
        val nonNullSeason = currentSeason ?: return

        // Each value is cast from untyped interactor data, and a null ends the handler here.
        val productOptions = navInteractor.episodeProductOptionsInteractor.data as ProductOptions? ?: return
        val currentEpisode = navInteractor.currentEpisodeInteractor.data as ContentCardEpisode? ?: return
        val homerButtons = navInteractor.homerContentCardButtonsInteractor.data as GetButtonsV1Response? ?: return
        val buttonAction = homerButtons.getSeasonsFirstButtonAction()

        // Asserts that the product options carry no purchases before navigating.
        Assert.assertFalse(ArrayUtils.notEmpty(productOptions.purchases))

        navInteractor.navigate(buttonAction, nonNullSeason, currentEpisode, productOptions)
    }
}
