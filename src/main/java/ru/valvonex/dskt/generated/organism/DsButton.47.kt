package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.solea.SoleaColors

@Immutable
class DsButton {

    @Immutable
    class Style {

        /**
         * Toshi is one fixed set of button values. Each appearance value exists for every pairing
         * of enabled or disabled with focused, hovered, idle or touched, so a change to one state
         * usually has to be repeated in its siblings.
         */
        @Immutable
        class Toshi : BaseStyle() {

            /**
             * Every value here is assigned exactly once in the init block below. Kotlin rejects
             * reading a val before it is assigned, so the chained assignments (one property copied
             * from another) must stay below the line they copy from.
             */
            companion object {
                val defaultGlobalBulbStyleData: DsBulb.Style.Dwafa
                val defaultGlobalBulbStyleKey: String
                val defaultIconBulbStyleData: DsBulb.Style.Dwafa
                val defaultIconBulbStyleKey: String
                val disabledFocusedBadgeFillColor: Color
                val disabledFocusedFillColor: Color
                val disabledFocusedFillGradient: DsGradient
                val disabledFocusedIconColorKey: SoleaColors
                val disabledFocusedPrimaryTextColor: Color
                val disabledFocusedScaleRatio: Float
                val disabledFocusedSecondaryTextColor: Color
                val disabledFocusedStrikedLineFillColor: Color
                val disabledFocusedStrikedTextColor: Color
                val disabledFocusedStrokeColor: Color
                val disabledHoveredBadgeFillColor: Color
                val disabledHoveredFillColor: Color
                val disabledHoveredFillGradient: DsGradient
                val disabledHoveredIconColorKey: SoleaColors
                val disabledHoveredPrimaryTextColor: Color
                val disabledHoveredScaleRatio: Float
                val disabledHoveredSecondaryTextColor: Color
                val disabledHoveredStrikedLineFillColor: Color
                val disabledHoveredStrikedTextColor: Color
                val disabledHoveredStrokeColor: Color
                val disabledIdleBadgeFillColor: Color
                val disabledIdleFillColor: Color
                val disabledIdleFillGradient: DsGradient
                val disabledIdleIconColorKey: SoleaColors
                val disabledIdlePrimaryTextColor: Color
                val disabledIdleScaleRatio: Float
                val disabledIdleSecondaryTextColor: Color
                val disabledIdleStrikedLineFillColor: Color
                val disabledIdleStrikedTextColor: Color
                val disabledIdleStrokeColor: Color
                val disabledOpacity: Float
                val disabledTouchedBadgeFillColor: Color
                val disabledTouchedFillColor: Color
                val disabledTouchedFillGradient: DsGradient
                val disabledTouchedIconColorKey: SoleaColors
                val disabledTouchedPrimaryTextColor: Color
                val disabledTouchedScaleRatio: Float
                val disabledTouchedSecondaryTextColor: Color
                val disabledTouchedStrikedLineFillColor: Color
                val disabledTouchedStrikedTextColor: Color
                val disabledTouchedStrokeColor: Color
                val enabledFocusedBadgeFillColor: Color
                val enabledFocusedFillColor: Color
                val enabledFocusedFillGradient: DsGradient
                val enabledFocusedIconColorKey: SoleaColors
                val enabledFocusedPrimaryTextColor: Color
                val enabledFocusedScaleRatio: Float
                val enabledFocusedSecondaryTextColor: Color
                val enabledFocusedStrikedLineFillColor: Color
                val enabledFocusedStrikedTextColor: Color
                val enabledFocusedStrokeColor: Color
                val enabledHoveredBadgeFillColor: Color
                val enabledHoveredFillColor: Color
                val enabledHoveredFillGradient: DsGradient
                val enabledHoveredIconColorKey: SoleaColors
                val enabledHoveredPrimaryTextColor: Color
                val enabledHoveredScaleRatio: Float
                val enabledHoveredSecondaryTextColor: Color
                val enabledHoveredStrikedLineFillColor: Color
                val enabledHoveredStrikedTextColor: Color
                val enabledHoveredStrokeColor: Color
                val enabledIdleBadgeFillColor: Color
                val enabledIdleFillColor: Color
                val enabledIdleFillGradient: DsGradient
                val enabledIdleIconColorKey: SoleaColors
                val enabledIdlePrimaryTextColor: Color
                val enabledIdleScaleRatio: Float
                val enabledIdleSecondaryTextColor: Color
                val enabledIdleStrikedLineFillColor: Color
                val enabledIdleStrikedTextColor: Color
                val enabledIdleStrokeColor: Color
                val enabledOpacity: Float
                val enabledTouchedBadgeFillColor: Color
                val enabledTouchedFillColor: Color
                val enabledTouchedFillGradient: DsGradient
                val enabledTouchedIconColorKey: SoleaColors
                val enabledTouchedPrimaryTextColor: Color
                val enabledTouchedScaleRatio: Float
                val enabledTouchedSecondaryTextColor: Color

                init {
                    // Each bulb and loader style is stored twice, as the object and as its key
                    // string. The key "dwafa" goes with DsBulb.Style.Dwafa, so changing one
                    // without the other lets the two disagree.
                    val dwafa = DsBulb.Style.Dwafa
                    defaultGlobalBulbStyleData = dwafa
                    defaultGlobalBulbStyleKey = "dwafa"
                    // This starts a chain in which each bulb property copies the one before.
                    // Focused and pressed, global and icon, all resolve to this same dwafa object.
                    defaultIconBulbStyleData = defaultGlobalBulbStyleData
                    defaultIconBulbStyleKey = "dwafa"
                    // dublin, madrid and sofia are read once and reused, so every state below
                    // takes its colour from the same palette entry.
                    val dublin = DsColor.dublin
                    disabledFocusedBadgeFillColor = dublin.color
                    val madrid = DsColor.madrid
                    disabledFocusedFillColor = madrid.color
                    // The gradient's points are x, y pairs. Both have y = 0.5, so it runs along
                    // the horizontal midline from x = 0 to x = 1. Every state builds its own
                    // anonymous object with identical values. Anonymous objects compare by
                    // identity, so two of these gradients are never == even when they look the
                    // same.
                    disabledFocusedFillGradient = object : DsGradient {
                        override val angle = 90.0f
                        override val endColor = Color(11037168)
                        override val endPoint = arrayOf(1.0f, 0.5f)
                        override val startColor = DsColor.york.color
                        override val startPoint = arrayOf(0.0f, 0.5f)
                    }
                    // This is the only literal icon colour key. Every later IconColorKey copies
                    // the one before, through disabled hovered, idle and touched and then all
                    // enabled states. All eight therefore resolve to SoleaColors.white, and
                    // changing this line changes them all.
                    disabledFocusedIconColorKey = SoleaColors.white
                    val sofia = DsColor.sofia
                    disabledFocusedPrimaryTextColor = sofia.color
                    disabledFocusedScaleRatio = 1.0f
                    disabledFocusedSecondaryTextColor = Color(2751463423L)
                    // The struck-through line uses the same sofia colour as the primary text, so
                    // the line matches the label.
                    disabledFocusedStrikedLineFillColor = sofia.color
                    disabledFocusedStrikedTextColor = Color(2063597567)
                    disabledFocusedStrokeColor = Color(15927109)
                    disabledHoveredBadgeFillColor = dublin.color
                    disabledHoveredFillColor = madrid.color
                    disabledHoveredFillGradient = object : DsGradient {
                        override val angle = 90.0f
                        override val endColor = Color(11037168)
                        override val endPoint = arrayOf(1.0f, 0.5f)
                        override val startColor = DsColor.york.color
                        override val startPoint = arrayOf(0.0f, 0.5f)
                    }
                    disabledHoveredIconColorKey = disabledFocusedIconColorKey
                    disabledHoveredPrimaryTextColor = sofia.color
                    disabledHoveredScaleRatio = 1.0f
                    disabledHoveredSecondaryTextColor = Color(2751463423L)
                    disabledHoveredStrikedLineFillColor = sofia.color
                    disabledHoveredStrikedTextColor = Color(2063597567)
                    disabledHoveredStrokeColor = Color(15927109)
                    disabledIdleBadgeFillColor = dublin.color
                    disabledIdleFillColor = madrid.color
                    disabledIdleFillGradient = object : DsGradient {
                        override val angle = 90.0f
                        override val endColor = Color(11037168)
                        override val endPoint = arrayOf(1.0f, 0.5f)
                        override val startColor = DsColor.york.color
                        override val startPoint = arrayOf(0.0f, 0.5f)
                    }
                    disabledIdleIconColorKey = disabledHoveredIconColorKey
                    disabledIdlePrimaryTextColor = sofia.color
                    disabledIdleScaleRatio = 1.0f
                    disabledIdleSecondaryTextColor = Color(2751463423L)
                    disabledIdleStrikedLineFillColor = sofia.color
                    disabledIdleStrikedTextColor = Color(2063597567)
                    disabledIdleStrokeColor = Color(15927109)
                    // Disabled opacity is 0.32 and enabled opacity is 1.0. A disabled button drawn
                    // with this value shows at about a third of full opacity, on top of its
                    // disabled colours.
                    disabledOpacity = 0.32f
                    // Values evaluated here but not kept
                    dublin.color
                    madrid.color
                    object : DsGradient {
                        override val angle = 90.0f
                        override val endColor = Color(11037168)
                        override val endPoint = arrayOf(1.0f, 0.5f)
                        override val startColor = DsColor.york.color
                        override val startPoint = arrayOf(0.0f, 0.5f)
                    }
                    sofia.color
                    Color(2751463423L)
                    sofia.color
                    Color(2063597567)
                    Color(15927109)
                    disabledTouchedBadgeFillColor = dublin.color
                    disabledTouchedFillColor = madrid.color
                    disabledTouchedFillGradient = object : DsGradient {
                        override val angle = 90.0f
                        override val endColor = Color(11037168)
                        override val endPoint = arrayOf(1.0f, 0.5f)
                        override val startColor = DsColor.york.color
                        override val startPoint = arrayOf(0.0f, 0.5f)
                    }
                    disabledTouchedIconColorKey = disabledIdleIconColorKey
                    disabledTouchedPrimaryTextColor = sofia.color
                    // Touched is the only state with a scale below 1.0. At 0.96 a 100 dp wide
                    // button draws at 96 dp, which is 4% smaller. Every other state keeps 1.0 and
                    // does not resize.
                    disabledTouchedScaleRatio = 0.96f
                    disabledTouchedSecondaryTextColor = Color(2751463423L)
                    disabledTouchedStrikedLineFillColor = sofia.color
                    disabledTouchedStrikedTextColor = Color(2063597567)
                    disabledTouchedStrokeColor = Color(15927109)
                    enabledFocusedBadgeFillColor = dublin.color
                    // Enabled fill differs by state. Idle uses madrid, the same as every disabled
                    // state. Focused and hovered share this colour, and touched has its own.
                    enabledFocusedFillColor = Color(4294524527L)
                    enabledFocusedFillGradient = object : DsGradient {
                        override val angle = 90.0f
                        override val endColor = Color(11037168)
                        override val endPoint = arrayOf(1.0f, 0.5f)
                        override val startColor = DsColor.york.color
                        override val startPoint = arrayOf(0.0f, 0.5f)
                    }
                    // This continues the icon colour chain from the disabled states, so enabled
                    // icons stay the same colour as disabled ones.
                    enabledFocusedIconColorKey = disabledTouchedIconColorKey
                    enabledFocusedPrimaryTextColor = sofia.color
                    enabledFocusedScaleRatio = 1.0f
                    enabledFocusedSecondaryTextColor = Color(2751463423L)
                    enabledFocusedStrikedLineFillColor = sofia.color
                    enabledFocusedStrikedTextColor = Color(2063597567)
                    enabledFocusedStrokeColor = Color(15927109)
                    enabledHoveredBadgeFillColor = dublin.color
                    enabledHoveredFillColor = Color(4294524527L)
                    enabledHoveredFillGradient = object : DsGradient {
                        override val angle = 90.0f
                        override val endColor = Color(11037168)
                        override val endPoint = arrayOf(1.0f, 0.5f)
                        override val startColor = DsColor.york.color
                        override val startPoint = arrayOf(0.0f, 0.5f)
                    }
                    enabledHoveredIconColorKey = enabledFocusedIconColorKey
                    enabledHoveredPrimaryTextColor = sofia.color
                    enabledHoveredScaleRatio = 1.0f
                    enabledHoveredSecondaryTextColor = Color(2751463423L)
                    enabledHoveredStrikedLineFillColor = sofia.color
                    enabledHoveredStrikedTextColor = Color(2063597567)
                    enabledHoveredStrokeColor = Color(15927109)
                    enabledIdleBadgeFillColor = dublin.color
                    // Enabled idle shares madrid with the disabled fills. The two are told apart
                    // only by their opacity values and the states that differ from idle.
                    enabledIdleFillColor = madrid.color
                    enabledIdleFillGradient = object : DsGradient {
                        override val angle = 90.0f
                        override val endColor = Color(11037168)
                        override val endPoint = arrayOf(1.0f, 0.5f)
                        override val startColor = DsColor.york.color
                        override val startPoint = arrayOf(0.0f, 0.5f)
                    }
                    enabledIdleIconColorKey = enabledHoveredIconColorKey
                    enabledIdlePrimaryTextColor = sofia.color
                    enabledIdleScaleRatio = 1.0f
                    enabledIdleSecondaryTextColor = Color(2751463423L)
                    enabledIdleStrikedLineFillColor = sofia.color
                    enabledIdleStrikedTextColor = Color(2063597567)
                    enabledIdleStrokeColor = Color(15927109)
                    // Enabled is always fully opaque.
                    enabledOpacity = 1.0f
                    // Values evaluated here but not kept
                    dublin.color
                    Color(4291495482L)
                    object : DsGradient {
                        override val angle = 90.0f
                        override val endColor = Color(11037168)
                        override val endPoint = arrayOf(1.0f, 0.5f)
                        override val startColor = DsColor.york.color
                        override val startPoint = arrayOf(0.0f, 0.5f)
                    }
                    sofia.color
                    Color(2751463423L)
                    sofia.color
                    Color(2063597567)
                    Color(15927109)
                    enabledTouchedBadgeFillColor = dublin.color
                    // This touched fill is the same colour evaluated in the unkept block above.
                    // Only this assignment is stored.
                    enabledTouchedFillColor = Color(4291495482L)
                    enabledTouchedFillGradient = object : DsGradient {
                        override val angle = 90.0f
                        override val endColor = Color(11037168)
                        override val endPoint = arrayOf(1.0f, 0.5f)
                        override val startColor = DsColor.york.color
                        override val startPoint = arrayOf(0.0f, 0.5f)
                    }
                    enabledTouchedIconColorKey = enabledIdleIconColorKey
                    enabledTouchedPrimaryTextColor = sofia.color
                    enabledTouchedScaleRatio = 0.96f
                    enabledTouchedSecondaryTextColor = Color(2751463423L)
                    enabledTouchedStrikedLineFillColor = sofia.color
                    enabledTouchedStrikedTextColor = Color(2063597567)
                    enabledTouchedStrokeColor = Color(15927109)
                    // This continues the bulb chain from defaultIconBulbStyleData. Focused and
                    // pressed bulbs, global and icon, end up on the same object as the defaults.
                    focusedGlobalBulbStyleData = defaultIconBulbStyleData
                    focusedGlobalBulbStyleKey = "dwafa"
                    focusedIconBulbStyleData = focusedGlobalBulbStyleData
                    focusedIconBulbStyleKey = "dwafa"
                    // Icon opacity is 1.0 in every interaction state. Any dimming of the icon
                    // comes only from disabledOpacity.
                    focusedIconOpacity = 1.0f
                    // The loader style is set once here and then copied from state to state.
                    // Hovered, idle and touched all resolve to DsLoader.Style.Ceas, and each key
                    // string "ceas" has to match it.
                    val ceas = DsLoader.Style.Ceas
                    focusedLoaderStyleData = ceas
                    focusedLoaderStyleKey = "ceas"
                    hoveredIconOpacity = 1.0f
                    hoveredLoaderStyleData = focusedLoaderStyleData
                    hoveredLoaderStyleKey = "ceas"
                    idleIconOpacity = 1.0f
                    idleLoaderStyleData = hoveredLoaderStyleData
                    idleLoaderStyleKey = "ceas"
                    pressedGlobalBulbStyleData = focusedIconBulbStyleData
                    pressedGlobalBulbStyleKey = "dwafa"
                    pressedIconBulbStyleData = pressedGlobalBulbStyleData
                    pressedIconBulbStyleKey = "dwafa"
                    touchedIconOpacity = 1.0f
                    touchedLoaderStyleData = idleLoaderStyleData
                    touchedLoaderStyleKey = "ceas"
                }
            }
        }
    }
}
