/*
 * Style tokens for an announce bubble: one style, Bertha, overrides every BaseStyle field with
 * palette colours, a gradient and a drop shadow. The text typography lives apart from the style,
 * in Narrow and Wide, and both use DsTypo.amete. Callers find a style by key through Style.all.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.DsShadow
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo

@Immutable
object DsAnnounceBubble {

    @Immutable
    object Style {
        @Immutable
        open class BaseStyle {
            open val background: Color = Color.Transparent
            open val borderColor: Color = Color.Transparent
            /**
             * The defaults are anonymous objects with transparent colours and zero geometry.
             * Kotlin still runs these base initialisers when a subclass overrides the property, so
             * creating Bertha also builds them.
             */
            open val gradient: DsGradient = object : DsGradient() {
                override val startColor: Color = Color.Transparent
                override val endColor: Color = Color.Transparent
                override val angle: Float = 0f
                // Two-slot point arrays at the origin; a style that uses the gradient supplies
                // both coordinates.
                override val startPoint: Array<Float> = arrayOf(0f, 0f)
                override val endPoint: Array<Float> = arrayOf(0f, 0f)
            }
            open val shadows: DsShadow = object : DsShadow() {
                override val offsetX: Dp = 0.dp
                override val offsetY: Dp = 0.dp
                override val blurRadius: Dp = 0.dp
                override val color: Color = Color.Transparent
            }
            open val textColor: Color = Color.Transparent
        }

        /**
         * Only "bertha" is registered, so any other key gives null from get.
         */
        val all: Map<String, BaseStyle> by lazy {
            mapOf(
                "bertha" to DsAnnounceBubble.Style.Bertha,
            )
        }

        @Immutable
        object Bertha : BaseStyle() {
            override val background: Color = DsColor.tbilisi.color
            override val borderColor: Color = DsColor.berbera.color
            /**
             * The gradient goes from a literal colour to the dublin token. It sets both a
             * 120-degree angle and points from corner (0,0) to (1,1).
             */
            override val gradient: DsGradient = object : DsGradient() {
                override val startColor: Color = Color(0xFFB9406A)
                override val endColor: Color = DsColor.dublin.color
                override val angle: Float = 120f
                override val startPoint: Array<Float> = arrayOf(0.0f, 0.0f)
                override val endPoint: Array<Float> = arrayOf(1.0f, 1.0f)
            }
            /**
             * The shadow falls straight down: no horizontal offset, 20dp down, with a 40dp blur.
             */
            override val shadows: DsShadow = object : DsShadow() {
                override val offsetX: Dp = 0.dp
                override val offsetY: Dp = 20.dp
                override val blurRadius: Dp = 40.dp
                // A literal colour, kept apart from the DsColor palette.
                override val color: Color = Color(0x51312B45)
            }
            override val textColor: Color = DsColor.sofia.color
        }
    }

    @Immutable
    open class Narrow {
        open val textTypo: DsTypo = DsTypo.amete
    }

    /**
     * Wide overrides textTypo with the same DsTypo.amete, so narrow and wide render the same type.
     */
    @Immutable
    object Wide : DsAnnounceBubble.Narrow() {
        override val textTypo: DsTypo = DsTypo.amete
    }

    /**
     * narrow creates one Narrow on first access and then reuses it. wide returns the Wide
     * singleton.
     */
    val narrow: DsAnnounceBubble.Narrow by lazy { DsAnnounceBubble.Narrow() }
    val wide: DsAnnounceBubble.Wide by lazy { DsAnnounceBubble.Wide }
}
