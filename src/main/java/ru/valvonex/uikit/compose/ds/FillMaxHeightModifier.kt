/*
 * Modifier transform that stretches whatever modifier it gets to full available height.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.ui.Modifier

internal object FillMaxHeightModifier : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier) = modifier.fillMaxHeight(1f)
}
