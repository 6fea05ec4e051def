/*
 * Captures the arguments of FavoriteSharePlayButtonsBlock, including the onFavoriteClick and
 * fireEvent callbacks, and passes them on when invoked in composition.
 */
package ru.valvonex.client.screensimpl.flow

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.valvonex.client.arch.event.ScreenEvent

/**
 * Обёртка для [FavoriteSharePlayButtonsBlock].
 */
private class FavoriteSharePlayButtonsContent(
    private val itemIndex: Int,
    private val flowConstants: CommonFlowConstants,
    private val isFavoriteChecked: Boolean,
    private val hasHomerButton: Boolean,
    private val onFavoriteClick: () -> Unit,
    private val fireEvent: (ScreenEvent) -> Unit,
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        // Named arguments keep this call correct if the block's parameter order changes; only a
        // renamed parameter would break it.
        FavoriteSharePlayButtonsBlock(
            itemIndex = itemIndex,
            flowConstants = flowConstants,
            isFavoriteChecked = isFavoriteChecked,
            hasHomerButton = hasHomerButton,
            onFavoriteClick = onFavoriteClick,
            fireEvent = fireEvent,
            modifier = modifier,
        )
    }
}
