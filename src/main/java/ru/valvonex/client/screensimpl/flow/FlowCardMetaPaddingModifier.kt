/*
 * Sizes and pads the meta block in one of two ways: full width with an end inset matching the
 * button column, or a fixed width with no end inset.
 */
package ru.valvonex.client.screensimpl.flow

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class FlowCardMetaPaddingModifier(
    private val localConstants: CommonFlowConstants,
    private val useStartTimeAndDurationBlock: Boolean,
) : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier {
        // Without forceMetaEndPadding the width is 450.dp plus the start padding, and because
        // padding comes after width, the content keeps 450.dp; for example, a startPadding of
        // 20.dp gives a width of 470.dp.
        val widthModifier = if (localConstants.forceMetaEndPadding) {
            modifier.fillMaxWidth()
        } else {
            modifier.width(450.dp + localConstants.startPadding)
        }
        // This is the same bottom rule as the full-width modifier, except that the fallback is
        // 24.dp.
        val bottom = if (useStartTimeAndDurationBlock) {
            localConstants.metaBottomPadding
        } else {
            24.dp
        }
        return widthModifier.padding(
            start = localConstants.startPadding,
            top = 0.dp,
            end = if (localConstants.forceMetaEndPadding) {
                // The end inset is only the button height plus endPadding plus 12.dp in the
                // full-width case.
                localConstants.btnSizeIn.height + localConstants.endPadding + 12.dp
            } else {
                0.dp
            },
            bottom = bottom
        )
    }
}
