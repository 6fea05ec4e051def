/*
 * Renders the error screen for one flow item, taking the error text resource from the shared error
 * state.
 */
package ru.valvonex.client.screensimpl.flow

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screens.state.ErrorState

internal class FlowCardErrorScreenContent(
    private val errorState: State<ErrorState>,
    private val itemIndex: Int,
    private val fireEvent: (ScreenEvent) -> Unit,
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // Reading errorState.value inside a composable subscribes this call to that state, so a
        // new ErrorState recomposes the error screen with its text.
        val state = errorState.value
        val textRes = state.errorTextResId
        ErrorScreen(
            itemIndex = itemIndex,
            false,
            errorTextRes = textRes,
            fireEvent = fireEvent
        )
    }
}
