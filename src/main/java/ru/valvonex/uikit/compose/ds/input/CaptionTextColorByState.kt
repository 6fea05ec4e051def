/*
 * Exposes the caption text color lookup of the given component data as a function of the error
 * flag.
 */
package ru.valvonex.uikit.compose.ds.input

import androidx.compose.ui.graphics.Color

import ru.valvonex.dskt.generated.organism.DsInput

internal class CaptionTextColorByState(private val common: DsInput.Narrow) :
    (Boolean) -> Color {
    override fun invoke(isError: Boolean): Color {
        return common.captionTextColorByState(isError)
    }

}
