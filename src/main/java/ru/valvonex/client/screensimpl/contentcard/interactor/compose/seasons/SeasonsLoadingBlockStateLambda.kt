/*
 * Sets only the tab name of a seasons block and leaves seasons and episodes untouched while their
 * data loads.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.compose.seasons

import ru.valvonex.client.R

import ru.valvonex.models.screen.state.contentcard.SeasonsBlockState

internal class SeasonsLoadingBlockStateLambda(
    private val interactor: SeasonsStateInteractor,
) : (SeasonsBlockState) -> Unit {
    override fun invoke(state: SeasonsBlockState) {
        state.tabName = interactor.mStrings.getString(R.string.label_compose_tabs_seasons)
    }
}
