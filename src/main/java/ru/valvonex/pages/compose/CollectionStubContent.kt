/*
 * Draws one placeholder tile for a collection: a design-kit stub with empty text, the given aspect
 * ratio and Vila rounding. Its width is whatever the renderer computes for the grid type and
 * column span.
 */
package ru.valvonex.pages.compose

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.valvonex.dskt.generated.organism.DsStub
import ru.valvonex.uikit.compose.ds.DsKitStub

internal class CollectionStubContent(
    private val renderer: PagesBlockRenderer,
    private val gridType: Int,
    private val columnsCountSpan: Int,
    private val aspectRatio: Float,
) {
    @Composable
    operator fun invoke() {
        DsKitStub(
            "",
            modifier = Modifier.width(renderer.getItemWidth(gridType, columnsCountSpan)),
            aspectRatio = aspectRatio,
            roundingMode = DsStub.RoundingMode.Vila
        )
    }
}
