package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem

@Immutable
class DsSelectOverlay internal constructor() {

    /** All available types of the select overlay organism. */
    @Immutable
    class Type internal constructor() {
        @Immutable
        object SelectAvatarMedium : BaseType() {
            override val lockedDefaultCaptionTextColor: Color = Color(0xFFFFFF)

            override val lockedDefaultFillColor: Color = Color(0x07050E)

            override val lockedDefaultIconBlockFillColor: Color = Color(0x7E798F)

            override val lockedDefaultIconColor: Color = DsColor.sofia.color

            /**
             * Every later IconColorKey copies this one through a chain, so all of them resolve to
             * white and changing this key changes them all.
             */
            override val lockedDefaultIconColorKey: SoleaColors = SoleaColors.white

            override val lockedDefaultIconOpacity: Float = 1f

            override val lockedFocusedCaptionTextColor: Color = Color(0xFFFFFF)

            override val lockedFocusedFillColor: Color = Color(0x07050E)

            override val lockedFocusedIconBlockFillColor: Color = Color(0x7E798F)

            override val lockedFocusedIconColor: Color = DsColor.sofia.color

            /**
             * Object properties initialise top to bottom, so each key must point to one declared
             * above it; pointing to a later one would read it before it is set.
             */
            override val lockedFocusedIconColorKey: SoleaColors = lockedDefaultIconColorKey

            override val lockedFocusedIconOpacity: Float = 1f

            override val lockedIconData: SoleaTypedItem.lock_20 = SoleaTypedItem.lock_20

            override val lockedPressedCaptionTextColor: Color = Color(0xFFFFFF)

            override val lockedPressedFillColor: Color = Color(0x07050E)

            override val lockedPressedIconBlockFillColor: Color = Color(0x7E798F)

            override val lockedPressedIconColor: Color = DsColor.sofia.color

            override val lockedPressedIconColorKey: SoleaColors = lockedFocusedIconColorKey

            override val lockedPressedIconOpacity: Float = 1f

            override val selectedDefaultCaptionTextColor: Color = Color(0xFFFFFF)

            /**
             * Eight-digit literals carry alpha in the top byte: 0xB7 = 183, 183/255 ≈ 72% opacity
             * over 0x07050E.
             */
            override val selectedDefaultFillColor: Color = Color(0xB707050E)

            override val selectedDefaultIconBlockFillColor: Color = Color(0x7E798F)

            override val selectedDefaultIconColor: Color = DsColor.sofia.color

            override val selectedDefaultIconColorKey: SoleaColors = lockedPressedIconColorKey

            override val selectedDefaultIconOpacity: Float = 1f

            override val selectedFocusedCaptionTextColor: Color = DsColor.sofia.color

            override val selectedFocusedFillColor: Color = Color(0xB707050E)

            override val selectedFocusedIconBlockFillColor: Color = Color(0xF30745)

            override val selectedFocusedIconColor: Color = DsColor.sofia.color

            override val selectedFocusedIconColorKey: SoleaColors = selectedDefaultIconColorKey

            override val selectedFocusedIconOpacity: Float = 1f

            override val selectedIconData: SoleaTypedItem.selected_20 = SoleaTypedItem.selected_20

            override val selectedPressedCaptionTextColor: Color = DsColor.sofia.color

            override val selectedPressedFillColor: Color = Color(0xB707050E)

            override val selectedPressedIconBlockFillColor: Color = Color(0xF30745)

            override val selectedPressedIconColor: Color = DsColor.sofia.color

            override val selectedPressedIconColorKey: SoleaColors = selectedFocusedIconColorKey

            override val selectedPressedIconOpacity: Float = 1f

            override val unselectedDefaultCaptionTextColor: Color = Color(0xFFFFFF)

            override val unselectedDefaultFillColor: Color = Color(0x07050E)

            override val unselectedDefaultIconBlockFillColor: Color = Color(0x7E798F)

            override val unselectedDefaultIconColor: Color = Color(0xFFFFFF)

            override val unselectedDefaultIconColorKey: SoleaColors = selectedPressedIconColorKey

            override val unselectedFocusedCaptionTextColor: Color = DsColor.sofia.color

            override val unselectedFocusedFillColor: Color = Color(0xB707050E)

            override val unselectedFocusedIconBlockFillColor: Color = Color(0xF30745)

            /**
             * Alpha 0x8E = 142, and 142/255 ≈ 0.56, which matches the 0.56f icon opacity set for
             * this state.
             */
            override val unselectedFocusedIconColor: Color = Color(0x8EFFFFFF)

            override val unselectedFocusedIconColorKey: SoleaColors = unselectedDefaultIconColorKey

            override val unselectedFocusedIconOpacity: Float = 0.56f

            /**
             * Unselected shows the same selected_20 icon as the selected state; only its colours
             * and opacity differ.
             */
            override val unselectedIconData: SoleaTypedItem.selected_20 = selectedIconData

            override val unselectedPressedCaptionTextColor: Color = DsColor.sofia.color

            override val unselectedPressedFillColor: Color = Color(0xB707050E)

            override val unselectedPressedIconBlockFillColor: Color = Color(0xF30745)

            override val unselectedPressedIconColor: Color = Color(0x8EFFFFFF)

            override val unselectedPressedIconColorKey: SoleaColors = unselectedFocusedIconColorKey

            override val unselectedPressedIconOpacity: Float = 0.56f
        }
    }
}
