/*
 * Splits a content's episodes by season. It fires the episodes data interactor for the given
 * seasons and groups the returned episodes by season number. It then emits one list per requested
 * season, in the order the seasons were given.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.EpisodesDataInteractor
import ru.valvonex.models.content.ContentCardEpisode
import ru.valvonex.models.content.ContentCardSeason
import ru.valvonex.models.screen.ContentParams

@BasePresenterScope
class EpisodesBySeasonsInteractor @Inject constructor(
    private val episodesDataInteractor: EpisodesDataInteractor
) : BaseArrayDataInteractor<EpisodesBySeasonsInteractor.SeasonsEpisodesParams, List<ContentCardEpisode>>() {

    override fun clearData(): Unit = throw NullPointerException()

    override fun load(params: EpisodesBySeasonsInteractor.SeasonsEpisodesParams): Observable<List<List<ContentCardEpisode>>> {
        val seasonsParams = params as SeasonsEpisodesParams
        return fireObservable(EpisodesDataInteractor.Params(seasonsParams.contentParams, seasonsParams.seasons), episodesDataInteractor)
            .map { allEpisodes: List<ContentCardEpisode> ->
                val seasonToEpisode: MutableMap<Int?, MutableList<ContentCardEpisode>> = LinkedHashMap()
                allEpisodes.forEach { episode ->
                    seasonToEpisode.getOrPut(episode.season) { mutableListOf() }.add(episode)
                }
                // Example: seasons 1, 2, 3 with episodes in seasons 1, 1, 3 give [[e1, e2], [],
                // [e3]]. Episodes from seasons not requested are dropped.
                seasonsParams.seasons.map {season ->
                    seasonToEpisode[season.number].orEmpty()
                }
            }
    }

    /**
     * The order of this seasons list sets the order of the emitted inner lists.
     */
    data class SeasonsEpisodesParams(val contentParams: ContentParams, val seasons: List<ContentCardSeason>)

}
