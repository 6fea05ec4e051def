package ru.valvonex.client.screensimpl.profile

import androidx.compose.runtime.State

import ru.valvonex.models.screen.state.TileListState

/** Compose-лямбда `{ masterIndex -> if (masterIndex == 0) last tile index (0 when there are no tiles) else 0 }` lambda-parameter. */
private class TileIndexLambda(
    private val tileListState: State<TileListState>,
) : Function1<Int, Int> {
    /**
     * Master 0 maps to the last tile. Null or empty items give -1, which is raised to 0.
     */
    override fun invoke(masterIndex: Int): Int = if (masterIndex == 0) tileListState.value.items.orEmpty().lastIndex.coerceAtLeast(0) else 0
}
