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
        open class Samsung : BaseType() {

            /**
             * The empty companion gives Samsung a receiver that extension members can be declared
             * on.
             */
            companion object

            /**
             * Inside Samsung, the simple name Narrow resolves to this object, not to the outer
             * DsSelectOverlay.Narrow class, so references to the outer class from here need the
             * full qualifier.
             */
            @Immutable
            object Narrow : Samsung() {
                // ── Option item visual fields ──────────
                override val lockedDefaultCaptionTextColor = Color(0xFFFFFF)
                override val lockedDefaultFillColor = Color(0x1428A0)
                override val lockedDefaultIconBlockFillColor = Color(0x7E798F)
                override val lockedDefaultIconColor = DsColor.sofia.color
                override val lockedDefaultIconColorKey = SoleaColors.white
                override val lockedDefaultIconOpacity = 1.0f
                override val lockedFocusedCaptionTextColor = Color(0xFFFFFF)
                override val lockedFocusedFillColor = Color(0x1428A0)
                override val lockedFocusedIconBlockFillColor = Color(0x7E798F)
                override val lockedFocusedIconColor = DsColor.sofia.color
                override val lockedFocusedIconColorKey = SoleaColors.white
                override val lockedFocusedIconOpacity = 1.0f
                override val lockedIconData = SoleaTypedItem.lock_20
                override val lockedPressedCaptionTextColor = Color(0xFFFFFF)
                override val lockedPressedFillColor = Color(0x1428A0)
                override val lockedPressedIconBlockFillColor = Color(0x7E798F)
                override val lockedPressedIconColor = DsColor.sofia.color
                override val lockedPressedIconColorKey = SoleaColors.white
                override val lockedPressedIconOpacity = 1.0f
                override val selectedDefaultCaptionTextColor = Color(0xFFFFFF)
                /**
                 * This literal is above Int.MAX_VALUE, so it is a Long and read as ARGB: alpha
                 * 0xB7 is 183/255, about 0.72, over the same 1428A0 hue as the locked fill.
                 */
                override val selectedDefaultFillColor = Color(0xB71428A0)
                override val selectedDefaultIconBlockFillColor = Color(0x7E798F)
                override val selectedDefaultIconColor = DsColor.sofia.color
                override val selectedDefaultIconColorKey = SoleaColors.white
                override val selectedDefaultIconOpacity = 1.0f
                override val selectedFocusedCaptionTextColor = DsColor.sofia.color
                override val selectedFocusedFillColor = Color(0xB71428A0)
                /**
                 * Focus and press switch the icon block to F30745 for selected and unselected
                 * items alike, while locked items keep 7E798F in every state.
                 */
                override val selectedFocusedIconBlockFillColor = Color(0xF30745)
                override val selectedFocusedIconColor = DsColor.sofia.color
                override val selectedFocusedIconColorKey = SoleaColors.white
                override val selectedFocusedIconOpacity = 1.0f
                override val selectedIconData = SoleaTypedItem.selected_20
                override val selectedPressedCaptionTextColor = DsColor.sofia.color
                override val selectedPressedFillColor = Color(0xB71428A0)
                override val selectedPressedIconBlockFillColor = Color(0xF30745)
                override val selectedPressedIconColor = DsColor.sofia.color
                override val selectedPressedIconColorKey = SoleaColors.white
                override val selectedPressedIconOpacity = 1.0f
                override val unselectedDefaultCaptionTextColor = Color(0xFFFFFF)
                override val unselectedDefaultFillColor = Color(0x1428A0)
                override val unselectedDefaultIconBlockFillColor = Color(0x7E798F)
                override val unselectedDefaultIconColor = Color(0xFFFFFF)
                override val unselectedDefaultIconColorKey = SoleaColors.white
                override val unselectedFocusedCaptionTextColor = DsColor.sofia.color
                override val unselectedFocusedFillColor = Color(0xB71428A0)
                override val unselectedFocusedIconBlockFillColor = Color(0xF30745)
                /**
                 * Alpha 0x8E is 142/255, about 0.56, which is the same value as the opacity field
                 * below, so the colour alpha and the opacity field move together.
                 */
                override val unselectedFocusedIconColor = Color(0x8EFFFFFF)
                override val unselectedFocusedIconColorKey = SoleaColors.white
                override val unselectedFocusedIconOpacity = 0.56f
                // Unselected items reuse the selected icon
                override val unselectedIconData = SoleaTypedItem.selected_20
                override val unselectedPressedCaptionTextColor = DsColor.sofia.color
                override val unselectedPressedFillColor = Color(0xB71428A0)
                override val unselectedPressedIconBlockFillColor = Color(0xF30745)
                /**
                 * This pressed state repeats the focused values, with alpha 0x8E matching the
                 * 0.56f opacity.
                 */
                override val unselectedPressedIconColor = Color(0x8EFFFFFF)
                override val unselectedPressedIconColorKey = SoleaColors.white
                override val unselectedPressedIconOpacity = 0.56f
            }
        }
    }

}
