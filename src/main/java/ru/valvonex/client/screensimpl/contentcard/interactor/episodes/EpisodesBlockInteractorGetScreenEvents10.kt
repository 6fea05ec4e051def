/*
 * Reports a click on the first paid season button through mRocketInteractor's
 * mContentCardRocketInteractor, passing a section built from the content params, card info and
 * current season as extendedParent1.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.episodes

import ru.valvonex.client.screensimpl.contentcard.event.click.SeasonFirstPaidButtonClickEvent

/**
 * Отправка в Rocket события клика первой кнопки покупки сезона
 */
class EpisodesBlockInteractorGetScreenEvents10(
    private val interactor: EpisodesBlockInteractor
) {
    suspend operator fun invoke(event: SeasonFirstPaidButtonClickEvent) {
        val rocketInteractor = interactor.mRocketInteractor
        // Nothing is sent without a current season, and the same happens below if card info or
        // button data is still null, so an early click is dropped rather than queued.
        val season = interactor.mCurrentSeason ?: return
        val contentParams = rocketInteractor.mContentParamsHolder.contentParams
        rocketInteractor.mContentCardInfoInteractor.data?.let { cardInfo ->
            rocketInteractor.mHomerContentCardButtonsInteractor.data?.let { buttons ->
                val section = rocketInteractor.createSection(contentParams, cardInfo, season)
                val initiator = rocketInteractor.createInitiatorForHomerButton(buttons.seasonsFirstButton)
                rocketInteractor.mContentCardRocketInteractor.sendClickEvent(initiator, extendedParent1 = section)
            }
        }
    }
}
