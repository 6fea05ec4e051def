package ru.valvonex.client.screensimpl.screencollection

import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.offset

/** Measures the content at `width + 2 * paddingStartEnd` and reports it without that extra width, placing it at `-paddingStartEnd` so it extends over the horizontal padding. */
internal class MeasureLambda(
    private val paddingStartEnd: Dp,
) : (MeasureScope, Measurable, Constraints) -> MeasureResult {
    override fun invoke(
        measureScope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        // Padding for both sides in px. For example, 16.dp at density 2 gives 64.
        val extraWithBothEnds = with(measureScope) { paddingStartEnd.roundToPx() }.times(2)
        // offset widens both the min and max width by that amount, so the content can span both
        // paddings.
        val placeable = measurable.measure(constraints.offset(horizontal = extraWithBothEnds))
        // The parent sees the original width again. For example, 424 measured becomes 360.
        val finalWidth = placeable.width - with(measureScope) { paddingStartEnd.roundToPx() }.times(2)
        val placement = PlacementLambda(placeable, measureScope, paddingStartEnd)
        return measureScope.layout(finalWidth, placeable.height, placementBlock = placement)
    }
}
