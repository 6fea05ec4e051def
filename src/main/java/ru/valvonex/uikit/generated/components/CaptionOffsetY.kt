/*
 * Maps a VarSelectOverlay composition to a vertical offset in Dp, callable as a plain function.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal object CaptionOffsetY : (VarSelectOverlay.Composition) -> Dp {
    override fun invoke(composition: VarSelectOverlay.Composition): Dp {
        // Each composition, posterMultichoice and avatar included, yields 8.dp.
        return if (composition == VarSelectOverlay.Composition.posterMultichoice) 8.dp
        else if (composition == VarSelectOverlay.Composition.avatar) 8.dp
        else 8.dp
    }
}
