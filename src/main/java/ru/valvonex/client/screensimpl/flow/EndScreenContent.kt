/*
 * Stores every argument of EndScreen, including the additionalContent slot that runs in BoxScope,
 * and replays them when invoked in composition.
 */
package ru.valvonex.client.screensimpl.flow

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.valvonex.client.arch.event.ScreenEvent

/**
 * Обёртка для [EndScreen].
 */
private class EndScreenContent(
    private val fireEvent: (ScreenEvent) -> Unit,
    private val pageIndex: Int,
    private val isEndScreenVisible: Boolean,
    private val hasHomerButton: Boolean,
    private val homerButtonTitle: String,
    private val modifier: Modifier,
    private val isShortVariation: Boolean,
    private val additionalContent: @Composable BoxScope.() -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Arguments are passed by position, so this order must match EndScreen's parameter list;
        // swapping the Boolean flags, or pageIndex with another Int, would still compile.
        EndScreen(
            fireEvent,
            pageIndex,
            isEndScreenVisible,
            hasHomerButton,
            homerButtonTitle,
            modifier,
            isShortVariation,
            additionalContent,
        )
    }
}
