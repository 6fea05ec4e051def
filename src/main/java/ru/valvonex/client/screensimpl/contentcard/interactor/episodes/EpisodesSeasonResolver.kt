/*
 * Chooses the current season for an incoming episode and stores it on the interactor. It returns
 * either an empty block state or a new episodes block model, so the result is typed Any and
 * EpisodesBlockObservableFactory tells the two apart.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.episodes

import io.reactivex.rxjava3.functions.Function3
import ru.valvonex.models.content.ContentCardEpisode
import ru.valvonex.models.content.ContentCardModel
import ru.valvonex.models.content.ContentCardSeason

internal class EpisodesSeasonResolver(private val interactor: EpisodesBlockInteractor) : Function3<ContentCardModel, List<ContentCardSeason>, ContentCardEpisode, Any> {

    override fun apply(contentCard: ContentCardModel, seasons: List<ContentCardSeason>, episode: ContentCardEpisode): Any {
        // The same episode id as last time keeps the season already chosen. No seasons, or an
        // episode id of 0, gives no season. Otherwise the first season whose number equals the
        // episode's season is used, or null if none matches.
        interactor.mCurrentSeason = if (interactor.mCurrentEpisode !== null && episode.id == interactor.mCurrentEpisode!!.id && interactor.mCurrentSeason !== null) {
            interactor.mCurrentSeason
        } else if (seasons.isEmpty() || episode.id == 0) {
            null
        } else {
            seasons.firstOrNull { it.number == episode.season }
        }

        return if (interactor.mCurrentSeason == null) {
            interactor.mStateInteractor.createEmptyBlockState()
        } else {
            // The episode is remembered only when a season was found, so a repeat call with the
            // same id can reuse that season.
            interactor.mCurrentEpisode = episode

            EpisodesBlockModel().apply {
                currentSeason = interactor.mCurrentSeason
                this.seasons = seasons
                this.content = contentCard
            }
        }
    }
}
