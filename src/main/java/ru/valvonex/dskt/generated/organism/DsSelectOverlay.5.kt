package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem

@Immutable
class DsSelectOverlay {

  /**
   * Wide version of the [DsSelectOverlay] settings.
   */
  @Immutable
  object Wide : Narrow()

  /**
   * Type variants of the overlay.
   */
  @Immutable
  class Type {

    @Immutable
    open class Like : BaseType() {

      /**
       * This companion is empty, but declaring it still gives Like a Like.Companion object that
       * extension functions and properties can be attached to. Removing it would break any
       * extensions declared on Like.Companion.
       */
      companion object

      /**
       * Wide version of the [Like] settings.
       */
      @Immutable
      object Wide : Like() {

        /**
         * Variant-specific property that is shown when the item is locked, and
         * [DsControlState] is [DsControlState.Default].
         */
        override val lockedDefaultFillColor: Color = Color(460046)

        /**
         * Variant-specific property that is shown when the item is locked, and
         * [DsControlState] is [DsControlState.Default].
         */
        override val lockedDefaultCaptionTextColor: Color = Color(16777215)

        /**
         * Variant-specific property that is shown when the item is locked, and
         * [DsControlState] is [DsControlState.Default].
         */
        override val lockedDefaultIconBlockFillColor: Color = Color(8288655)

        /**
         * Variant-specific property that is shown when the item is locked, and
         * [DsControlState] is [DsControlState.Default].
         */
        override val lockedDefaultIconColor: Color = DsColor.sofia.color

        /**
         * Variant-specific property that is shown when the item is locked, and
         * [DsControlState] is [DsControlState.Default].
         */
        override val lockedDefaultIconColorKey: SoleaColors? = SoleaColors.white

        /**
         * Variant-specific property that is shown when the item is locked, and
         * [DsControlState] is [DsControlState.Default].
         */
        override val lockedDefaultIconOpacity: Float = 1f

        /**
         * Variant-specific property that is shown when the item is locked.
         */
        override val lockedIconData: SoleaTypedItem = SoleaTypedItem.lock_32

        /**
         * Variant-specific property that is shown when the item is locked, and
         * [DsControlState] is [DsControlState.Focused].
         */
        override val lockedFocusedFillColor: Color = lockedDefaultFillColor

        /**
         * Variant-specific property that is shown when the item is locked, and
         * [DsControlState] is [DsControlState.Focused].
         */
        override val lockedFocusedCaptionTextColor: Color = lockedDefaultCaptionTextColor

        /**
         * Variant-specific property that is shown when the item is locked, and
         * [DsControlState] is [DsControlState.Focused].
         */
        override val lockedFocusedIconBlockFillColor: Color = lockedDefaultIconBlockFillColor

        /**
         * Variant-specific property that is shown when the item is locked, and
         * [DsControlState] is [DsControlState.Focused].
         */
        override val lockedFocusedIconColor: Color = lockedDefaultIconColor

        /**
         * Variant-specific property that is shown when the item is locked, and
         * [DsControlState] is [DsControlState.Focused].
         */
        override val lockedFocusedIconColorKey: SoleaColors? = lockedDefaultIconColorKey

        /**
         * Variant-specific property that is shown when the item is locked, and
         * [DsControlState] is [DsControlState.Focused].
         */
        override val lockedFocusedIconOpacity: Float = lockedDefaultIconOpacity

        /**
         * Variant-specific property that is shown when the item is locked, and
         * [DsControlState] is [DsControlState.Pressed].
         */
        override val lockedPressedFillColor: Color = lockedFocusedFillColor

        /**
         * Variant-specific property that is shown when the item is locked, and
         * [DsControlState] is [DsControlState.Pressed].
         */
        override val lockedPressedCaptionTextColor: Color = lockedFocusedCaptionTextColor

        /**
         * Variant-specific property that is shown when the item is locked, and
         * [DsControlState] is [DsControlState.Pressed].
         */
        override val lockedPressedIconBlockFillColor: Color = lockedFocusedIconBlockFillColor

        /**
         * Variant-specific property that is shown when the item is locked, and
         * [DsControlState] is [DsControlState.Pressed].
         */
        override val lockedPressedIconColor: Color = lockedFocusedIconColor

        /**
         * Variant-specific property that is shown when the item is locked, and
         * [DsControlState] is [DsControlState.Pressed].
         */
        override val lockedPressedIconColorKey: SoleaColors? = lockedFocusedIconColorKey

        /**
         * Variant-specific property that is shown when the item is locked, and
         * [DsControlState] is [DsControlState.Pressed].
         */
        override val lockedPressedIconOpacity: Float = lockedFocusedIconOpacity

        /**
         * Variant-specific property that is shown when [DsSelectMode] is [DsSelectMode.Selected], and
         * [DsControlState] is [DsControlState.Default].
         */
        override val selectedDefaultFillColor: Color = Color(3070690574L)

        /**
         * Variant-specific property that is shown when [DsSelectMode] is [DsSelectMode.Selected], and
         * [DsControlState] is [DsControlState.Default].
         */
        override val selectedDefaultCaptionTextColor: Color = Color(16777215)

        /**
         * Variant-specific property that is shown when [DsSelectMode] is [DsSelectMode.Selected], and
         * [DsControlState] is [DsControlState.Default].
         */
        override val selectedDefaultIconBlockFillColor: Color = Color(8288655)

        /**
         * Variant-specific property that is shown when [DsSelectMode] is [DsSelectMode.Selected], and
         * [DsControlState] is [DsControlState.Default].
         */
        override val selectedDefaultIconColor: Color = DsColor.sofia.color

        /**
         * Variant-specific property that is shown when [DsSelectMode] is [DsSelectMode.Selected], and
         * [DsControlState] is [DsControlState.Default].
         */
        override val selectedDefaultIconColorKey: SoleaColors? = lockedPressedIconColorKey

        /**
         * Variant-specific property that is shown when [DsSelectMode] is [DsSelectMode.Selected], and
         * [DsControlState] is [DsControlState.Default].
         */
        override val selectedDefaultIconOpacity: Float = 1f

        /**
         * Variant-specific property that is shown when [DsSelectMode] is [DsSelectMode.Selected], and
         * [DsControlState] is [DsControlState.Default].
         */
        override val selectedIconData: SoleaTypedItem = SoleaTypedItem.heartSolid_32

        /**
         * Variant-specific property that is shown when [DsSelectMode] is [DsSelectMode.Selected], and
         * [DsControlState] is [DsControlState.Focused].
         */
        override val selectedFocusedFillColor: Color = selectedDefaultFillColor

        /**
         * Variant-specific property that is shown when [DsSelectMode] is [DsSelectMode.Selected], and
         * [DsControlState] is [DsControlState.Focused].
         */
        override val selectedFocusedCaptionTextColor: Color = DsColor.sofia.color

        /**
         * Variant-specific property that is shown when [DsSelectMode] is [DsSelectMode.Selected], and
         * [DsControlState] is [DsControlState.Focused].
         */
        override val selectedFocusedIconBlockFillColor: Color = Color(15927109)

        /**
         * Variant-specific property that is shown when [DsSelectMode] is [DsSelectMode.Selected], and
         * [DsControlState] is [DsControlState.Focused].
         */
        override val selectedFocusedIconColor: Color = DsColor.sofia.color

        /**
         * Variant-specific property that is shown when [DsSelectMode] is [DsSelectMode.Selected], and
         * [DsControlState] is [DsControlState.Focused].
         */
        override val selectedFocusedIconColorKey: SoleaColors? = selectedDefaultIconColorKey

        /**
         * Variant-specific property that is shown when [DsSelectMode] is [DsSelectMode.Selected], and
         * [DsControlState] is [DsControlState.Focused].
         */
        override val selectedFocusedIconOpacity: Float = selectedDefaultIconOpacity

        /**
         * Variant-specific property that is shown when [DsSelectMode] is [DsSelectMode.Selected], and
         * [DsControlState] is [DsControlState.Pressed].
         */
        override val selectedPressedFillColor: Color = selectedFocusedFillColor

        /**
         * Variant-specific property that is shown when [DsSelectMode] is [DsSelectMode.Selected], and
         * [DsControlState] is [DsControlState.Pressed].
         */
        override val selectedPressedCaptionTextColor: Color = selectedFocusedCaptionTextColor

        /**
         * Variant-specific property that is shown when [DsSelectMode] is [DsSelectMode.Selected], and
         * [DsControlState] is [DsControlState.Pressed].
         */
        override val selectedPressedIconBlockFillColor: Color = selectedFocusedIconBlockFillColor

        /**
         * Variant-specific property that is shown when [DsSelectMode] is [DsSelectMode.Selected], and
         * [DsControlState] is [DsControlState.Pressed].
         */
        override val selectedPressedIconColor: Color = DsColor.sofia.color

        /**
         * Variant-specific property that is shown when [DsSelectMode] is [DsSelectMode.Selected], and
         * [DsControlState] is [DsControlState.Pressed].
         */
        override val selectedPressedIconColorKey: SoleaColors? = selectedFocusedIconColorKey

        /**
         * Variant-specific property that is shown when [DsSelectMode] is [DsSelectMode.Selected], and
         * [DsControlState] is [DsControlState.Pressed].
         */
        override val selectedPressedIconOpacity: Float = selectedFocusedIconOpacity

        /**
         * Variant-specific property that is shown when [DsSelectMode] is [DsSelectMode.Unselected], and
         * [DsControlState] is [DsControlState.Default].
         */
        override val unselectedDefaultFillColor: Color = Color(460046)

        /**
         * Variant-specific property that is shown when [DsSelectMode] is [DsSelectMode.Unselected], and
         * [DsControlState] is [DsControlState.Default].
         */
        override val unselectedDefaultCaptionTextColor: Color = Color(16777215)

        /**
         * Variant-specific property that is shown when [DsSelectMode] is [DsSelectMode.Unselected], and
         * [DsControlState] is [DsControlState.Default].
         */
        override val unselectedDefaultIconBlockFillColor: Color = Color(8288655)

        /**
         * Variant-specific property that is shown when [DsSelectMode] is [DsSelectMode.Unselected], and
         * [DsControlState] is [DsControlState.Default].
         */
        override val unselectedDefaultIconColor: Color = Color(16777215)

        /**
         * Variant-specific property that is shown when [DsSelectMode] is [DsSelectMode.Unselected], and
         * [DsControlState] is [DsControlState.Default].
         */
        override val unselectedDefaultIconColorKey: SoleaColors? = selectedPressedIconColorKey

        /**
         * Variant-specific property that is shown when [DsSelectMode] is [DsSelectMode.Unselected], and
         * [DsControlState] is [DsControlState.Default].
         */
        override val unselectedIconData: SoleaTypedItem = SoleaTypedItem.heart_32

        /**
         * Variant-specific property that is shown when [DsSelectMode] is [DsSelectMode.Unselected], and
         * [DsControlState] is [DsControlState.Focused].
         */
        override val unselectedFocusedFillColor: Color = selectedFocusedFillColor

        /**
         * Variant-specific property that is shown when [DsSelectMode] is [DsSelectMode.Unselected], and
         * [DsControlState] is [DsControlState.Focused].
         */
        override val unselectedFocusedCaptionTextColor: Color = selectedFocusedCaptionTextColor

        /**
         * Variant-specific property that is shown when [DsSelectMode] is [DsSelectMode.Unselected], and
         * [DsControlState] is [DsControlState.Focused].
         */
        override val unselectedFocusedIconBlockFillColor: Color = selectedFocusedIconBlockFillColor

        /**
         * Variant-specific property that is shown when [DsSelectMode] is [DsSelectMode.Unselected], and
         * [DsControlState] is [DsControlState.Focused].
         */
        override val unselectedFocusedIconColor: Color = Color(2399141887L)

        /**
         * Variant-specific property that is shown when [DsSelectMode] is [DsSelectMode.Unselected], and
         * [DsControlState] is [DsControlState.Focused].
         */
        override val unselectedFocusedIconColorKey: SoleaColors? = unselectedDefaultIconColorKey

        /**
         * Variant-specific property that is shown when [DsSelectMode] is [DsSelectMode.Unselected], and
         * [DsControlState] is [DsControlState.Focused].
         */
        override val unselectedFocusedIconOpacity: Float = 0.56f

        /**
         * Variant-specific property that is shown when [DsSelectMode] is [DsSelectMode.Unselected], and
         * [DsControlState] is [DsControlState.Pressed].
         */
        override val unselectedPressedFillColor: Color = unselectedFocusedFillColor

        /**
         * Variant-specific property that is shown when [DsSelectMode] is [DsSelectMode.Unselected], and
         * [DsControlState] is [DsControlState.Pressed].
         */
        override val unselectedPressedCaptionTextColor: Color = unselectedFocusedCaptionTextColor

        /**
         * Variant-specific property that is shown when [DsSelectMode] is [DsSelectMode.Unselected], and
         * [DsControlState] is [DsControlState.Pressed].
         */
        override val unselectedPressedIconBlockFillColor: Color = unselectedFocusedIconBlockFillColor

        /**
         * Variant-specific property that is shown when [DsSelectMode] is [DsSelectMode.Unselected], and
         * [DsControlState] is [DsControlState.Pressed].
         */
        override val unselectedPressedIconColor: Color = unselectedFocusedIconColor

        /**
         * Variant-specific property that is shown when [DsSelectMode] is [DsSelectMode.Unselected], and
         * [DsControlState] is [DsControlState.Pressed].
         */
        override val unselectedPressedIconColorKey: SoleaColors? = unselectedFocusedIconColorKey

        /**
         * Variant-specific property that is shown when [DsSelectMode] is [DsSelectMode.Unselected], and
         * [DsControlState] is [DsControlState.Pressed].
         */
        override val unselectedPressedIconOpacity: Float = unselectedFocusedIconOpacity
      }
    }

    /**
     * Samsung adds no overrides, so every value it exposes comes straight from BaseType. It is
     * open, so more specific variants can subclass it, as Like.Wide does for Like.
     */
    @Immutable
    open class Samsung : BaseType() {

      /**
       * This companion is empty in the same way as the one on Like, and it exists so that
       * extensions can target Samsung.Companion. Deleting it would break any such extensions.
       */
      companion object {
      }
    }
  }
}
