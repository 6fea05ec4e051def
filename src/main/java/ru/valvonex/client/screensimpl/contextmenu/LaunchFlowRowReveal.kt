/*
 * Hands the staggered button reveal to launchSafe on the receiver scope. revealFlowRowItems raises
 * the visible count, and ContextMenuButtonsContent reads it.
 */
package ru.valvonex.client.screensimpl.contextmenu

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope

import ru.valvonex.models.screen.state.ContextMenuInteractionSourceState
import ru.valvonex.nonsdkutils.launchSafe
import ru.valvonex.uikit.compose.ImmutableArray

/**
 * Запускает поочерёдное появление кнопок в текущем скоупе.
 */
internal fun CoroutineScope.launchFlowRowReveal(
    items: ImmutableArray<ContextMenuInteractionSourceState>,
    visibleCount: MutableIntState,
) {
    launchSafe {
        revealFlowRowItems(items, visibleCount)
    }
}
