/*
 * Declares the internal SeasonsBlock composable over a SeasonsBlockState, with a grid type named
 * childGridType and with explicit start/end padding and screen width.
 */
package ru.valvonex.client.screensimpl.contentcard.tabsblocks

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

import ru.valvonex.models.screen.state.contentcard.SeasonsBlockState
import ru.valvonex.uikit.grid.GridType

@Composable
internal fun SeasonsBlock(
    state: SeasonsBlockState, childGridType: GridType, paddingStartEnd: Dp, screenWidth: Dp
) {
}
