/*
 * Draws a placeholder for one collection item: the caller's modifier gets horizontal padding equal
 * to the grid offset from LocalGrid, and the stub uses the Misc rounding mode with a fixed aspect
 * ratio.
 */
package ru.valvonex.pages.compose.blocks.stub

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.valvonex.client.arch.LocalGrid
import ru.valvonex.dskt.generated.organism.DsStub
import ru.valvonex.uikit.compose.ds.DsKitStub

/**
 * Заглушка item'а коллекции.
 *
 * @param modifier модификатор item'а
 */
@Composable
fun StubPagesModernCollectionItem(
    modifier: Modifier,
) {
    val itemModifier = modifier.padding(
        horizontal = LocalGrid.current.offset
    )
    DsKitStub(
        "",
        roundingMode = DsStub.RoundingMode.Misc,
        modifier = itemModifier,
        aspectRatio = 0.6515151f
    )
}
