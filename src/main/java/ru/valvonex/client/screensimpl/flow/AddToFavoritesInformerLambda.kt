/*
 * Captures the arguments of AddToFavoritesInformer at construction and, when invoked inside
 * composition, calls it with them unchanged and in the same order.
 */
package ru.valvonex.client.screensimpl.flow

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.valvonex.client.arch.event.ScreenEvent

/**
 * Обёртка для [AddToFavoritesInformer].
 */
private class AddToFavoritesInformerLambda(
    private val itemIndex: Int,
    private val flowConstants: CommonFlowConstants,
    private val visible: Boolean,
    private val fireEvent: (ScreenEvent) -> Unit,
    private val modifier: Modifier,
) {
    /**
     * Marked composable because it emits UI through the wrapped call.
     */
    @Composable
    operator fun invoke() {
        AddToFavoritesInformer(itemIndex, flowConstants, visible, fireEvent, modifier)
    }
}
