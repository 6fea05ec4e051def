/*
 * Defines the tokens for a knob with a caption: transition timings per layout, named size presets
 * that place the caption and the knob, and named caption color styles per touch state. Narrow and
 * its subclass Wide supply durations through a lambda that reads the open properties when it runs,
 * so subclass overrides apply. Size and Style each expose a name-keyed map of preset objects that
 * override zero, null, false or transparent defaults. Some size presets copy earlier properties,
 * which relies on the object's top-to-bottom initialization.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo

@Immutable
object DsKnobText {
    /**
     * The first access builds one Narrow instance, and later reads return that same instance.
     */
    val narrow by lazy { Narrow() }

    /**
     * The lambda sends every state other than Focused, Hovered or Idle to the touched duration:
     * Idle gives 400 and the rest give 80.
     */
    @Immutable
    open class Narrow {
        // Picks the transition duration for the given touch state
        val transitionDurationByState = { state: TouchState ->
            when (state) {
                TouchState.Focused -> this.focusedTransitionDuration
                TouchState.Hovered -> this.hoveredTransitionDuration
                TouchState.Idle -> this.idleTransitionDuration
                else -> this.touchedTransitionDuration
            }
        }

        open val focusedTransitionDuration: Int = 80

        open val hoveredTransitionDuration: Int = 80

        open val idleTransitionDuration: Int = 400

        open val touchedTransitionDuration: Int = 80
    }

    /**
     * Unlike narrow, this returns the shared Wide object, which overrides all four durations with
     * Narrow's own values, so both give the same timings.
     */
    val wide by lazy { Wide }

    @Immutable
    object Size {
        /**
         * A preset keeps these defaults for any property it does not override, so readers must
         * null-check captionTypo and knobSizeData.
         */
        @Immutable
        open class BaseSize {
            open val captionHeight: Dp = 0.dp

            open val captionOffsetLeft: Dp = 0.dp

            open val captionOffsetTop: Dp = 0.dp

            open val captionTypo: DsTypo? = null

            open val captionWidth: Dp = 0.dp

            open val flowIsVertical: Boolean = false

            open val height: Dp = 0.dp

            open val knobHeight: Dp = 0.dp

            open val knobOffsetLeft: Dp = 0.dp

            open val knobOffsetTop: Dp = 0.dp

            open val knobSizeData: DsKnob.Size.BaseSize? = null

            open val width: Dp = 0.dp
        }

        /**
         * An unknown preset name gets null from the map lookup.
         */
        val all by lazy {
            mapOf(
                "massen" to Massen,
                "beli" to Beli,
            )
        }

        /**
         * A vertical layout: knobOffsetTop copies captionOffsetLeft, giving 0.dp, and width copies
         * captionWidth, giving 70.dp, so each source must stay declared above its copy.
         */
        @Immutable
        object Beli: BaseSize() {
            override val captionHeight = 16.dp

            override val captionOffsetLeft = 0.dp

            override val captionOffsetTop = 8.dp

            override val captionTypo: DsTypo? = DsTypo.marynae

            override val captionWidth = 70.dp

            override val flowIsVertical: Boolean = true

            override val height = 72.dp

            override val knobHeight = 48.dp

            override val knobOffsetLeft = 11.dp

            override val knobOffsetTop = captionOffsetLeft

            override val knobSizeData = DsKnob.Size.Pancake

            override val width = captionWidth
        }

        /**
         * Values chain here: knobHeight takes height (32.dp), and knobOffsetLeft, knobOffsetTop
         * and width all trace back to captionWidth, so each is 0.dp and changes with it.
         */
        @Immutable
        object Massen: BaseSize() {
            override val captionHeight = 20.dp

            override val captionOffsetLeft = 8.dp

            override val captionOffsetTop = 6.dp

            override val captionTypo: DsTypo? = DsTypo.amphiris

            override val captionWidth = 0.dp

            override val flowIsVertical: Boolean = false

            override val height = 32.dp

            override val knobHeight = height

            override val knobOffsetLeft = captionWidth

            override val knobOffsetTop = knobOffsetLeft

            override val knobSizeData = DsKnob.Size.Shine

            override val width = knobOffsetTop
        }
    }

    @Immutable
    object Style {
        /**
         * Colors that a style does not override stay transparent in whichever state selects them.
         */
        @Immutable
        open class BaseStyle {
            // Picks the caption text color for the given touch state
            private val captionTextColorByState = { state: TouchState ->
                when (state) {
                    TouchState.Focused -> this.focusedCaptionTextColor
                    TouchState.Hovered -> this.hoveredCaptionTextColor
                    TouchState.Idle -> this.idleCaptionTextColor
                    else -> this.touchedCaptionTextColor
                }
            }

            open val focusedCaptionTextColor: Color = Color.Transparent

            open val hoveredCaptionTextColor: Color = Color.Transparent

            open val idleCaptionTextColor: Color = Color.Transparent

            open val touchedCaptionTextColor: Color = Color.Transparent
        }

        val all by lazy {
            mapOf(
                "hollow" to Hollow,
                "keel" to Keel,
            )
        }

        /**
         * Only a touch leaves sofia and switches to mexico.
         */
        @Immutable
        object Hollow: BaseStyle() {
            override val focusedCaptionTextColor: Color = DsColor.sofia.color

            override val hoveredCaptionTextColor: Color = DsColor.sofia.color

            override val idleCaptionTextColor: Color = DsColor.sofia.color

            override val touchedCaptionTextColor: Color = DsColor.mexico.color
        }

        /**
         * It differs from Hollow in idle (tbilisi) and touched (axum).
         */
        @Immutable
        object Keel: BaseStyle() {
            override val focusedCaptionTextColor: Color = DsColor.sofia.color

            override val hoveredCaptionTextColor: Color = DsColor.sofia.color

            override val idleCaptionTextColor: Color = DsColor.tbilisi.color

            override val touchedCaptionTextColor: Color = DsColor.axum.color
        }
    }

    @Immutable
    object Wide: Narrow() {
        override val focusedTransitionDuration: Int = 80

        override val hoveredTransitionDuration: Int = 80

        override val idleTransitionDuration: Int = 400

        override val touchedTransitionDuration: Int = 80
    }
}
