package ru.valvonex.client.screensimpl.contentcard.interactor.episodes

import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.content.ContentCardEpisode
import ru.valvonex.models.content.ContentCardModel
import ru.valvonex.models.content.ContentCardSeason
import ru.valvonex.models.content.ContentCardWatchTime
import ru.valvonex.models.kotlinmodels.homer.GetButtonsV1Response

class EpisodesBlockModel {
    var allEpisodes: List<ContentCardEpisode>? = null
    var episodes: List<ContentCardEpisode>? = null
    var currentSeason: ContentCardSeason? = null
    var seasons: List<ContentCardSeason>? = null
    var content: ContentCardModel? = null
    var productOptions: ProductOptions? = null
    var watchTimes: List<ContentCardWatchTime>? = null
    var homerButtonsResponse: GetButtonsV1Response? = null

    /**
     * Returns the position in seasons of the entry whose number equals currentSeason's, or -1 if
     * none matches. Throws if seasons or currentSeason is null.
     */
    fun currentSeasonIndex(): Int {
        var index = 0
        for (season in seasons!!) {
            if (season.number == currentSeason!!.number) {
                return index
            }
            index++
        }

        return -1
    }
}
