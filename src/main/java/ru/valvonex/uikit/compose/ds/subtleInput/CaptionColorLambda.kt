/*
 * Maps an error flag to a caption colour from common: errorCaptionColor when true and
 * normalCaptionColor when false, with no other input involved.
 */
package ru.valvonex.uikit.compose.ds.subtleInput

import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.generated.organism.DsSubtleInput

private class CaptionColorLambda(
    private val common: DsSubtleInput.Narrow,
) : (Boolean) -> Color {

    override fun invoke(isError: Boolean): Color {
        return if (isError) common.errorCaptionColor else common.normalCaptionColor
    }
}
