/*
 * Draws one blank quick-link stub whose width, aspect ratio and rounding mode all come from the
 * constructor, so one class covers any quick-link placeholder shape.
 */
package ru.valvonex.pages.compose

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ru.valvonex.dskt.generated.organism.DsStub
import ru.valvonex.uikit.compose.ds.DsKitStub

private class PagesBlockRendererQuickLinksStubs1(
    private val width: Dp,
    private val aspectRatio: Float,
    private val roundingMode: DsStub.RoundingMode.BaseRoundingMode,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Empty text leaves only the stub shape; the modifier fixes the width and DsKitStub
        // derives the height from aspectRatio.
        DsKitStub(
            text = "", 
            modifier = Modifier.width(width), 
            aspectRatio = aspectRatio, 
            roundingMode = roundingMode
        )
    }
}
