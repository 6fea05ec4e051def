/*
 * Captures a block, column span and modifier so that calling this composable re-runs
 * renderer.WatchLaterStubs with those values.
 */
package ru.valvonex.pages.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.valvonex.models.screen.state.BlockState

internal class WatchLaterStubsRestart(
    private val renderer: PagesBlockRenderer,
    private val block: BlockState,
    private val columnsCountSpan: Int,
    private val modifier: Modifier
) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // WatchLaterStubs takes its arguments in the order span, modifier, block, which differs
        // from this class's constructor order.
        renderer.WatchLaterStubs(columnsCountSpan, modifier, block)
    }
}
