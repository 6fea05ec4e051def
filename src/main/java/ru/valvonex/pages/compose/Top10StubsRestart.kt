/*
 * Holds a renderer, a block and a modifier so that calling this composable re-runs
 * renderer.Top10Stubs with exactly those captured values.
 */
package ru.valvonex.pages.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.valvonex.models.screen.state.BlockState

internal class Top10StubsRestart(
    private val renderer: PagesBlockRenderer,
    private val block: BlockState,
    private val modifier: Modifier
) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        renderer.Top10Stubs(block, modifier)
    }
}
