/*
 * Function object that appends alpha with common.disabledOpacity to whatever Modifier chain it
 * receives.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import ru.valvonex.dskt.generated.organism.DsAccountPlank

/**
 * Лямбда-обёртка для `alpha(common.disabledOpacity)`.
 */
private class DisabledOpacityModifier(
    private val common: DsAccountPlank.Narrow,
) : (Modifier) -> Modifier {
    /**
     * The opacity is read from common on each invoke, not at construction.
     */
    override fun invoke(modifier: Modifier): Modifier = modifier.alpha(common.disabledOpacity)
}
