/*
 * Function-typed value that maps a VarSelectOverlay composition to a horizontal icon offset in Dp
 * and is called as VarSelectOverlayIconOffsetX(composition); to give one composition its own
 * offset, edit that composition's branch.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.uikit.generated.components.VarSelectOverlay.Composition

/**
 * Смещение иконки по X; для всех composition равно 0.
 */
internal val VarSelectOverlayIconOffsetX: (VarSelectOverlay.Composition) -> Dp =
    { c ->
        when (c) {
            Composition.posterMultichoice -> 0.dp
            Composition.avatar -> 0.dp
            else -> 0.dp
        }
    }
