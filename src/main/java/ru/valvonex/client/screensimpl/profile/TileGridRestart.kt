/*
 * Holds every argument of TileGrid and renders the grid with them when invoked as a parameterless
 * composable. The tile list and notification data stay wrapped in State, so their values are read
 * inside TileGrid and not fixed when this object is built.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ru.valvonex.models.screen.state.ProfileNotificationsState
import ru.valvonex.models.screen.state.TileListState

internal class TileGridRestart(
    private val tileListState: State<TileListState>,
    private val profileNotificationsState: State<ProfileNotificationsState>,
    private val spacing: Dp,
    private val columnCount: Int,
    private val columnWidth: Dp,
    private val onTileClick: (index: Int) -> Unit,
    private val modifier: Modifier,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // spacing, columnCount and columnWidth are plain values, so changing them needs a new
        // instance, unlike the two State holders.
        TileGrid(
            tileListState = tileListState,
            profileNotificationsState = profileNotificationsState,
            spacing = spacing,
            columnCount = columnCount,
            columnWidth = columnWidth,
            onTileClick = onTileClick,
            modifier = modifier,
        )
    }
}
