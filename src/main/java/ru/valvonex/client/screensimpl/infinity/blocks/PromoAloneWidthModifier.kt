/*
 * Appends a fixed width to the given modifier, treating infinityWidth as a dp count, so 320f gives
 * a width of 320.dp.
 */
package ru.valvonex.client.screensimpl.infinity.blocks

import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

private class PromoAloneWidthModifier(
    private val infinityWidth: Float,
) : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier =
        modifier.width(infinityWidth.dp)
}
