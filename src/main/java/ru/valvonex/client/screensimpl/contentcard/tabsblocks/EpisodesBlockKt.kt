/*
 * Declares the internal EpisodesBlock composable over an EpisodesBlockState, a grid type and
 * start/end padding. The modifier defaults to an empty Modifier, and screenWidth defaults to
 * screenWidthDp(), evaluated on each call that omits it.
 */
package ru.valvonex.client.screensimpl.contentcard.tabsblocks

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import ru.valvonex.uikit.grid.GridType

import ru.valvonex.models.screen.state.contentcard.EpisodesBlockState
import ru.valvonex.uikit.compose.screenWidthDp

@Composable
internal fun EpisodesBlock(
    state: EpisodesBlockState,
    gridType: GridType,
    paddingStartEnd: Dp,
    modifier: Modifier = Modifier,
    screenWidth: Dp = screenWidthDp()
) {
}
