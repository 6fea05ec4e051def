/*
 * A function object used as animated content: on each call it reads the current error state and
 * has the screen draw this item's error view with refresh turned off.
 */
package ru.valvonex.client.screensimpl.verticalseries.player

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

import ru.valvonex.client.screens.state.ErrorState

private class VerticalSeriesCardErrorScreenAlt(
    private val screen: VerticalSeriesPlayerScreen,
    private val itemIndex: Int,
    private val errorState: State<ErrorState>,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(
        animationScope: AnimatedVisibilityScope,
        composer: Composer,
        flags: Int,
    ) {
        // This read happens on every invoke, so a changed errorTextResId shows up on the next
        // call.
        val currentState = errorState.value
        with(screen) {
            ErrorScreen(
                itemIndex = itemIndex,
                canRefresh = false,
                errorMessageRes = currentState.errorTextResId,
            )
        }
    }
}
