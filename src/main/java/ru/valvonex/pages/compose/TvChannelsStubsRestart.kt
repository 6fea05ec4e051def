/*
 * Captures a block, grid type, column span and modifier so that calling this composable re-runs
 * renderer.TvChannelsStubs with those same arguments.
 */
package ru.valvonex.pages.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.valvonex.models.screen.state.BlockState

internal class TvChannelsStubsRestart(
    private val renderer: PagesBlockRenderer,
    private val block: BlockState,
    private val gridType: Int,
    private val columnsCountSpan: Int,
    private val modifier: Modifier
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        renderer.TvChannelsStubs(block, gridType, columnsCountSpan, modifier)
    }
}
