/*
 * Holds the account plank's fixed values as nested objects; it stores numbers, colours and
 * state-to-value lambdas and draws nothing. A width variant comes from byWidth, while a Size and a
 * Style object are chosen separately and read alongside it. Each ByState lambda reads the open
 * values when it is called, not when it is built. A subclass that overrides, say,
 * idleTransitionDuration or a fill colour therefore changes what the lambda returns, even though
 * the lambda itself is final and cannot be overridden.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.solea.SoleaColors

/**
 * Account plank: a row with an avatar, graphic plate or bank card, a title with an optional badge,
 * extra text, a switcher and navigation icons. Narrow holds what depends on the screen width,
 * Size the dimensions and Style the fill. The code gives no source for the values: they are
 * neutral placeholders (no offsets, gravity "center", one title line).
 */
@Immutable
object DsAccountPlank {
    /**
     * Built once, on first read; narrow is a fresh Narrow instance.
     */
    val narrow: Narrow by lazy { Narrow() }
    /**
     * wide is the Wide object, which overrides nothing, so narrow and wide return equal values
     * though they are different instances; byWidth compares inclusively, so 599.dp gives narrow
     * and 600.dp gives wide.
     */
    val wide: Narrow by lazy { Wide }

    /** The wide variant from 600dp on. */
    fun byWidth(width: Dp): Narrow = if (width >= 600.dp) wide else narrow

    @Immutable
    open class Narrow {
        /**
         * Idle gets 400 and the three active states 80 each; transitionDurationByState chooses
         * among them.
         */
        open val idleTransitionDuration: Int = 400
        open val touchedTransitionDuration: Int = 80
        open val focusedTransitionDuration: Int = 80
        open val hoveredTransitionDuration: Int = 80
        /**
         * Trace: Idle gives 400, Focused 80 and Hovered 80; Touched, and any other TouchState,
         * falls to the else branch and gets touchedTransitionDuration, 80.
         */
        val transitionDurationByState: (TouchState) -> Int = { state ->
            when (state) {
                TouchState.Idle -> idleTransitionDuration
                TouchState.Focused -> focusedTransitionDuration
                TouchState.Hovered -> hoveredTransitionDuration
                else -> touchedTransitionDuration
            }
        }

        /**
         * Only Focused shows focusedOutlineColor; Idle, Touched and Hovered all get
         * idleOutlineColor, which is Transparent.
         */
        open val idleOutlineColor: Color = Color.Transparent
        open val focusedOutlineColor: Color = DsColor.sofia.color
        val outlineColorByState: (TouchState) -> Color = { state ->
            if (state == TouchState.Focused) focusedOutlineColor else idleOutlineColor
        }
        /**
         * Thickness, rounding and offset are all 0.dp by default.
         */
        open val outlineThickness: Dp = 0.dp
        open val outlineRounding: Dp = 0.dp
        open val outlineOffset: Dp = 0.dp

        // The fill's corner radius and the enabled/disabled opacities, as DsPlank's.
        open val rounding: Dp = 16.dp
        open val enabledOpacity: Float = 1f
        open val disabledOpacity: Float = 0.32f

        open val titleTypo: DsTypo = DsTypo.amphiris
        open val titleTextColor: Color = DsColor.sofia.color
        /**
         * Ignores the state, so every TouchState returns titleTextColor; extraTextColorByState
         * does the same with extraTextColor.
         */
        val titleTextColorByState: (TouchState) -> Color = { titleTextColor }
        open val titleLineCount: Int = 1
        open val titleHeight: Dp = 20.dp
        open val titleGravityY: String = "center"
        /**
         * The title badge uses DsTextBadge's Klemud size, the same object that badgeSizeData
         * holds.
         */
        open val titleBadgeSizeData: DsTextBadge.Size.BaseSize = DsTextBadge.Size.Klemud
        open val titleBadgeOffsetLeft: Dp = 0.dp
        open val titleBadgeHeight: Dp = 0.dp
        open val titleBadgeGravityY: String = "center"
        open val textBlockGravityY: String = "center"

        open val extraTypo: DsTypo = DsTypo.marynae
        open val extraTextColor: Color = DsColor.axum.color
        val extraTextColorByState: (TouchState) -> Color = { extraTextColor }
        open val extraOffsetTop: Dp = 0.dp
        open val extraHeight: Dp = 16.dp

        /**
         * Size and style come from DsSwitcher's own objects, while switcherWidth and
         * switcherHeight stay 0.dp.
         */
        open val switcherSizeData: DsSwitcher.Size.BaseSize = DsSwitcher.Size.Mig
        open val switcherStyleData: DsSwitcher.Style.BaseStyle = DsSwitcher.Style.Mep
        open val switcherWidth: Dp = 0.dp
        open val switcherHeight: Dp = 0.dp
        open val switcherShiftY: Dp = 0.dp
        open val switcherGravityY: String = "center"

        open val statusIconWidth: Dp = 0.dp
        open val statusIconHeight: Dp = 0.dp
        open val statusIconOffsetRight: Dp = 0.dp
        open val navigationIconWidth: Dp = 0.dp
        open val navigationIconHeight: Dp = 0.dp
        open val navigationIconColorKey: SoleaColors = SoleaColors.white
        open val iconsContainerOffsetLeft: Dp = 0.dp
        open val iconsContainerGravityY: String = "center"

        open val avatarOffsetRight: Dp = 0.dp
        open val avatarGravityY: String = "center"
        open val graphicPlateOffsetRight: Dp = 0.dp
        open val graphicPlateGravityY: String = "center"
        /**
         * Null by default, unlike the other nested-component data here, so a reader must handle a
         * plank with no bank card variant set.
         */
        open val bankCardVariantData: DsBankCard.Variant.BaseVariant? = null
        open val bankCardWidth: Dp = 0.dp
        open val bankCardHeight: Dp = 0.dp
        open val bankCardOffsetRight: Dp = 0.dp
        open val bankCardGravityY: String = "center"
        open val badgeSizeData: DsTextBadge.Size.BaseSize = DsTextBadge.Size.Klemud
        open val badgeHeight: Dp = 0.dp
        open val badgeGravityY: String = "center"
    }

    /**
     * Overrides nothing, so every value equals Narrow's; a value that differs only on wide screens
     * would be overridden here.
     */
    @Immutable
    object Wide : Narrow()

    @Immutable
    object Size {
        /**
         * Paddings and the avatar, graphic plate and icon dimensions live here, outside the
         * narrow/wide split; avatarSizeData is null by default.
         */
        @Immutable
        open class BaseSize {
            open val padTop: Dp = 0.dp
            open val padBottom: Dp = 0.dp
            open val padLeft: Dp = 0.dp
            open val padRight: Dp = 0.dp
            open val avatarSizeData: DsAvatar.Size.BaseSize? = null
            open val avatarWidth: Dp = 0.dp
            open val avatarHeight: Dp = 0.dp
            open val avatarOffsetLeft: Dp = 0.dp
            open val graphicPlateWidth: Dp = 0.dp
            open val graphicPlateHeight: Dp = 0.dp
            open val graphicPlateOffsetLeft: Dp = 0.dp
            open val accountIconWidth: Dp = 0.dp
            open val accountIconHeight: Dp = 0.dp
            open val accountIconOffsetRight: Dp = 0.dp
            open val iconsContainerOffsetRight: Dp = 0.dp
            open val badgeOffsetRight: Dp = 0.dp
            open val extraLineCountMax: Int = 1

            /** Scale under touch; 1 (no scaling) unless a size overrides it. */
            open val touchedScaleRatio: Float = 1f
            /**
             * Touched returns touchedScaleRatio and every other state 1f. With the default of 1f,
             * every state gives 1f, so a size must override touchedScaleRatio before touching
             * scales anything.
             */
            val scaleRatioByState: (TouchState) -> Float = { state ->
                if (state == TouchState.Touched) touchedScaleRatio else 1f
            }
        }

        /**
         * Erica, Hosta and Verbena override nothing, so all three return BaseSize's values.
         */
        @Immutable
        object Erica : BaseSize()

        @Immutable
        object Hosta : BaseSize()

        @Immutable
        object Verbena : BaseSize()
    }

    @Immutable
    object Style {
        @Immutable
        open class BaseStyle {
            open val idleFillColor: Color = Color.Transparent
            open val focusedFillColor: Color = Color.Transparent
            open val touchedFillColor: Color = Color.Transparent
            open val hoveredFillColor: Color = Color.Transparent
            /**
             * Uses the same branch order as transitionDurationByState: Idle, Focused and Hovered
             * have their own colours, and Touched falls to else. With every colour Transparent,
             * every state gives Transparent.
             */
            val fillColorByState: (TouchState) -> Color = { state ->
                when (state) {
                    TouchState.Idle -> idleFillColor
                    TouchState.Focused -> focusedFillColor
                    TouchState.Hovered -> hoveredFillColor
                    else -> touchedFillColor
                }
            }
        }

        /**
         * Anii and Akode override nothing, so both equal BaseStyle.
         */
        @Immutable
        object Anii : BaseStyle()

        @Immutable
        object Akode : BaseStyle()
    }
}
