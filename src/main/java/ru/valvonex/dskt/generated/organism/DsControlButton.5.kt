package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaInteractionState

@Immutable
object DsControlButton {

    @Immutable
    class Size {

        @Immutable
        object Yasu : BaseSize() {
            override val padX: Dp get() = 10.dp
            /**
             * Tied to padX, so both paddings are 10.dp and editing padX moves both.
             */
            override val padY: Dp get() = padX

            override val rounding: Dp get() = 20.dp
            /**
             * Follows captionHeight, so icon and caption share the 20.dp line height.
             */
            override val iconSize: Dp get() = captionHeight
            override val iconGravityY: String get() = "center"
            /**
             * This is a getter, so the reference to bgPictureHeight, declared below, is read at
             * call time rather than during object initialization. Height works out to 40.dp, which
             * is padY 10 + captionHeight 20 + padY 10.
             */
            override val height: Dp get() = bgPictureHeight

            override val bgPictureWidth: Dp get() = 80.dp
            override val bgPictureHeight: Dp get() = 40.dp

            //тексты
            override val captionTypo: DsTypo get() = DsTypo.amphiris
            override val captionGravityY: String get() = "center"
            override val captionHeight: Dp get() = 20.dp
            /**
             * Caption is limited to one line, which matches the single 20.dp captionHeight inside
             * the 40.dp height.
             */
            override val captionLineCount: Int get() = 1
            override val captionOffsetLeftWhenHasIcon: Dp get() = 8.dp
            override val captionOffsetLeftWhenNoIcon: Dp get() = 0.dp

            override val statusIconSize: Dp get() = 16.dp
            /**
             * Shares the caption's with-icon offset, 8.dp, so status icon and caption stay aligned
             * when that value changes.
             */
            override val statusIconOffsetLeft: Dp get() = captionOffsetLeftWhenHasIcon

            override val superscriptHeight: Dp get() = 12.dp
            override val superscriptOffsetLeft: Dp get() = 4.dp
            /**
             * The override narrows the type to Kisa, so callers holding this object get the
             * concrete size without a cast.
             */
            override val superscriptSizeData: DsSuperscript.Size.Kisa get() = DsSuperscript.Size.Kisa

            override val colorBadgeOffsetX: Dp get() = captionOffsetLeftWhenNoIcon
            /**
             * Chained through colorBadgeOffsetX, which itself is captionOffsetLeftWhenNoIcon, so
             * both are 0.dp. Usagi instead reads captionOffsetLeftWhenNoIcon directly, so there Y
             * does not follow X.
             */
            override val colorBadgeOffsetY: Dp get() = colorBadgeOffsetX
        }


        @Immutable
        object Usagi : BaseSize() {
            override val padX: Dp get() = 0.dp
            override val padY: Dp get() = 0.dp

            /**
             * Follows padY (0.dp), giving square corners; any padY change also rounds the corners.
             */
            override val rounding: Dp get() = padY
            /**
             * Equals height, 40.dp, so with zero padding the icon fills the full button height.
             */
            override val iconSize: Dp get() = height
            override val iconGravityY: String get() = "center"
            override val height: Dp get() = bgPictureHeight

            override val bgPictureWidth: Dp get() = 80.dp
            override val bgPictureHeight: Dp get() = 40.dp

            //тексты
            override val captionTypo: DsTypo get() = DsTypo.amphiris
            override val captionGravityY: String get() = "center"
            override val captionHeight: Dp get() = 20.dp
            override val captionLineCount: Int get() = 1
            override val captionOffsetLeftWhenHasIcon:Dp get() = 8.dp
            override val captionOffsetLeftWhenNoIcon: Dp get() = 0.dp

            override val statusIconSize: Dp get() = 16.dp
            override val statusIconOffsetLeft: Dp get() = captionOffsetLeftWhenHasIcon

            override val superscriptHeight: Dp get() = 12.dp
            override val superscriptOffsetLeft: Dp get() = 4.dp
            override val superscriptSizeData: DsSuperscript.Size.Kisa get() = DsSuperscript.Size.Kisa

            override val colorBadgeOffsetX: Dp get() = captionOffsetLeftWhenNoIcon
            /**
             * Reads captionOffsetLeftWhenNoIcon directly rather than colorBadgeOffsetX, so an edit
             * to X alone leaves Y at 0.dp.
             */
            override val colorBadgeOffsetY: Dp get() = captionOffsetLeftWhenNoIcon

        }

    }

    @Immutable
    object Style {
        /**
         * Each per-state group holds 16 entries: enabled/disabled × unselected/selected ×
         * idle/hovered/focused/touched. Gradient groups have only 8 because they have no
         * enabled/disabled axis. Icon, superscript and status-icon keys are nullable, so callers
         * must handle null.
         */
        @Immutable
        open class BaseStyle(

            val enabledUnselectedIdleFillColor: Long,
            val enabledUnselectedHoveredFillColor: Long,
            val enabledUnselectedFocusedFillColor: Long,
            val enabledUnselectedTouchedFillColor: Long,
            val enabledSelectedIdleFillColor: Long,
            val enabledSelectedHoveredFillColor: Long,
            val enabledSelectedFocusedFillColor: Long,
            val enabledSelectedTouchedFillColor: Long,
            val disabledUnselectedIdleFillColor: Long,
            val disabledUnselectedHoveredFillColor: Long,
            val disabledUnselectedFocusedFillColor: Long,
            val disabledUnselectedTouchedFillColor: Long,
            val disabledSelectedIdleFillColor: Long,
            val disabledSelectedHoveredFillColor: Long,
            val disabledSelectedFocusedFillColor: Long,
            val disabledSelectedTouchedFillColor: Long,

            val unselectedIdleFillGradient: DsGradient,
            val unselectedHoveredFillGradient: DsGradient,
            val unselectedFocusedFillGradient: DsGradient,
            val unselectedTouchedFillGradient: DsGradient,
            val selectedIdleFillGradient: DsGradient,
            val selectedHoveredFillGradient: DsGradient,
            val selectedFocusedFillGradient: DsGradient,
            val selectedTouchedFillGradient: DsGradient,

            val unselectedIdleBgPictureOverlayGradient: DsGradient,
            val unselectedHoveredBgPictureOverlayGradient: DsGradient,
            val unselectedFocusedBgPictureOverlayGradient: DsGradient,
            val unselectedTouchedBgPictureOverlayGradient: DsGradient,
            val selectedIdleBgPictureOverlayGradient: DsGradient,
            val selectedHoveredBgPictureOverlayGradient: DsGradient,
            val selectedFocusedBgPictureOverlayGradient: DsGradient,
            val selectedTouchedBgPictureOverlayGradient: DsGradient,

            val enabledUnselectedIdleCaptionTextColor: Long,
            val enabledUnselectedHoveredCaptionTextColor: Long,
            val enabledUnselectedFocusedCaptionTextColor: Long,
            val enabledUnselectedTouchedCaptionTextColor: Long,
            val enabledSelectedIdleCaptionTextColor: Long,
            val enabledSelectedHoveredCaptionTextColor: Long,
            val enabledSelectedFocusedCaptionTextColor: Long,
            val enabledSelectedTouchedCaptionTextColor: Long,
            val disabledUnselectedIdleCaptionTextColor: Long,
            val disabledUnselectedHoveredCaptionTextColor: Long,
            val disabledUnselectedFocusedCaptionTextColor: Long,
            val disabledUnselectedTouchedCaptionTextColor: Long,
            val disabledSelectedIdleCaptionTextColor: Long,
            val disabledSelectedHoveredCaptionTextColor: Long,
            val disabledSelectedFocusedCaptionTextColor: Long,
            val disabledSelectedTouchedCaptionTextColor: Long,


            val enabledUnselectedIdleIconColorKey: SoleaColors?,
            val enabledUnselectedHoveredIconColorKey: SoleaColors?,
            val enabledUnselectedFocusedIconColorKey: SoleaColors?,
            val enabledUnselectedTouchedIconColorKey: SoleaColors?,
            val enabledSelectedIdleIconColorKey: SoleaColors?,
            val enabledSelectedHoveredIconColorKey: SoleaColors?,
            val enabledSelectedFocusedIconColorKey: SoleaColors?,
            val enabledSelectedTouchedIconColorKey: SoleaColors?,
            val disabledUnselectedIdleIconColorKey: SoleaColors?,
            val disabledUnselectedHoveredIconColorKey: SoleaColors?,
            val disabledUnselectedFocusedIconColorKey: SoleaColors?,
            val disabledUnselectedTouchedIconColorKey: SoleaColors?,
            val disabledSelectedIdleIconColorKey: SoleaColors?,
            val disabledSelectedHoveredIconColorKey: SoleaColors?,
            val disabledSelectedFocusedIconColorKey: SoleaColors?,
            val disabledSelectedTouchedIconColorKey: SoleaColors?,

            val enabledUnselectedIdleSuperscriptStyleKey: String?,
            val enabledUnselectedHoveredSuperscriptStyleKey: String?,
            val enabledUnselectedFocusedSuperscriptStyleKey: String?,
            val enabledUnselectedTouchedSuperscriptStyleKey: String?,
            val enabledSelectedIdleSuperscriptStyleKey: String?,
            val enabledSelectedHoveredSuperscriptStyleKey: String?,
            val enabledSelectedFocusedSuperscriptStyleKey: String?,
            val enabledSelectedTouchedSuperscriptStyleKey: String?,
            val disabledUnselectedIdleSuperscriptStyleKey: String?,
            val disabledUnselectedHoveredSuperscriptStyleKey: String?,
            val disabledUnselectedFocusedSuperscriptStyleKey: String?,
            val disabledUnselectedTouchedSuperscriptStyleKey: String?,
            val disabledSelectedIdleSuperscriptStyleKey: String?,
            val disabledSelectedHoveredSuperscriptStyleKey: String?,
            val disabledSelectedFocusedSuperscriptStyleKey: String?,
            val disabledSelectedTouchedSuperscriptStyleKey: String?,

            val enabledUnselectedIdleStatusIconColorKey: SoleaColors?,
            val enabledUnselectedHoveredStatusIconColorKey: SoleaColors?,
            val enabledUnselectedFocusedStatusIconColorKey: SoleaColors?,
            val enabledUnselectedTouchedStatusIconColorKey: SoleaColors?,
            val enabledSelectedIdleStatusIconColorKey: SoleaColors?,
            val enabledSelectedHoveredStatusIconColorKey: SoleaColors?,
            val enabledSelectedFocusedStatusIconColorKey: SoleaColors?,
            val enabledSelectedTouchedStatusIconColorKey: SoleaColors?,
            val disabledUnselectedIdleStatusIconColorKey: SoleaColors?,
            val disabledUnselectedHoveredStatusIconColorKey: SoleaColors?,
            val disabledUnselectedFocusedStatusIconColorKey: SoleaColors?,
            val disabledUnselectedTouchedStatusIconColorKey: SoleaColors?,
            val disabledSelectedIdleStatusIconColorKey: SoleaColors?,
            val disabledSelectedHoveredStatusIconColorKey: SoleaColors?,
            val disabledSelectedFocusedStatusIconColorKey: SoleaColors?,
            val disabledSelectedTouchedStatusIconColorKey: SoleaColors?,

            val fillGradientByState: (
                isSelected: Boolean,
                mutableState: MutableState<SoleaInteractionState>
            ) -> DsGradient?,
            val fillColorByState: (
                isEnabled: Boolean,
                isSelected: Boolean,
                mutableState: MutableState<SoleaInteractionState>
            ) -> Long,

            val iconColorKeyByState: (
                isEnabled: Boolean,
                isSelected: Boolean,
                mutableState: MutableState<SoleaInteractionState>
            ) -> SoleaColors?,

            val captionTextColorByState: (
                isEnabled: Boolean,
                isSelected: Boolean,
                mutableState: MutableState<SoleaInteractionState>
            ) -> Long,

            val superscriptStyleDataByState: (
                isEnabled: Boolean,
                isSelected: Boolean,
                mutableState: MutableState<SoleaInteractionState>
            ) -> String?,

            val statusIconColorKeyByState: (
                isEnabled: Boolean,
                isSelected: Boolean,
                mutableState: MutableState<SoleaInteractionState>
            ) -> SoleaColors?,

            val iconOpacityByState: (isEnabled: Boolean, isSelected: Boolean) -> Float,
            val bgPictureOpacityByState: (isEnabled: Boolean, isSelected: Boolean) -> Float,
            val bgPictureOverlayGradientByState: (
                isSelected: Boolean,
                mutableState: MutableState<SoleaInteractionState>
            ) -> DsGradient?,

            val statusIconOpacityByState: (
                isEnabled: Boolean,
                isSelected: Boolean,
                mutableState: MutableState<SoleaInteractionState>
            ) -> Float,

            val colorBadgeOpacityByState: (
                isEnabled: Boolean,
                isSelected: Boolean,
                mutableState: MutableState<SoleaInteractionState>
            ) -> Float,
        )

        @JvmStatic
        val all by lazy { StyleAll().also { if (LinkedPalette.current != Solea.Palette) it.applyPalette() } }
    }
}
