/*
 * Navigates for the second paid season button: that button's action becomes the link, which goes
 * to mNavigationInteractor.navigate together with the current season, current episode and episode
 * product options.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.episodes

import ru.valvonex.client.screensimpl.contentcard.event.click.SeasonSecondPaidButtonClickEvent
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.Assert

/**
 * Навигация по нажатию на вторую кнопку покупки сезона
 */
class EpisodesBlockInteractorGetScreenEvents11(
    private val interactor: EpisodesBlockInteractor
) {
    suspend operator fun invoke(event: SeasonSecondPaidButtonClickEvent) {
        val navigationInteractor = interactor.mNavigationInteractor
        val season = interactor.mCurrentSeason
        navigationInteractor.apply {
            // The code after these checks does not rely on them: the season test and the data lets
            // below skip navigation whenever any of these values is missing.
            Assert.assertNotNull(season)
            Assert.assertTrue(episodeProductOptionsInteractor.hasData())
            Assert.assertTrue(currentEpisodeInteractor.hasData())
            Assert.assertTrue(homerContentCardButtonsInteractor.hasData())
            if (season != null) {
                episodeProductOptionsInteractor.data?.let { productOptions ->
                    currentEpisodeInteractor.data?.let { episode ->
                        homerContentCardButtonsInteractor.data?.let { buttons ->
                            val link = buttons.getSeasonsSecondButton()?.action
                            // Asserts that productOptions.purchases is empty at this point.
                            Assert.assertFalse(ArrayUtils.notEmpty(productOptions.purchases))
                            navigationInteractor.navigate(link, season, episode, productOptions)
                        }
                    }
                }
            }
        }
    }
}
