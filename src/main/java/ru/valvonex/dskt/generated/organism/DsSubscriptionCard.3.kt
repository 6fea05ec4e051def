package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.TouchState

/**
 * Карточка подписки.
 */
@Immutable
class DsSubscriptionCard {

    @Immutable
    class Availability {

        /**
         * Every state maps to Color.Transparent and a scale of 1f, so a TouchState change alters
         * neither color nor scale. All values match Unavailable, so the two objects differ only by
         * identity.
         */
        @Immutable
        object Available : BaseAvailability() {

            override val pressedScaleRatio: Float
                get() = 1f

            override val idleFillColor: androidx.compose.ui.graphics.Color
                get() = Color.Transparent

            override val focusedFillColor: androidx.compose.ui.graphics.Color
                get() = Color.Transparent

            override val hoveredFillColor: androidx.compose.ui.graphics.Color
                get() = Color.Transparent

            override val touchedFillColor: androidx.compose.ui.graphics.Color
                get() = Color.Transparent

            override val idleScaleRatio: Float
                get() = 1f

            override val focusedScaleRatio: Float
                get() = 1f

            override val hoveredScaleRatio: Float
                get() = 1f

            override val touchedScaleRatio: Float
                get() = 1f

            /**
             * Float.NaN is not equal to any value, itself included, so an == check against it is
             * always false, and any arithmetic that mixes it in yields NaN. Use isNaN() to test
             * for it.
             */
            override val titleRowOpacity: Float
                get() = Float.NaN

            override val titleTextColor: androidx.compose.ui.graphics.Color
                get() = Color.Transparent

            override val idleTitleTextColor: androidx.compose.ui.graphics.Color
                get() = Color.Transparent

            override val focusedTitleTextColor: androidx.compose.ui.graphics.Color
                get() = Color.Transparent

            override val hoveredTitleTextColor: androidx.compose.ui.graphics.Color
                get() = Color.Transparent

            override val touchedTitleTextColor: androidx.compose.ui.graphics.Color
                get() = Color.Transparent

            override val idleDescriptionTextColor: androidx.compose.ui.graphics.Color
                get() = Color.Transparent

            override val focusedDescriptionTextColor: androidx.compose.ui.graphics.Color
                get() = Color.Transparent

            override val hoveredDescriptionTextColor: androidx.compose.ui.graphics.Color
                get() = Color.Transparent

            override val touchedDescriptionTextColor: androidx.compose.ui.graphics.Color
                get() = Color.Transparent
        }

        /**
         * Same values as Available, property for property, including the NaN title row opacity.
         */
        @Immutable
        object Unavailable : BaseAvailability() {

            override val pressedScaleRatio: Float
                get() = 1f

            override val idleFillColor: androidx.compose.ui.graphics.Color
                get() = Color.Transparent

            override val focusedFillColor: androidx.compose.ui.graphics.Color
                get() = Color.Transparent

            override val hoveredFillColor: androidx.compose.ui.graphics.Color
                get() = Color.Transparent

            override val touchedFillColor: androidx.compose.ui.graphics.Color
                get() = Color.Transparent

            override val idleScaleRatio: Float
                get() = 1f

            override val focusedScaleRatio: Float
                get() = 1f

            override val hoveredScaleRatio: Float
                get() = 1f

            override val touchedScaleRatio: Float
                get() = 1f

            /**
             * Same NaN as in Available. It replaces the 0f default from BaseAvailability.
             */
            override val titleRowOpacity: Float
                get() = Float.NaN

            override val titleTextColor: androidx.compose.ui.graphics.Color
                get() = Color.Transparent

            override val idleTitleTextColor: androidx.compose.ui.graphics.Color
                get() = Color.Transparent

            override val focusedTitleTextColor: androidx.compose.ui.graphics.Color
                get() = Color.Transparent

            override val hoveredTitleTextColor: androidx.compose.ui.graphics.Color
                get() = Color.Transparent

            override val touchedTitleTextColor: androidx.compose.ui.graphics.Color
                get() = Color.Transparent

            override val idleDescriptionTextColor: androidx.compose.ui.graphics.Color
                get() = Color.Transparent

            override val focusedDescriptionTextColor: androidx.compose.ui.graphics.Color
                get() = Color.Transparent

            override val hoveredDescriptionTextColor: androidx.compose.ui.graphics.Color
                get() = Color.Transparent

            override val touchedDescriptionTextColor: androidx.compose.ui.graphics.Color
                get() = Color.Transparent
        }

        /**
         * Base for the availability variants. The lambdas below read the open properties each time
         * they are invoked, through virtual dispatch, so a subclass only overrides the per-state
         * values and the lambdas return those. Defaults are Color.Transparent for colors and 0f
         * for floats.
         */
        @Immutable
        open class BaseAvailability {
            // Значения по состоянию касания берутся из соответствующих свойств
            open val fillColorByState: (TouchState) -> androidx.compose.ui.graphics.Color = {
                when (it) {
                    // The when has no else branch, so it must list every TouchState case. A new
                    // TouchState case stops this from compiling until a branch is added here and
                    // in the three lambdas below.
                    TouchState.Idle -> idleFillColor
                    TouchState.Focused -> focusedFillColor
                    TouchState.Hovered -> hoveredFillColor
                    TouchState.Touched -> touchedFillColor
                }
            }

            open val titleTextColorByState: (TouchState) -> androidx.compose.ui.graphics.Color = {
                when (it) {
                    TouchState.Idle -> idleTitleTextColor
                    TouchState.Focused -> focusedTitleTextColor
                    TouchState.Hovered -> hoveredTitleTextColor
                    TouchState.Touched -> touchedTitleTextColor
                }
            }

            /**
             * Touched maps to touchedScaleRatio. pressedScaleRatio is never read here.
             */
            open val scaleRatioByState: (TouchState) -> Float = {
                when (it) {
                    TouchState.Idle -> idleScaleRatio
                    TouchState.Focused -> focusedScaleRatio
                    TouchState.Hovered -> hoveredScaleRatio
                    TouchState.Touched -> touchedScaleRatio
                }
            }

            open val descriptionTextColorByState: (TouchState) -> androidx.compose.ui.graphics.Color = {
                when (it) {
                    TouchState.Idle -> idleDescriptionTextColor
                    TouchState.Focused -> focusedDescriptionTextColor
                    TouchState.Hovered -> hoveredDescriptionTextColor
                    TouchState.Touched -> touchedDescriptionTextColor
                }
            }

            /**
             * Default 0f. Both Available and Unavailable override it with 1f.
             */
            open val pressedScaleRatio: Float
                get() = 0f

            open val idleFillColor: androidx.compose.ui.graphics.Color
                get() = Color.Transparent

            open val focusedFillColor: androidx.compose.ui.graphics.Color
                get() = Color.Transparent

            open val hoveredFillColor: androidx.compose.ui.graphics.Color
                get() = Color.Transparent

            open val touchedFillColor: androidx.compose.ui.graphics.Color
                get() = Color.Transparent

            /**
             * Default 0f. Both objects override all four per-state scale ratios with 1f, so only a
             * subclass without overrides keeps 0f.
             */
            open val idleScaleRatio: Float
                get() = 0f

            open val focusedScaleRatio: Float
                get() = 0f

            open val hoveredScaleRatio: Float
                get() = 0f

            open val touchedScaleRatio: Float
                get() = 0f

            /**
             * Default 0f. Both Available and Unavailable override it with Float.NaN.
             */
            open val titleRowOpacity: Float
                get() = 0f

            open val titleTextColor: androidx.compose.ui.graphics.Color
                get() = Color.Transparent

            open val idleTitleTextColor: androidx.compose.ui.graphics.Color
                get() = Color.Transparent

            open val focusedTitleTextColor: androidx.compose.ui.graphics.Color
                get() = Color.Transparent

            open val hoveredTitleTextColor: androidx.compose.ui.graphics.Color
                get() = Color.Transparent

            open val touchedTitleTextColor: androidx.compose.ui.graphics.Color
                get() = Color.Transparent

            open val idleDescriptionTextColor: androidx.compose.ui.graphics.Color
                get() = Color.Transparent

            open val focusedDescriptionTextColor: androidx.compose.ui.graphics.Color
                get() = Color.Transparent

            open val hoveredDescriptionTextColor: androidx.compose.ui.graphics.Color
                get() = Color.Transparent

            open val touchedDescriptionTextColor: androidx.compose.ui.graphics.Color
                get() = Color.Transparent
        }
    }
}
