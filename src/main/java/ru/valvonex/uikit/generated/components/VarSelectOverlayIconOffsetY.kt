/*
 * Vertical counterpart of VarSelectOverlayIconOffsetX with the same branches: posterMultichoice,
 * avatar and every other composition all yield 0.dp, so this offset never moves the icon up or
 * down.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.uikit.generated.components.VarSelectOverlay.Composition

internal val VarSelectOverlayIconOffsetY: (VarSelectOverlay.Composition) -> Dp =
    { c ->
        when (c) {
            Composition.posterMultichoice -> 0.dp
            Composition.avatar -> 0.dp
            else -> 0.dp
        }
    }
