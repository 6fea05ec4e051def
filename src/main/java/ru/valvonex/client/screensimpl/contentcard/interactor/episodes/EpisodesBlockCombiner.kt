/*
 * Builds an episodes block state from three inputs: the latest content card, its season list and
 * an episodes block model. It works as the combining function of a three-source RxJava combine. It
 * fills the model from those inputs and from the interactor's shared current season, then lets the
 * state interactor update the state with the model's episodes.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.episodes

import io.reactivex.rxjava3.functions.Function3
import ru.valvonex.models.content.ContentCardModel
import ru.valvonex.models.content.ContentCardSeason
import ru.valvonex.models.screen.state.contentcard.EpisodesBlockState

internal class EpisodesBlockCombiner(private val interactor: EpisodesBlockInteractor) : Function3<ContentCardModel, List<ContentCardSeason>, EpisodesBlockModel, EpisodesBlockState> {

    override fun apply(contentCard: ContentCardModel, allSeasons: List<ContentCardSeason>, episodesBlockModel: EpisodesBlockModel): EpisodesBlockState {
        episodesBlockModel.content = contentCard
        episodesBlockModel.seasons = allSeasons
        // The season is read from the interactor rather than from the inputs, so it reflects
        // whatever EpisodesSeasonResolver last stored.
        episodesBlockModel.currentSeason = interactor.mCurrentSeason

        return interactor.mStateInteractor.updateStateWithEpisodes(episodesBlockModel, episodesBlockModel.allEpisodes)
    }
}
