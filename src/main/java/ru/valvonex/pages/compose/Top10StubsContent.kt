/*
 * Composable placeholder for a top-10 block. It draws a blank upright poster block of type Godun,
 * tagged "Top10Stub" for tests.
 */
package ru.valvonex.pages.compose

import androidx.compose.runtime.Composable
import ru.valvonex.dskt.generated.organism.DsBlankPosterUprightBlock
import ru.valvonex.uikit.compose.ds.DsKitBlankPosterUprightBlock

internal class Top10StubsContent(
    private val renderer: PagesBlockRenderer
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The width factor comes from the renderer's current grid type through the static
        // getItemWidth, called with the fixed second argument 1.
        val itemWidthFactor = PagesBlockRenderer.getItemWidth(renderer.gridType, 1)
        DsKitBlankPosterUprightBlock(
            DsBlankPosterUprightBlock.Type.Godun,
            itemWidthFactor = itemWidthFactor,
            testTag = "Top10Stub",
        )
    }
}
