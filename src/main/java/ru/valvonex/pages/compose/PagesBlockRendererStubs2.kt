/*
 * Defers renderer.Stubs as a no-argument composable, passing the block, the per-item placeholder
 * content, the modifier, an optional top padding and the TV-channels flag by name.
 */
package ru.valvonex.pages.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ru.valvonex.models.screen.state.BlockState

private class PagesBlockRendererStubs2(
    private val renderer: PagesBlockRenderer,
    private val block: BlockState,
    private val item: @Composable () -> Unit,
    private val modifier: Modifier,
    private val customTopPadding: Dp?,
    private val isTvChannels: Boolean,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        renderer.Stubs(block = block, item = item, modifier = modifier, customTopPadding = customTopPadding, isTvChannels = isTvChannels)
    }
}
