/*
 * Holds fixed style tokens for a back button: a narrow or wide size, an icon shift for each
 * caption setting, and icon and caption colors for each variation. Each token group has a base
 * class with state lambdas that map a TouchState to the matching idle, focused or pressed value.
 * Each group also has a string-keyed map that picks a concrete object by name. Callers look up a
 * group, then call its lambda with the current touch state.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.solea.SoleaColors

@Immutable
public object DsAppBackButton {

    /**
     * Built on first read; every later read returns that same Narrow instance.
     */
    public val narrow: Narrow by lazy { Narrow() }

    /**
     * Wide extends Narrow, so this value can go wherever a Narrow is expected.
     */
    public val wide: Wide by lazy { Wide }

    @Immutable
    public open class Narrow

    @Immutable
    public object Wide : Narrow()

    @Immutable
    public object HasCaption {
        /**
         * Picks a caption setting by key; any key other than "yes" or "no" gives null from get.
         */
        public val all: Map<String, BaseHasCaption> by lazy {
            mapOf(
                "yes" to Yes,
                "no" to No,
            )
        }

        @Immutable
        public open class BaseHasCaption {
            /**
             * On the base itself every shift resolves to 0.dp, since each state's initializer
             * reads the one before it.
             */
            public open val defaultIconShiftX: Dp = 0.dp
            public open val focusedIconShiftX: Dp = defaultIconShiftX
            public open val pressedIconShiftX: Dp = focusedIconShiftX

            /**
             * Calls the getters when invoked, not when built, so it returns a subclass's
             * overridden values. Any TouchState other than the three named ones gets the pressed
             * shift.
             */
            public val iconShiftXByState: (TouchState) -> Dp = { state ->
                when (state) {
                    TouchState.Idle -> defaultIconShiftX
                    TouchState.Focused -> focusedIconShiftX
                    TouchState.Touched -> pressedIconShiftX
                    else -> pressedIconShiftX
                }
            }
        }

        @Immutable
        public object Yes : BaseHasCaption() {
            override val defaultIconShiftX: Dp = 0.dp
            /**
             * With a caption the icon moves 5.dp left when focused:
             * iconShiftXByState(TouchState.Focused) gives -5.dp, while Idle gives 0.dp.
             */
            override val focusedIconShiftX: Dp = (-5).dp
            /**
             * focusedIconShiftX is declared above in this object, so its field is already set and
             * pressed also gives -5.dp.
             */
            override val pressedIconShiftX: Dp = focusedIconShiftX
        }

        @Immutable
        public object No : BaseHasCaption() {
            override val defaultIconShiftX: Dp = 0.dp
            /**
             * Without a caption the icon stays at 0.dp in every state.
             */
            override val focusedIconShiftX: Dp = defaultIconShiftX
            override val pressedIconShiftX: Dp = focusedIconShiftX
        }
    }

    @Immutable
    public object Variation {
        /**
         * Picks a color variation by key; an unknown key gives null from get.
         */
        public val all: Map<String, BaseVariation> by lazy {
            mapOf(
                "arya" to Arya,
                "erika" to Erika,
            )
        }

        @Immutable
        public open class BaseVariation {
            /**
             * On the base itself every color resolves to Color.Transparent and every key to
             * SoleaColors.bypass.
             */
            public open val defaultCaptionColor: Color = Color.Transparent
            public open val defaultIconColor: Color = defaultCaptionColor
            public open val defaultIconColorKey: SoleaColors = SoleaColors.bypass
            public open val focusedCaptionColor: Color = defaultIconColor
            public open val focusedIconColor: Color = focusedCaptionColor
            public open val focusedIconColorKey: SoleaColors = defaultIconColorKey
            public open val pressedCaptionColor: Color = focusedIconColor
            public open val pressedIconColor: Color = pressedCaptionColor
            public open val pressedIconColorKey: SoleaColors = focusedIconColorKey

            /**
             * Reads the getters at call time, like the other state lambdas; any unnamed state
             * falls back to the pressed color.
             */
            public val iconColorByState: (TouchState) -> Color = { state ->
                when (state) {
                    TouchState.Idle -> defaultIconColor
                    TouchState.Focused -> focusedIconColor
                    TouchState.Touched -> pressedIconColor
                    else -> pressedIconColor
                }
            }

            /**
             * Gives a SoleaColors key for the state, kept apart from the Color. For Arya, Focused
             * yields SoleaColors.white here while iconColorByState yields DsColor.sofia.color.
             */
            public val iconColorKeyByState: (TouchState) -> SoleaColors = { state ->
                when (state) {
                    TouchState.Idle -> defaultIconColorKey
                    TouchState.Focused -> focusedIconColorKey
                    TouchState.Touched -> pressedIconColorKey
                    else -> pressedIconColorKey
                }
            }

            public val captionColorByState: (TouchState) -> Color = { state ->
                when (state) {
                    TouchState.Idle -> defaultCaptionColor
                    TouchState.Focused -> focusedCaptionColor
                    TouchState.Touched -> pressedCaptionColor
                    else -> pressedCaptionColor
                }
            }
        }

        @Immutable
        public object Arya : BaseVariation() {
            /**
             * Arya shows axum when idle and switches caption and icon to sofia when focused or
             * pressed.
             */
            override val defaultCaptionColor: Color = DsColor.axum.color
            override val defaultIconColor: Color = DsColor.axum.color
            override val defaultIconColorKey: SoleaColors = SoleaColors.axum
            override val focusedCaptionColor: Color = DsColor.sofia.color
            override val focusedIconColor: Color = DsColor.sofia.color
            override val focusedIconColorKey: SoleaColors = SoleaColors.white
            override val pressedCaptionColor: Color = DsColor.sofia.color
            override val pressedIconColor: Color = DsColor.sofia.color
            override val pressedIconColorKey: SoleaColors = SoleaColors.white
        }

        @Immutable
        public object Erika : BaseVariation() {
            /**
             * Erika uses sofia with the white key in every state, so all three lambdas give the
             * same result for any TouchState.
             */
            override val defaultCaptionColor: Color = DsColor.sofia.color
            override val defaultIconColor: Color = DsColor.sofia.color
            override val defaultIconColorKey: SoleaColors = SoleaColors.white
            override val focusedCaptionColor: Color = DsColor.sofia.color
            override val focusedIconColor: Color = DsColor.sofia.color
            override val focusedIconColorKey: SoleaColors = SoleaColors.white
            override val pressedCaptionColor: Color = DsColor.sofia.color
            override val pressedIconColor: Color = DsColor.sofia.color
            override val pressedIconColorKey: SoleaColors = SoleaColors.white
        }
    }
}
