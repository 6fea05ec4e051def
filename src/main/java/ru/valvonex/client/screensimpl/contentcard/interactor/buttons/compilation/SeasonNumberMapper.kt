/*
 * Picks a season number from a content card: the first season that is either not fake or
 * purchased. It falls back to 1 when the seasons list is null or no season qualifies.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.buttons.compilation

import io.reactivex.rxjava3.functions.Function
import ru.valvonex.models.content.ContentCardModel

private const val DEFAULT_SEASON_NUMBER = 1

private class SeasonNumberMapper : Function<ContentCardModel, Int> {
    override fun apply(contentCardModel: ContentCardModel): Int {
        val seasons = contentCardModel.seasons ?: return DEFAULT_SEASON_NUMBER
        val currentSeason = seasons.firstOrNull { season -> !season.fake || season.purchased }
        //если все сезоны - фейки бесплатных серий, берем первый сезон
        return currentSeason?.number ?: DEFAULT_SEASON_NUMBER
    }
}
