package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem

@Immutable
object DsSelectOverlay {
    /** Select overlay element type styles */
    @Immutable
    class Type {
        /**
         * SelectOverlay type Select public api
         */
        @Immutable
        open class Select : BaseType() {
            /**
             * The empty companion lets other code declare extension members on Select itself, such
             * as Select.someStyle.
             */
            companion object

            /**
             * One value per state (unselected, selected, locked) and interaction (default,
             * focused, pressed). Anything not overridden here, such as
             * unselectedDefaultIconOpacity, comes from BaseType.
             */
            @Immutable
            object Wide : Select() {

                override val unselectedDefaultCaptionTextColor: Color = Color(0xFFFFFF)

                override val unselectedDefaultFillColor: Color = Color(0x07050E)

                override val unselectedDefaultIconBlockFillColor: Color =
                    Color(0x7E798F)

                override val unselectedDefaultIconColor: Color = Color(0xFFFFFF)

                override val unselectedDefaultIconColorKey: SoleaColors = SoleaColors.white

                override val unselectedFocusedCaptionTextColor: Color = DsColor.sofia.color

                /**
                 * This literal is too large for an Int, so Color takes it as a Long in ARGB order.
                 * Alpha 0xB7 is 183/255, about 0.72, applied to the 0x07050E base.
                 */
                override val unselectedFocusedFillColor: Color = Color(0xB707050E)

                override val unselectedFocusedIconBlockFillColor: Color = Color(0xF30745)

                /**
                 * The alpha byte 0x8E is 142/255, about 0.56, which matches
                 * unselectedFocusedIconOpacity.
                 */
                override val unselectedFocusedIconColor: Color = Color(0x8EFFFFFF)

                override val unselectedFocusedIconColorKey: SoleaColors =
                    SoleaColors.white

                /**
                 * This value equals the alpha already in unselectedFocusedIconColor, so change
                 * both together.
                 */
                override val unselectedFocusedIconOpacity: Float = 0.56F

                override val unselectedIconData: SoleaTypedItem = SoleaTypedItem.selected_32

                override val unselectedPressedCaptionTextColor: Color = DsColor.sofia.color

                override val unselectedPressedFillColor: Color = Color(0xB707050E)

                override val unselectedPressedIconBlockFillColor: Color = Color(0xF30745)

                override val unselectedPressedIconColor: Color = Color(0x8EFFFFFF)

                override val unselectedPressedIconColorKey: SoleaColors =
                    SoleaColors.white

                override val unselectedPressedIconOpacity: Float = 0.56F

                override val selectedDefaultCaptionTextColor: Color = Color(0xFFFFFF)

                override val selectedDefaultFillColor: Color = Color(0xB707050E)

                override val selectedDefaultIconBlockFillColor: Color = Color(0x7E798F)

                override val selectedDefaultIconColor: Color = DsColor.sofia.color

                override val selectedDefaultIconColorKey: SoleaColors = SoleaColors.white

                override val selectedDefaultIconOpacity: Float = 1.0F

                override val selectedFocusedCaptionTextColor: Color = DsColor.sofia.color

                override val selectedFocusedFillColor: Color = Color(0xB707050E)

                override val selectedFocusedIconBlockFillColor: Color = Color(0xF30745)

                override val selectedFocusedIconColor: Color = DsColor.sofia.color

                override val selectedFocusedIconColorKey: SoleaColors = SoleaColors.white

                override val selectedFocusedIconOpacity: Float = 1.0F

                override val selectedIconData: SoleaTypedItem = SoleaTypedItem.selected_32

                override val selectedPressedCaptionTextColor: Color = DsColor.sofia.color

                override val selectedPressedFillColor: Color = Color(0xB707050E)

                override val selectedPressedIconBlockFillColor: Color = Color(0xF30745)

                override val selectedPressedIconColor: Color = DsColor.sofia.color

                override val selectedPressedIconColorKey: SoleaColors = SoleaColors.white

                override val selectedPressedIconOpacity: Float = 1.0F

                override val lockedDefaultCaptionTextColor: Color = Color(0xFFFFFF)

                override val lockedDefaultFillColor: Color = Color(0x07050E)

                override val lockedDefaultIconBlockFillColor: Color = Color(0x7E798F)

                override val lockedDefaultIconColor: Color = DsColor.sofia.color

                override val lockedDefaultIconColorKey: SoleaColors = SoleaColors.white

                override val lockedDefaultIconOpacity: Float = 1.0F

                override val lockedFocusedCaptionTextColor: Color = Color(0xFFFFFF)

                override val lockedFocusedFillColor: Color = Color(0x07050E)

                override val lockedFocusedIconBlockFillColor: Color = Color(0x7E798F)

                override val lockedFocusedIconColor: Color = DsColor.sofia.color

                override val lockedFocusedIconColorKey: SoleaColors = SoleaColors.white

                override val lockedFocusedIconOpacity: Float = 1.0F

                /**
                 * Locked states use lock_32, while selected and unselected states both use
                 * selected_32.
                 */
                override val lockedIconData: SoleaTypedItem = SoleaTypedItem.lock_32

                override val lockedPressedCaptionTextColor: Color = Color(0xFFFFFF)

                override val lockedPressedFillColor: Color = Color(0x07050E)

                override val lockedPressedIconBlockFillColor: Color = Color(0x7E798F)

                override val lockedPressedIconColor: Color = DsColor.sofia.color

                override val lockedPressedIconColorKey: SoleaColors = SoleaColors.white

                override val lockedPressedIconOpacity: Float = 1.0F
            }
        }
    }

    /**
     * This object has the same simple name as Type.Select.Wide, so references must be qualified to
     * pick the right one.
     */
    @Immutable
    object Wide : Narrow()
}
