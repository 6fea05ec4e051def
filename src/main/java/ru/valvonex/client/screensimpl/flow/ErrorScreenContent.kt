/*
 * Stores the arguments of ErrorScreen and, when invoked in composition, calls it with them,
 * passing isStub and modifier through rather than fixing them as FlowCardErrorContent does.
 */
package ru.valvonex.client.screensimpl.flow

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.valvonex.client.arch.event.ScreenEvent

/**
 * Обёртка для [ErrorScreen].
 */
private class ErrorScreenContent(
    private val itemIndex: Int,
    private val isStub: Boolean,
    private val errorTextResId: Int,
    private val fireEvent: (ScreenEvent) -> Unit,
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke() = ErrorScreen(itemIndex, isStub, errorTextResId, fireEvent, modifier)
}
