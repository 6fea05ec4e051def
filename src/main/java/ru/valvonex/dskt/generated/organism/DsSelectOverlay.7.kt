package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem

@Immutable
public class DsSelectOverlay {
  @Immutable
  public object Wide : Narrow()

  @Immutable
  public class Type {
    @Immutable
    public open class Samsung : BaseType() {
      public companion object

      /**
       * Every color below is a Compose Color built from a 0xAARRGGBB long, so the top byte is
       * alpha. Color(0xB71428A0) has alpha 0xB7 and RGB 0x1428A0.
       */
      @Immutable
      public object Wide : Samsung() {
        /**
         * Состояние locked, в покое, фокуса нет
         */
        override val lockedDefaultIconOpacity: Float = 1f

        /**
         * An alpha byte of 0x00 makes the color fully transparent whatever its RGB part is. Every
         * locked caption, fill and icon-block color here is transparent.
         */
        override val lockedDefaultCaptionTextColor: Color = Color(0x00FFFFFF)

        override val lockedDefaultFillColor: Color = Color(0x001428A0)

        override val lockedDefaultIconColorKey: SoleaColors = SoleaColors.white
        override val lockedDefaultIconColor: Color = DsColor.sofia.color

        override val lockedDefaultIconBlockFillColor: Color = Color(0x007E798F)

        /**
         * Состояние locked, фокус
         */
        override val lockedFocusedIconOpacity: Float = 1f

        override val lockedFocusedCaptionTextColor: Color = Color(0x00FFFFFF)

        override val lockedFocusedFillColor: Color = Color(0x001428A0)

        /**
         * Each later IconColorKey reads the key declared just before it, so all nine keys resolve
         * to SoleaColors.white. Changing lockedDefaultIconColorKey changes all of them. A key may
         * only point to one declared above it: object properties initialize in declaration order,
         * so pointing to a later one would read it before it is set.
         */
        override val lockedFocusedIconColorKey: SoleaColors = lockedDefaultIconColorKey
        override val lockedFocusedIconColor: Color = DsColor.sofia.color

        override val lockedFocusedIconBlockFillColor: Color = Color(0x007E798F)

        override val lockedIconData: SoleaTypedItem = SoleaTypedItem.lock_32

        /**
         * Состояние locked, нажатие
         */
        override val lockedPressedIconOpacity: Float = 1f

        override val lockedPressedCaptionTextColor: Color = Color(0x00FFFFFF)

        override val lockedPressedFillColor: Color = Color(0x001428A0)

        override val lockedPressedIconColorKey: SoleaColors = lockedFocusedIconColorKey
        override val lockedPressedIconColor: Color = DsColor.sofia.color

        override val lockedPressedIconBlockFillColor: Color = Color(0x007E798F)

        /**
         * Состояние selected, в покое, фокуса нет
         */
        override val selectedDefaultIconOpacity: Float = 1f

        override val selectedDefaultCaptionTextColor: Color = Color(0x00FFFFFF)

        /**
         * Alpha 0xB7 is 183/255, about 72% opaque. The same value is used for every
         * non-transparent fill below.
         */
        override val selectedDefaultFillColor: Color = Color(0xB71428A0)

        override val selectedDefaultIconColorKey: SoleaColors = lockedPressedIconColorKey
        override val selectedDefaultIconColor: Color = DsColor.sofia.color

        override val selectedDefaultIconBlockFillColor: Color = Color(0x007E798F)

        /**
         * Состояние selected, в фокусе
         */
        override val selectedFocusedIconOpacity: Float = 1f

        override val selectedFocusedCaptionTextColor: Color = DsColor.sofia.color

        override val selectedFocusedFillColor: Color = Color(0xB71428A0)

        override val selectedFocusedIconColorKey: SoleaColors = selectedDefaultIconColorKey
        override val selectedFocusedIconColor: Color = DsColor.sofia.color

        override val selectedFocusedIconBlockFillColor: Color = Color(0x00F30745)

        override val selectedIconData: SoleaTypedItem = SoleaTypedItem.selected_32

        /**
         * Состояние selected, нажатие
         */
        override val selectedPressedIconOpacity: Float = 1f

        override val selectedPressedCaptionTextColor: Color = DsColor.sofia.color

        override val selectedPressedFillColor: Color = Color(0xB71428A0)

        override val selectedPressedIconColorKey: SoleaColors = selectedFocusedIconColorKey
        override val selectedPressedIconColor: Color = DsColor.sofia.color

        override val selectedPressedIconBlockFillColor: Color = Color(0x00F30745)

        /**
         * Состояние unselected, в покое, фокуса нет
         */
        override val unselectedDefaultCaptionTextColor: Color = Color(0x00FFFFFF)

        override val unselectedDefaultFillColor: Color = Color(0x001428A0)

        override val unselectedDefaultIconColorKey: SoleaColors = selectedPressedIconColorKey
        override val unselectedDefaultIconColor: Color = Color(0x00FFFFFF)

        override val unselectedDefaultIconBlockFillColor: Color = Color(0x007E798F)

        /**
         * Состояние unselected, в фокусе
         */
        override val unselectedFocusedIconOpacity: Float = 0.56f

        override val unselectedFocusedCaptionTextColor: Color = DsColor.sofia.color

        override val unselectedFocusedFillColor: Color = Color(0xB71428A0)

        override val unselectedFocusedIconColorKey: SoleaColors = unselectedDefaultIconColorKey
        /**
         * Alpha 0x8E is 142/255, about 0.56. That matches the unselectedFocusedIconOpacity value
         * above.
         */
        override val unselectedFocusedIconColor: Color = Color(0x8EFFFFFF)

        override val unselectedFocusedIconBlockFillColor: Color = Color(0x00F30745)

        /**
         * The unselected state reuses the selected_32 icon. This works only because
         * selectedIconData is declared earlier, so it is already initialized when read here.
         */
        override val unselectedIconData: SoleaTypedItem = selectedIconData

        /**
         * Состояние unselected, нажатие
         */
        override val unselectedPressedIconOpacity: Float = 0.56f

        override val unselectedPressedCaptionTextColor: Color = DsColor.sofia.color

        override val unselectedPressedFillColor: Color = Color(0xB71428A0)

        override val unselectedPressedIconColorKey: SoleaColors = unselectedFocusedIconColorKey
        override val unselectedPressedIconColor: Color = Color(0x8EFFFFFF)

        override val unselectedPressedIconBlockFillColor: Color = Color(0x00F30745)
      }
    }

    @Immutable
    public open class Select : BaseType() {
      public companion object
    }
  }
}
