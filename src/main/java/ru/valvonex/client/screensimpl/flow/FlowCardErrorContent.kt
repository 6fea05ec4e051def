/*
 * Shows ErrorScreen for one card as a stub, with the error text taken from an observed ErrorState.
 */
package ru.valvonex.client.screensimpl.flow

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screens.state.ErrorState

/**
 * Обёртка вокруг [ErrorScreen].
 */
internal class FlowCardErrorContent(
    private val errorState: State<ErrorState>,
    private val itemIndex: Int,
    private val fireEvent: (ScreenEvent) -> Unit,
) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        // Reading State.value during composition subscribes this call, so a new ErrorState
        // recomposes it with the new text.
        val errorTextResId = errorState.value.errorTextResId
        ErrorScreen(itemIndex, true, errorTextResId, fireEvent)
    }
}
