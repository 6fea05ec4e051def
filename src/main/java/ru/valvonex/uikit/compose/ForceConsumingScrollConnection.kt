package ru.valvonex.uikit.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

/**
 * A nested scroll connection that keeps a list's scroll to itself: whatever scroll or fling the
 * list leaves over is consumed here, so no parent (a popup sheet, a pager) moves with it.
 */
private object ForceConsumingScrollConnection : NestedScrollConnection {
    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset = available

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity = available
}

/** The [ForceConsumingScrollConnection] for Modifier.nestedScroll. */
@Composable
fun rememberForceConsumingScrollConnection(): NestedScrollConnection = remember { ForceConsumingScrollConnection }
