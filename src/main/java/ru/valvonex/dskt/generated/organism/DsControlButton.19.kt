package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.generated.solea.SoleaColors

@Immutable
data object DsControlButton {
    @Immutable
    object Style {
        @Immutable
        object Screech : BaseStyle() {

    /**
     * Fill colours are converted from the palette entry to a fixed Color when this object is
     * initialised, while the *ColorKey properties below keep the SoleaColors entry itself and
     * leave its resolution to whoever reads them. Every fill state here resolves to the same
     * basePrimaryBackground, so selection, enablement and interaction never change the fill.
     */
    override val enabledSelectedIdleFillColor: Color = Color(SoleaColors.basePrimaryBackground.value.toLong())

    override val enabledSelectedHoveredFillColor: Color = Color(SoleaColors.basePrimaryBackground.value.toLong())

    override val enabledSelectedFocusedFillColor: Color = Color(SoleaColors.basePrimaryBackground.value.toLong())

    override val enabledSelectedTouchedFillColor: Color = Color(SoleaColors.basePrimaryBackground.value.toLong())

    override val disabledSelectedIdleFillColor: Color = Color(SoleaColors.basePrimaryBackground.value.toLong())

    override val disabledSelectedHoveredFillColor: Color = Color(SoleaColors.basePrimaryBackground.value.toLong())

    override val disabledSelectedFocusedFillColor: Color = Color(SoleaColors.basePrimaryBackground.value.toLong())

    override val disabledSelectedTouchedFillColor: Color = Color(SoleaColors.basePrimaryBackground.value.toLong())

    override val enabledUnselectedIdleFillColor: Color = Color(SoleaColors.basePrimaryBackground.value.toLong())

    override val enabledUnselectedHoveredFillColor: Color = Color(SoleaColors.basePrimaryBackground.value.toLong())

    override val enabledUnselectedFocusedFillColor: Color = Color(SoleaColors.basePrimaryBackground.value.toLong())

    override val disabledUnselectedIdleFillColor: Color = Color(SoleaColors.basePrimaryBackground.value.toLong())

    override val disabledUnselectedHoveredFillColor: Color = Color(SoleaColors.basePrimaryBackground.value.toLong())

    override val disabledUnselectedFocusedFillColor: Color = Color(SoleaColors.basePrimaryBackground.value.toLong())

    override val disabledUnselectedTouchedFillColor: Color = Color(SoleaColors.basePrimaryBackground.value.toLong())

    /**
     * Each attribute is listed per combination of enabled/disabled, selected/unselected and
     * idle/hovered/focused/touched, which makes sixteen entries. States that share a value still
     * get their own entry.
     */
    override val enabledSelectedIdleIconColorKey: SoleaColors = SoleaColors.onPrimaryGraphicsActionDefault

    override val enabledSelectedHoveredIconColorKey: SoleaColors = SoleaColors.onPrimaryGraphicsActionDefault

    override val enabledSelectedFocusedIconColorKey: SoleaColors = SoleaColors.onPrimaryGraphicsActionDefault

    override val enabledSelectedTouchedIconColorKey: SoleaColors = SoleaColors.onPrimaryGraphicsActionDefault

    /**
     * When disabled, the icon colour depends on selection. Selected uses onPrimaryControlSelected
     * and unselected uses onSecondaryControlShowMoreOnly, while enabled states share one key
     * whatever the selection.
     */
    override val disabledSelectedIdleIconColorKey: SoleaColors = SoleaColors.onPrimaryControlSelected

    override val disabledSelectedHoveredIconColorKey: SoleaColors = SoleaColors.onPrimaryControlSelected

    override val disabledSelectedFocusedIconColorKey: SoleaColors = SoleaColors.onPrimaryControlSelected

    override val disabledSelectedTouchedIconColorKey: SoleaColors = SoleaColors.onPrimaryControlSelected

    override val enabledUnselectedIdleIconColorKey: SoleaColors = SoleaColors.onPrimaryGraphicsActionDefault

    override val enabledUnselectedHoveredIconColorKey: SoleaColors = SoleaColors.onPrimaryGraphicsActionDefault

    override val enabledUnselectedFocusedIconColorKey: SoleaColors = SoleaColors.onPrimaryGraphicsActionDefault

    override val enabledUnselectedTouchedIconColorKey: SoleaColors = SoleaColors.onPrimaryGraphicsActionDefault

    override val disabledUnselectedIdleIconColorKey: SoleaColors = SoleaColors.onSecondaryControlShowMoreOnly

    override val disabledUnselectedHoveredIconColorKey: SoleaColors = SoleaColors.onSecondaryControlShowMoreOnly

    override val disabledUnselectedFocusedIconColorKey: SoleaColors = SoleaColors.onSecondaryControlShowMoreOnly

    override val disabledUnselectedTouchedIconColorKey: SoleaColors = SoleaColors.onSecondaryControlShowMoreOnly

    override val enabledSelectedIdleStatusIconColorKey: SoleaColors = SoleaColors.graphicsNonInteractive

    override val enabledSelectedHoveredStatusIconColorKey: SoleaColors = SoleaColors.graphicsNonInteractive

    override val enabledSelectedFocusedStatusIconColorKey: SoleaColors = SoleaColors.graphicsNonInteractive

    override val enabledSelectedTouchedStatusIconColorKey: SoleaColors = SoleaColors.graphicsNonInteractive

    override val disabledSelectedIdleStatusIconColorKey: SoleaColors = SoleaColors.graphicsNonInteractive

    override val disabledSelectedHoveredStatusIconColorKey: SoleaColors = SoleaColors.graphicsNonInteractive

    override val disabledSelectedFocusedStatusIconColorKey: SoleaColors = SoleaColors.graphicsNonInteractive

    override val disabledSelectedTouchedStatusIconColorKey: SoleaColors = SoleaColors.graphicsNonInteractive

    override val enabledUnselectedIdleStatusIconColorKey: SoleaColors = SoleaColors.graphicsNonInteractive

    override val enabledUnselectedHoveredStatusIconColorKey: SoleaColors = SoleaColors.graphicsNonInteractive

    override val enabledUnselectedFocusedStatusIconColorKey: SoleaColors = SoleaColors.graphicsNonInteractive

    override val enabledUnselectedTouchedStatusIconColorKey: SoleaColors = SoleaColors.graphicsNonInteractive

    /**
     * Only the disabled-and-unselected combination switches to the reversed non-interactive
     * colour. The caption text colours make the same split, so change both groups together to keep
     * the icon and caption matching.
     */
    override val disabledUnselectedIdleStatusIconColorKey: SoleaColors = SoleaColors.graphicsReversedNonInteractive

    override val disabledUnselectedHoveredStatusIconColorKey: SoleaColors = SoleaColors.graphicsReversedNonInteractive

    override val disabledUnselectedFocusedStatusIconColorKey: SoleaColors = SoleaColors.graphicsReversedNonInteractive

    override val disabledUnselectedTouchedStatusIconColorKey: SoleaColors = SoleaColors.graphicsReversedNonInteractive

    override val enabledSelectedIdleCaptionTextColor: Color = Color(SoleaColors.graphicsNonInteractive.value.toLong())

    override val enabledSelectedHoveredCaptionTextColor: Color = Color(SoleaColors.graphicsNonInteractive.value.toLong())

    override val enabledSelectedFocusedCaptionTextColor: Color = Color(SoleaColors.graphicsNonInteractive.value.toLong())

    override val enabledSelectedTouchedCaptionTextColor: Color = Color(SoleaColors.graphicsNonInteractive.value.toLong())

    override val disabledSelectedIdleCaptionTextColor: Color = Color(SoleaColors.graphicsNonInteractive.value.toLong())

    override val disabledSelectedHoveredCaptionTextColor: Color = Color(SoleaColors.graphicsNonInteractive.value.toLong())

    override val disabledSelectedFocusedCaptionTextColor: Color = Color(SoleaColors.graphicsNonInteractive.value.toLong())

    override val disabledSelectedTouchedCaptionTextColor: Color = Color(SoleaColors.graphicsNonInteractive.value.toLong())

    override val enabledUnselectedIdleCaptionTextColor: Color = Color(SoleaColors.graphicsNonInteractive.value.toLong())

    override val enabledUnselectedHoveredCaptionTextColor: Color = Color(SoleaColors.graphicsNonInteractive.value.toLong())

    override val enabledUnselectedFocusedCaptionTextColor: Color = Color(SoleaColors.graphicsNonInteractive.value.toLong())

    /**
     * These disabled-unselected captions take the reversed colour, matching the status icon keys
     * of the same states.
     */
    override val disabledUnselectedIdleCaptionTextColor: Color = Color(SoleaColors.graphicsReversedNonInteractive.value.toLong())

    override val disabledUnselectedHoveredCaptionTextColor: Color = Color(SoleaColors.graphicsReversedNonInteractive.value.toLong())

    override val disabledUnselectedFocusedCaptionTextColor: Color = Color(SoleaColors.graphicsReversedNonInteractive.value.toLong())

    override val disabledUnselectedTouchedCaptionTextColor: Color = Color(SoleaColors.graphicsReversedNonInteractive.value.toLong())

    override val enabledUnselectedTouchedStatusIconOpacity: Float = 1f

    override val enabledUnselectedHoveredStatusIconOpacity: Float = 1f

    override val enabledUnselectedFocusedStatusIconOpacity: Float = 1f

    override val enabledUnselectedIdleStatusIconOpacity: Float = 1f

    override val enabledSelectedTouchedStatusIconOpacity: Float = 1f

    override val enabledSelectedHoveredStatusIconOpacity: Float = 1f

    override val enabledSelectedFocusedStatusIconOpacity: Float = 1f

    override val enabledSelectedIdleStatusIconOpacity: Float = 1f

    /**
     * The disabled-selected status icon uses the same 0.38f as disabledOpacity below. Enabled
     * states stay at 1f, so a fully opaque icon keeps 38% of its alpha only when disabled.
     */
    override val disabledSelectedTouchedStatusIconOpacity: Float = 0.38f

    override val disabledSelectedHoveredStatusIconOpacity: Float = 0.38f

    override val disabledSelectedFocusedStatusIconOpacity: Float = 0.38f

    override val disabledSelectedIdleStatusIconOpacity: Float = 0.38f

    /**
     * Every colour badge opacity set here is 1f, so badges do not fade with selection or
     * interaction.
     */
    override val enabledSelectedIdleColorBadgeOpacity: Float = 1f

    override val enabledSelectedHoveredColorBadgeOpacity: Float = 1f

    override val enabledSelectedFocusedColorBadgeOpacity: Float = 1f

    override val enabledSelectedTouchedColorBadgeOpacity: Float = 1f

    override val enabledUnselectedIdleColorBadgeOpacity: Float = 1f

    override val enabledUnselectedHoveredColorBadgeOpacity: Float = 1f

    override val enabledUnselectedFocusedColorBadgeOpacity: Float = 1f

    /**
     * Superscript styles are String keys into ScreechTypography rather than text styles. Enabled
     * states all use the strong small-superscript style, and the disabled states below use the
     * regular small style, whatever the selection or interaction.
     */
    override val enabledUnselectedTouchedSuperscriptStyleKey: String = ScreechTypography.typographyStyleTypographyTextSmallsupStrong

    override val enabledUnselectedHoveredSuperscriptStyleKey: String = ScreechTypography.typographyStyleTypographyTextSmallsupStrong

    override val enabledUnselectedFocusedSuperscriptStyleKey: String = ScreechTypography.typographyStyleTypographyTextSmallsupStrong

    override val enabledUnselectedIdleSuperscriptStyleKey: String = ScreechTypography.typographyStyleTypographyTextSmallsupStrong

    override val enabledSelectedTouchedSuperscriptStyleKey: String = ScreechTypography.typographyStyleTypographyTextSmallsupStrong

    override val enabledSelectedHoveredSuperscriptStyleKey: String = ScreechTypography.typographyStyleTypographyTextSmallsupStrong

    override val enabledSelectedFocusedSuperscriptStyleKey: String = ScreechTypography.typographyStyleTypographyTextSmallsupStrong

    override val enabledSelectedIdleSuperscriptStyleKey: String = ScreechTypography.typographyStyleTypographyTextSmallsupStrong

    override val disabledUnselectedTouchedSuperscriptStyleKey: String = ScreechTypography.typographyStyleTypographyTextTextsmallregular

    override val disabledUnselectedHoveredSuperscriptStyleKey: String = ScreechTypography.typographyStyleTypographyTextTextsmallregular

    override val disabledUnselectedFocusedSuperscriptStyleKey: String = ScreechTypography.typographyStyleTypographyTextTextsmallregular

    override val disabledUnselectedIdleSuperscriptStyleKey: String = ScreechTypography.typographyStyleTypographyTextTextsmallregular

    override val disabledSelectedTouchedSuperscriptStyleKey: String = ScreechTypography.typographyStyleTypographyTextTextsmallregular

    override val disabledSelectedHoveredSuperscriptStyleKey: String = ScreechTypography.typographyStyleTypographyTextTextsmallregular

    override val disabledSelectedFocusedSuperscriptStyleKey: String = ScreechTypography.typographyStyleTypographyTextTextsmallregular

    override val disabledSelectedIdleSuperscriptStyleKey: String = ScreechTypography.typographyStyleTypographyTextTextsmallregular

    /**
     * These two values hold the overall opacity. Enabled is fully opaque, and disabled is 0.38f,
     * the same factor the disabled-selected status icon opacities use.
     */
    override val enabledOpacity: Float = 1f

    override val disabledOpacity: Float = 0.38f
        }
    }
}
