/*
 * Provides a promo block renderer as an extension on PagesBlockRenderer. It accepts the block,
 * position, page and scroll state but composes nothing.
 */
package ru.valvonex.pages.compose.blocks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.pages.compose.PagesBlockRenderer

@Composable
fun PagesBlockRenderer.PagesNewTvPromoBlock(
    block: BlockState,
    rowPos: Int,
    page: Int,
    scrollDisabledState: MutableState<Boolean>,
    modifier: Modifier = Modifier,
) {
    // Draws nothing.
}
