package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem

@Immutable
class DsSelectOverlay(
) {

    @Immutable
    open class Narrow(
    )

    @Immutable
    class Type(

        ) {

        @Immutable
        open class Like(
        ) : BaseType() {

            /**
             * This empty companion lets extension members be declared on Like itself.
             */
            companion object;

            /**
             * Colours, icons and opacities of the like overlay in the narrow layout,
             * for the locked, selected and unselected states.
             */
            @Immutable
            object Narrow : Like() {
                /**
                 * The locked default, focused and pressed states share every value, so focus and
                 * press do not change the locked overlay's look.
                 */
                override val lockedIconData: SoleaTypedItem = SoleaTypedItem.lock_20
                override val lockedDefaultFillColor: Color = Color(0x07050E)
                override val lockedDefaultIconBlockFillColor: Color = Color(0x7E798F)
                override val lockedDefaultIconColorKey: SoleaColors = SoleaColors.white
                override val lockedDefaultIconColor: Color = DsColor.sofia.color
                override val lockedDefaultIconOpacity: Float = 1.0f
                override val lockedDefaultCaptionTextColor: Color = Color(0xFFFFFF)
                override val lockedFocusedFillColor: Color = Color(0x07050E)
                override val lockedFocusedIconBlockFillColor: Color = Color(0x7E798F)
                override val lockedFocusedIconColorKey: SoleaColors = SoleaColors.white
                override val lockedFocusedIconColor: Color = DsColor.sofia.color
                override val lockedFocusedIconOpacity: Float = 1.0f
                override val lockedFocusedCaptionTextColor: Color = Color(0xFFFFFF)
                override val lockedPressedFillColor: Color = Color(0x07050E)
                override val lockedPressedIconBlockFillColor: Color = Color(0x7E798F)
                override val lockedPressedIconColorKey: SoleaColors = SoleaColors.white
                override val lockedPressedIconColor: Color = DsColor.sofia.color
                override val lockedPressedIconOpacity: Float = 1.0f
                override val lockedPressedCaptionTextColor: Color = Color(0xFFFFFF)
                override val selectedIconData: SoleaTypedItem = SoleaTypedItem.heartSolid_20
                /**
                 * An eight-digit literal carries alpha in its top byte, so 0xB7 gives 183/255 ≈
                 * 0.72 opacity over the 07050E base. The same fill recurs in every selected state
                 * and in the focused and pressed unselected states.
                 */
                override val selectedDefaultFillColor: Color = Color(0xB707050E)
                override val selectedDefaultIconBlockFillColor: Color = Color(0x7E798F)
                override val selectedDefaultIconColorKey: SoleaColors = SoleaColors.white
                override val selectedDefaultIconColor: Color = DsColor.sofia.color
                override val selectedDefaultIconOpacity: Float = 1.0f
                override val selectedDefaultCaptionTextColor: Color = Color(0xFFFFFF)
                override val selectedFocusedFillColor: Color = Color(0xB707050E)
                /**
                 * Focus and press switch the icon block from 7E798F to F30745, while the default
                 * state keeps 7E798F.
                 */
                override val selectedFocusedIconBlockFillColor: Color = Color(0xF30745)
                override val selectedFocusedIconColorKey: SoleaColors = SoleaColors.white
                override val selectedFocusedIconColor: Color = DsColor.sofia.color
                override val selectedFocusedIconOpacity: Float = 1.0f
                override val selectedFocusedCaptionTextColor: Color = DsColor.sofia.color
                override val selectedPressedFillColor: Color = Color(0xB707050E)
                override val selectedPressedIconBlockFillColor: Color = Color(0xF30745)
                override val selectedPressedIconColorKey: SoleaColors = SoleaColors.white
                override val selectedPressedIconColor: Color = DsColor.sofia.color
                override val selectedPressedIconOpacity: Float = 1.0f
                override val selectedPressedCaptionTextColor: Color = DsColor.sofia.color
                /**
                 * The unselected state gives no default icon opacity, so that value is inherited
                 * from the base type rather than set here.
                 */
                override val unselectedIconData: SoleaTypedItem = SoleaTypedItem.heart_20
                override val unselectedDefaultFillColor: Color = Color(0x07050E)
                override val unselectedDefaultIconBlockFillColor: Color = Color(0x7E798F)
                override val unselectedDefaultIconColorKey: SoleaColors = SoleaColors.white
                override val unselectedDefaultIconColor: Color = Color(0xFFFFFF)
                override val unselectedDefaultCaptionTextColor: Color = Color(0xFFFFFF)
                override val unselectedFocusedFillColor: Color = Color(0xB707050E)
                override val unselectedFocusedIconBlockFillColor: Color = Color(0xF30745)
                override val unselectedFocusedIconColorKey: SoleaColors = SoleaColors.white
                /**
                 * The top byte 0x8E is 142/255 ≈ 0.56, matching the icon opacity on the next line.
                 */
                override val unselectedFocusedIconColor: Color = Color(0x8EFFFFFF)
                override val unselectedFocusedIconOpacity: Float = 0.56f
                override val unselectedFocusedCaptionTextColor: Color = DsColor.sofia.color
                override val unselectedPressedFillColor: Color = Color(0xB707050E)
                override val unselectedPressedIconBlockFillColor: Color = Color(0xF30745)
                override val unselectedPressedIconColorKey: SoleaColors = SoleaColors.white
                override val unselectedPressedIconColor: Color = Color(0x8EFFFFFF)
                override val unselectedPressedIconOpacity: Float = 0.56f
                override val unselectedPressedCaptionTextColor: Color = DsColor.sofia.color
            }
        }
    }
}
