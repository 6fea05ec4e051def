package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem

@Immutable
data class DsSelectOverlay(
  val state: ItemState,
  val type: DsSelectOverlayType,
) {
  @Immutable
  data object Type {
    /**
     * Colours, opacities and icons of the large avatar overlay for the locked, selected and unselected states.
     */
    @Immutable
    data object SelectAvatarLarge : BaseType() {
      /**
       * Alpha byte 0xB7 is 183/255, about 0.72 opacity. This dark veil covers the avatar in every
       * selected state and in the focused and pressed unselected states.
       */
      override val selectedDefaultFillColor: Color = Color(0xB7_07_05_0E)
      override val selectedDefaultIconColor: Color = DsColor.sofia.color
      override val selectedDefaultIconColorKey: SoleaColors = SoleaColors.white
      override val selectedDefaultIconBlockFillColor: Color = Color(0x7E_79_8F)
      override val selectedDefaultIconOpacity: Float = 1f
      override val selectedDefaultCaptionTextColor: Color = Color(0xFF_FF_FF)
      override val selectedFocusedFillColor: Color = Color(0xB7_07_05_0E)
      override val selectedFocusedIconColor: Color = DsColor.sofia.color
      override val selectedFocusedIconColorKey: SoleaColors = SoleaColors.white
      override val selectedFocusedIconBlockFillColor: Color = Color(0xF3_07_45)
      override val selectedFocusedIconOpacity: Float = 1f
      override val selectedFocusedCaptionTextColor: Color = DsColor.sofia.color
      /**
       * The selected and unselected states share the selected_32 icon. Only the icon colour and
       * opacity tell them apart (1f versus 0.56f when focused or pressed).
       */
      override val selectedIconData: SoleaTypedItem = SoleaTypedItem.selected_32
      override val selectedPressedFillColor: Color = Color(0xB7_07_05_0E)
      override val selectedPressedIconColor: Color = DsColor.sofia.color
      override val selectedPressedIconColorKey: SoleaColors = SoleaColors.white
      override val selectedPressedIconBlockFillColor: Color = Color(0xF3_07_45)
      override val selectedPressedIconOpacity: Float = 1f
      override val selectedPressedCaptionTextColor: Color = DsColor.sofia.color
      /**
       * The unselected default state overrides no icon opacity, so the value from BaseType
       * applies.
       */
      override val unselectedDefaultFillColor: Color = Color(0x07_05_0E)
      override val unselectedDefaultIconBlockFillColor: Color = Color(0x7E_79_8F)
      override val unselectedDefaultIconColor: Color = Color(0xFF_FF_FF)
      override val unselectedDefaultIconColorKey: SoleaColors = SoleaColors.white
      override val unselectedDefaultCaptionTextColor: Color = Color(0xFF_FF_FF)
      override val unselectedFocusedFillColor: Color = Color(0xB7_07_05_0E)
      /**
       * Alpha byte 0x8E is 142/255, about 0.56. This matches unselectedFocusedIconOpacity, so the
       * icon is dimmed to the same level through its colour and through its opacity.
       */
      override val unselectedFocusedIconColor: Color = Color(0x8E_FF_FF_FF)
      override val unselectedFocusedIconColorKey: SoleaColors = SoleaColors.white
      override val unselectedFocusedIconBlockFillColor: Color = Color(0xF3_07_45)
      override val unselectedFocusedIconOpacity: Float = 0.56f
      override val unselectedFocusedCaptionTextColor: Color = DsColor.sofia.color
      override val unselectedIconData: SoleaTypedItem = SoleaTypedItem.selected_32
      override val unselectedPressedFillColor: Color = Color(0xB7_07_05_0E)
      override val unselectedPressedIconColor: Color = Color(0x8E_FF_FF_FF)
      override val unselectedPressedIconColorKey: SoleaColors = SoleaColors.white
      override val unselectedPressedIconBlockFillColor: Color = Color(0xF3_07_45)
      override val unselectedPressedIconOpacity: Float = 0.56f
      override val unselectedPressedCaptionTextColor: Color = DsColor.sofia.color
      /**
       * All three locked states use identical values, so focus and press leave the locked overlay
       * looking the same.
       */
      override val lockedDefaultFillColor: Color = Color(0x07_05_0E)
      override val lockedDefaultIconColor: Color = DsColor.sofia.color
      override val lockedDefaultIconColorKey: SoleaColors = SoleaColors.white
      override val lockedDefaultIconBlockFillColor: Color = Color(0x7E_79_8F)
      override val lockedDefaultIconOpacity: Float = 1f
      override val lockedDefaultCaptionTextColor: Color = Color(0xFF_FF_FF)
      override val lockedFocusedFillColor: Color = Color(0x07_05_0E)
      override val lockedFocusedIconColor: Color = DsColor.sofia.color
      override val lockedFocusedIconColorKey: SoleaColors = SoleaColors.white
      override val lockedFocusedIconBlockFillColor: Color = Color(0x7E_79_8F)
      override val lockedFocusedIconOpacity: Float = 1f
      override val lockedFocusedCaptionTextColor: Color = Color(0xFF_FF_FF)
      /**
       * The locked states show lock_32 instead of the selected_32 tick.
       */
      override val lockedIconData: SoleaTypedItem = SoleaTypedItem.lock_32
      override val lockedPressedFillColor: Color = Color(0x07_05_0E)
      override val lockedPressedIconColor: Color = DsColor.sofia.color
      override val lockedPressedIconColorKey: SoleaColors = SoleaColors.white
      override val lockedPressedIconBlockFillColor: Color = Color(0x7E_79_8F)
      override val lockedPressedIconOpacity: Float = 1f
      override val lockedPressedCaptionTextColor: Color = Color(0xFF_FF_FF)
    }
  }
}
