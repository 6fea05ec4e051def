/*
 * Adds the favourite toggle steps to the context menu presenter. onFavouriteToggled reports the
 * change to the opener and refreshes the menu state from cachedParams with isShowLater flipped.
 * closeAfterFavourite closes the screen. toScreenStates maps each Boolean of a flow to an empty
 * ScreenState.
 */
package ru.valvonex.client.screensimpl.contextmenu

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import ru.valvonex.client.screensimpl.contextmenu.factory.ContextMenuScreenStateFactory
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.models.ToggleFavouriteResult
import ru.valvonex.models.screen.initdata.ContextMenuInitData
import ru.valvonex.models.screen.state.ContextMenuScreenState
import ru.valvonex.models.screen.state.ScreenState

internal suspend fun ContextMenuScreenPresenter.onFavouriteToggled(
    inWatchLater: Boolean,
    value: Boolean,
) {
    // A false value returns at once, with no result, no new state and no delay.
    if (value) {
        initData.run {
            // Only a menu opened from INFINITY sets a result, and the flag sent is the inverse of
            // inWatchLater; for example, inWatchLater true sends false.
            if (from == ContextMenuInitData.OpenFrom.INFINITY) {
                setResult(
                    ScreenResultKeys.INFINITY_CONTEXT_MENU, ToggleFavouriteResult(
                        initData.blockId,
                        objectId(),
                        !inWatchLater
                    )
                )
            }
        }
        // copy builds a new value and cachedParams is not reassigned here, so the flip is always
        // computed from the cached isShowLater.
        val params = cachedParams.copy(isShowLater = !cachedParams.isShowLater)
        fireState(
            ContextMenuScreenStateFactory.createContextMenuState(
                initData = initData,
                wrapper = strings,
                isFavorite = params.isShowLater,
                isRated = params.isStarred,
                isDisliked = params.isDisliked,
            ),
            ContextMenuScreenState::class.java,
        )
        // Suspends for 500 ms after firing the new state before returning to the caller.
        delay(500)
    }
}

/**
 * The value argument is not read, so the screen closes in either case.
 */
internal suspend fun ContextMenuScreenPresenter.closeAfterFavourite(value: Boolean) {
    navigator.closeCurrent()
}

internal fun Flow<Boolean>.toScreenStates() = map {
    ScreenState()
}
