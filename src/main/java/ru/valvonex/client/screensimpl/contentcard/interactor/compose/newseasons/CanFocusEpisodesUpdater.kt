/*
 * Sets the block's episode focus flag to the value given at construction, as one update applied to
 * the visible block state.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.compose.newseasons

import ru.valvonex.models.screen.state.contentcard.NewSeasonsBlockState

class CanFocusEpisodesUpdater(
    private val canFocusEpisodes: Boolean
) : (NewSeasonsBlockState) -> Unit {
    override fun invoke(blockState: NewSeasonsBlockState) {
        blockState.canEpisodesFocus = canFocusEpisodes
    }
}
