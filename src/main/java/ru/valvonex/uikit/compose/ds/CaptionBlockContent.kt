/*
 * Holds all inputs of CaptionBlock, including the shared touch state and screen width, so the
 * caption block can be drawn later through a no-argument invoke.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.organism.DsNotification

private class CaptionBlockContent(
    private val touchState: MutableState<TouchState>,
    private val isSeen: Boolean,
    private val style: DsNotification.Style.BaseStyle,
    private val size: DsNotification.Size.BaseSize,
    private val captionElement: CaptionBlockElement,
    private val screenWidth: Dp,
    private val common: DsNotification.Narrow,
    private val modifier: Modifier,
) {
    /**
     * Passes each field positionally in declaration order, which must stay aligned with
     * CaptionBlock's parameters, or values of the same type would silently swap.
     */
    @Composable
    operator fun invoke() {
        CaptionBlock(
            touchState,
            isSeen,
            style,
            size,
            captionElement,
            screenWidth,
            common,
            modifier,
        )
    }
}
