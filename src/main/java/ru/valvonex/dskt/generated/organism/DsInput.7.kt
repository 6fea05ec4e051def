package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.solea.SoleaColors

@Immutable
class DsInput {

    @Immutable
    class Style private constructor() {

        @Immutable
        class Neon private constructor() : BaseStyle() {
            /**
             * Set to 0.48 in the companion, which is just under half of full opacity.
             */
            override val disabledGlobalOpacity: Float
                get() = Companion.disabledGlobalOpacity
            override val normalDefaultButtonEnabledDefaultOpacity: Float
                get() = Companion.normalDefaultButtonEnabledDefaultOpacity
            /**
             * Disabled-button opacities are written inline as 0.00 and have no companion
             * counterpart, while every enabled variant reads 1.00 from the companion. Only these
             * four getters need editing to change the disabled value.
             */
            override val normalDefaultButtonDisabledOpacity: Float
                get() = 0.00f
            override val normalDefaultButtonEnabledFocusedOpacity: Float
                get() = Companion.normalDefaultButtonEnabledFocusedOpacity
            override val normalFocusedButtonEnabledDefaultOpacity: Float
                get() = Companion.normalFocusedButtonEnabledDefaultOpacity
            override val normalFocusedButtonDisabledOpacity: Float
                get() = 0.00f
            override val normalFocusedButtonEnabledFocusedOpacity: Float
                get() = Companion.normalFocusedButtonEnabledFocusedOpacity
            override val errorDefaultButtonEnabledDefaultOpacity: Float
                get() = Companion.errorDefaultButtonEnabledDefaultOpacity
            override val errorDefaultButtonDisabledOpacity: Float
                get() = 0.00f
            override val errorDefaultButtonEnabledFocusedOpacity: Float
                get() = Companion.errorDefaultButtonEnabledFocusedOpacity
            override val errorFocusedButtonEnabledDefaultOpacity: Float
                get() = Companion.errorFocusedButtonEnabledDefaultOpacity
            override val errorFocusedButtonDisabledOpacity: Float
                get() = 0.00f
            override val errorFocusedButtonEnabledFocusedOpacity: Float
                get() = Companion.errorFocusedButtonEnabledFocusedOpacity
            /**
             * The initial placeholder colours come from DsColor tokens, but the rearranged ones
             * below are hex literals. Retheming DsColor therefore moves only the initial set.
             */
            override val initialNormalDefaultPlaceholderTextColor: Color
                get() = Companion.initialNormalDefaultPlaceholderTextColor
            override val initialNormalFocusedPlaceholderTextColor: Color
                get() = Companion.initialNormalFocusedPlaceholderTextColor
            override val initialErrorDefaultPlaceholderTextColor: Color
                get() = Companion.initialErrorDefaultPlaceholderTextColor
            override val initialErrorFocusedPlaceholderTextColor: Color
                get() = Companion.initialErrorFocusedPlaceholderTextColor
            override val rearrangedNormalDefaultPlaceholderTextColor: Color
                get() = Companion.rearrangedNormalDefaultPlaceholderTextColor
            override val rearrangedNormalFocusedPlaceholderTextColor: Color
                get() = Companion.rearrangedNormalFocusedPlaceholderTextColor
            override val rearrangedErrorDefaultPlaceholderTextColor: Color
                get() = Companion.rearrangedErrorDefaultPlaceholderTextColor
            override val rearrangedErrorFocusedPlaceholderTextColor: Color
                get() = Companion.rearrangedErrorFocusedPlaceholderTextColor
            override val normalDefaultEditboxFillColor: Color
                get() = Companion.normalDefaultEditboxFillColor
            override val normalFocusedEditboxFillColor: Color
                get() = Companion.normalFocusedEditboxFillColor
            override val errorDefaultEditboxFillColor: Color
                get() = Companion.errorDefaultEditboxFillColor
            override val errorFocusedEditboxFillColor: Color
                get() = Companion.errorFocusedEditboxFillColor
            override val normalDefaultEditboxTextColor: Color
                get() = Companion.normalDefaultEditboxTextColor
            override val normalFocusedEditboxTextColor: Color
                get() = Companion.normalFocusedEditboxTextColor
            override val errorDefaultEditboxTextColor: Color
                get() = Companion.errorDefaultEditboxTextColor
            override val errorFocusedEditboxTextColor: Color
                get() = Companion.errorFocusedEditboxTextColor
            override val normalDefaultPlaceholderTextColor: Color
                get() = Companion.normalDefaultPlaceholderTextColor
            override val normalFocusedPlaceholderTextColor: Color
                get() = Companion.normalFocusedPlaceholderTextColor
            override val errorDefaultPlaceholderTextColor: Color
                get() = Companion.errorDefaultPlaceholderTextColor
            override val errorFocusedPlaceholderTextColor: Color
                get() = Companion.errorFocusedPlaceholderTextColor
            override val normalDefaultStripeFillColor: Color
                get() = Companion.normalDefaultStripeFillColor
            override val normalFocusedStripeFillColor: Color
                get() = Companion.normalFocusedStripeFillColor
            override val errorDefaultStripeFillColor: Color
                get() = Companion.errorDefaultStripeFillColor
            override val errorFocusedStripeFillColor: Color
                get() = Companion.errorFocusedStripeFillColor
            override val normalDefaultButtonEnabledDefaultColor: Color
                get() = Companion.normalDefaultButtonEnabledDefaultColor
            override val normalDefaultButtonEnabledFocusedColor: Color
                get() = Companion.normalDefaultButtonEnabledFocusedColor
            override val normalDefaultButtonDisabledColor: Color
                get() = Companion.normalDefaultButtonDisabledColor
            override val normalFocusedButtonEnabledDefaultColor: Color
                get() = Companion.normalFocusedButtonEnabledDefaultColor
            override val normalFocusedButtonEnabledFocusedColor: Color
                get() = Companion.normalFocusedButtonEnabledFocusedColor
            override val normalFocusedButtonDisabledColor: Color
                get() = Companion.normalFocusedButtonDisabledColor
            override val errorDefaultButtonEnabledDefaultColor: Color
                get() = Companion.errorDefaultButtonEnabledDefaultColor
            override val errorDefaultButtonEnabledFocusedColor: Color
                get() = Companion.errorDefaultButtonEnabledFocusedColor
            override val errorDefaultButtonDisabledColor: Color
                get() = Companion.errorDefaultButtonDisabledColor
            override val errorFocusedButtonEnabledDefaultColor: Color
                get() = Companion.errorFocusedButtonEnabledDefaultColor
            override val errorFocusedButtonEnabledFocusedColor: Color
                get() = Companion.errorFocusedButtonEnabledFocusedColor
            override val errorFocusedButtonDisabledColor: Color
                get() = Companion.errorFocusedButtonDisabledColor
            override val normalDefaultIconColor: Color
                get() = Companion.normalDefaultIconColor
            override val normalFocusedIconColor: Color
                get() = Companion.normalFocusedIconColor
            override val errorDefaultIconColor: Color
                get() = Companion.errorDefaultIconColor
            override val errorFocusedIconColor: Color
                get() = Companion.errorFocusedIconColor
            override val normalDefaultIconOpacity: Float
                get() = Companion.normalDefaultIconOpacity
            override val normalFocusedIconOpacity: Float
                get() = Companion.normalFocusedIconOpacity
            override val errorDefaultIconOpacity: Float
                get() = Companion.errorDefaultIconOpacity
            override val errorFocusedIconOpacity: Float
                get() = Companion.errorFocusedIconOpacity
            override val normalRevealDisabledIconOpacity: Float
                get() = Companion.normalRevealDisabledIconOpacity
            /**
             * The ...ColorKey values are independent of the Color values above. For example,
             * normalDefaultButtonDisabledColor is a hex literal while its key is dublin. Editing
             * one never updates the other.
             */
            override val normalDefaultButtonEnabledDefaultColorKey: SoleaColors
                get() = Companion.normalDefaultButtonEnabledDefaultColorKey
            override val normalDefaultButtonEnabledFocusedColorKey: SoleaColors
                get() = Companion.normalDefaultButtonEnabledFocusedColorKey
            override val normalDefaultButtonDisabledColorKey: SoleaColors
                get() = Companion.normalDefaultButtonDisabledColorKey
            override val normalFocusedButtonEnabledDefaultColorKey: SoleaColors
                get() = Companion.normalFocusedButtonEnabledDefaultColorKey
            override val normalFocusedButtonEnabledFocusedColorKey: SoleaColors
                get() = Companion.normalFocusedButtonEnabledFocusedColorKey
            override val normalFocusedButtonDisabledColorKey: SoleaColors
                get() = Companion.normalFocusedButtonDisabledColorKey
            override val errorDefaultButtonEnabledDefaultColorKey: SoleaColors
                get() = Companion.errorDefaultButtonEnabledDefaultColorKey
            override val errorDefaultButtonEnabledFocusedColorKey: SoleaColors
                get() = Companion.errorDefaultButtonEnabledFocusedColorKey
            override val errorDefaultButtonDisabledColorKey: SoleaColors
                get() = Companion.errorDefaultButtonDisabledColorKey
            override val errorFocusedButtonEnabledDefaultColorKey: SoleaColors
                get() = Companion.errorFocusedButtonEnabledDefaultColorKey
            override val errorFocusedButtonEnabledFocusedColorKey: SoleaColors
                get() = Companion.errorFocusedButtonEnabledFocusedColorKey
            override val errorFocusedButtonDisabledColorKey: SoleaColors
                get() = Companion.errorFocusedButtonDisabledColorKey
            override val normalDefaultIconColorKey: SoleaColors
                get() = Companion.normalDefaultIconColorKey
            override val normalFocusedIconColorKey: SoleaColors
                get() = Companion.normalFocusedIconColorKey
            override val errorDefaultIconColorKey: SoleaColors
                get() = Companion.errorDefaultIconColorKey
            override val errorFocusedIconColorKey: SoleaColors
                get() = Companion.errorFocusedIconColorKey
            /**
             * Reveal has colour keys and one normal disabled opacity here, but no Color values.
             * Callers must resolve these keys through SoleaColors themselves.
             */
            override val normalRevealEnabledColorKey: SoleaColors
                get() = Companion.normalRevealEnabledColorKey
            override val normalRevealDisabledColorKey: SoleaColors
                get() = Companion.normalRevealDisabledColorKey
            override val errorRevealEnabledColorKey: SoleaColors
                get() = Companion.errorRevealEnabledColorKey
            override val errorRevealDisabledColorKey: SoleaColors
                get() = Companion.errorRevealDisabledColorKey

            companion object {
                /**
                 * Companion vals are computed once, when the companion class is first loaded. Each
                 * DsColor...color read below is captured at that moment. A later change in what
                 * DsColor returns is not seen through these fields or through Neon's getters.
                 */
                val disabledGlobalOpacity: Float = 0.48f

                /**
                 * Each Default/Focused pair in this file holds the same value. The one exception
                 * is normalFocusedButtonEnabledFocusedColorKey, so focus alone changes almost
                 * nothing. Keep the pairs in step unless a focused look is meant to differ.
                 */
                val normalDefaultButtonEnabledDefaultOpacity: Float = 1.00f
                val normalDefaultButtonEnabledFocusedOpacity: Float = 1.00f
                val normalFocusedButtonEnabledDefaultOpacity: Float = 1.00f
                val normalFocusedButtonEnabledFocusedOpacity: Float = 1.00f
                val errorDefaultButtonEnabledDefaultOpacity: Float = 1.00f
                val errorDefaultButtonEnabledFocusedOpacity: Float = 1.00f
                val errorFocusedButtonEnabledDefaultOpacity: Float = 1.00f
                val errorFocusedButtonEnabledFocusedOpacity: Float = 1.00f

                val initialNormalDefaultPlaceholderTextColor: Color = DsColor.dublin.color
                val initialNormalFocusedPlaceholderTextColor: Color = DsColor.dublin.color
                val initialErrorDefaultPlaceholderTextColor: Color = DsColor.muar.color
                val initialErrorFocusedPlaceholderTextColor: Color = DsColor.muar.color
                /**
                 * This literal also appears in normalDefaultButtonDisabledColor and
                 * normalFocusedButtonDisabledColor. The copies are separate, so changing one
                 * leaves the others as they are.
                 */
                val rearrangedNormalDefaultPlaceholderTextColor: Color = Color(0x7E798F)
                val rearrangedNormalFocusedPlaceholderTextColor: Color = Color(0x7E798F)
                /**
                 * The rearranged error placeholder uses a different literal from the error stripe
                 * and the error disabled button, which share their own literal below.
                 */
                val rearrangedErrorDefaultPlaceholderTextColor: Color = Color(0xFF8469)
                val rearrangedErrorFocusedPlaceholderTextColor: Color = Color(0xFF8469)

                /**
                 * Normal and error states swap whole token sets rather than adjusting one colour.
                 * The fill switches from varna to moroni, the text from sofia to hanoi, and the
                 * placeholder from dublin to muar.
                 */
                val normalDefaultEditboxFillColor: Color = DsColor.varna.color
                val normalFocusedEditboxFillColor: Color = DsColor.varna.color
                val errorDefaultEditboxFillColor: Color = DsColor.moroni.color
                val errorFocusedEditboxFillColor: Color = DsColor.moroni.color
                val normalDefaultEditboxTextColor: Color = DsColor.sofia.color
                val normalFocusedEditboxTextColor: Color = DsColor.sofia.color
                val errorDefaultEditboxTextColor: Color = DsColor.hanoi.color
                val errorFocusedEditboxTextColor: Color = DsColor.hanoi.color
                val normalDefaultPlaceholderTextColor: Color = DsColor.dublin.color
                val normalFocusedPlaceholderTextColor: Color = DsColor.dublin.color
                val errorDefaultPlaceholderTextColor: Color = DsColor.muar.color
                val errorFocusedPlaceholderTextColor: Color = DsColor.muar.color
                /**
                 * The normal stripe fill is a hex literal rather than a DsColor token, so DsColor
                 * changes do not reach it.
                 */
                val normalDefaultStripeFillColor: Color = Color(0xFFFFFF)
                val normalFocusedStripeFillColor: Color = Color(0xFFFFFF)
                /**
                 * The same literal is repeated for errorDefaultButtonDisabledColor and
                 * errorFocusedButtonDisabledColor. Each is its own copy.
                 */
                val errorDefaultStripeFillColor: Color = Color(0xFF542E)
                val errorFocusedStripeFillColor: Color = Color(0xFF542E)
                /**
                 * Enabled button colours match the icon colours for the same state: dublin for
                 * normal and hanoi for error. The disabled button colours are hex literals
                 * instead.
                 */
                val normalDefaultButtonEnabledDefaultColor: Color = DsColor.dublin.color
                val normalDefaultButtonEnabledFocusedColor: Color = DsColor.dublin.color
                val normalDefaultButtonDisabledColor: Color = Color(0x7E798F)
                val normalFocusedButtonEnabledDefaultColor: Color = DsColor.dublin.color
                val normalFocusedButtonEnabledFocusedColor: Color = DsColor.dublin.color
                val normalFocusedButtonDisabledColor: Color = Color(0x7E798F)
                val errorDefaultButtonEnabledDefaultColor: Color = DsColor.hanoi.color
                val errorDefaultButtonEnabledFocusedColor: Color = DsColor.hanoi.color
                val errorDefaultButtonDisabledColor: Color = Color(0xFF542E)
                val errorFocusedButtonEnabledDefaultColor: Color = DsColor.hanoi.color
                val errorFocusedButtonEnabledFocusedColor: Color = DsColor.hanoi.color
                val errorFocusedButtonDisabledColor: Color = Color(0xFF542E)
                val normalDefaultIconColor: Color = DsColor.dublin.color
                val normalFocusedIconColor: Color = DsColor.dublin.color
                val errorDefaultIconColor: Color = DsColor.hanoi.color
                val errorFocusedIconColor: Color = DsColor.hanoi.color

                /**
                 * Every icon opacity is 1.00, so icons are drawn at full opacity in all listed
                 * states.
                 */
                val normalDefaultIconOpacity: Float = 1.00f
                val normalFocusedIconOpacity: Float = 1.00f
                val errorDefaultIconOpacity: Float = 1.00f
                val errorFocusedIconOpacity: Float = 1.00f
                val revealEnabledIconOpacity: Float = 1.00f
                val revealDisabledIconOpacity: Float = 1.00f
                val normalRevealDisabledIconOpacity: Float = 1.00f

                /**
                 * Button keys stay within one family per state, dublin for normal and hanoi for
                 * error, whether enabled or disabled. The white key below is the only exception.
                 */
                val normalDefaultButtonEnabledDefaultColorKey: SoleaColors = SoleaColors.dublin
                val normalDefaultButtonEnabledFocusedColorKey: SoleaColors = SoleaColors.dublin
                val normalDefaultButtonDisabledColorKey: SoleaColors = SoleaColors.dublin
                val normalFocusedButtonEnabledDefaultColorKey: SoleaColors = SoleaColors.dublin
                val normalFocusedButtonEnabledFocusedColorKey: SoleaColors = SoleaColors.white
                val normalFocusedButtonDisabledColorKey: SoleaColors = SoleaColors.dublin
                val errorDefaultButtonEnabledDefaultColorKey: SoleaColors = SoleaColors.hanoi
                val errorDefaultButtonEnabledFocusedColorKey: SoleaColors = SoleaColors.hanoi
                val errorDefaultButtonDisabledColorKey: SoleaColors = SoleaColors.hanoi
                val errorFocusedButtonEnabledDefaultColorKey: SoleaColors = SoleaColors.hanoi
                val errorFocusedButtonEnabledFocusedColorKey: SoleaColors = SoleaColors.hanoi
                val errorFocusedButtonDisabledColorKey: SoleaColors = SoleaColors.hanoi
                val normalDefaultIconColorKey: SoleaColors = SoleaColors.dublin
                val normalFocusedIconColorKey: SoleaColors = SoleaColors.dublin
                val errorDefaultIconColorKey: SoleaColors = SoleaColors.hanoi
                val errorFocusedIconColorKey: SoleaColors = SoleaColors.hanoi

                /**
                 * Reveal keys follow the same split, dublin for normal and hanoi for error, and
                 * the enabled and disabled keys are the same.
                 */
                val normalRevealEnabledColorKey: SoleaColors = SoleaColors.dublin
                val normalRevealDisabledColorKey: SoleaColors = SoleaColors.dublin
                val errorRevealEnabledColorKey: SoleaColors = SoleaColors.hanoi
                val errorRevealDisabledColorKey: SoleaColors = SoleaColors.hanoi
            }
        }
    }
}
