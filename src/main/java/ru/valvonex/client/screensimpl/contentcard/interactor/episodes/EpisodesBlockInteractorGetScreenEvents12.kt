/*
 * Reports a click on the second paid season button via sendClickEvent; the initiator comes from
 * buttons.seasonsSecondButton and the section from the content params, card info and current
 * season.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.episodes

import ru.valvonex.client.screensimpl.contentcard.event.click.SeasonSecondPaidButtonClickEvent

/**
 * Отправка в Rocket события клика второй кнопки покупки сезона
 */
class EpisodesBlockInteractorGetScreenEvents12(
    private val interactor: EpisodesBlockInteractor
) {
    suspend operator fun invoke(event: SeasonSecondPaidButtonClickEvent) {
        val rocketInteractor = interactor.mRocketInteractor
        // Sending needs a current season, card info and button data; if any of them is null the
        // click is not reported.
        val season = interactor.mCurrentSeason ?: return
        val contentParams = rocketInteractor.mContentParamsHolder.contentParams
        rocketInteractor.mContentCardInfoInteractor.data?.let { cardInfo ->
            rocketInteractor.mHomerContentCardButtonsInteractor.data?.let { buttons ->
                val section = rocketInteractor.createSection(contentParams, cardInfo, season)
                val initiator = rocketInteractor.createInitiatorForHomerButton(buttons.seasonsSecondButton)
                rocketInteractor.mContentCardRocketInteractor.sendClickEvent(initiator, extendedParent1 = section)
            }
        }
    }
}
