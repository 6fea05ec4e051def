/*
 * Stores the PosterOverlays arguments and replays them whenever this composable lambda is invoked.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.valvonex.dskt.generated.organism.DsPoster
import ru.valvonex.uikit.compose.ImmutableArray

internal class PosterOverlays2(
    private val overlayData: ImmutableArray<OverlayData>,
    private val type: DsPoster.Type.BaseType,
    private val isImageReady: Boolean,
    private val modifier: Modifier,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The flag is fixed at construction, so a changed value needs a new instance.
        PosterOverlays(overlayData, type, isImageReady, modifier)
    }
}
