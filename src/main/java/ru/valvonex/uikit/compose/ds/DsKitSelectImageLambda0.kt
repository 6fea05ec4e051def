/*
 * Maps a touch state to a scale factor taken from the narrow select-image style, and works as a
 * plain (TouchState) -> Float function.
 */
package ru.valvonex.uikit.compose.ds

import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.organism.DsSelectImage

internal class ScaleRatioByTouchState(private val style: DsSelectImage.Narrow) : (TouchState) -> Float {
    override fun invoke(it: TouchState): Float {
        // Focused, hovered and idle each have their own ratio, and any other state uses the
        // touched ratio.
        return when (it) {
            TouchState.FOCUSED -> style.focusedScaleRatio
            TouchState.HOVERED -> style.hoveredScaleRatio
            TouchState.IDLE -> style.idleScaleRatio
            else -> style.touchedScaleRatio
        }
    }
}
