/*
 * Reports a click on the upcoming-series subscribe button through the rocket interactor. The click
 * event is built from a notify button and a section for the current season. If the current season,
 * the subscribe flag or the content card info is missing, the handler does nothing.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.episodes

import ru.valvonex.client.screensimpl.contentcard.event.click.SubscribeUpcomingSeriesButtonClickEvent
import ru.valvonex.models.content.ContentCardModel
import ru.valvonex.rocket.RocketUiFactory

internal class UpcomingSeriesRocketClickHandler(private val interactor: EpisodesBlockInteractor) {
    suspend operator fun invoke(event: SubscribeUpcomingSeriesButtonClickEvent) {
        val rocketInteractor = interactor.mRocketInteractor
        val currentSeason = interactor.mCurrentSeason ?: return

        val button = run {
            // Because run is inline, this return leaves the whole handler, not just the block,
            // when the flag is null.
            val isSubscribed = rocketInteractor
                .mSubscribeDataInteractor
                .data as Boolean? ?: return

            RocketUiFactory.notifyButton(
                rocketInteractor.mResources.getString(if (isSubscribed) 2131952542
                else 2131952539),
                isSubscribed
            )
        }
        val params = rocketInteractor.mContentParamsHolder.contentParams
        val contentCardModel = rocketInteractor.mContentCardInfoInteractor
            .data as ContentCardModel? ?: return

        // The section ties the click to the current params, card and season and is sent as the
        // event's extended parent.
        val section = rocketInteractor
            .createSection(params, contentCardModel, currentSeason)
        rocketInteractor.mContentCardRocketInteractor.sendClickEvent(button, extendedParent1 = section)
    }
}
