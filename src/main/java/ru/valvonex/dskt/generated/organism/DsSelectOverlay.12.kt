package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem

@Immutable
class DsSelectOverlay {

    @Immutable
    class Type {

        /**
         * Colours, opacities and icons of the small avatar select overlay in its
         * locked, selected and unselected states.
         */
        @Immutable
        object SelectAvatarSmall : BaseType() {
            /**
             * Compose reads each literal as 0xAARRGGBB with alpha in the top byte; literals above
             * Int.MAX_VALUE, such as 3070690574, bind to the Color(Long) overload and the rest to
             * Color(Int).
             */
            override val lockedDefaultCaptionTextColor: Color = Color(16777215)
            override val lockedDefaultFillColor: Color = Color(460046)
            override val lockedDefaultIconBlockFillColor: Color = Color(8288655)
            override val lockedDefaultIconColor: Color = DsColor.sofia.color
            override val lockedDefaultIconColorKey: SoleaColors = SoleaColors.white
            override val lockedDefaultIconOpacity: Float = 1.0f
            override val lockedFocusedCaptionTextColor: Color = Color(16777215)
            override val lockedFocusedFillColor: Color = Color(460046)
            override val lockedFocusedIconBlockFillColor: Color = Color(8288655)
            override val lockedFocusedIconColor: Color = DsColor.sofia.color
            /**
             * Each icon colour key from here on copies the one declared before it, so all eight
             * resolve to SoleaColors.white and changing lockedDefaultIconColorKey changes them
             * all. An object initialises in declaration order, so these links must only point at
             * properties declared above them; a later one would still be null here.
             */
            override val lockedFocusedIconColorKey: SoleaColors = lockedDefaultIconColorKey
            override val lockedFocusedIconOpacity: Float = 1.0f
            override val lockedIconData: SoleaTypedItem = SoleaTypedItem.lock_16
            override val lockedPressedCaptionTextColor: Color = Color(16777215)
            override val lockedPressedFillColor: Color = Color(460046)
            override val lockedPressedIconBlockFillColor: Color = Color(8288655)
            override val lockedPressedIconColor: Color = DsColor.sofia.color
            override val lockedPressedIconColorKey: SoleaColors = lockedFocusedIconColorKey
            override val lockedPressedIconOpacity: Float = 1.0f
            override val selectedDefaultCaptionTextColor: Color = Color(16777215)
            override val selectedDefaultFillColor: Color = Color(3070690574)
            override val selectedDefaultIconBlockFillColor: Color = Color(8288655)
            override val selectedDefaultIconColor: Color = DsColor.sofia.color
            override val selectedDefaultIconColorKey: SoleaColors = lockedPressedIconColorKey
            override val selectedDefaultIconOpacity: Float = 1.0f
            override val selectedFocusedCaptionTextColor: Color = DsColor.sofia.color
            override val selectedFocusedFillColor: Color = Color(3070690574)
            override val selectedFocusedIconBlockFillColor: Color = Color(15927109)
            override val selectedFocusedIconColor: Color = DsColor.sofia.color
            override val selectedFocusedIconColorKey: SoleaColors = selectedDefaultIconColorKey
            override val selectedFocusedIconOpacity: Float = 1.0f
            override val selectedIconData: SoleaTypedItem = SoleaTypedItem.selected_16
            override val selectedPressedCaptionTextColor: Color = DsColor.sofia.color
            override val selectedPressedFillColor: Color = Color(3070690574)
            override val selectedPressedIconBlockFillColor: Color = Color(15927109)
            override val selectedPressedIconColor: Color = DsColor.sofia.color
            override val selectedPressedIconColorKey: SoleaColors = selectedFocusedIconColorKey
            override val selectedPressedIconOpacity: Float = 1.0f
            override val unselectedDefaultCaptionTextColor: Color = Color(16777215)
            override val unselectedDefaultFillColor: Color = Color(460046)
            override val unselectedDefaultIconBlockFillColor: Color = Color(8288655)
            override val unselectedDefaultIconColor: Color = Color(16777215)
            override val unselectedDefaultIconColorKey: SoleaColors = selectedPressedIconColorKey
            override val unselectedFocusedCaptionTextColor: Color = DsColor.sofia.color
            override val unselectedFocusedFillColor: Color = Color(3070690574)
            override val unselectedFocusedIconBlockFillColor: Color = Color(15927109)
            override val unselectedFocusedIconColor: Color = Color(2399141887)
            override val unselectedFocusedIconColorKey: SoleaColors = unselectedDefaultIconColorKey
            /**
             * There is no unselectedDefaultIconOpacity override, so the unselected default state
             * takes the BaseType value, while focused and pressed are dimmed to 0.56.
             */
            override val unselectedFocusedIconOpacity: Float = 0.56f
            /**
             * Unselected shows the same icon as selected and differs only in icon colour and
             * opacity; this must stay after selectedIconData for the initialisation order.
             */
            override val unselectedIconData: SoleaTypedItem = selectedIconData
            override val unselectedPressedCaptionTextColor: Color = DsColor.sofia.color
            override val unselectedPressedFillColor: Color = Color(3070690574)
            override val unselectedPressedIconBlockFillColor: Color = Color(15927109)
            override val unselectedPressedIconColor: Color = Color(2399141887)
            override val unselectedPressedIconColorKey: SoleaColors = unselectedFocusedIconColorKey
            override val unselectedPressedIconOpacity: Float = 0.56f
        }
    }

    @Immutable
    open class Narrow

    /**
     * Wide extends Narrow, so it can be passed wherever Narrow is expected.
     */
    @Immutable
    object Wide : Narrow()
}
