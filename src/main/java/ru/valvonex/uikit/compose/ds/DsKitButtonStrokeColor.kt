/*
 * Maps a touch state to the border colour for the given style and enabled flag.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.organism.DsButton

/**
 * The receiver TouchState becomes the state argument of strokeColorByState.
 */
private inline fun DsKitButtonStrokeColor(

    style: DsButton.Style.BaseStyle,
    enabled: Boolean

): TouchState.() -> Color = {
    style.strokeColorByState(enabled, this)
}
