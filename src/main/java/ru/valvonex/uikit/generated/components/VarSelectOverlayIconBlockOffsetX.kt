/*
 * Picks the icon block's horizontal offset from the overlay composition: posterMultichoice gives 8
 * dp, while avatar and any other composition give 0 dp.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Variable iconBlock.offsetX for VarSelectOverlay
internal object VarSelectOverlayIconBlockOffsetX : Function1<VarSelectOverlay.Composition, Dp> {
    override operator fun invoke(composition: VarSelectOverlay.Composition): Dp {
        val result = when {
            composition == VarSelectOverlay.Composition.posterMultichoice -> 8.0f

            composition == VarSelectOverlay.Composition.avatar -> 0.0f

            else -> 0.0f
        }

        return result.dp
    }
}
