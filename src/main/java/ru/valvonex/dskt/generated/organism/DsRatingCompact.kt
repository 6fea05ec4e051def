/*
 * Defines compose style constants. Three named styles each pair a value color with progress bar
 * style keys and style objects for an "empty" and a "filled" state. Each style answers state
 * lookups through two shared lambdas, and the styles can be looked up by string name in a registry
 * map. Separately, Narrow holds layout defaults for typography, heights, offsets and vertical
 * gravity, and Wide inherits every one of them unchanged.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo

@Immutable
public object DsRatingCompact {
    @Immutable
    public object Style {
        @Immutable
        public open class BaseStyle {
            public open val filledProgressBarStyleKey: String = ""

            public open val emptyProgressBarStyleKey: String = ""

            public open val valueColor: Color = Color.Transparent

            public open val filledProgressBarStyleData: DsProgressBar.Style.BaseStyle? = null

            public open val emptyProgressBarStyleData: DsProgressBar.Style.BaseStyle? = null

            /**
             * Any string other than "empty" falls back to the filled data, so "filled" and "foo"
             * both give filledProgressBarStyleData. The lambda reads the overridable getters when
             * it is called, so it returns the subclass values rather than the base defaults.
             */
            public val progressBarStyleDataByState: (String) -> DsProgressBar.Style.BaseStyle? = { state ->
                if (state == "empty") {
                    emptyProgressBarStyleData
                } else if (state == "filled") {
                    filledProgressBarStyleData
                } else {
                    filledProgressBarStyleData
                }
            }

            /**
             * This follows the same state rule as the data lookup. For Utis, "empty" gives
             * "omlier" and anything else gives "bunbu".
             */
            public val progressBarStyleKeyByState: (String) -> String = { state ->
                if (state == "empty") {
                    emptyProgressBarStyleKey
                } else if (state == "filled") {
                    filledProgressBarStyleKey
                } else {
                    filledProgressBarStyleKey
                }
            }
        }

        @Immutable
        public object Utis : BaseStyle() {
            public override val filledProgressBarStyleKey: String = "bunbu"

            public override val emptyProgressBarStyleKey: String = "omlier"

            public override val valueColor: Color = DsColor.sofia.color

            /**
             * The override narrows the type to the concrete progress bar style, while BaseStyle
             * callers still see the nullable base type.
             */
            public override val filledProgressBarStyleData: DsProgressBar.Style.Bunbu = DsProgressBar.Style.Bunbu

            public override val emptyProgressBarStyleData: DsProgressBar.Style.Omlier = DsProgressBar.Style.Omlier
        }

        @Immutable
        public object Otera : BaseStyle() {
            public override val filledProgressBarStyleKey: String = "gaallo"

            public override val emptyProgressBarStyleKey: String = "nullon"

            public override val valueColor: Color = DsColor.sofia.color

            public override val filledProgressBarStyleData: DsProgressBar.Style.Gaallo = DsProgressBar.Style.Gaallo

            public override val emptyProgressBarStyleData: DsProgressBar.Style.Nullon = DsProgressBar.Style.Nullon
        }

        @Immutable
        public object Bomia : BaseStyle() {
            public override val filledProgressBarStyleKey: String = "gaallo"

            public override val emptyProgressBarStyleKey: String = "nullon"

            public override val valueColor: Color = DsColor.berbera.color

            public override val filledProgressBarStyleData: DsProgressBar.Style.Gaallo = DsProgressBar.Style.Gaallo

            public override val emptyProgressBarStyleData: DsProgressBar.Style.Nullon = DsProgressBar.Style.Nullon
        }

        /**
         * The map is built on first access, with lowercase keys. A name that is not among the
         * three keys gives null from a map lookup.
         */
        public val all: Map<String, DsRatingCompact.Style.BaseStyle> by lazy {
            mapOf(
                    "utis" to Utis,
                    "otera" to Otera,
                    "bomia" to Bomia,
                )
            }
    }

    @Immutable
    public open class Narrow {
        public open val valueFractionTypo: DsTypo = DsTypo.melia

        public open val valueIntegerTypo: DsTypo = DsTypo.crephusa

        public open val valueFractionLineCount: Int = 1

        public open val valueIntegerLineCount: Int = 1

        public open val valueGravityY: String = "center"

        public open val valueFractionGravityY: String = "center"

        public open val valueIntegerGravityY: String = "center"

        public open val valueHeight: Dp = 28.dp

        public open val valueFractionHeight: Dp = 24.dp

        public open val valueIntegerHeight: Dp = 28.dp

        public open val valueShiftY: Dp = 0.dp

        public open val extraColor: Color = DsColor.axum.color

        public open val extraTypo: DsTypo = DsTypo.kleodora

        public open val extraGravityY: String = "center"

        public open val extraOffsetLeft: Dp = 6.dp

        public open val extraShiftY: Dp = 1.dp

        public open val graphWidth: Dp = 20.dp

        public open val graphGravityY: String = "center"

        public open val graphOffsetLeft: Dp = 8.dp

        /**
         * This takes the value of extraShiftY, which is 1.dp for both Narrow and Wide.
         */
        public open val graphShiftY: Dp = extraShiftY
    }

    @Immutable
    public object Wide : Narrow()

    /**
     * One Narrow instance is created on first access and reused after that.
     */
    public val narrow: DsRatingCompact.Narrow by lazy {
        Narrow()
    }

    /**
     * This returns the Wide singleton, so it is the same object as DsRatingCompact.Wide.
     */
    public val wide: DsRatingCompact.Wide by lazy {
        Wide
    }

}
