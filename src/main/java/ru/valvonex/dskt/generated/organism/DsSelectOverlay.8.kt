package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem

@Immutable
public class DsSelectOverlay {
    @Immutable
    public open class Narrow

    @Immutable
    public class Type {
        @Immutable
        public open class Select : BaseType() {
            public companion object

            @Immutable
            public object Narrow : Select() {
                // Locked
                override val lockedDefaultFillColor: Color = Color(0x07050E)
                override val lockedDefaultIconBlockFillColor: Color = Color(0x7E798F)
                override val lockedDefaultCaptionTextColor: Color = Color(0xFFFFFF)
                override val lockedDefaultIconColor: Color = DsColor.sofia.color
                override val lockedDefaultIconColorKey: SoleaColors = SoleaColors.white
                override val lockedDefaultIconOpacity: Float = 1f

                override val lockedFocusedFillColor: Color = Color(0x07050E)
                override val lockedFocusedIconBlockFillColor: Color = Color(0x7E798F)
                override val lockedFocusedCaptionTextColor: Color = Color(0xFFFFFF)
                override val lockedFocusedIconColor: Color = DsColor.sofia.color
                /**
                 * Each icon colour key copies the one declared just before it. So every key here
                 * resolves to SoleaColors.white, and changing lockedDefaultIconColorKey changes
                 * all of them.
                 */
                override val lockedFocusedIconColorKey: SoleaColors = lockedDefaultIconColorKey
                override val lockedFocusedIconOpacity: Float = 1f

                override val lockedPressedFillColor: Color = Color(0x07050E)
                override val lockedPressedIconBlockFillColor: Color = Color(0x7E798F)
                override val lockedPressedCaptionTextColor: Color = Color(0xFFFFFF)
                override val lockedPressedIconColor: Color = DsColor.sofia.color
                /**
                 * Keep each link pointing at a property declared above it. The object initialises
                 * its properties in declaration order, so reading a later one here would get null.
                 */
                override val lockedPressedIconColorKey: SoleaColors = lockedFocusedIconColorKey
                override val lockedPressedIconOpacity: Float = 1f

                override val lockedIconData: SoleaTypedItem.lock_20 = SoleaTypedItem.lock_20

                // Selected
                override val selectedDefaultFillColor: Color = Color(0xB707050E)
                override val selectedDefaultIconBlockFillColor: Color = Color(0x7E798F)
                override val selectedDefaultCaptionTextColor: Color = Color(0xFFFFFF)
                override val selectedDefaultIconColor: Color = DsColor.sofia.color
                override val selectedDefaultIconColorKey: SoleaColors = lockedPressedIconColorKey
                override val selectedDefaultIconOpacity: Float = 1f

                /**
                 * 0xB707050E does not fit in an Int, so this builds the Color from a Long. Its
                 * alpha byte 0xB7 gives 183/255, about 72% opacity, the same fill as selected
                 * default.
                 */
                override val selectedFocusedFillColor: Color = Color(0xB707050E)
                override val selectedFocusedIconBlockFillColor: Color = Color(0xF30745)
                override val selectedFocusedCaptionTextColor: Color = DsColor.sofia.color
                override val selectedFocusedIconColor: Color = DsColor.sofia.color
                override val selectedFocusedIconColorKey: SoleaColors = selectedDefaultIconColorKey
                override val selectedFocusedIconOpacity: Float = 1f

                override val selectedPressedFillColor: Color = Color(0xB707050E)
                override val selectedPressedIconBlockFillColor: Color = Color(0xF30745)
                override val selectedPressedCaptionTextColor: Color = DsColor.sofia.color
                override val selectedPressedIconColor: Color = DsColor.sofia.color
                override val selectedPressedIconColorKey: SoleaColors = selectedFocusedIconColorKey
                override val selectedPressedIconOpacity: Float = 1f

                override val selectedIconData: SoleaTypedItem.selected_20 = SoleaTypedItem.selected_20

                // Unselected
                override val unselectedDefaultFillColor: Color = Color(0x07050E)
                override val unselectedDefaultIconBlockFillColor: Color = Color(0x7E798F)
                override val unselectedDefaultCaptionTextColor: Color = Color(0xFFFFFF)
                override val unselectedDefaultIconColor: Color = Color(0xFFFFFF)
                override val unselectedDefaultIconColorKey: SoleaColors = selectedPressedIconColorKey

                override val unselectedFocusedFillColor: Color = Color(0xB707050E)
                override val unselectedFocusedIconBlockFillColor: Color = Color(0xF30745)
                override val unselectedFocusedCaptionTextColor: Color = DsColor.sofia.color
                /**
                 * The alpha byte 0x8E gives 142/255, about 0.56. This matches the 0.56f icon
                 * opacity below.
                 */
                override val unselectedFocusedIconColor: Color = Color(0x8EFFFFFF)
                override val unselectedFocusedIconColorKey: SoleaColors = unselectedDefaultIconColorKey
                override val unselectedFocusedIconOpacity: Float = 0.56f

                override val unselectedPressedFillColor: Color = Color(0xB707050E)
                override val unselectedPressedIconBlockFillColor: Color = Color(0xF30745)
                override val unselectedPressedCaptionTextColor: Color = DsColor.sofia.color
                override val unselectedPressedIconColor: Color = Color(0x8EFFFFFF)
                override val unselectedPressedIconColorKey: SoleaColors = unselectedFocusedIconColorKey
                override val unselectedPressedIconOpacity: Float = 0.56f

                /**
                 * Unselected uses the same selected_20 icon as the selected state. Only the
                 * colours and the 0.56 opacity above tell the two states apart.
                 */
                override val unselectedIconData: SoleaTypedItem.selected_20 = selectedIconData
            }
        }
    }

}
