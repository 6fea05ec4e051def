/*
 * Maps each content card the flow emits to a default-constructed ScreenState, ignoring the card's
 * data.
 */
package ru.valvonex.client.screensimpl.contextmenu

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.valvonex.models.content.ContentCardModel
import ru.valvonex.models.screen.state.ScreenState

internal fun Flow<ContentCardModel>.toShareScreenStates(): Flow<ScreenState> =
    map {
        ScreenState()
    }
