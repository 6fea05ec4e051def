/*
 * Reports an impression of the first paid season button via sendSectionImpression, built from the
 * same section and initiator that the first button's click report uses.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.episodes

import ru.valvonex.client.screensimpl.contentcard.event.visibility.SeasonFirstPaidButtonVisibleEvent

/**
 * Отправка импрешена первой кнопки покупки сезона в Rocket
 */
class EpisodesBlockInteractorGetScreenEvents14(private val interactor: EpisodesBlockInteractor) {
    suspend operator fun invoke(event: SeasonFirstPaidButtonVisibleEvent) {
        val rocketInteractor = interactor.mRocketInteractor
        // No impression is sent while the current season, card info or button data is null, so a
        // view before the data loads goes unreported.
        val season = interactor.mCurrentSeason ?: return
        val contentParams = rocketInteractor.mContentParamsHolder.contentParams
        rocketInteractor.mContentCardInfoInteractor.data?.let { cardInfo ->
            rocketInteractor.mHomerContentCardButtonsInteractor.data?.let { buttons ->
                val section = rocketInteractor.createSection(contentParams, cardInfo, season)
                val initiator = rocketInteractor.createInitiatorForHomerButton(buttons.seasonsFirstButton)
                rocketInteractor.mContentCardRocketInteractor.sendSectionImpression(initiator, extendedParent1 = section)
            }
        }
    }
}
