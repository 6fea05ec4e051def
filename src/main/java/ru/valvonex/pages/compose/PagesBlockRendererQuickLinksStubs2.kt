/*
 * Defers renderer.QuickLinksStubs as a no-argument composable, forwarding the block, stub width,
 * aspect ratio, rounding mode, top padding and modifier by name.
 */
package ru.valvonex.pages.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ru.valvonex.dskt.generated.organism.DsStub
import ru.valvonex.models.screen.state.BlockState

/**
 * customTopPadding is non-null here, unlike in the Stubs wrapper, so a padding value must always
 * be supplied.
 */
private class PagesBlockRendererQuickLinksStubs2(
    private val renderer: PagesBlockRenderer,
    private val block: BlockState,
    private val width: Dp,
    private val aspectRatio: Float,
    private val roundingMode: DsStub.RoundingMode.BaseRoundingMode,
    private val customTopPadding: Dp,
    private val modifier: Modifier,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        renderer.QuickLinksStubs(block = block, width = width, aspectRatio = aspectRatio, roundingMode = roundingMode, customTopPadding = customTopPadding, modifier = modifier)
    }
}
