/*
 * Maps a touch state to an icon opacity from the style; the error flag is fixed at construction.
 */
package ru.valvonex.uikit.compose.ds.input

import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.organism.DsInput

internal class IconOpacity(
    private val style: DsInput.Style.BaseStyle,
    private val isError: Boolean,
): (TouchState) -> Float {

    override fun invoke(state: TouchState): Float {
        return style.iconOpacityByState(isError, state)
    }
}
