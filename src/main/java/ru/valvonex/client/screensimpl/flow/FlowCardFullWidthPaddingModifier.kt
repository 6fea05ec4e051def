/*
 * Stretches the given modifier to full width and pads it, with an end inset built from the button
 * size and the configured paddings.
 */
package ru.valvonex.client.screensimpl.flow

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class FlowCardFullWidthPaddingModifier(
    private val useStartTimeAndDurationBlock: Boolean,
    private val localConstants: CommonFlowConstants,
) : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier {
        val widthModifier = modifier.fillMaxWidth()
        // The bottom padding is metaBottomPadding when the start-time and duration block is used,
        // and a fixed 16.dp otherwise.
        val bottom = if (useStartTimeAndDurationBlock) {
            localConstants.metaBottomPadding
        } else {
            16.dp
        }
        // The end inset is the button height plus endPadding plus 12.dp; for example, a height of
        // 48.dp and an endPadding of 16.dp give 76.dp.
        return widthModifier.padding(
            start = localConstants.startPadding,
            top = 0.dp,
            end = localConstants.btnSizeIn.height + localConstants.endPadding + 12.dp,
            bottom = bottom
        )
    }
}
