/*
 * Sends the visible range of recommendations to the rocket interactor, with the section title and
 * the start position.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.client.screensimpl.searchcatalog.events.RecommendationsItemsVisibleEvent

/**
 * Для стата отправляем данные о показе рекомендаций.
 */
internal class RecommendationsVisibleHandler(private val presenter: SearchScreenPresenter) {

    suspend operator fun invoke(event: RecommendationsItemsVisibleEvent) {
        // toPosition is inclusive, hence the +1 for subList. Positions 2 to 4 become subList(2,
        // 5), three items, which needs at least five contents; otherwise nothing is sent.
        if (presenter.recommendationsItems.mContents.size > event.toPosition) {
            presenter.rocketInteractor.sendRecommendsSection(
                presenter.recommendationsItems.mContents.subList(event.fromPosition, event.toPosition + 1),
                event.fromPosition,
                presenter.recommendationsItems.mTitle
            )
        }
    }
}
