/*
 * Defines the design values for a row button with an icon and a caption: animation timing, caption
 * text style, and the icon's placement, color, glyph and scale. Fixed values are plain fields on
 * nested objects, while values that change are lambdas keyed by touch state, icon mode or an
 * active flag. Nothing is mutable, so callers can read any value at any time and in any order.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem

@Immutable object VarRowButton {
    enum class IconMode { favorite, pull, download, share }
    object ROOT {
        /**
         * Idle maps to 300 and every other state, hovered included, maps to 200.
         */
        val transitionDuration: (touchState: TouchState) -> Int =
            { touchState ->
                when (touchState) {
                    TouchState.Idle -> 300
                    TouchState.Hovered -> 200
                    else -> 200
                }
            }
    }

    object caption {
        val gravityY = "center"
        val lineCount = (1).toInt()
        val offsetY = Dp(0.0f)
        /**
         * Copying with alpha 1.0 makes the caption fully opaque whatever alpha the color token
         * carries.
         */
        val textColor: Color = DsColor.sofia.color.copy(alpha = 1.0f)
        val typo = DsTypo.amphiris
    }

    object icon {
        val gravityY = "center"
        val height = Dp(20.0f)
        val offsetRight = Dp(8.0f)
        val offsetY = Dp(0.0f)
        /**
         * The result is typed Any, so callers must cast it; true gives white and false gives the
         * other palette color.
         */
        val colorset: (active: Boolean) -> Any =
            { active ->
                when (active) {
                    true -> SoleaColors.white
                    false -> SoleaColors.dublin
                    else -> SoleaColors.dublin
                }
            }
        /**
         * Favorite and pull switch to a different glyph when active, while download and share
         * return the same glyph in both states. The result is typed Any, so callers must cast it.
         */
        val iconRef: (type: IconMode, active: Boolean) -> Any =
            { type, active ->
                when (type) {
                    IconMode.favorite -> when (active) {
                            true -> `SoleaTypedItem`.`favoriteRemove_20`
                            false -> `SoleaTypedItem`.`favorite_20`
                            else -> `SoleaTypedItem`.`share_20`
                        }

                    IconMode.pull -> when (active) {
                            true -> `SoleaTypedItem`.`pullSolid_20`
                            false -> `SoleaTypedItem`.`pull_20`
                            else -> `SoleaTypedItem`.`share_20`
                        }

                    IconMode.download -> when (active) {
                            true -> `SoleaTypedItem`.`download_20`
                            false -> `SoleaTypedItem`.`download_20`
                            else -> `SoleaTypedItem`.`share_20`
                        }

                    IconMode.share -> when (active) {
                            true -> `SoleaTypedItem`.`share_20`
                            false -> `SoleaTypedItem`.`share_20`
                            else -> `SoleaTypedItem`.`share_20`
                        }

                    else -> `SoleaTypedItem`.`share_20`
                }
            }
        /**
         * Idle keeps the icon at 1.0, hovered and focused enlarge it to 1.1, and any other state
         * shrinks it to 0.9.
         */
        val scaleRatio: (touchState: TouchState) -> Float =
            { touchState ->
                when (touchState) {
                    TouchState.Idle -> 1.0f
                    TouchState.Hovered -> 1.1f
                    TouchState.Focused -> 1.1f
                    else -> 0.9f
                }
            }
        /**
         * Both fractions are 0.5, which puts the scale origin at the midpoint of each axis.
         */
        val scaleOriginPoint = arrayOf(0.5f, 0.5f)
        /**
         * Every mode and active combination yields "20", which matches the 20 dp icon height.
         */
        val sizekey: (type: IconMode, active: Boolean) -> String =
            { type, active ->
                when (type) {
                    IconMode.favorite -> if (active == true) { "20" } else if (active == false) { "20" } else { "20" }
                    IconMode.pull -> if (active == true) { "20" } else if (active == false) { "20" } else { "20" }
                    IconMode.download -> if (active == true) { "20" } else if (active == false) { "20" } else { "20" }
                    IconMode.share -> if (active == true) { "20" } else if (active == false) { "20" } else { "20" }
                    else -> "20"
                }
            }
    }
}
