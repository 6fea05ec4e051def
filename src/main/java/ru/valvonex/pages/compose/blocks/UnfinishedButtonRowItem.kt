/*
 * Accepts an unfinished-button state, a width, two click callbacks and a modifier but reads none
 * of them, so calling it adds no layout.
 */
package ru.valvonex.pages.compose.blocks

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ru.valvonex.models.screen.state.UnfinishedButtonState

@Composable
internal fun UnfinishedButtonRowItem(
    state: UnfinishedButtonState,
    width: Dp,
    onClick: () -> Unit,
    onItemClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Renders nothing.
}
