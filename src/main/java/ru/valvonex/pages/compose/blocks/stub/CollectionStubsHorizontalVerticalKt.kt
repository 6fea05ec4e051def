/*
 * A composable that takes a BlockState, a width, a height, a count, a spacing and a Modifier; its
 * body emits no UI and ignores every argument.
 */
package ru.valvonex.pages.compose.blocks.stub

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ru.valvonex.models.screen.state.BlockState

@Composable
public fun CollectionStubsHorizontalVertical(
    state: BlockState,
    width: Dp,
    count: Int,
    height: Dp,
    spacing: Dp,
    modifier: Modifier = Modifier
) {

}
