/*
 * Holds the style values for an alternative row with a button: caption colour, icon colour key,
 * icon scale and transition duration for each touch state, in a narrow and a wide variant. Narrow
 * declares the values as open properties and adds four lambdas that pick one of them from a
 * TouchState. Wide subclasses Narrow and overrides the properties, so the inherited lambdas return
 * the Wide values. IconMode picks icon data from a selected flag and registers its modes by string
 * key.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem

/**
 * Контракт органисма "Альтернативная строка с кнопкой"
 */
@Immutable
object DsAltRowButton {

    /**
     * Pressed and touched both resolve through idle, so three of the four keys are mexico and only
     * focused is white.
     */
    val focusedIconColorKey = SoleaColors.white
    val idleIconColorKey = SoleaColors.mexico
    val pressedIconColorKey = idleIconColorKey
    val touchedIconColorKey = pressedIconColorKey

    /**
     * The Narrow instance is built on first access and then reused; Wide is an object, so its lazy
     * only delays the first reference.
     */
    val narrow by lazy { Narrow() }
    val wide by lazy { Wide }

    @Immutable
    open class Narrow {
        open val focusedCaptionTextColor: Color = DsColor.sofia.color
        open val focusedIconColorKey = SoleaColors.white
        /**
         * Focused and hovered enlarge the icon by 10%, touched shrinks it by 10% (0.9), and idle
         * keeps it at 1.0.
         */
        open val focusedIconScaleRatio = 1.1f
        open val focusedTransitionDuration = 200

        open val hoveredCaptionTextColor: Color = DsColor.sofia.color
        open val hoveredIconColorKey = SoleaColors.white
        open val hoveredIconScaleRatio = 1.1f
        open val hoveredTransitionDuration = 200

        open val idleCaptionTextColor: Color = DsColor.mexico.color
        open val idleIconColorKey = SoleaColors.mexico
        open val idleIconScaleRatio = 1.0f
        /**
         * Returning to idle takes 300, while the other states take 200; the unit is set by whoever
         * consumes the value.
         */
        open val idleTransitionDuration = 300

        open val touchedCaptionTextColor: Color = DsColor.mexico.color
        open val touchedIconColorKey = SoleaColors.mexico
        open val touchedIconScaleRatio = 0.9f
        open val touchedTransitionDuration = 200

        /* Выбор значения по состоянию касания */
        val captionTextColorByState: (TouchState) -> Color = {
            when (it) {
                // Any TouchState other than these four falls to else and gets the touched value.
                TouchState.Focused -> focusedCaptionTextColor
                TouchState.Hovered -> hoveredCaptionTextColor
                TouchState.Idle -> idleCaptionTextColor
                TouchState.Touched -> touchedCaptionTextColor
                else -> touchedCaptionTextColor
            }
        }

        /**
         * Each lambda reads the open property when it is invoked, not when it is created, so
         * overrides apply: Wide.iconColorKeyByState(Idle) returns Wide.idleIconColorKey.
         */
        val iconColorKeyByState: (TouchState) -> SoleaColors = {
            when (it) {
                TouchState.Focused -> focusedIconColorKey
                TouchState.Hovered -> hoveredIconColorKey
                TouchState.Idle -> idleIconColorKey
                TouchState.Touched -> touchedIconColorKey
                else -> touchedIconColorKey
            }
        }

        /**
         * Same state mapping as for colours, e.g. Touched gives 0.9f.
         */
        val iconScaleRatioByState: (TouchState) -> Float = {
            when (it) {
                TouchState.Focused -> focusedIconScaleRatio
                TouchState.Hovered -> hoveredIconScaleRatio
                TouchState.Idle -> idleIconScaleRatio
                TouchState.Touched -> touchedIconScaleRatio
                else -> touchedIconScaleRatio
            }
        }

        /**
         * Touched and unlisted states both give 200.
         */
        val transitionDurationByState: (TouchState) -> Int = {
            when (it) {
                TouchState.Focused -> focusedTransitionDuration
                TouchState.Hovered -> hoveredTransitionDuration
                TouchState.Idle -> idleTransitionDuration
                TouchState.Touched -> touchedTransitionDuration
                else -> touchedTransitionDuration
            }
        }
    }

    /**
     * Every property is overridden, with the same numbers and colours as Narrow, so the two
     * variants currently resolve identically.
     */
    @Immutable
    object Wide : Narrow() {
        override val focusedCaptionTextColor: Color = DsColor.sofia.color
        override val focusedIconColorKey = SoleaColors.white
        override val focusedIconScaleRatio = 1.1f
        override val focusedTransitionDuration = 200

        override val hoveredCaptionTextColor: Color = DsColor.sofia.color
        override val hoveredIconColorKey = SoleaColors.white
        override val hoveredIconScaleRatio = 1.1f
        override val hoveredTransitionDuration = 200

        override val idleCaptionTextColor: Color = DsColor.mexico.color
        override val idleIconColorKey = SoleaColors.mexico
        override val idleIconScaleRatio = 1.0f
        override val idleTransitionDuration = 300

        override val touchedCaptionTextColor: Color = DsColor.mexico.color
        override val touchedIconColorKey = SoleaColors.mexico
        override val touchedIconScaleRatio = 0.9f
        override val touchedTransitionDuration = 200
    }

    @Immutable
    object IconMode {
        @Immutable
        open class BaseIconMode {
            /**
             * Both defaults are NOTHING, so a mode that overrides neither property shows no icon
             * in either state.
             */
            open val selectedIconData: SoleaTypedItem = SoleaTypedItem.NOTHING
            open val unselectedIconData: SoleaTypedItem = SoleaTypedItem.NOTHING

            /**
             * Данные иконки в зависимости от того, выбрана ли она (true -> selected)
             */
            val iconDataByState: (Boolean) -> SoleaTypedItem = {
                when {
                    it -> selectedIconData
                    !it -> unselectedIconData
                    else -> unselectedIconData
                }
            }
        }

        @Immutable
        object Pull : BaseIconMode() {
            /**
             * With Pull, iconDataByState(true) yields pullSolid_16 and iconDataByState(false)
             * yields pull_16.
             */
            override val selectedIconData: SoleaTypedItem = SoleaTypedItem.pullSolid_16
            override val unselectedIconData: SoleaTypedItem = SoleaTypedItem.pull_16
        }

        /**
         * The map is built on first access; only "pull" is registered, so a lookup of any other
         * key with get returns null.
         */
        val all by lazy {
            mapOf(
                "pull" to Pull
            )
        }
    }
}
