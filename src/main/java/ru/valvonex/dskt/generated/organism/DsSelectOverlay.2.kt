package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem

@Immutable
class DsSelectOverlay {

  @Immutable
  open class Narrow

  @Immutable
  class Type {

    @Immutable
    open class BaseType {
      /**
       * Every colour defaults to Color(0), with all ARGB bits zero, which is transparent black. A
       * subtype that skips an override draws nothing for that slot.
       */
      open val unselectedDefaultCaptionTextColor: Color = Color(0)
      open val selectedDefaultCaptionTextColor: Color = Color(0)
      open val unselectedFocusedCaptionTextColor: Color = Color(0)
      open val selectedFocusedCaptionTextColor: Color = Color(0)
      open val unselectedPressedCaptionTextColor: Color = Color(0)
      open val selectedPressedCaptionTextColor: Color = Color(0)
      open val unselectedDefaultFillColor: Color = Color(0)
      open val selectedDefaultFillColor: Color = Color(0)
      open val unselectedFocusedFillColor: Color = Color(0)
      open val selectedFocusedFillColor: Color = Color(0)
      open val unselectedPressedFillColor: Color = Color(0)
      open val selectedPressedFillColor: Color = Color(0)
      open val unselectedDefaultIconBlockFillColor: Color = Color(0)
      open val selectedDefaultIconBlockFillColor: Color = Color(0)
      open val unselectedFocusedIconBlockFillColor: Color = Color(0)
      open val selectedFocusedIconBlockFillColor: Color = Color(0)
      open val unselectedPressedIconBlockFillColor: Color = Color(0)
      open val selectedPressedIconBlockFillColor: Color = Color(0)
      /**
       * Icon data falls back to UnknownGraphic when a subtype gives none.
       */
      open val unselectedIconData: SoleaTypedItem = SoleaTypedItem.UnknownGraphic
      open val selectedIconData: SoleaTypedItem = SoleaTypedItem.UnknownGraphic
      /**
       * Opacities are getters returning 0f, so an icon state that is not overridden is fully
       * transparent. Subclasses override them with stored values.
       */
      open val unselectedFocusedIconOpacity: Float get() = 0f
      open val selectedDefaultIconOpacity: Float get() = 0f
      open val selectedFocusedIconOpacity: Float get() = 0f
      open val unselectedPressedIconOpacity: Float get() = 0f
      open val selectedPressedIconOpacity: Float get() = 0f
      open val lockedPressedIconOpacity: Float get() = 0f
      open val unselectedDefaultIconColorKey: SoleaColors = SoleaColors.white
      open val selectedDefaultIconColorKey: SoleaColors = SoleaColors.white
      open val unselectedFocusedIconColorKey: SoleaColors = SoleaColors.white
      open val selectedFocusedIconColorKey: SoleaColors = SoleaColors.white
      open val unselectedPressedIconColorKey: SoleaColors = SoleaColors.white
      open val selectedPressedIconColorKey: SoleaColors = SoleaColors.white
      open val unselectedDefaultIconColor: Color = Color(0)
      open val selectedDefaultIconColor: Color = Color(0)
      open val unselectedFocusedIconColor: Color = Color(0)
      open val selectedFocusedIconColor: Color = Color(0)
      open val unselectedPressedIconColor: Color = Color(0)
      open val selectedPressedIconColor: Color = Color(0)
    }

    /**
     * Open so that size variants such as Narrow can extend it. It adds no values of its own, so
     * anything Narrow leaves out comes from BaseType.
     */
    @Immutable
    open class Dislike : DsSelectOverlay.Type.BaseType() {
      companion object

      @Immutable
      object Narrow : DsSelectOverlay.Type.Dislike() {
        override val selectedPressedCaptionTextColor: Color = DsColor.sofia.color
        override val unselectedFocusedCaptionTextColor: Color = DsColor.sofia.color
        override val unselectedPressedCaptionTextColor: Color = DsColor.sofia.color
        /**
         * Color(Int) reads the value as ARGB, so 0x07050E has alpha 0 and this fill is fully
         * transparent. The same RGB with alpha 0xB7 is used for the selected, focused and pressed
         * fills below.
         */
        override val unselectedDefaultFillColor: Color = Color(0x07050E)
        /**
         * This literal is too large for Int, so it is a Long and goes through Color(Long), still
         * ARGB: alpha 0xB7 = 183/255 ≈ 0.72 over RGB 07050E.
         */
        override val selectedDefaultFillColor: Color = Color(0xB707050E)
        override val unselectedFocusedFillColor: Color = Color(0xB707050E)
        override val selectedFocusedFillColor: Color = Color(0xB707050E)
        override val unselectedPressedFillColor: Color = Color(0xB707050E)
        override val selectedPressedFillColor: Color = Color(0xB707050E)
        override val lockedDefaultFillColor: Color = Color(0x07050E)
        override val lockedFocusedFillColor: Color = Color(0x07050E)
        override val lockedPressedFillColor: Color = Color(0x07050E)
        override val unselectedDefaultIconBlockFillColor: Color = Color(0x7E798F)
        override val selectedDefaultIconBlockFillColor: Color = Color(0x7E798F)
        override val unselectedFocusedIconBlockFillColor: Color = Color(0xF30745)
        override val selectedFocusedIconBlockFillColor: Color = Color(0xF30745)
        override val unselectedPressedIconBlockFillColor: Color = Color(0xF30745)
        override val selectedPressedIconBlockFillColor: Color = Color(0xF30745)
        override val lockedDefaultIconBlockFillColor: Color = Color(0x7E798F)
        override val lockedFocusedIconBlockFillColor: Color = Color(0x7E798F)
        override val lockedPressedIconBlockFillColor: Color = Color(0x7E798F)
        override val unselectedDefaultIconColor: Color = Color(0xFFFFFF)
        override val selectedDefaultIconColor: Color = DsColor.sofia.color
        /**
         * Alpha 0x8E = 142/255 ≈ 0.56, the same value as unselectedFocusedIconOpacity, so the
         * colour alpha and the opacity both carry 0.56 for this state.
         */
        override val unselectedFocusedIconColor: Color = Color(0x8EFFFFFF)
        override val selectedFocusedIconColor: Color = DsColor.sofia.color
        override val unselectedPressedIconColor: Color = Color(0x8EFFFFFF)
        override val selectedPressedIconColor: Color = DsColor.sofia.color
        override val lockedDefaultIconColor: Color = DsColor.sofia.color
        override val lockedFocusedIconColor: Color = DsColor.sofia.color
        override val lockedPressedIconColor: Color = DsColor.sofia.color
        /**
         * 0.56 equals the 0x8E alpha of the unselected focused and pressed icon colours.
         */
        override val unselectedFocusedIconOpacity: Float = 0.56f
        override val unselectedPressedIconOpacity: Float = 0.56f
        override val selectedDefaultIconOpacity: Float = 1f
        override val selectedFocusedIconOpacity: Float = 1f
        override val selectedPressedIconOpacity: Float = 1f
        override val lockedDefaultIconOpacity: Float = 1f
        override val lockedFocusedIconOpacity: Float = 1f
        override val lockedPressedIconOpacity: Float = 1f
        override val unselectedDefaultCaptionTextColor: Color = Color(0xFFFFFF)
        override val selectedFocusedCaptionTextColor: Color = DsColor.sofia.color
        override val selectedDefaultCaptionTextColor: Color = Color(0xFFFFFF)
        override val lockedDefaultCaptionTextColor: Color = Color(0xFFFFFF)
        override val lockedFocusedCaptionTextColor: Color = Color(0xFFFFFF)
        override val lockedPressedCaptionTextColor: Color = Color(0xFFFFFF)
        override val unselectedIconData: SoleaTypedItem = SoleaTypedItem.hide_20
        override val selectedIconData: SoleaTypedItem = SoleaTypedItem.hide_20
        override val lockedIconData: SoleaTypedItem = SoleaTypedItem.lock_20
        override val unselectedDefaultIconColorKey: SoleaColors = SoleaColors.white
        override val selectedDefaultIconColorKey: SoleaColors = SoleaColors.white
        override val unselectedFocusedIconColorKey: SoleaColors = SoleaColors.white
        override val selectedFocusedIconColorKey: SoleaColors = SoleaColors.white
        override val unselectedPressedIconColorKey: SoleaColors = SoleaColors.white
        override val selectedPressedIconColorKey: SoleaColors = SoleaColors.white
        override val lockedDefaultIconColorKey: SoleaColors = SoleaColors.white
        override val lockedFocusedIconColorKey: SoleaColors = SoleaColors.white
        override val lockedPressedIconColorKey: SoleaColors = SoleaColors.white
      }
    }
  }
}
