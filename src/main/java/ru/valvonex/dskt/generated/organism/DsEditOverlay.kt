/*
 * Holds fixed styling values for an edit overlay: a fill gradient, fill colors for each touch
 * state, icon colors and, in the nested classes, transition durations and size presets. The
 * top-level values match Narrow's defaults. narrow builds one Narrow instance on first access, and
 * wide hands back the Wide singleton, whose overrides carry the same values. Narrow's two lambdas
 * map a TouchState to a color or a duration by reading the open properties when called, so a
 * subclass override takes effect. Size pairs an avatar item with a padding for each preset, and
 * Size.all makes the presets reachable by name.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem

@Immutable
object DsEditOverlay {
    /**
     * The start and end colors differ only in the alpha byte of the ARGB value. The gradient
     * therefore fades one dark tone to full transparency along the vertical centre line, with x
     * fixed at 0.5 and y running from 1.0 to 0.0.
     */
    val fillGradient: DsGradient = object : DsGradient() {
        override val angle: Float = 0.0f
        override val endColor: Color = Color(0x0007050E)
        override val endPoint: Array<Float> = arrayOf(0.5f, 0.0f)
        override val startColor: Color = Color(0xE007050E)
        override val startPoint: Array<Float> = arrayOf(0.5f, 1.0f)
    }
    val focusedFillColor: Color = Color(0x8E7E798F)
    val hoveredFillColor: Color = Color(0x8E7E798F)
    val iconColor: Color = DsColor.sofia.color
    val iconSoleaColor: SoleaColors = SoleaColors.bypass
    /**
     * Alpha byte 0x00 makes the idle fill fully transparent. It keeps the same RGB as the focused,
     * hovered and touched fills, so a change between them alters only opacity.
     */
    val idleFillColor: Color = Color(0x007E798F)
    val pressedFillColor: Color = Color(0xCC7E798F)
    val touchedFillColor: Color = Color(0xCC7E798F)

    /**
     * lazy creates the instance on the first read and caches it, and lazy is synchronized by
     * default. Every later read returns the same Narrow instance.
     */
    val narrow: Narrow by lazy {
        ru.valvonex.dskt.generated.organism.DsEditOverlay.Narrow()
    }

    /**
     * lazy here only defers the first reference to Wide, which as an object is already a single
     * instance.
     */
    val wide: Wide by lazy {
        Wide
    }

    @Immutable
    open class Narrow {
        open val fillGradient: DsGradient = object : DsGradient() {
            override val angle: Float = 0.0f
            override val endColor: Color = Color(0x0007050E)
            override val endPoint: Array<Float> = arrayOf(0.5f, 0.0f)
            override val startColor: Color = Color(0xE007050E)
            override val startPoint: Array<Float> = arrayOf(0.5f, 1.0f)
        }
        open val focusedFillColor: Color = Color(0x8E7E798F)
        /**
         * Durations are plain Ints, and their unit is set by whatever consumes
         * transitionDurationByState. Idle uses 400, while focused, hovered and touched use 80.
         */
        open val focusedTransitionDuration: Int = 80
        open val hoveredFillColor: Color = Color(0x8E7E798F)
        open val hoveredTransitionDuration: Int = 80
        open val iconColor: Color = DsColor.sofia.color
        open val iconSoleaColor: SoleaColors = SoleaColors.bypass
        open val idleFillColor: Color = Color(0x007E798F)
        open val idleTransitionDuration: Int = 400
        open val pressedFillColor: Color = Color(0xCC7E798F)
        open val touchedFillColor: Color = Color(0xCC7E798F)
        open val touchedTransitionDuration: Int = 80

        /**
         * The lambda captures this rather than the current values, so it reads the open properties
         * at call time. When the receiver is Wide, Wide's overriding values are returned.
         */
        val fillColorByState: (TouchState) -> Color = { state ->
            when (state) {
                TouchState.Focused -> focusedFillColor
                TouchState.Hovered -> hoveredFillColor
                TouchState.Idle -> idleFillColor
                TouchState.Touched -> touchedFillColor
            }
        }

        /**
         * This uses the same dispatch as fillColorByState. For example,
         * transitionDurationByState(TouchState.Idle) yields idleTransitionDuration, which is 400
         * in both Narrow and Wide.
         */
        val transitionDurationByState: (TouchState) -> Int = { state ->
            when (state) {
                TouchState.Focused -> focusedTransitionDuration
                TouchState.Hovered -> hoveredTransitionDuration
                TouchState.Idle -> idleTransitionDuration
                TouchState.Touched -> touchedTransitionDuration
            }
        }
    }

    @Immutable
    object Wide : Narrow() {
        override val fillGradient: DsGradient = object : DsGradient() {
            override val angle: Float = 0.0f
            override val endColor: Color = Color(0x0007050E)
            override val endPoint: Array<Float> = arrayOf(0.5f, 0.0f)
            override val startColor: Color = Color(0xE007050E)
            override val startPoint: Array<Float> = arrayOf(0.5f, 1.0f)
        }
        override val focusedFillColor: Color = Color(0x8E7E798F)
        override val focusedTransitionDuration: Int = 80
        override val hoveredFillColor: Color = Color(0x8E7E798F)
        override val hoveredTransitionDuration: Int = 80
        override val iconColor: Color = DsColor.sofia.color
        override val iconSoleaColor: SoleaColors = SoleaColors.bypass
        override val idleFillColor: Color = Color(0x007E798F)
        override val idleTransitionDuration: Int = 400
        override val pressedFillColor: Color = Color(0xCC7E798F)
        override val touchedFillColor: Color = Color(0xCC7E798F)
        override val touchedTransitionDuration: Int = 80
    }

    @Immutable
    object Size {
        @Immutable
        open class BaseSize {
            open val avatar: SoleaTypedItem? = null
            open val padding: Dp = Dp.Unspecified
        }
        @Immutable
        object Mawe : BaseSize() {
            override val avatar: SoleaTypedItem? = SoleaTypedItem.editAvatar_20
            override val padding: Dp = Dp.Unspecified
        }
        @Immutable
        object Sekos : BaseSize() {
            override val avatar: SoleaTypedItem? = SoleaTypedItem.editAvatar_20
            override val padding: Dp = Dp.Unspecified
        }
        @Immutable
        object Ushiko : BaseSize() {
            override val avatar: SoleaTypedItem? = SoleaTypedItem.editAvatar_16
            override val padding: Dp = Dp.Unspecified
        }

        /**
         * The keys are lowercase preset names, and the map is built once on first access. Map.get
         * with any other key, including a different capitalisation, returns null.
         */
        val all: Map<String, BaseSize> by lazy {
            mapOf(
                "mawe" to Mawe,
                "sekos" to Sekos,
                "ushiko" to Ushiko
            )
        }
    }
}
