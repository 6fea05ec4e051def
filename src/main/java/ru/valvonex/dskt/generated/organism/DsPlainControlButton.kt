/*
 * Holds the design tokens for a plain control button: colors, opacities, shadows, icon choices and
 * transition times that change with state, plus layout metrics. The look is split into independent
 * axes: icon mode (Check or Icon), style (Bralin or Loxian) and width (Narrow or Wide). Each axis
 * has a base class of open defaults and singleton variants that override them. Every base class
 * exposes lookup lambdas that take the enabled and selected flags and a TouchState and return the
 * matching token. The lambdas read the open properties when they run, so they return each
 * variant's overrides. The all lists and the narrow and wide accessors give callers the variants
 * to choose from.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.DsShadow
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem

@Immutable
object DsPlainControlButton {

    /**
     * Choice-next axis with a single variant; its base type declares no tokens, so None works only
     * as a marker a caller can pass or compare.
     */
    @Immutable
    object ChoiceNextMode {
        /**
         * Has no members, so variants of this axis differ only by identity.
         */
        @Immutable
        open class BaseChoiceNextMode

        @Immutable
        object None : BaseChoiceNextMode()

        /**
         * Lazily built list of the variants, computed once on first read; with only None in it,
         * iterating this axis yields one option.
         */
        val all by lazy { listOf<BaseChoiceNextMode>(None) }
   }

    /**
     * Mirrors ChoiceNextMode for the previous-direction side: same shape, one None variant, no
     * tokens.
     */
    @Immutable
    object ChoicePrevMode {
        @Immutable
        open class BaseChoicePrevMode

        @Immutable
        object None : BaseChoicePrevMode()

        val all by lazy { listOf<BaseChoicePrevMode>(None) }
   }

    /**
     * Icon mode axis: each variant fixes the glyph item, its size, its tint key and a per-state
     * opacity table.
     */
    @Immutable
    object IconMode {
        /**
         * A variant that overrides nothing resolves every lookup to opacity 0, a 0dp size,
         * SoleaTypedItem.NOTHING and SoleaColors.bypass.
         */
        @Immutable
        open class BaseIconMode {
            /**
             * Opacity per enabled, selected and touch state, twenty properties in all; these
             * getters compute their constant on each read instead of storing it in a field.
             */
            open val disabledSelectedFocusedIconOpacity: Float get() = 0F
            open val disabledSelectedHoveredIconOpacity: Float get() = 0F
            open val disabledSelectedIdleIconOpacity: Float get() = 0F
            open val disabledSelectedPressedIconOpacity: Float get() = 0F
            open val disabledSelectedTouchedIconOpacity: Float get() = 0F
            open val disabledUnselectedFocusedIconOpacity: Float get() = 0F
            open val disabledUnselectedHoveredIconOpacity: Float get() = 0F
            open val disabledUnselectedIdleIconOpacity: Float get() = 0F
            open val disabledUnselectedPressedIconOpacity: Float get() = 0F
            open val disabledUnselectedTouchedIconOpacity: Float get() = 0F
            open val enabledSelectedFocusedIconOpacity: Float get() = 0F
            open val enabledSelectedHoveredIconOpacity: Float get() = 0F
            open val enabledSelectedIdleIconOpacity: Float get() = 0F
            open val enabledSelectedPressedIconOpacity: Float get() = 0F
            open val enabledSelectedTouchedIconOpacity: Float get() = 0F
            open val enabledUnselectedFocusedIconOpacity: Float get() = 0F
            open val enabledUnselectedHoveredIconOpacity: Float get() = 0F
            open val enabledUnselectedIdleIconOpacity: Float get() = 0F
            open val enabledUnselectedPressedIconOpacity: Float get() = 0F
            open val enabledUnselectedTouchedIconOpacity: Float get() = 0F
            /**
             * Check overrides this with selected_16; Icon keeps NOTHING.
             */
            open val iconData: SoleaTypedItem = SoleaTypedItem.NOTHING
            open val iconSize: Dp = 0.dp
            /**
             * The color keys form a chain in which each default copies the key declared just above
             * it. On a plain BaseIconMode all ten resolve to SoleaColors.bypass. Reordering these
             * lines changes what the chained defaults copy.
             */
            open val selectedFocusedIconColorKey: SoleaColors = SoleaColors.bypass
            open val selectedHoveredIconColorKey: SoleaColors = selectedFocusedIconColorKey
            open val selectedIdleIconColorKey: SoleaColors = selectedHoveredIconColorKey
            open val selectedPressedIconColorKey: SoleaColors = selectedIdleIconColorKey
            open val selectedTouchedIconColorKey: SoleaColors = selectedPressedIconColorKey
            open val unselectedFocusedIconColorKey: SoleaColors = selectedTouchedIconColorKey
            open val unselectedHoveredIconColorKey: SoleaColors = unselectedFocusedIconColorKey
            open val unselectedIdleIconColorKey: SoleaColors = unselectedHoveredIconColorKey
            open val unselectedPressedIconColorKey: SoleaColors = unselectedIdleIconColorKey
            open val unselectedTouchedIconColorKey: SoleaColors = unselectedPressedIconColorKey
            /**
             * Maps (enabled, selected, state) to an opacity by testing the combinations of the two
             * flags and four touch states in turn; the first match wins. The lambda reads the open
             * properties when it runs, not when it is created, so Check and Icon get their own
             * values. Example: for Icon, (true, false, TouchState.Idle) lands on
             * enabledUnselectedIdleIconOpacity, which is 0.72.
             */
            val iconOpacityByState: (Boolean, Boolean, TouchState) -> Float =
                { enabled, selected, state ->
                    when {
                        // Both flags are non-null Booleans, so the trailing else is reached only
                        // by a TouchState other than Idle, Hovered, Focused and Touched. It then
                        // falls back to the enabled, unselected, touched opacity.
                        enabled == true && selected == true && state == TouchState.Idle -> enabledSelectedIdleIconOpacity
                        enabled == true && selected == true && state == TouchState.Hovered -> enabledSelectedHoveredIconOpacity
                        enabled == true && selected == true && state == TouchState.Focused -> enabledSelectedFocusedIconOpacity
                        enabled == true && selected == true && state == TouchState.Touched -> enabledSelectedTouchedIconOpacity
                        enabled == false && selected == true && state == TouchState.Idle -> disabledSelectedIdleIconOpacity
                        enabled == false && selected == true && state == TouchState.Hovered -> disabledSelectedHoveredIconOpacity
                        enabled == false && selected == true && state == TouchState.Focused -> disabledSelectedFocusedIconOpacity
                        enabled == false && selected == true && state == TouchState.Touched -> disabledSelectedTouchedIconOpacity
                        enabled == true && selected == false && state == TouchState.Idle -> enabledUnselectedIdleIconOpacity
                        enabled == true && selected == false && state == TouchState.Hovered -> enabledUnselectedHoveredIconOpacity
                        enabled == true && selected == false && state == TouchState.Focused -> enabledUnselectedFocusedIconOpacity
                        enabled == true && selected == false && state == TouchState.Touched -> enabledUnselectedTouchedIconOpacity
                        enabled == false && selected == false && state == TouchState.Idle -> disabledUnselectedIdleIconOpacity
                        enabled == false && selected == false && state == TouchState.Hovered -> disabledUnselectedHoveredIconOpacity
                        enabled == false && selected == false && state == TouchState.Focused -> disabledUnselectedFocusedIconOpacity
                        enabled == false && selected == false && state == TouchState.Touched -> disabledUnselectedTouchedIconOpacity
                        else -> enabledUnselectedTouchedIconOpacity
                    }
                }
            /**
             * Same lookup as iconOpacityByState but without the enabled flag, so within one icon
             * mode a disabled button keeps the tint of its selection and touch state. Example:
             * Check returns SoleaColors.white for every input, and Icon returns whiteZeton.
             */
            val iconColorKeyByState: (Boolean, TouchState) -> SoleaColors =
                { selected, state ->
                    when {
                        // Selected keys are tested first; an unlisted TouchState falls back to
                        // unselectedTouchedIconColorKey.
                        selected == true && state == TouchState.Idle -> selectedIdleIconColorKey
                        selected == true && state == TouchState.Hovered -> selectedHoveredIconColorKey
                        selected == true && state == TouchState.Focused -> selectedFocusedIconColorKey
                        selected == true && state == TouchState.Touched -> selectedTouchedIconColorKey
                        selected == false && state == TouchState.Idle -> unselectedIdleIconColorKey
                        selected == false && state == TouchState.Hovered -> unselectedHoveredIconColorKey
                        selected == false && state == TouchState.Focused -> unselectedFocusedIconColorKey
                        selected == false && state == TouchState.Touched -> unselectedTouchedIconColorKey
                        else -> unselectedTouchedIconColorKey
                    }
                }
        }

        /**
         * Check draws SoleaTypedItem.selected_16 at 16dp, tinted white in every state. Its opacity
         * table sets 0 for every disabled case and for the enabled, unselected, idle case.
         */
        @Immutable
        object Check : BaseIconMode() {
            /**
             * Disabled entries are getters returning 0, so iconOpacityByState(false, any flag, any
             * listed state) gives 0 for Check.
             */
            override val disabledSelectedFocusedIconOpacity: Float get() = 0F
            override val disabledSelectedHoveredIconOpacity: Float get() = 0F
            override val disabledSelectedIdleIconOpacity: Float get() = 0F
            override val disabledSelectedPressedIconOpacity: Float get() = 0F
            override val disabledSelectedTouchedIconOpacity: Float get() = 0F
            override val disabledUnselectedFocusedIconOpacity: Float get() = 0F
            override val disabledUnselectedHoveredIconOpacity: Float get() = 0F
            override val disabledUnselectedIdleIconOpacity: Float get() = 0F
            override val disabledUnselectedPressedIconOpacity: Float get() = 0F
            override val disabledUnselectedTouchedIconOpacity: Float get() = 0F
            /**
             * Enabled and selected: fully opaque in every listed touch state.
             */
            override val enabledSelectedFocusedIconOpacity: Float = 1F
            override val enabledSelectedHoveredIconOpacity: Float = 1F
            override val enabledSelectedIdleIconOpacity: Float = 1F
            override val enabledSelectedPressedIconOpacity: Float = 1F
            override val enabledSelectedTouchedIconOpacity: Float = 1F
            /**
             * Enabled but unselected gives 0.32 when focused, hovered or touched, but 0 when idle.
             * So an unselected check appears only at 0.32 during those states. Example:
             * iconOpacityByState(true, false, Hovered) = 0.32, while (true, false, Idle) = 0.
             */
            override val enabledUnselectedFocusedIconOpacity: Float = 0.32F
            override val enabledUnselectedHoveredIconOpacity: Float = 0.32F
            override val enabledUnselectedIdleIconOpacity: Float get() = 0F
            override val enabledUnselectedPressedIconOpacity: Float = 0.32F
            override val enabledUnselectedTouchedIconOpacity: Float = 0.32F
            override val iconData: SoleaTypedItem = SoleaTypedItem.selected_16
            override val iconSize: Dp = 16.dp
            override val selectedFocusedIconColorKey: SoleaColors = SoleaColors.white
            override val selectedHoveredIconColorKey: SoleaColors = SoleaColors.white
            override val selectedIdleIconColorKey: SoleaColors = SoleaColors.white
            override val selectedPressedIconColorKey: SoleaColors = SoleaColors.white
            override val selectedTouchedIconColorKey: SoleaColors = SoleaColors.white
            override val unselectedFocusedIconColorKey: SoleaColors = SoleaColors.white
            override val unselectedHoveredIconColorKey: SoleaColors = SoleaColors.white
            override val unselectedIdleIconColorKey: SoleaColors = SoleaColors.white
            override val unselectedPressedIconColorKey: SoleaColors = SoleaColors.white
            override val unselectedTouchedIconColorKey: SoleaColors = SoleaColors.white
        }

        /**
         * Icon keeps iconData at NOTHING and sets only a 20dp size, the whiteZeton tint and its
         * opacities.
         */
        @Immutable
        object Icon : BaseIconMode() {
            /**
             * Every disabled case is 0.32 whatever the selection, unlike Check, which sets
             * disabled icons to 0.
             */
            override val disabledSelectedFocusedIconOpacity: Float = 0.32F
            override val disabledSelectedHoveredIconOpacity: Float = 0.32F
            override val disabledSelectedIdleIconOpacity: Float = 0.32F
            override val disabledSelectedPressedIconOpacity: Float = 0.32F
            override val disabledSelectedTouchedIconOpacity: Float = 0.32F
            override val disabledUnselectedFocusedIconOpacity: Float = 0.32F
            override val disabledUnselectedHoveredIconOpacity: Float = 0.32F
            override val disabledUnselectedIdleIconOpacity: Float = 0.32F
            override val disabledUnselectedPressedIconOpacity: Float = 0.32F
            override val disabledUnselectedTouchedIconOpacity: Float = 0.32F
            override val enabledSelectedFocusedIconOpacity: Float = 1F
            override val enabledSelectedHoveredIconOpacity: Float = 1F
            override val enabledSelectedIdleIconOpacity: Float = 1F
            override val enabledSelectedPressedIconOpacity: Float = 1F
            override val enabledSelectedTouchedIconOpacity: Float = 1F
            override val enabledUnselectedFocusedIconOpacity: Float = 1F
            override val enabledUnselectedHoveredIconOpacity: Float = 1F
            /**
             * Enabled, unselected and idle is the only enabled case below full opacity, at 0.72;
             * hovering, focusing or touching an unselected icon raises it to 1.
             */
            override val enabledUnselectedIdleIconOpacity: Float = 0.72F
            override val enabledUnselectedPressedIconOpacity: Float = 1F
            override val enabledUnselectedTouchedIconOpacity: Float = 1F
            override val iconData: SoleaTypedItem = SoleaTypedItem.NOTHING
            override val iconSize: Dp = 20.dp
            override val selectedFocusedIconColorKey: SoleaColors = SoleaColors.whiteZeton
            override val selectedHoveredIconColorKey: SoleaColors = SoleaColors.whiteZeton
            override val selectedIdleIconColorKey: SoleaColors = SoleaColors.whiteZeton
            override val selectedPressedIconColorKey: SoleaColors = SoleaColors.whiteZeton
            override val selectedTouchedIconColorKey: SoleaColors = SoleaColors.whiteZeton
            override val unselectedFocusedIconColorKey: SoleaColors = SoleaColors.whiteZeton
            override val unselectedHoveredIconColorKey: SoleaColors = SoleaColors.whiteZeton
            override val unselectedIdleIconColorKey: SoleaColors = SoleaColors.whiteZeton
            override val unselectedPressedIconColorKey: SoleaColors = SoleaColors.whiteZeton
            override val unselectedTouchedIconColorKey: SoleaColors = SoleaColors.whiteZeton
        }

        /**
         * Lazily built list of the two icon modes, Check first, then Icon.
         */
        val all by lazy { listOf<BaseIconMode>(Check, Icon) }
   }

    /**
     * Width variant holding layout metrics and the state tables for caption, footnote, superscript
     * and transition timing. It is open so Wide can extend it, and the narrow accessor below
     * builds a plain instance of it.
     */
    @Immutable
    open class Narrow {
        // Layout of the button's parts (placeholder metrics): paddings and rounding, the icon,
        // caption row and footnote, the superscript and switcher, the choice (arrows round a
        // caption) and the "more" part. Gravities are "start", "center" or "end".
        open val padLeft: Dp = 16.dp
        open val padRight: Dp = 16.dp
        open val padTop: Dp = 12.dp
        open val padBottom: Dp = 12.dp
        open val rounding: Dp = 8.dp
        open val iconGravityY: String = "center"
        open val iconOffsetRight: Dp = 12.dp
        open val captionGravityY: String = "center"
        open val captionHeight: Dp = 20.dp
        open val captionRowHeight: Dp = 20.dp
        open val footnoteHeight: Dp = 16.dp
        open val footnoteOffsetTop: Dp = 2.dp
        open val superscriptGravityY: String = "start"
        open val superscriptHeight: Dp = 16.dp
        open val superscriptOffsetLeft: Dp = 4.dp
        /**
         * Superscript and switcher tokens point into those components' own variant tables (Kisa,
         * Mig, Mep) rather than holding raw values.
         */
        open val superscriptSizeData: DsSuperscript.Size.BaseSize = DsSuperscript.Size.Kisa
        open val switcherGravityY: String = "center"
        open val switcherSizeData: DsSwitcher.Size.BaseSize = DsSwitcher.Size.Mig
        open val switcherStyleData: DsSwitcher.Style.BaseStyle = DsSwitcher.Style.Mep
        open val choiceGravityY: String = "center"
        open val choiceHeight: Dp = 20.dp
        /**
         * The choice width adds up from its parts: left arrow 8 + caption left offset 8 + caption
         * 88 + caption right offset 8 + right arrow 8 = 120dp. Keep the parts in step with this
         * total when changing any of them.
         */
        open val choiceWidth: Dp = 120.dp
        open val choiceLeftArrowGravityY: String = "center"
        open val choiceLeftArrowHeight: Dp = 20.dp
        open val choiceLeftArrowWidth: Dp = 8.dp
        open val choiceLeftArrowIconData: SoleaTypedItem = SoleaTypedItem.arrowLeft_8x20
        open val choiceLeftArrowColorKey: SoleaColors = SoleaColors.white
        open val choiceRightArrowGravityY: String = "center"
        open val choiceRightArrowHeight: Dp = 20.dp
        open val choiceRightArrowWidth: Dp = 8.dp
        open val choiceRightArrowIconData: SoleaTypedItem = SoleaTypedItem.arrowRight_8x20
        open val choiceRightArrowColorKey: SoleaColors = SoleaColors.white
        open val choiceCaptionGravityY: String = "center"
        open val choiceCaptionHeight: Dp = 20.dp
        open val choiceCaptionWidth: Dp = 88.dp
        open val choiceCaptionOffsetLeft: Dp = 8.dp
        open val choiceCaptionOffsetRight: Dp = 8.dp
        open val choiceCaptionTextGravityX: String = "center"
        /**
         * The choice and more captions use DsColor.sofia and the amphiris typo, the same color as
         * most enabled caption states below.
         */
        open val choiceCaptionTextColor: Color = DsColor.sofia.color
        open val choiceCaptionTypo: DsTypo = DsTypo.amphiris
        open val moreGravityY: String = "center"
        open val moreHeight: Dp = 20.dp
        /**
         * Width of the more part: caption 96 + icon left offset 8 leaves 16dp of the 120dp, which
         * matches moreIconHeight.
         */
        open val moreWidth: Dp = 120.dp
        open val moreCaptionGravityY: String = "center"
        open val moreCaptionHeight: Dp = 20.dp
        open val moreCaptionWidth: Dp = 96.dp
        /**
         * The more caption is limited to a single line and its text is end-aligned.
         */
        open val moreCaptionLineCount: Int = 1
        open val moreCaptionTextGravityX: String = "end"
        open val moreCaptionTextColor: Color = DsColor.sofia.color
        open val moreCaptionTypo: DsTypo = DsTypo.amphiris
        open val moreIconGravityY: String = "center"
        open val moreIconHeight: Dp = 16.dp
        open val moreIconOffsetLeft: Dp = 8.dp
        open val moreIconData: SoleaTypedItem = SoleaTypedItem.arrowRight_8x20
        open val moreIconColorKey: SoleaColors = SoleaColors.white

        /**
         * Caption row opacity is the only token here keyed on the enabled flag alone: 0.32 when
         * disabled, 1 when enabled.
         */
        open val disabledCaptionRowOpacity: Float = 0.32F
        /**
         * Footnote colors are DsColor.axum in every enabled and touch state, so
         * footnoteTextColorByState returns axum for every listed input.
         */
        open val disabledFocusedFootnoteTextColor: Color = DsColor.axum.color
        open val disabledHoveredFootnoteTextColor: Color = DsColor.axum.color
        open val disabledIdleFootnoteTextColor: Color = DsColor.axum.color
        /**
         * Caption colors: every disabled case and the enabled, unselected, idle case share the
         * literal Color(0xB7FFFFFF); every other enabled case uses DsColor.sofia.
         */
        open val disabledSelectedFocusedCaptionTextColor: Color = Color(0xB7FFFFFF)
        open val disabledSelectedHoveredCaptionTextColor: Color = Color(0xB7FFFFFF)
        open val disabledSelectedIdleCaptionTextColor: Color = Color(0xB7FFFFFF)
        open val disabledSelectedTouchedCaptionTextColor: Color = Color(0xB7FFFFFF)
        open val disabledTouchedFootnoteTextColor: Color = DsColor.axum.color
        open val disabledUnselectedFocusedCaptionTextColor: Color = Color(0xB7FFFFFF)
        open val disabledUnselectedHoveredCaptionTextColor: Color = Color(0xB7FFFFFF)
        open val disabledUnselectedIdleCaptionTextColor: Color = Color(0xB7FFFFFF)
        open val disabledUnselectedTouchedCaptionTextColor: Color = Color(0xB7FFFFFF)
        open val enabledCaptionRowOpacity: Float = 1F
        open val enabledFocusedFootnoteTextColor: Color = DsColor.axum.color
        open val enabledHoveredFootnoteTextColor: Color = DsColor.axum.color
        open val enabledIdleFootnoteTextColor: Color = DsColor.axum.color
        open val enabledSelectedFocusedCaptionTextColor: Color = DsColor.sofia.color
        open val enabledSelectedHoveredCaptionTextColor: Color = DsColor.sofia.color
        open val enabledSelectedIdleCaptionTextColor: Color = DsColor.sofia.color
        open val enabledSelectedTouchedCaptionTextColor: Color = DsColor.sofia.color
        open val enabledTouchedFootnoteTextColor: Color = DsColor.axum.color
        open val enabledUnselectedFocusedCaptionTextColor: Color = DsColor.sofia.color
        open val enabledUnselectedHoveredCaptionTextColor: Color = DsColor.sofia.color
        open val enabledUnselectedIdleCaptionTextColor: Color = Color(0xB7FFFFFF)
        open val enabledUnselectedTouchedCaptionTextColor: Color = DsColor.sofia.color
        /**
         * The superscript style data form a chain: hovered copies focused, idle copies hovered and
         * touched copies idle, so on a plain Narrow all four are DsSuperscript.Style.Default.
         */
        open val focusedSuperscriptStyleData: DsSuperscript.Style.Default = DsSuperscript.Style.Default
        /**
         * String keys run alongside the style data; all four are "default".
         */
        open val focusedSuperscriptStyleKey: String = "default"
        /**
         * Transition durations are 80 for focused, hovered and touched, and 400 for idle, five
         * times the others.
         */
        open val focusedTransitionDuration: Int = 80
        open val hoveredSuperscriptStyleData: DsSuperscript.Style.Default = focusedSuperscriptStyleData
        open val hoveredSuperscriptStyleKey: String = "default"
        open val hoveredTransitionDuration: Int = 80
        open val idleSuperscriptStyleData: DsSuperscript.Style.Default = hoveredSuperscriptStyleData
        open val idleSuperscriptStyleKey: String = "default"
        open val idleTransitionDuration: Int = 400
        open val touchedSuperscriptStyleData: DsSuperscript.Style.Default = idleSuperscriptStyleData
        open val touchedSuperscriptStyleKey: String = "default"
        open val touchedTransitionDuration: Int = 80
        /**
         * Picks the superscript style data for a touch state; with the chained defaults above,
         * every listed state yields DsSuperscript.Style.Default on Narrow, and an unlisted one
         * falls back to the touched entry.
         */
        val superscriptStyleDataByState: (TouchState) -> DsSuperscript.Style.Default = { state ->
            when {
                state == TouchState.Idle -> idleSuperscriptStyleData
                state == TouchState.Hovered -> hoveredSuperscriptStyleData
                state == TouchState.Focused -> focusedSuperscriptStyleData
                state == TouchState.Touched -> touchedSuperscriptStyleData
                else -> touchedSuperscriptStyleData
            }
        }
        /**
         * Same combination lookup as the icon opacity table, applied to caption colors. Example:
         * (true, false, Idle) gives Color(0xB7FFFFFF), while (true, false, Hovered) gives
         * DsColor.sofia.color. So an idle unselected caption uses the same color as a disabled
         * one.
         */
        val captionTextColorByState: (Boolean, Boolean, TouchState) -> Color =
            { enabled, selected, state ->
                when {
                    enabled == true && selected == true && state == TouchState.Idle -> enabledSelectedIdleCaptionTextColor
                    enabled == true && selected == true && state == TouchState.Hovered -> enabledSelectedHoveredCaptionTextColor
                    enabled == true && selected == true && state == TouchState.Focused -> enabledSelectedFocusedCaptionTextColor
                    enabled == true && selected == true && state == TouchState.Touched -> enabledSelectedTouchedCaptionTextColor
                    enabled == false && selected == true && state == TouchState.Idle -> disabledSelectedIdleCaptionTextColor
                    enabled == false && selected == true && state == TouchState.Hovered -> disabledSelectedHoveredCaptionTextColor
                    enabled == false && selected == true && state == TouchState.Focused -> disabledSelectedFocusedCaptionTextColor
                    enabled == false && selected == true && state == TouchState.Touched -> disabledSelectedTouchedCaptionTextColor
                    enabled == true && selected == false && state == TouchState.Idle -> enabledUnselectedIdleCaptionTextColor
                    enabled == true && selected == false && state == TouchState.Hovered -> enabledUnselectedHoveredCaptionTextColor
                    enabled == true && selected == false && state == TouchState.Focused -> enabledUnselectedFocusedCaptionTextColor
                    enabled == true && selected == false && state == TouchState.Touched -> enabledUnselectedTouchedCaptionTextColor
                    enabled == false && selected == false && state == TouchState.Idle -> disabledUnselectedIdleCaptionTextColor
                    enabled == false && selected == false && state == TouchState.Hovered -> disabledUnselectedHoveredCaptionTextColor
                    enabled == false && selected == false && state == TouchState.Focused -> disabledUnselectedFocusedCaptionTextColor
                    enabled == false && selected == false && state == TouchState.Touched -> disabledUnselectedTouchedCaptionTextColor
                    else -> enabledUnselectedTouchedCaptionTextColor
                }
            }
        /**
         * Maps a touch state to its superscript style key; it is private to Narrow, and every
         * branch yields "default" here.
         */
        private val superscriptStyleKeyByState: (TouchState) -> String = { state ->
            when {
                state == TouchState.Idle -> idleSuperscriptStyleKey
                state == TouchState.Hovered -> hoveredSuperscriptStyleKey
                state == TouchState.Focused -> focusedSuperscriptStyleKey
                state == TouchState.Touched -> touchedSuperscriptStyleKey
                else -> touchedSuperscriptStyleKey
            }
        }
        /**
         * Example: transitionDurationByState(TouchState.Idle) = 400 and TouchState.Focused = 80;
         * an unlisted state falls back to the touched value, 80.
         */
        val transitionDurationByState: (TouchState) -> Int = { state ->
            when {
                state == TouchState.Idle -> idleTransitionDuration
                state == TouchState.Hovered -> hoveredTransitionDuration
                state == TouchState.Focused -> focusedTransitionDuration
                state == TouchState.Touched -> touchedTransitionDuration
                else -> touchedTransitionDuration
            }
        }
        /**
         * Returns disabledCaptionRowOpacity or enabledCaptionRowOpacity from the enabled flag
         * only; selection and touch state do not affect row opacity.
         */
        val captionRowOpacityByState: (Boolean) -> Float = { enabled ->
            when {
                enabled == false -> disabledCaptionRowOpacity
                enabled == true -> enabledCaptionRowOpacity
                else -> enabledCaptionRowOpacity
            }
        }
        /**
         * Footnote color depends on the enabled flag and touch state but not on selection, unlike
         * the caption colors; eight entries plus a touched fallback.
         */
        val footnoteTextColorByState: (Boolean, TouchState) -> Color =
            { enabled, state ->
                when {
                    enabled == true && state == TouchState.Idle -> enabledIdleFootnoteTextColor
                    enabled == true && state == TouchState.Hovered -> enabledHoveredFootnoteTextColor
                    enabled == true && state == TouchState.Focused -> enabledFocusedFootnoteTextColor
                    enabled == true && state == TouchState.Touched -> enabledTouchedFootnoteTextColor
                    enabled == false && state == TouchState.Idle -> disabledIdleFootnoteTextColor
                    enabled == false && state == TouchState.Hovered -> disabledHoveredFootnoteTextColor
                    enabled == false && state == TouchState.Focused -> disabledFocusedFootnoteTextColor
                    enabled == false && state == TouchState.Touched -> disabledTouchedFootnoteTextColor
                    else -> enabledTouchedFootnoteTextColor
                }
            }
    }

    /**
     * Singleton subclass of Narrow that overrides only the state tables, so padding, sizes and the
     * choice and more parts are inherited unchanged. Each override repeats Narrow's value, so
     * every lookup on Wide returns what the same lookup on Narrow returns.
     */
    @Immutable
    object Wide : Narrow() {
        override val disabledCaptionRowOpacity: Float = 0.32F
        override val disabledFocusedFootnoteTextColor: Color = DsColor.axum.color
        override val disabledHoveredFootnoteTextColor: Color = DsColor.axum.color
        override val disabledIdleFootnoteTextColor: Color = DsColor.axum.color
        override val disabledSelectedFocusedCaptionTextColor: Color = Color(0xB7FFFFFF)
        override val disabledSelectedHoveredCaptionTextColor: Color = Color(0xB7FFFFFF)
        override val disabledSelectedIdleCaptionTextColor: Color = Color(0xB7FFFFFF)
        override val disabledSelectedTouchedCaptionTextColor: Color = Color(0xB7FFFFFF)
        override val disabledTouchedFootnoteTextColor: Color = DsColor.axum.color
        override val disabledUnselectedFocusedCaptionTextColor: Color = Color(0xB7FFFFFF)
        override val disabledUnselectedHoveredCaptionTextColor: Color = Color(0xB7FFFFFF)
        override val disabledUnselectedIdleCaptionTextColor: Color = Color(0xB7FFFFFF)
        override val disabledUnselectedTouchedCaptionTextColor: Color = Color(0xB7FFFFFF)
        override val enabledCaptionRowOpacity: Float = 1F
        override val enabledFocusedFootnoteTextColor: Color = DsColor.axum.color
        override val enabledHoveredFootnoteTextColor: Color = DsColor.axum.color
        override val enabledIdleFootnoteTextColor: Color = DsColor.axum.color
        override val enabledSelectedFocusedCaptionTextColor: Color = DsColor.sofia.color
        override val enabledSelectedHoveredCaptionTextColor: Color = DsColor.sofia.color
        override val enabledSelectedIdleCaptionTextColor: Color = DsColor.sofia.color
        override val enabledSelectedTouchedCaptionTextColor: Color = DsColor.sofia.color
        override val enabledTouchedFootnoteTextColor: Color = DsColor.axum.color
        override val enabledUnselectedFocusedCaptionTextColor: Color = DsColor.sofia.color
        override val enabledUnselectedHoveredCaptionTextColor: Color = DsColor.sofia.color
        override val enabledUnselectedIdleCaptionTextColor: Color = Color(0xB7FFFFFF)
        override val enabledUnselectedTouchedCaptionTextColor: Color = DsColor.sofia.color
        override val focusedSuperscriptStyleData: DsSuperscript.Style.Default = DsSuperscript.Style.Default
        override val focusedSuperscriptStyleKey: String = "default"
        override val focusedTransitionDuration: Int = 80
        /**
         * Within Wide these chained overrides read Wide's own fields, each declared and set on a
         * line above. Changing the order of these lines changes the values they copy.
         */
        override val hoveredSuperscriptStyleData: DsSuperscript.Style.Default = focusedSuperscriptStyleData
        override val hoveredSuperscriptStyleKey: String = "default"
        override val hoveredTransitionDuration: Int = 80
        override val idleSuperscriptStyleData: DsSuperscript.Style.Default = hoveredSuperscriptStyleData
        override val idleSuperscriptStyleKey: String = "default"
        override val idleTransitionDuration: Int = 400
        override val touchedSuperscriptStyleData: DsSuperscript.Style.Default = idleSuperscriptStyleData
        override val touchedSuperscriptStyleKey: String = "default"
        override val touchedTransitionDuration: Int = 80
    }

    /**
     * Style axis: fill color and drop shadow per enabled, selected and touch state, with two
     * variants, Bralin and Loxian.
     */
    @Immutable
    object Style {
        /**
         * Each default copies the property declared just above it, fill from fill and shadow from
         * shadow. So a plain BaseStyle resolves all sixteen fills to Color.Transparent and all
         * sixteen shadows to DsShadow.NO_SHADOW.
         */
        @Immutable
        open class BaseStyle {
            open val disabledSelectedFocusedFillColor: Color = Color.Transparent
            open val disabledSelectedFocusedShadow: DsShadow = DsShadow.NO_SHADOW
            open val disabledSelectedHoveredFillColor: Color = disabledSelectedFocusedFillColor
            open val disabledSelectedHoveredShadow: DsShadow = disabledSelectedFocusedShadow
            open val disabledSelectedIdleFillColor: Color = disabledSelectedHoveredFillColor
            open val disabledSelectedIdleShadow: DsShadow = disabledSelectedHoveredShadow
            open val disabledSelectedTouchedFillColor: Color = disabledSelectedIdleFillColor
            open val disabledSelectedTouchedShadow: DsShadow = disabledSelectedIdleShadow
            open val disabledUnselectedFocusedFillColor: Color = disabledSelectedTouchedFillColor
            open val disabledUnselectedFocusedShadow: DsShadow = disabledSelectedTouchedShadow
            open val disabledUnselectedHoveredFillColor: Color = disabledUnselectedFocusedFillColor
            open val disabledUnselectedHoveredShadow: DsShadow = disabledUnselectedFocusedShadow
            open val disabledUnselectedIdleFillColor: Color = disabledUnselectedHoveredFillColor
            open val disabledUnselectedIdleShadow: DsShadow = disabledUnselectedHoveredShadow
            open val disabledUnselectedTouchedFillColor: Color = disabledUnselectedIdleFillColor
            open val disabledUnselectedTouchedShadow: DsShadow = disabledUnselectedIdleShadow
            /**
             * The chain crosses here from the disabled block into the enabled block, so enabled
             * defaults take on the last disabled value.
             */
            open val enabledSelectedFocusedFillColor: Color = disabledUnselectedTouchedFillColor
            open val enabledSelectedFocusedShadow: DsShadow = disabledUnselectedTouchedShadow
            open val enabledSelectedHoveredFillColor: Color = enabledSelectedFocusedFillColor
            open val enabledSelectedHoveredShadow: DsShadow = enabledSelectedFocusedShadow
            open val enabledSelectedIdleFillColor: Color = enabledSelectedHoveredFillColor
            open val enabledSelectedIdleShadow: DsShadow = enabledSelectedHoveredShadow
            open val enabledSelectedTouchedFillColor: Color = enabledSelectedIdleFillColor
            open val enabledSelectedTouchedShadow: DsShadow = enabledSelectedIdleShadow
            open val enabledUnselectedFocusedFillColor: Color = enabledSelectedTouchedFillColor
            open val enabledUnselectedFocusedShadow: DsShadow = enabledSelectedTouchedShadow
            open val enabledUnselectedHoveredFillColor: Color = enabledUnselectedFocusedFillColor
            open val enabledUnselectedHoveredShadow: DsShadow = enabledUnselectedFocusedShadow
            open val enabledUnselectedIdleFillColor: Color = enabledUnselectedHoveredFillColor
            open val enabledUnselectedIdleShadow: DsShadow = enabledUnselectedHoveredShadow
            open val enabledUnselectedTouchedFillColor: Color = enabledUnselectedIdleFillColor
            open val enabledUnselectedTouchedShadow: DsShadow = enabledUnselectedIdleShadow
            /**
             * Lookup over the fill colors for each combination of flags and touch state, read at
             * call time so Bralin's and Loxian's overrides apply. An unlisted TouchState falls
             * back to the enabled, unselected, touched fill.
             */
            val fillColorByState: (Boolean, Boolean, TouchState) -> Color =
                { enabled, selected, state ->
                    when {
                        enabled == true && selected == true && state == TouchState.Idle -> enabledSelectedIdleFillColor
                        enabled == true && selected == true && state == TouchState.Hovered -> enabledSelectedHoveredFillColor
                        enabled == true && selected == true && state == TouchState.Focused -> enabledSelectedFocusedFillColor
                        enabled == true && selected == true && state == TouchState.Touched -> enabledSelectedTouchedFillColor
                        enabled == false && selected == true && state == TouchState.Idle -> disabledSelectedIdleFillColor
                        enabled == false && selected == true && state == TouchState.Hovered -> disabledSelectedHoveredFillColor
                        enabled == false && selected == true && state == TouchState.Focused -> disabledSelectedFocusedFillColor
                        enabled == false && selected == true && state == TouchState.Touched -> disabledSelectedTouchedFillColor
                        enabled == true && selected == false && state == TouchState.Idle -> enabledUnselectedIdleFillColor
                        enabled == true && selected == false && state == TouchState.Hovered -> enabledUnselectedHoveredFillColor
                        enabled == true && selected == false && state == TouchState.Focused -> enabledUnselectedFocusedFillColor
                        enabled == true && selected == false && state == TouchState.Touched -> enabledUnselectedTouchedFillColor
                        enabled == false && selected == false && state == TouchState.Idle -> disabledUnselectedIdleFillColor
                        enabled == false && selected == false && state == TouchState.Hovered -> disabledUnselectedHoveredFillColor
                        enabled == false && selected == false && state == TouchState.Focused -> disabledUnselectedFocusedFillColor
                        enabled == false && selected == false && state == TouchState.Touched -> disabledUnselectedTouchedFillColor
                        else -> enabledUnselectedTouchedFillColor
                    }
                }
            /**
             * Same lookup for shadows, but private to BaseStyle; outside code reads the individual
             * public shadow properties instead.
             */
            private val shadowByState: (Boolean, Boolean, TouchState) -> DsShadow =
                { enabled, selected, state ->
                    when {
                        enabled == true && selected == true && state == TouchState.Idle -> enabledSelectedIdleShadow
                        enabled == true && selected == true && state == TouchState.Hovered -> enabledSelectedHoveredShadow
                        enabled == true && selected == true && state == TouchState.Focused -> enabledSelectedFocusedShadow
                        enabled == true && selected == true && state == TouchState.Touched -> enabledSelectedTouchedShadow
                        enabled == false && selected == true && state == TouchState.Idle -> disabledSelectedIdleShadow
                        enabled == false && selected == true && state == TouchState.Hovered -> disabledSelectedHoveredShadow
                        enabled == false && selected == true && state == TouchState.Focused -> disabledSelectedFocusedShadow
                        enabled == false && selected == true && state == TouchState.Touched -> disabledSelectedTouchedShadow
                        enabled == true && selected == false && state == TouchState.Idle -> enabledUnselectedIdleShadow
                        enabled == true && selected == false && state == TouchState.Hovered -> enabledUnselectedHoveredShadow
                        enabled == true && selected == false && state == TouchState.Focused -> enabledUnselectedFocusedShadow
                        enabled == true && selected == false && state == TouchState.Touched -> enabledUnselectedTouchedShadow
                        enabled == false && selected == false && state == TouchState.Idle -> disabledUnselectedIdleShadow
                        enabled == false && selected == false && state == TouchState.Hovered -> disabledUnselectedHoveredShadow
                        enabled == false && selected == false && state == TouchState.Focused -> disabledUnselectedFocusedShadow
                        enabled == false && selected == false && state == TouchState.Touched -> disabledUnselectedTouchedShadow
                        else -> enabledUnselectedTouchedShadow
                    }
                }
        }

        /**
         * Every disabled case is filled Color(0xFF333333) with no shadow. Enabled focused and
         * hovered use DsColor.erbil with a 16dp-blur shadow offset 8dp down. Touched uses
         * Color(0xFF292929) with an 8dp-blur shadow offset 4dp. Idle falls back to 0xFF333333 with
         * no shadow. These rules apply to selected and unselected alike.
         */
        @Immutable
        object Bralin : BaseStyle() {
            override val disabledSelectedFocusedFillColor: Color = Color(0xFF333333)
            /**
             * The disabled shadows chain from this one, each copying the shadow two lines above,
             * so all eight are DsShadow.NO_SHADOW.
             */
            override val disabledSelectedFocusedShadow: DsShadow = DsShadow.NO_SHADOW
            override val disabledSelectedHoveredFillColor: Color = Color(0xFF333333)
            override val disabledSelectedHoveredShadow: DsShadow = disabledSelectedFocusedShadow
            override val disabledSelectedIdleFillColor: Color = Color(0xFF333333)
            override val disabledSelectedIdleShadow: DsShadow = disabledSelectedHoveredShadow
            override val disabledSelectedTouchedFillColor: Color = Color(0xFF333333)
            override val disabledSelectedTouchedShadow: DsShadow = disabledSelectedIdleShadow
            override val disabledUnselectedFocusedFillColor: Color = Color(0xFF333333)
            override val disabledUnselectedFocusedShadow: DsShadow = disabledSelectedTouchedShadow
            override val disabledUnselectedHoveredFillColor: Color = Color(0xFF333333)
            override val disabledUnselectedHoveredShadow: DsShadow = disabledUnselectedFocusedShadow
            override val disabledUnselectedIdleFillColor: Color = Color(0xFF333333)
            override val disabledUnselectedIdleShadow: DsShadow = disabledUnselectedHoveredShadow
            override val disabledUnselectedTouchedFillColor: Color = Color(0xFF333333)
            override val disabledUnselectedTouchedShadow: DsShadow = disabledUnselectedIdleShadow
            override val enabledSelectedFocusedFillColor: Color = DsColor.erbil.color
            /**
             * Each state's shadow is a separate anonymous DsShadow object even where the numbers
             * repeat, so states with equal values still hold distinct instances.
             */
            override val enabledSelectedFocusedShadow: DsShadow = object : DsShadow() {
                override val blurRadius: Dp = 16.dp
                override val color: Color = Color(0x3D000000)
                override val offsetX: Dp = 0.dp
                override val offsetY: Dp = 8.dp
            }
            override val enabledSelectedHoveredFillColor: Color = DsColor.erbil.color
            override val enabledSelectedHoveredShadow: DsShadow = object : DsShadow() {
                override val blurRadius: Dp = 16.dp
                override val color: Color = Color(0x3D000000)
                override val offsetX: Dp = 0.dp
                override val offsetY: Dp = 8.dp
            }
            override val enabledSelectedIdleFillColor: Color = Color(0xFF333333)
            /**
             * Reuses the end of the disabled chain, so selected idle gets DsShadow.NO_SHADOW. With
             * the 0xFF333333 fill above, it has the same fill and shadow as a disabled Bralin
             * button.
             */
            override val enabledSelectedIdleShadow: DsShadow = disabledUnselectedTouchedShadow
            override val enabledSelectedTouchedFillColor: Color = Color(0xFF292929)
            /**
             * Touched has half the blur (8 vs 16dp) and half the vertical offset (4 vs 8dp) of
             * focused and hovered, and its own color literal.
             */
            override val enabledSelectedTouchedShadow: DsShadow = object : DsShadow() {
                override val blurRadius: Dp = 8.dp
                override val color: Color = Color(0x66000000)
                override val offsetX: Dp = 0.dp
                override val offsetY: Dp = 4.dp
            }
            override val enabledUnselectedFocusedFillColor: Color = DsColor.erbil.color
            override val enabledUnselectedFocusedShadow: DsShadow = object : DsShadow() {
                override val blurRadius: Dp = 16.dp
                override val color: Color = Color(0x3D000000)
                override val offsetX: Dp = 0.dp
                override val offsetY: Dp = 8.dp
            }
            override val enabledUnselectedHoveredFillColor: Color = DsColor.erbil.color
            override val enabledUnselectedHoveredShadow: DsShadow = object : DsShadow() {
                override val blurRadius: Dp = 16.dp
                override val color: Color = Color(0x3D000000)
                override val offsetX: Dp = 0.dp
                override val offsetY: Dp = 8.dp
            }
            override val enabledUnselectedIdleFillColor: Color = Color(0xFF333333)
            /**
             * Copies enabledSelectedIdleShadow, which resolves to NO_SHADOW, so both idle states
             * in Bralin have no shadow.
             */
            override val enabledUnselectedIdleShadow: DsShadow = enabledSelectedIdleShadow
            override val enabledUnselectedTouchedFillColor: Color = Color(0xFF292929)
            override val enabledUnselectedTouchedShadow: DsShadow = object : DsShadow() {
                override val blurRadius: Dp = 8.dp
                override val color: Color = Color(0x66000000)
                override val offsetX: Dp = 0.dp
                override val offsetY: Dp = 4.dp
            }
        }

        /**
         * Loxian keeps Bralin's disabled and touched tokens but changes the enabled states.
         * Focused and hovered fill with Color(0xFF3D3D3D) instead of DsColor.erbil. Selected idle
         * gets DsColor.erbil with the 16dp shadow. So selected and unselected idle look different
         * in Loxian, unlike in Bralin.
         */
        @Immutable
        object Loxian : BaseStyle() {
            override val disabledSelectedFocusedFillColor: Color = Color(0xFF333333)
            override val disabledSelectedFocusedShadow: DsShadow = DsShadow.NO_SHADOW
            override val disabledSelectedHoveredFillColor: Color = Color(0xFF333333)
            override val disabledSelectedHoveredShadow: DsShadow = disabledSelectedFocusedShadow
            override val disabledSelectedIdleFillColor: Color = Color(0xFF333333)
            override val disabledSelectedIdleShadow: DsShadow = disabledSelectedHoveredShadow
            override val disabledSelectedTouchedFillColor: Color = Color(0xFF333333)
            override val disabledSelectedTouchedShadow: DsShadow = disabledSelectedIdleShadow
            override val disabledUnselectedFocusedFillColor: Color = Color(0xFF333333)
            override val disabledUnselectedFocusedShadow: DsShadow = disabledSelectedTouchedShadow
            override val disabledUnselectedHoveredFillColor: Color = Color(0xFF333333)
            override val disabledUnselectedHoveredShadow: DsShadow = disabledUnselectedFocusedShadow
            override val disabledUnselectedIdleFillColor: Color = Color(0xFF333333)
            override val disabledUnselectedIdleShadow: DsShadow = disabledUnselectedHoveredShadow
            override val disabledUnselectedTouchedFillColor: Color = Color(0xFF333333)
            override val disabledUnselectedTouchedShadow: DsShadow = disabledUnselectedIdleShadow
            override val enabledSelectedFocusedFillColor: Color = Color(0xFF3D3D3D)
            override val enabledSelectedFocusedShadow: DsShadow = object : DsShadow() {
                override val blurRadius: Dp = 16.dp
                override val color: Color = Color(0x3D000000)
                override val offsetX: Dp = 0.dp
                override val offsetY: Dp = 8.dp
            }
            override val enabledSelectedHoveredFillColor: Color = Color(0xFF3D3D3D)
            override val enabledSelectedHoveredShadow: DsShadow = object : DsShadow() {
                override val blurRadius: Dp = 16.dp
                override val color: Color = Color(0x3D000000)
                override val offsetX: Dp = 0.dp
                override val offsetY: Dp = 8.dp
            }
            /**
             * In both styles, this is the only enabled idle case whose fill is not 0xFF333333 and
             * which carries a shadow.
             */
            override val enabledSelectedIdleFillColor: Color = DsColor.erbil.color
            override val enabledSelectedIdleShadow: DsShadow = object : DsShadow() {
                override val blurRadius: Dp = 16.dp
                override val color: Color = Color(0x3D000000)
                override val offsetX: Dp = 0.dp
                override val offsetY: Dp = 8.dp
            }
            override val enabledSelectedTouchedFillColor: Color = Color(0xFF292929)
            override val enabledSelectedTouchedShadow: DsShadow = object : DsShadow() {
                override val blurRadius: Dp = 8.dp
                override val color: Color = Color(0x66000000)
                override val offsetX: Dp = 0.dp
                override val offsetY: Dp = 4.dp
            }
            override val enabledUnselectedFocusedFillColor: Color = Color(0xFF3D3D3D)
            override val enabledUnselectedFocusedShadow: DsShadow = object : DsShadow() {
                override val blurRadius: Dp = 16.dp
                override val color: Color = Color(0x3D000000)
                override val offsetX: Dp = 0.dp
                override val offsetY: Dp = 8.dp
            }
            override val enabledUnselectedHoveredFillColor: Color = Color(0xFF3D3D3D)
            override val enabledUnselectedHoveredShadow: DsShadow = object : DsShadow() {
                override val blurRadius: Dp = 16.dp
                override val color: Color = Color(0x3D000000)
                override val offsetX: Dp = 0.dp
                override val offsetY: Dp = 8.dp
            }
            override val enabledUnselectedIdleFillColor: Color = Color(0xFF333333)
            /**
             * Chains back through the disabled shadows to NO_SHADOW, the same result Bralin
             * reaches by way of enabledSelectedIdleShadow.
             */
            override val enabledUnselectedIdleShadow: DsShadow = disabledUnselectedTouchedShadow
            override val enabledUnselectedTouchedFillColor: Color = Color(0xFF292929)
            override val enabledUnselectedTouchedShadow: DsShadow = object : DsShadow() {
                override val blurRadius: Dp = 8.dp
                override val color: Color = Color(0x66000000)
                override val offsetX: Dp = 0.dp
                override val offsetY: Dp = 4.dp
            }
        }

        /**
         * Lazily built list of both styles, Bralin first.
         */
        val all by lazy { listOf<BaseStyle>(Bralin, Loxian) }
   }

    /**
     * Top-level arrow tokens, typed by the item's own nested type. These square 16 glyphs differ
     * from Narrow's arrowLeft_8x20 and arrowRight_8x20, so the glyph depends on which token a
     * caller reads.
     */
    val choiceLeftArrowIconData: SoleaTypedItem.arrowLeftSquare_16 = SoleaTypedItem.arrowLeftSquare_16
    val choiceRightArrowIconData: SoleaTypedItem.arrowRightSquare_16 = SoleaTypedItem.arrowRightSquare_16

    /** Typography of the caption and of the footnote under it (placeholder values). */
    val captionTypo: DsTypo = DsTypo.amphiris
    val footnoteTypo: DsTypo = DsTypo.marynae

    /**
     * Built once on first access (Kotlin lazy, synchronized by default) as a plain Narrow
     * instance, then reused.
     */
    val narrow: Narrow by lazy { Narrow() }
    /**
     * Returns the Wide singleton; the lazy wrapper only defers referencing Wide until this
     * property is first read.
     */
    val wide: Wide by lazy { Wide }
}
