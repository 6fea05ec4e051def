/*
 * Builds the season list for a content card: a missing seasons list gives an empty result, seasons
 * failing isAvailable are dropped, and the rest are reversed when episodes are sorted REVERSED.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data

import javax.inject.Inject
import ru.valvonex.client.extensions.content.isAvailable
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.content.ContentCardModel
import ru.valvonex.models.content.ContentCardSeason
import ru.valvonex.models.content.EpisodeSortOrder

@BasePresenterScope
class SeasonsInteractor @Inject constructor(

) {
    fun mapSeasons(contentCardModel: ContentCardModel): List<ContentCardSeason> {
        val seasons = contentCardModel.seasons ?: return emptyList()
        val availableSeasons = seasons.filter { it.isAvailable() }
        // For example, seasons 1, 2, 3 with season 2 unavailable become 3, 1 under REVERSED and 1,
        // 3 under any other order.
        return when(contentCardModel.episode_sort_order) {
            EpisodeSortOrder.REVERSED -> availableSeasons.reversed()
            else -> availableSeasons
        }
    }

}
