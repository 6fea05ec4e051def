package ru.valvonex.uikit.compose

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import dev.chrisbanes.haze.HazeStyle

/**
 * hazeStyle lives in the class body, so equality and copy() go by backgroundColor, tint, blurRadius
 * and noiseFactor only. backgroundColor is the colour under the blurred content (the Haze stand-in
 * in stubs/ takes none, so the blur draws its tint alone).
 */
@Immutable
data class BlurStyle(
    val backgroundColor: Color = Color.Unspecified,
    val tint: Color = Color.Unspecified,
    val blurRadius: Dp = 14.dp,
    val noiseFactor: Float = 0f
) {
    // A zero radius is nudged slightly above zero before it is handed to Haze
    val hazeStyle = HazeStyle(
        tint = tint,
        blurRadius = if (blurRadius == 0.dp) blurRadius + 0.01f.dp else blurRadius,
        noiseFactor = noiseFactor,
        null
    )
}
