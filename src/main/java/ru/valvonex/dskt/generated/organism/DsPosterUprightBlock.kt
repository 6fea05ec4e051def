package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem

@Immutable
object DsPosterUprightBlock {

    // начиная с 600.dp используется раскладка Wide
    fun byWidth(width: Dp) =
        if (width >= 600.dp) wide else narrow

    @Immutable
    open class Narrow {

        /**
         * Размер шрифта для `&second_title`
         */
        open val secondTitleTypo = DsTypo.amphiris
        open val secondTitleHeight = 20f.dp
        open val secondTitleLineCount = 1

        open val extraItemLineCount = 1

        open val radiobuttonOffsetX = 6.dp
        open val radiobuttonOffsetY = 6.dp

        open val hoveredPosterOutlineColor = Color.Transparent

        open val focusedPosterOutlineColor = Color.Transparent

        open val idlePosterOutlineColor = Color.Transparent

        open val pressedPosterOutlineColor = Color.Transparent

        open val touchedPosterOutlineColor = Color.Transparent

        open val idlePosterPlateOutlineColor = Color.Transparent

        open val hoveredPosterPlateOutlineColor = Color.Transparent

        open val focusedPosterPlateOutlineColor = Color.Transparent

        open val pressedPosterPlateOutlineColor = Color.Transparent

        open val touchedPosterPlateOutlineColor = Color.Transparent

        /**
         * Applied when animating back to idle. It is five times the 80 used for entering any
         * active state.
         */
        open val idleTransitionDuration = 400

        open val pressedTransitionDuration = 80

        open val touchedTransitionDuration = 80

        open val hoveredTransitionDuration = 80

        open val focusedTransitionDuration = 80

        /**
         * With zero thickness and transparent colors, the outlines draw nothing in this layout
         * unless a subclass overrides both.
         */
        open val posterOutlineThickness = 0.dp

        open val posterPlateOutlineThickness = 0.dp

        open val posterOutlineOffset = 0.dp

        open val posterPlateOutlineOffset = 0.dp

        open val contextButtonIconData = SoleaTypedItem.contextActions_4x16
        open val contextButtonIconColorKey = SoleaColors.white

        open val contextButtonIconGravityX = "center"

        open val contextButtonIconGravityY = "center"

        open val contextButtonOffsetLeft = 8.dp

        /**
         * Any state not listed, such as a pressed state, falls through to the touched color, so
         * the pressed outline colors are never read here. The lambda reads the open properties on
         * each call, so a subclass override of a single color takes effect without overriding the
         * lambda.
         */
        open val posterOutlineColorByState: (TouchState) -> Color = { state: TouchState ->
            when (state) {
                TouchState.Touched -> touchedPosterOutlineColor
                TouchState.Hovered -> hoveredPosterOutlineColor
                TouchState.Focused -> focusedPosterOutlineColor
                TouchState.Idle -> idlePosterOutlineColor
                else -> touchedPosterOutlineColor
            }
        }

        /**
         * Same fallback as the poster outline: unlisted states use the touched plate color, and
         * the pressed plate colors are never read by this lambda.
         */
        open val posterPlateOutlineColorByState: (TouchState) -> Color = { state: TouchState ->
            when (state) {
                TouchState.Touched -> touchedPosterPlateOutlineColor
                TouchState.Hovered -> hoveredPosterPlateOutlineColor
                TouchState.Focused -> focusedPosterPlateOutlineColor
                TouchState.Idle -> idlePosterPlateOutlineColor
                else -> touchedPosterPlateOutlineColor
            }
        }

        /**
         * Unlisted states, including pressed, get the touched duration. Only returning to idle
         * uses the longer duration: 400 against 80 for every other state.
         */
        open val transitionDurationByState: (TouchState) -> Int = { state: TouchState ->
            when (state) {
                TouchState.Touched -> touchedTransitionDuration
                TouchState.Hovered -> hoveredTransitionDuration
                TouchState.Focused -> focusedTransitionDuration
                TouchState.Idle -> idleTransitionDuration
                else -> touchedTransitionDuration
            }
        }
    }

    /**
     * Each layout is built once on first access, so every byWidth call for the same side of 600.dp
     * returns the same shared instance.
     */
    private val narrow by lazy(::Narrow)

    private val wide by lazy(::Wide)

    @Immutable
    object Type {

        // Every member is abstract, so each concrete type must supply all sizes, colors and state
        // lambdas itself.
        @Immutable
        abstract class BaseType {
            abstract val rounding: Dp

            abstract val padLeft: Dp
            abstract val padRight: Dp

            abstract val padTop: Dp
            abstract val padBottom: Dp

            abstract val fillColor: Color

            abstract val titleIconHeight: Dp
            abstract val titleIconWidth: Dp
            abstract val titleIconColorKey: SoleaColors
            abstract val titleIconOffsetRight: Dp
            abstract val titleHeightMax: Dp
            abstract val titleRowHeightMax: Dp

            abstract val extraItemHeight: Dp
            abstract val extraItemGapX: Dp
            abstract val extraHeight: Dp
            abstract val extraOffsetTop: Dp
            abstract val textSectionOffsetTop: Dp

            abstract val idlePosterPlateStyleKey: String
            abstract val hoveredPosterPlateStyleKey: String
            abstract val focusedPosterPlateStyleKey: String
            abstract val touchedPosterPlateStyleKey: String

            abstract val posterRounding: Dp
            abstract val posterPlateRounding: Dp
            abstract val posterOutlineRounding: Dp
            abstract val posterPlateOutlineRounding: Dp

            abstract val idleTitleTextColor: Color
            abstract val pressedTitleTextColor: Color
            abstract val touchedTitleTextColor: Color
            abstract val hoveredTitleTextColor: Color
            abstract val focusedTitleTextColor: Color

            abstract val idleSecondTitleTextColor: Color
            abstract val pressedSecondTitleTextColor: Color
            abstract val touchedSecondTitleTextColor: Color
            abstract val hoveredSecondTitleTextColor: Color
            abstract val focusedSecondTitleTextColor: Color

            abstract val titleTextColorByState: (TouchState) -> Color
            abstract val secondTitleTextColorByState: (TouchState) -> Color

            abstract val posterScaleRatioByState: (TouchState) -> Float
            abstract val posterPlateScaleRatioByState: (TouchState) -> Float
        }

        val all by lazy { listOf<BaseType>() }

    }

    @Immutable
    object Status {

        /**
         * Built on first access. Callers that index into this list depend on this order.
         */
        val all by lazy { listOf(Action, Collection, Default, Paid, Subscription) }

        /**
         * Both colors default to transparent. Every status below overrides both with the same
         * DsColor, so the extra item and the extra text always match in color.
         */
        @Immutable
        open class BaseStatus {
            open val extraItemTextColor = Color.Transparent
            open val extraTextColor = Color.Transparent
        }

        @Immutable
        object Action : BaseStatus() {
            override val extraItemTextColor = DsColor.sofia.color
            override val extraTextColor = DsColor.sofia.color
        }

        @Immutable
        object Collection : BaseStatus() {
            override val extraItemTextColor = DsColor.york.color
            override val extraTextColor = DsColor.york.color
        }

        @Immutable
        object Default : BaseStatus() {
            override val extraItemTextColor = DsColor.axum.color
            override val extraTextColor = DsColor.axum.color
        }

        @Immutable
        object Paid : BaseStatus() {
            override val extraItemTextColor = DsColor.alexandria.color
            override val extraTextColor = DsColor.alexandria.color
        }

        @Immutable
        object Subscription : BaseStatus() {
            override val extraItemTextColor = DsColor.madrid.color
            override val extraTextColor = DsColor.madrid.color
        }
    }
}
