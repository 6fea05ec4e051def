/*
 * Fills the loading block with just its tab title, the same string resource the visible state uses
 * for its tab.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.compose.newseasons

import ru.valvonex.models.screen.state.contentcard.NewSeasonsBlockState
import ru.valvonex.screencontentcard.R

class LoadingBlockStateUpdater(
    private val interactor: NewSeasonsStateInteractor
) : (NewSeasonsBlockState) -> Unit {
    override fun invoke(blockState: NewSeasonsBlockState) {
        blockState.tabName = interactor.strings.getString(R.string.new_seasons_title)
    }
}
