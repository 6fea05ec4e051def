/*
 * Loads the visible episodes of one season for the content card. It wraps the single season in a
 * list and delegates the loading to EpisodesDataInteractor. It then drops hidden episodes, so each
 * list BaseArrayDataInteractor receives is already filtered.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.compose.newseasons

import androidx.compose.runtime.internal.StabilityInferred
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.interactor.BaseArrayDataInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.EpisodesDataInteractor
import ru.valvonex.client.extensions.content.isNotShowed
import ru.valvonex.models.content.ContentCardEpisode
import ru.valvonex.models.content.ContentCardSeason
import ru.valvonex.models.screen.ContentParams

@StabilityInferred(parameters = 0)
@BasePresenterScope
class EpisodesInteractor @Inject constructor(
    val episodesDataInteractor: EpisodesDataInteractor
) : BaseArrayDataInteractor<EpisodesInteractor.EpisodesParams, ContentCardEpisode>() {

    override fun load(params: EpisodesParams): Observable<List<ContentCardEpisode>> {
        // Each emitted list is filtered with isNotShowed, so a season whose episodes are all
        // hidden emits an empty list instead of no emission.
        return episodesDataInteractor.fireObservable(
            params = EpisodesDataInteractor.Params(
                contentParams = params.contentParams,
                seasons = listOf(params.season)
            )
        ).map { it.filterNot { ep -> ep.isNotShowed()} }
    }

    /**
     * The content params and a single season, passed on to EpisodesDataInteractor.Params as a
     * one-element seasons list.
     */
    data class EpisodesParams(
        val contentParams: ContentParams,
        val season: ContentCardSeason,
    )
}
