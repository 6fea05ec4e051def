/*
 * Holds the dropdown's design tokens: two layout sets, Narrow and Wide (Wide subclasses Narrow),
 * and two visual variants, Hita and Sahak, which can be looked up by string key. Variants set item
 * fills, vertical padding, rounding and shadow. The layout sets set colors, opacities, typography
 * and spacing. Each set also holds lambdas that map an item's state to one of its fields. Those
 * lambdas read the open properties only when they are called, so a subclass's overrides apply to
 * them.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.DsShadow
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo

@Immutable
object DsDropdown {

    val wide by lazy { Wide }
    /**
     * A new Narrow is built on the first read and then cached, so every later read gets the same
     * instance.
     */
    val narrow by lazy { Narrow() }

    @Immutable
    object Variant {
        /**
         * The map is built on first access. Looking up a key that is not in it returns null.
         */
        val all by lazy { mapOf(
            "hita" to Hita,
            "sahak" to Sahak,
        ) }

        @Immutable
        open class BaseVariant {
            open val itemDefaultFillColor: Color = Color.Transparent
            open val itemFocusedFillColor: Color = Color.Transparent
            open val itemPadY: Dp = 0.dp
            open val padBottom: Dp = 0.dp
            open val rounding: Dp = 0.dp
            open val shadow: DsShadow = DsShadow.NO_SHADOW
            /**
             * Idle gives itemDefaultFillColor, and Focused or any other TouchState gives
             * itemFocusedFillColor. For example, a Focused item in Hita gets
             * DsColor.berbera.color.
             */
            val itemFillColorByState: ((TouchState) -> Color) = { interactionState ->
                when(interactionState) {
                    TouchState.Idle -> itemDefaultFillColor
                    TouchState.Focused -> itemFocusedFillColor
                    else -> itemFocusedFillColor
                }
            }
        }

        @Immutable
        object Hita : BaseVariant() {
            override val itemDefaultFillColor: Color = Color(0x00312B45)
            override val itemFocusedFillColor: Color = DsColor.berbera.color
            override val itemPadY: Dp = 12.dp
            override val padBottom: Dp = 16.dp
            /**
             * padBottom is declared earlier in this object, so rounding is 16.dp. If the two lines
             * were swapped, rounding would read a field that has not been set yet.
             */
            override val rounding: Dp = padBottom
            override val shadow = object : DsShadow() {
                override val blurRadius = 40.dp
                override val color = Color(0x6607050E)
                override val offsetX = 0.dp
                override val offsetY = 20.dp
            }
        }

        @Immutable
        object Sahak : BaseVariant() {
            override val itemDefaultFillColor: Color = Color(0x00312B45)
            override val itemFocusedFillColor: Color = DsColor.berbera.color
            override val itemPadY: Dp = 14.dp
            override val padBottom: Dp = 16.dp
            override val rounding: Dp = padBottom
        }
    }

    @Immutable
    open class Narrow {
        open val fillColor = DsColor.varna.color
        open val itemDisabledOpacity = 0.32f
        open val itemEnabledOpacity = 1.0f
        open val itemPadX = 16.dp
        open val itemSelectedDefaultIconOpacity = 1.0f
        open val itemSelectedDefaultTextColor = DsColor.sofia.color
        open val itemSelectedFocusedIconOpacity = 1.0f
        open val itemSelectedFocusedTextColor = DsColor.sofia.color
        open val itemSelectedStripeFillColor = DsColor.madrid.color
        open val itemStripeWidth = 4.dp
        open val itemTextTypo = DsTypo.amphiris
        open val itemUnselectedDefaultIconOpacity = 0.72f
        open val itemUnselectedDefaultTextColor = Color(0xB7FFFFFF)
        open val itemUnselectedFocusedIconOpacity = 1.0f
        open val itemUnselectedFocusedTextColor = DsColor.sofia.color
        open val itemUnselectedStripeFillColor = Color(0x00F30745)
        open val padTop = 16.dp
        open val titleColor = DsColor.axum.color
        open val titleOffsetBottom = 12.dp
        /**
         * Both of these initializers run inside Narrow's constructor and call open getters. If a
         * subclass overrides itemStripeWidth or padTop, these values would read the subclass's
         * field before it is set.
         */
        open val titleOffsetTop = itemStripeWidth
        open val titlePadX = padTop
        open val titlePadY = 0.dp
        open val titleTypo = DsTypo.metioche
        /**
         * The first argument selects the Selected colors when true and the Unselected colors when
         * false. For example, (false, Idle) gives itemUnselectedDefaultTextColor, and any state
         * other than Idle or Focused gives itemUnselectedFocusedTextColor.
         */
        val itemTextColorByState: ((Boolean, TouchState) -> Color) = { itemEnabled, interactionState ->
            when {
                itemEnabled && interactionState == TouchState.Idle -> itemSelectedDefaultTextColor
                itemEnabled && interactionState == TouchState.Focused -> itemSelectedFocusedTextColor
                !itemEnabled && interactionState == TouchState.Idle -> itemUnselectedDefaultTextColor
                !itemEnabled && interactionState == TouchState.Focused -> itemUnselectedFocusedTextColor
                else -> itemUnselectedFocusedTextColor
            }
        }
        /**
         * This follows the same mapping as itemTextColorByState. For example, (false, Idle) gives
         * 0.72f and every other case shown gives 1.0f.
         */
        val itemIconOpacityByState: ((Boolean, TouchState) -> Float) = { itemEnabled, interactionState ->
            when {
                itemEnabled && interactionState == TouchState.Idle -> itemSelectedDefaultIconOpacity
                itemEnabled && interactionState == TouchState.Focused -> itemSelectedFocusedIconOpacity
                !itemEnabled && interactionState == TouchState.Idle -> itemUnselectedDefaultIconOpacity
                !itemEnabled && interactionState == TouchState.Focused -> itemUnselectedFocusedIconOpacity
                else -> itemUnselectedFocusedIconOpacity
            }
        }
        /**
         * false gives itemDisabledOpacity (0.32f) and true gives itemEnabledOpacity (1.0f).
         */
        val itemOpacityByState: ((Boolean) -> Float) = { expanded ->
            when {
                expanded.not() -> itemDisabledOpacity
                expanded -> itemEnabledOpacity
                else -> itemEnabledOpacity
            }
        }
        val itemStripeFillColorByState: ((Boolean) -> Color) = { itemSelected ->
            when {
                itemSelected -> itemSelectedStripeFillColor
                itemSelected.not() -> itemUnselectedStripeFillColor
                else -> itemUnselectedStripeFillColor
            }
        }
    }

    @Immutable
    object Wide : Narrow() {
        override val padTop: Dp = 16.dp
        /**
         * Wide sets titlePadX again, after its own padTop, so it gets Wide's 16.dp. Narrow's
         * initializer would read the field before Wide had set it.
         */
        override val titlePadX: Dp = padTop
    }
}
