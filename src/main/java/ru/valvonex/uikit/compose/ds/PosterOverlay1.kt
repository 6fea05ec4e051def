/*
 * Holds overlayData, type and modifier from construction and, as a composable lambda, passes them
 * unchanged to PosterOverlay each time it is invoked.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.valvonex.dskt.generated.organism.DsPoster

internal class PosterOverlay1(
    private val overlayData: OverlayData,
    private val type: DsPoster.Type.BaseType,
    private val modifier: Modifier,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        PosterOverlay(overlayData, type, modifier)
    }
}
