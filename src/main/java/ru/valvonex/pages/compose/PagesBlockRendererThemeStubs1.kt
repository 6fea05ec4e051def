/*
 * Draws one theme placeholder stub labelled ThemeStub, with width and aspect ratio captured at
 * construction.
 */
package ru.valvonex.pages.compose

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ru.valvonex.dskt.generated.organism.DsStub
import ru.valvonex.uikit.compose.ds.DsKitStub

private class PagesBlockRendererThemeStubs1(
    private val width: Dp,
    private val aspectRatio: Float,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The rounding mode is fixed here, whereas the quick-links stub lets the caller choose it.
        DsKitStub(text = "ThemeStub", modifier = Modifier.width(width), aspectRatio = aspectRatio, roundingMode = DsStub.RoundingMode.Vila)
    }
}
