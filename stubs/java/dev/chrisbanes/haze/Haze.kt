/*
 * Stand-in for the Haze blur library (dev.chrisbanes.haze, served by no registry here): the state,
 * the style and the two modifiers the UI kit calls. It renders no blur: the area a child marks is
 * filled with the style's tint (or its fallback tint) over what lies beneath.
 */
package dev.chrisbanes.haze

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.unit.Dp

/** The areas that blur what lies beneath them; the stand-in keeps none. */
class HazeState

data class HazeStyle(
    val tint: Color = Color.Unspecified,
    val blurRadius: Dp = Dp.Unspecified,
    val noiseFactor: Float = 0f,
    val fallbackTint: Color? = null,
)

/** Marks the content that the children blur; the stand-in draws it unchanged. */
fun Modifier.haze(state: HazeState, style: HazeStyle = HazeStyle()): Modifier = this

/** Draws the style's tint (or fallback tint) behind the child's content. */
fun Modifier.hazeChild(state: HazeState, style: HazeStyle = HazeStyle()): Modifier = drawBehind {
    val color = if (style.tint.isSpecified) style.tint else style.fallbackTint ?: Color.Unspecified
    if (color.isSpecified) drawRect(color)
}
