/*
 * Fills a visible watch-also block state from a content list. The block is visible only when the
 * list is non-empty, yet states is set even then, to an empty array. Each content becomes a
 * content-card poster state in list order, and the tab name comes from a string resource.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.watchalso

import ru.valvonex.client.arch.statefactory.CollectionItemStateFactory
import ru.valvonex.models.content.LightContent
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.models.screen.state.contentcard.WatchAlsoBlockState

internal class WatchAlsoStateInteractorCreateBlockStateLambda(
    private val contents: List<LightContent>,
    private val interactor: WatchAlsoStateInteractor
) : Function1<WatchAlsoBlockState, Unit> {

    override fun invoke(state: WatchAlsoBlockState) {
        state.isVisible = contents.isNotEmpty()
        state.states = contents.map(CollectionItemStateFactory::createContentCardPoster).toTypedArray<CollectionItemState>()
        val defaultTabName = interactor.mStrings.getString(2131952588)
        state.tabName = defaultTabName
    }
}
