/*
 * Supplies layout, icon and animation values for a selectable image, plus two lookup lambdas that
 * turn a selection state name or a TouchState into an icon opacity or a scale factor. Narrow holds
 * the defaults, and Wide subclasses it with identical values, overriding the three getter-only
 * properties. Any state name other than "selected" gives opacity 0, so the icon shows only when
 * selected. The lambdas read the open properties when invoked, so a subclass override takes effect
 * through them.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.solea.SoleaTypedItem

@Immutable
object DsSelectImage {

    @Immutable
    open class Narrow(
        open val imageWidthPercentage: Float = 100f,
        open val imageHeightPercentage: Float = 100f,
        open val imageGravityX: String = "start",
        open val imageGravityY: String = "start",
        open val transitionDuration: Int = 200,
        open val iconWidth: Dp = 32.dp,
        open val iconHeight: Dp = 32.dp,
        open val imageOffsetX: Dp = 0.dp,
        open val imageOffsetY: Dp = 0.dp,
        open val iconOffsetX: Dp = 0.dp,
        open val iconOffsetY: Dp = 0.dp,
        open val selectedIconOpacity: Float = 1.0f,
        open val idleScaleRatio: Float = 1.0f,
        open val touchedScaleRatio: Float = 0.92f,
        open val iconGravityX: String = "end",
        open val iconGravityY: String = "start",
        open val iconData: SoleaTypedItem = SoleaTypedItem.successSolid_32
    ) {

        /**
         * These three are getters rather than constructor parameters, so only a subclass override
         * can change them; each returns 1, meaning no aspect distortion and no scaling on hover or
         * focus.
         */
        open val aspectRatio: Float get() = 1f
        open val hoveredScaleRatio: Float get() = 1f
        open val focusedScaleRatio: Float get() = 1f

        // Icon opacity for the given selection state name
        val iconOpacityByState: (String) -> Float = { componentState ->
            when (componentState) {
                "selected" -> selectedIconOpacity
                else -> 0f
            }
        }

        // Image scale for the given touch state
        val scaleRatioByState: (TouchState) -> Float = { touchState ->
            when (touchState) {
                TouchState.Idle -> idleScaleRatio
                // With the defaults a touched image shrinks to 92% of its size, e.g. a 100 dp
                // image draws at 92 dp, while idle stays at 1.0.
                TouchState.Touched -> touchedScaleRatio
                TouchState.Hovered -> hoveredScaleRatio
                // Any TouchState not listed in these four branches falls back to the idle ratio.
                TouchState.Focused -> focusedScaleRatio
                else -> idleScaleRatio
            }
        }
    }

    @Immutable
    internal object Wide : DsSelectImage.Narrow(

        imageWidthPercentage = 100f,
        imageHeightPercentage = 100f,
        imageGravityX = "start",
        imageGravityY = "start",
        transitionDuration = 200,
        iconWidth = 32.dp,
        iconHeight = 32.dp,
        imageOffsetX = 0.dp,
        imageOffsetY = 0.dp,
        iconOffsetX = 0.dp,
        iconOffsetY = 0.dp,
        selectedIconOpacity = 1.0f,
        idleScaleRatio = 1.0f,
        touchedScaleRatio = 0.92f,
        iconGravityX = "end",
        iconGravityY = "start",
        iconData = SoleaTypedItem.successSolid_32
    ) {
        /**
         * These overrides repeat the base value of 1, so Wide scales exactly like Narrow on hover
         * and focus.
         */
        override val aspectRatio: Float get() = 1f
        override val hoveredScaleRatio: Float get() = 1f
        override val focusedScaleRatio: Float get() = 1f
    }

    val narrow by lazy { Narrow() }

    val wide: Narrow by lazy { Wide }
}
