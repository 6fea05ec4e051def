/*
 * Fills a loading watch-also block state with just the tab name, using the same string resource id
 * as the visible-state filler.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.watchalso

import ru.valvonex.models.screen.state.contentcard.WatchAlsoBlockState

internal class WatchAlsoStateInteractorCreateLoadingBlockStateLambda(
    private val interactor: WatchAlsoStateInteractor
) : Function1<WatchAlsoBlockState, Unit> {

    override fun invoke(state: WatchAlsoBlockState) {
        val defaultTabName = interactor.mStrings.getString(2131952588)
        state.tabName = defaultTabName
    }
}
