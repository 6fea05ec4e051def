package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem

@Immutable
class DsSelectOverlay {

    @Immutable
    object Wide : Narrow()

    @Immutable
    class Type {

        @Immutable
        open class Like : BaseType() {
            /**
             * The empty companion lets extension members be declared on Like itself, without
             * needing an instance.
             */
            companion object
        }

        @Immutable
        open class Dislike : BaseType() {
            companion object

            /**
             * Wide gives every token for each lock/selection state crossed with default, focused
             * and pressed.
             */
            @Immutable
            object Wide : Dislike() {
                override val lockedDefaultCaptionTextColor: Color = Color(0xFFFFFF)
                override val lockedDefaultFillColor: Color = Color(0x07050E)
                override val lockedDefaultIconBlockFillColor: Color = Color(0x7E798F)
                override val lockedDefaultIconColor: Color = DsColor.sofia.color
                override val lockedDefaultIconColorKey: SoleaColors = SoleaColors.white
                override val lockedDefaultIconOpacity: Float = 1f
                override val lockedFocusedCaptionTextColor: Color = Color(0xFFFFFF)
                override val lockedFocusedFillColor: Color = Color(0x07050E)
                override val lockedFocusedIconBlockFillColor: Color = Color(0x7E798F)
                override val lockedFocusedIconColor: Color = DsColor.sofia.color
                override val lockedFocusedIconColorKey: SoleaColors = SoleaColors.white
                override val lockedFocusedIconOpacity: Float = 1f
                override val lockedIconData = SoleaTypedItem.lock_32
                override val lockedPressedCaptionTextColor: Color = Color(0xFFFFFF)
                override val lockedPressedFillColor: Color = Color(0x07050E)
                override val lockedPressedIconBlockFillColor: Color = Color(0x7E798F)
                override val lockedPressedIconColor: Color = DsColor.sofia.color
                override val lockedPressedIconColorKey: SoleaColors = SoleaColors.white
                override val lockedPressedIconOpacity: Float = 1f
                override val selectedDefaultCaptionTextColor: Color = Color(0xFFFFFF)
                /**
                 * The 0xB7 alpha byte is 183/255, about 72% opaque. Selected states share this
                 * fill, and so do focused or pressed unselected states.
                 */
                override val selectedDefaultFillColor: Color = Color(0xB707050E)
                override val selectedDefaultIconBlockFillColor: Color = Color(0x7E798F)
                override val selectedDefaultIconColor: Color = DsColor.sofia.color
                override val selectedDefaultIconColorKey: SoleaColors = SoleaColors.white
                override val selectedDefaultIconOpacity: Float = 1f
                override val selectedFocusedCaptionTextColor: Color = DsColor.sofia.color
                override val selectedFocusedFillColor: Color = Color(0xB707050E)
                /**
                 * Focus and press switch the icon block to 0xF30745 and the caption to sofia. The
                 * only default state that also does this is the selected caption.
                 */
                override val selectedFocusedIconBlockFillColor: Color = Color(0xF30745)
                override val selectedFocusedIconColor: Color = DsColor.sofia.color
                override val selectedFocusedIconColorKey: SoleaColors = SoleaColors.white
                override val selectedFocusedIconOpacity: Float = 1f
                /**
                 * Selected and unselected share hide_32, so only colors and opacity tell the two
                 * states apart. Locked uses lock_32.
                 */
                override val selectedIconData = SoleaTypedItem.hide_32
                override val selectedPressedCaptionTextColor: Color = DsColor.sofia.color
                override val selectedPressedFillColor: Color = Color(0xB707050E)
                override val selectedPressedIconBlockFillColor: Color = Color(0xF30745)
                override val selectedPressedIconColor: Color = DsColor.sofia.color
                override val selectedPressedIconColorKey: SoleaColors = SoleaColors.white
                override val selectedPressedIconOpacity: Float = 1f
                override val unselectedDefaultCaptionTextColor: Color = Color(0xFFFFFF)
                override val unselectedDefaultFillColor: Color = Color(0x07050E)
                override val unselectedDefaultIconBlockFillColor: Color = Color(0x7E798F)
                override val unselectedDefaultIconColor: Color = Color(0xFFFFFF)
                override val unselectedDefaultIconColorKey: SoleaColors = SoleaColors.white
                override val unselectedFocusedCaptionTextColor: Color = DsColor.sofia.color
                override val unselectedFocusedFillColor: Color = Color(0xB707050E)
                override val unselectedFocusedIconBlockFillColor: Color = Color(0xF30745)
                /**
                 * The 0x8E alpha is 142/255, about 0.557. This matches the 0.56f opacity set
                 * below.
                 */
                override val unselectedFocusedIconColor: Color = Color(0x8EFFFFFF)
                override val unselectedFocusedIconColorKey: SoleaColors = SoleaColors.white
                override val unselectedFocusedIconOpacity: Float = 0.56f
                override val unselectedIconData = SoleaTypedItem.hide_32
                override val unselectedPressedCaptionTextColor: Color = DsColor.sofia.color
                override val unselectedPressedFillColor: Color = Color(0xB707050E)
                override val unselectedPressedIconBlockFillColor: Color = Color(0xF30745)
                override val unselectedPressedIconColor: Color = Color(0x8EFFFFFF)
                override val unselectedPressedIconColorKey: SoleaColors = SoleaColors.white
                override val unselectedPressedIconOpacity: Float = 0.56f
            }
        }
    }
}
