/*
 * Draws a DsKitTooltip below its anchor that shows the error title and error text, with size,
 * style and composition data taken from common. valueWidth is read during composition, so a write
 * to it, such as the one made by DsKitSubtleInputValueWidthLambda, recomposes the tooltip at the
 * new width.
 */
package ru.valvonex.uikit.compose.ds.subtleInput

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ru.valvonex.dskt.generated.organism.DsSubtleInput
import ru.valvonex.dskt.generated.organism.DsTooltip
import ru.valvonex.uikit.compose.ds.tooltip.DsKitTooltip

private class DsKitSubtleInputTooltipLambda(
    private val common: DsSubtleInput.Narrow,
    private val valueWidth: MutableState<Dp>,
    private val errorText: String,
    private val errorTitle: String,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        DsKitTooltip(
            text = errorText,
            modifier = Modifier
                .widthIn(min = common.tooltipWidthMin)
                .width(valueWidth.value),
            subText = "",
            title = errorTitle,
            tooltipCompositionData = common.tooltipCompositionData,
            direction = DsTooltip.Direction.Bottom,
            size = common.tooltipSize,
            style = common.tooltipStyle,
        )
    }
}
