/*
 * Holds design tokens for a checkbox paired with a progress bar: size presets give dp dimensions
 * and offsets for both parts, and Narrow gives colors, progress bar styles, style keys and
 * transition durations. Callers pick a size preset by string key through Size.all and a visual
 * config through narrow or wide. The lambdas on Narrow turn a checked flag plus a TouchState into
 * the matching color, style or augment value, reading the open properties at call time so subclass
 * overrides apply.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.TouchState

@Immutable
object DsCheckBar {
    @Immutable
    object Size {

        /**
         * Built lazily on first read, after Whiz and Ares exist; a key missing from the map yields
         * null from Map.get.
         */
        val all: Map<String, BaseSize> by lazy {
            mapOf(
                "whiz" to Whiz,
                "ares" to Ares
            )
        }

        /**
         * Every dimension defaults to 0.dp and the progress bar size to null, so a preset only
         * shows whatever it overrides.
         */
        @Immutable
        open class BaseSize {
            open val height: Dp = 0.dp
            open val checkboxWidth: Dp = 0.dp
            open val checkboxHeight: Dp = 0.dp
            open val checkboxOffsetY: Dp = 0.dp
            open val checkboxOffsetX: Dp = 0.dp
            open val progressBarHeight: Dp = 0.dp
            open val progressBarOffsetY: Dp = 0.dp
            open val progressBarOffsetLeft: Dp = 0.dp
            open val progressBarOffsetRight: Dp = 0.dp
            open val progressBarSizeData: DsProgressBar.Size.BaseSize? = null
        }

        @Immutable
        object Whiz : BaseSize() {
            override val height: Dp = 20.dp
            override val checkboxWidth: Dp = 154.dp
            override val checkboxHeight: Dp = 20.dp
            override val checkboxOffsetX: Dp = 0.dp
            override val checkboxOffsetY: Dp = 0.dp
            override val progressBarHeight: Dp = 4.dp
            /**
             * The bar spans 8 to 12 inside the 20dp row, which centers it at 10, the row's
             * midpoint.
             */
            override val progressBarOffsetY: Dp = 8.dp
            /**
             * 170 minus the 154dp checkbox width leaves a 16dp gap before the bar starts.
             */
            override val progressBarOffsetLeft: Dp = 170.dp
            override val progressBarOffsetRight: Dp = 0.dp

            override val progressBarSizeData = DsProgressBar.Size.Kuzig
        }

        @Immutable
        object Ares : BaseSize() {

            override val height: Dp = 36.dp
            override val checkboxWidth: Dp = 154.dp
            override val checkboxHeight: Dp = 20.dp
            override val checkboxOffsetX: Dp = 0.dp
            override val checkboxOffsetY: Dp = 0.dp

            override val progressBarHeight: Dp = 4.dp
            /**
             * 32 plus the 4dp bar height gives 36, the full row height, and the 20dp checkbox ends
             * at 20, above the bar.
             */
            override val progressBarOffsetY: Dp = 32.dp
            override val progressBarOffsetLeft: Dp = 0.dp
            override val progressBarOffsetRight: Dp = 0.dp

            /**
             * The declared type is narrowed to Kuzig, which an override of a val allows.
             */
            override val progressBarSizeData: DsProgressBar.Size.Kuzig = DsProgressBar.Size.Kuzig
        }
    }

    /**
     * Open so a variant can override any default; the derived lambdas below read these getters
     * whenever they are invoked.
     */
    @Immutable
    open class Narrow {

        open val checkboxModeData: DsCheckbox.Mode.WithLabel = DsCheckbox.Mode.WithLabel
        open val checkboxSizingData: DsCheckbox.Sizing.Escoto = DsCheckbox.Sizing.Escoto
        open val checkboxStyleData: DsCheckbox.Style.Jimu = DsCheckbox.Style.Jimu
        open val checkboxGravityX: String = "start"
        open val checkboxGravityY: String = "start"
        open val progressBarDirectionData: DsProgressBar.Direction.LeftToRight =
            DsProgressBar.Direction.LeftToRight
        open val progressBarRoundingEnabled: Boolean = true
        open val progressBarGravityY: String = "start"

        /**
         * Used only when checked; the unchecked case is fixed at 0f by
         * progressBarValueAugmentPercentageByState.
         */
        open val checkedProgressBarValueAugmentPercentage: Float = 1f

        /**
         * Each animated property has an In and Out duration pair, and all six pairs default to
         * 200.
         */
        open val progressBarValueBarLengthTransitionDurationIn: Int = 200

        open val progressBarValueBarLengthTransitionDurationOut: Int = 200

        open val focusTransitionDurationIn: Int = 200

        open val focusTransitionDurationOut: Int = 200

        open val checkTransitionDurationIn: Int = 200

        open val checkTransitionDurationOut: Int = 200

        /**
         * Each key is declared apart from its data object, so overriding one leaves the other
         * unchanged.
         */
        open val checkedDefaultProgressBarStyleKey: String = "domyu"

        open  val checkedDefaultProgressBarStyleData: DsProgressBar.Style.Domyu =
            DsProgressBar.Style.Domyu

        open val checkedFocusedProgressBarStyleKey: String = "domyu"

        /**
         * Focused data defaults to the default data, and pressed below defaults to focused,
         * forming a chain.
         */
        open val checkedFocusedProgressBarStyleData: DsProgressBar.Style.Domyu =
            checkedDefaultProgressBarStyleData

        open val checkedPressedProgressBarStyleKey: String = "domyu"

        open val checkedPressedProgressBarStyleData: DsProgressBar.Style.Domyu =
            checkedFocusedProgressBarStyleData

        open val uncheckedDefaultProgressBarStyleKey: String = "gogyas"

        open val uncheckedDefaultProgressBarStyleData: DsProgressBar.Style.Gogyas =
            DsProgressBar.Style.Gogyas

        open val uncheckedFocusedProgressBarStyleKey: String = "gogyas"

        open val uncheckedFocusedProgressBarStyleData: DsProgressBar.Style.Gogyas =
            uncheckedDefaultProgressBarStyleData

        open val uncheckedPressedProgressBarStyleKey: String = "gogyas"

        open val uncheckedPressedProgressBarStyleData: DsProgressBar.Style.Gogyas =
            uncheckedFocusedProgressBarStyleData

        /**
         * All six fill colors share one value, so the fill does not change with state unless a
         * subclass overrides one.
         */
        open val checkedDefaultFillColor: Color = Color(0xFF1F1B2E)

        open val checkedFocusedFillColor: Color = Color(0xFF1F1B2E)

        open val checkedPressedFillColor: Color = Color(0xFF1F1B2E)

        open val uncheckedDefaultFillColor: Color = Color(0xFF1F1B2E)

        open val uncheckedFocusedFillColor: Color = Color(0xFF1F1B2E)

        open val uncheckedPressedFillColor: Color = Color(0xFF1F1B2E)

        /**
         * For example, (true, Focused) returns checkedFocusedFillColor, and any TouchState other
         * than Idle, Focused or Touched falls to the unchecked pressed color.
         */
        val fillColorByState: (Boolean, TouchState) -> Color = { isChecked, state ->
            when {
                isChecked && state == TouchState.Idle -> checkedDefaultFillColor
                isChecked && state == TouchState.Focused -> checkedFocusedFillColor
                isChecked && state == TouchState.Touched -> checkedPressedFillColor
                !isChecked && state == TouchState.Idle -> uncheckedDefaultFillColor
                !isChecked && state == TouchState.Focused -> uncheckedFocusedFillColor
                !isChecked && state == TouchState.Touched -> uncheckedPressedFillColor
                else -> uncheckedPressedFillColor
            }
        }

        /**
         * For example, true returns 1f with the defaults, and false returns 0f.
         */
        val progressBarValueAugmentPercentageByState: (Boolean) -> Float = { isChecked ->
            if (isChecked) checkedProgressBarValueAugmentPercentage else 0f
        }

        /**
         * Uses the same checked and state branches as the fill color lambda, so the style data
         * always stays in step with the fill color for one input.
         */
        val progressBarStyleDataByState = { isChecked: Boolean, state: TouchState ->
            when {
                isChecked && state == TouchState.Idle -> checkedDefaultProgressBarStyleData
                isChecked && state == TouchState.Focused -> checkedFocusedProgressBarStyleData
                isChecked && state == TouchState.Touched -> checkedPressedProgressBarStyleData
                !isChecked && state == TouchState.Idle -> uncheckedDefaultProgressBarStyleData
                !isChecked && state == TouchState.Focused -> uncheckedFocusedProgressBarStyleData
                !isChecked && state == TouchState.Touched -> uncheckedPressedProgressBarStyleData
                else -> uncheckedPressedProgressBarStyleData
            }
        }

        /**
         * Returns the string key that matches the data chosen by progressBarStyleDataByState for
         * the same inputs.
         */
        private val progressBarStyleKeyByState: (Boolean, TouchState) -> String = { isChecked, state ->
            when {
                isChecked && state == TouchState.Idle -> checkedDefaultProgressBarStyleKey
                isChecked && state == TouchState.Focused -> checkedFocusedProgressBarStyleKey
                isChecked && state == TouchState.Touched -> checkedPressedProgressBarStyleKey
                !isChecked && state == TouchState.Idle -> uncheckedDefaultProgressBarStyleKey
                !isChecked && state == TouchState.Focused -> uncheckedFocusedProgressBarStyleKey
                !isChecked && state == TouchState.Touched -> uncheckedPressedProgressBarStyleKey
                else -> uncheckedPressedProgressBarStyleKey
            }
        }
    }

    /**
     * Overrides nothing, so every value matches a plain Narrow instance.
     */
    @Immutable
    object Wide : Narrow()

    /**
     * narrow builds one new Narrow instance on first access, while wide returns the Wide singleton
     * typed as Narrow.
     */
    val narrow by lazy { Narrow() }
    val wide: Narrow by lazy { Wide }
}
