/*
 * Turns an episodes block state into its empty variant by setting its recycler view type and block
 * type; EpisodesStateInteractor passes it to createVisibleState.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.episodes

import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.models.screen.state.contentcard.BlockType
import ru.valvonex.models.screen.state.contentcard.EpisodesBlockState

internal object EmptyEpisodesBlockStateUpdater : (Any?) -> Unit {
    override fun invoke(emptyBlockState: Any?) {
        // The cast throws for null or any other type, and lets the lines below use the parameter
        // as EpisodesBlockState.
        emptyBlockState as EpisodesBlockState

        emptyBlockState.viewType = RecyclerViewTypeImpl.CONTENT_CARD_EMPTY_BLOCK_EPISODES.viewType
        emptyBlockState.blockType = BlockType.Empty
    }
}
