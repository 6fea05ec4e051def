package ru.valvonex.dskt.generated.group

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsContextButton

/**
 * The private constructor means this class is never instantiated. It only groups the Narrow token
 * set and the Status registry.
 */
@Immutable
public class DsBroadPosterBlock private constructor() {
  @Immutable
  public open class Narrow(
    public open val focusedOutlineColor: Color,
    public open val hoveredOutlineColor: Color,
    public open val idleOutlineColor: Color,
    public open val touchedOutlineColor: Color,
    public open val outlineOffset: Dp,
    public open val outlineThickness: Dp,
    public open val outlineRounding: Dp,
    public open val focusedIconOpacity: Float,
    public open val hoveredIconOpacity: Float,
    public open val idleIconOpacity: Float,
    public open val touchedIconOpacity: Float,
    public open val idleTransitionDuration: Int,
    public open val focusedTransitionDuration: Int,
    public open val hoveredTransitionDuration: Int,
    public open val touchedTransitionDuration: Int,
    public open val idleScaleRatio: Float,
    public open val focusedScaleRatio: Float,
    public open val hoveredScaleRatio: Float,
    public open val touchedScaleRatio: Float,
    public open val idlePosterScaleRatio: Float,
    public open val focusedPosterScaleRatio: Float,
    public open val hoveredPosterScaleRatio: Float,
    public open val touchedPosterScaleRatio: Float,
    public open val titleTypo: DsTypo,
    public open val auxCaptionTypo: DsTypo,
    public open val detailsTypo: DsTypo,
    public open val auxInfoTypo: DsTypo,
    public open val footerTypo: DsTypo,
    public open val extraTypo: DsTypo,
    public open val auxInfoLineCountMax: Int,
    public open val detailsLineCountMax: Int,
    public open val extraLineCountMax: Int,
    public open val footerLineCountMax: Int,
    public open val auxCaptionOffsetTop: Dp,
    public open val auxInfoOffsetTop: Dp,
    public open val extraOffsetTop: Dp,
    public open val availableFocusedAuxCaptionTextColor: Color,
    public open val availableHoveredAuxCaptionTextColor: Color,
    public open val availableIdleAuxCaptionTextColor: Color,
    public open val availableTouchedAuxCaptionTextColor: Color,
    public open val availableFocusedAuxInfoTextColor: Color,
    public open val availableHoveredAuxInfoTextColor: Color,
    public open val availableIdleAuxInfoTextColor: Color,
    public open val availableTouchedAuxInfoTextColor: Color,
    public open val availableFocusedDetailsTextColor: Color,
    public open val availableHoveredDetailsTextColor: Color,
    public open val availableIdleDetailsTextColor: Color,
    public open val availableTouchedDetailsTextColor: Color,
    public open val availableFocusedExtraTextColor: Color,
    public open val availableHoveredExtraTextColor: Color,
    public open val availableIdleExtraTextColor: Color,
    public open val availableTouchedExtraTextColor: Color,
    public open val upcomingFocusedAuxCaptionTextColor: Color,
    public open val upcomingHoveredAuxCaptionTextColor: Color,
    public open val upcomingIdleAuxCaptionTextColor: Color,
    public open val upcomingTouchedAuxCaptionTextColor: Color,
    public open val upcomingFocusedAuxInfoTextColor: Color,
    public open val upcomingHoveredAuxInfoTextColor: Color,
    public open val upcomingIdleAuxInfoTextColor: Color,
    public open val upcomingTouchedAuxInfoTextColor: Color,
    public open val upcomingFocusedDetailsTextColor: Color,
    public open val upcomingHoveredDetailsTextColor: Color,
    public open val upcomingIdleDetailsTextColor: Color,
    public open val upcomingTouchedDetailsTextColor: Color,
    public open val upcomingFocusedExtraTextColor: Color,
    public open val upcomingHoveredExtraTextColor: Color,
    public open val upcomingIdleExtraTextColor: Color,
    public open val upcomingTouchedExtraTextColor: Color,
    public open val lockedFocusedAuxCaptionTextColor: Color,
    public open val lockedHoveredAuxCaptionTextColor: Color,
    public open val lockedIdleAuxCaptionTextColor: Color,
    public open val lockedTouchedAuxCaptionTextColor: Color,
    public open val lockedFocusedAuxInfoTextColor: Color,
    public open val lockedHoveredAuxInfoTextColor: Color,
    public open val lockedIdleAuxInfoTextColor: Color,
    public open val lockedTouchedAuxInfoTextColor: Color,
    public open val lockedFocusedDetailsTextColor: Color,
    public open val lockedHoveredDetailsTextColor: Color,
    public open val lockedIdleDetailsTextColor: Color,
    public open val lockedTouchedDetailsTextColor: Color,
    public open val lockedFocusedExtraTextColor: Color,
    public open val lockedHoveredExtraTextColor: Color,
    public open val lockedIdleExtraTextColor: Color,
    public open val lockedTouchedExtraTextColor: Color,
    public open val availableTextSectionOpacity: Float,
    public open val upcomingTextSectionOpacity: Float,
    public open val lockedTextSectionOpacity: Float,
    public open val availableContextButtonStyleKey: String,
    public open val upcomingContextButtonStyleKey: String,
    public open val lockedContextButtonStyleKey: String,
    public open val availableContextButtonOpacity: Float,
    public open val upcomingContextButtonOpacity: Float,
    public open val lockedContextButtonOpacity: Float,
    public open val availableContextButtonStyleData: DsContextButton.Style.Aran,
    public open val upcomingContextButtonStyleData: DsContextButton.Style.Aran,
    public open val lockedContextButtonStyleData: DsContextButton.Style.Aran,
  ) {
    // Unlike the other line-count limits, this one is not a constructor parameter. Every instance
    // reports 2 unless a subclass overrides the getter.
    public open val auxCaptionLineCountMax: Int
      get() = 2
  }

  @Immutable
  public object Status {
    /**
     * Built on first access through the default synchronized lazy, so concurrent first reads share
     * one list. The list has no entries, so any lookup or iteration over it finds nothing, and
     * callers must cope with an empty result.
     */
    public val all: List<Narrow> by lazy {
      emptyList()
    }
  }
}
