/*
 * On a true result, builds a context menu state from cachedParams with only the dislike flag
 * flipped and pushes it through fireState; a false result changes nothing and returns at once.
 */
package ru.valvonex.client.screensimpl.contextmenu

import kotlinx.coroutines.delay

import ru.valvonex.client.screensimpl.contextmenu.factory.ContextMenuScreenStateFactory
import ru.valvonex.models.screen.initdata.ContextMenuInitData
import ru.valvonex.models.screen.state.ContextMenuScreenState

internal suspend fun ContextMenuScreenPresenter.updateDislikeState(result: Boolean) {
    if (result) {
        // Shows the toggled dislike state right away; cachedParams is refreshed by the interactor flow
        val params = cachedParams.copy(
            isDisliked = !cachedParams.isDisliked,
        )

        // Show-later and starred flags pass through unchanged, so only the dislike button differs
        // from the last cached state.
        val state = ContextMenuScreenStateFactory.createContextMenuState(
            initData as ContextMenuInitData,
            strings,
            params.isShowLater,
            params.isStarred,
            params.isDisliked,
        )
        fireState(state, ContextMenuScreenState::class.java)
        // Suspends the calling coroutine for 500 ms after the state is fired, so any step that
        // follows in that coroutine starts only after the pause.
        delay(500)
    }
}
