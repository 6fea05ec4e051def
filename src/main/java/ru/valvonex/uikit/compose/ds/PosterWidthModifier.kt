/*
 * Sets the poster width to a share of the image block width, working in pixels through the given
 * density and converting back.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import ru.valvonex.dskt.generated.organism.DsNotification
import ru.valvonex.uikit.compose.toDp
import ru.valvonex.uikit.compose.toPx

private class PosterWidthModifier(
    private val density: Density,
    private val common: DsNotification.Narrow,
    private val size: DsNotification.Size.BaseSize,
) : (Modifier) -> Modifier {
    // The poster takes the configured percentage of the image block width
    override fun invoke(modifier: Modifier) = modifier.width(
        density.toDp(
            density.toPx(size.imageBlockWidth) * (common.posterWidthPercentage / 100f)
        )
    )
}
