/*
 * Maps a loaded episodes block model to a new block state by passing its episodes and product
 * options to the state interactor's createBlockState.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.episodes

import ru.valvonex.models.screen.state.contentcard.EpisodesBlockState

internal class EpisodesModelToStateMapper(private val interactor: EpisodesBlockInteractor)
    : io.reactivex.rxjava3.functions.Function<EpisodesBlockModel, EpisodesBlockState> {

    override fun apply(blockModel: EpisodesBlockModel): EpisodesBlockState {
        return interactor.mStateInteractor.createBlockState(blockModel, blockModel.allEpisodes, blockModel.productOptions)
    }
}
