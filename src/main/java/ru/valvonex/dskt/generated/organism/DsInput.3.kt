package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.solea.SoleaColors

@Immutable
class DsInput {
    @Immutable
    class Style {

        @Immutable
        object Argon : BaseStyle() {
            override val disabledGlobalOpacity: Float = 0.48f
            override val errorDefaultButtonDisabledColor: Color = Color(0xA3FF542E)
            /**
             * Root of the error key chain. Every later error ColorKey copies the one declared just
             * before it, so all of them resolve to SoleaColors.muar. Object properties initialize
             * top to bottom, and a key that read a property declared below it would see null, so
             * keep this order when moving lines.
             */
            override val errorDefaultButtonDisabledColorKey: SoleaColors = SoleaColors.muar
            override val errorDefaultButtonDisabledOpacity: Float = 0.64f
            override val errorDefaultButtonEnabledDefaultColor: Color = DsColor.hanoi.color
            override val errorDefaultButtonEnabledDefaultColorKey: SoleaColors = errorDefaultButtonDisabledColorKey
            override val errorDefaultButtonEnabledDefaultOpacity: Float = 1f
            override val errorDefaultButtonEnabledFocusedColor: Color = DsColor.muar.color
            override val errorDefaultButtonEnabledFocusedColorKey: SoleaColors = errorDefaultButtonEnabledDefaultColorKey
            override val errorDefaultButtonEnabledFocusedOpacity: Float = 0.64f
            /**
             * Alpha 0x14 is 20/255 ≈ 0.08. The editbox fill is the same in every error and normal
             * state.
             */
            override val errorDefaultEditboxFillColor: Color = Color(0x14FFFFFF)
            override val errorDefaultEditboxTextColor: Color = DsColor.hanoi.color
            override val errorDefaultIconColor: Color = Color(0xA3FF542E)
            override val errorDefaultIconColorKey: SoleaColors = errorDefaultButtonEnabledFocusedColorKey
            override val errorDefaultIconOpacity: Float = 0.64f
            override val errorDefaultPlaceholderTextColor: Color = Color(0xA3FF8469)
            override val errorDefaultStripeFillColor: Color = Color(0x28FF542E)
            override val errorFocusedButtonDisabledColor: Color = DsColor.muar.color
            override val errorFocusedButtonDisabledColorKey: SoleaColors = errorDefaultIconColorKey
            override val errorFocusedButtonDisabledOpacity: Float = 0.64f
            override val errorFocusedButtonEnabledDefaultColor: Color = DsColor.hanoi.color
            override val errorFocusedButtonEnabledDefaultColorKey: SoleaColors = errorFocusedButtonDisabledColorKey
            override val errorFocusedButtonEnabledDefaultOpacity: Float = 1f
            override val errorFocusedButtonEnabledFocusedColor: Color = DsColor.hanoi.color
            override val errorFocusedButtonEnabledFocusedColorKey: SoleaColors = errorFocusedButtonEnabledDefaultColorKey
            override val errorFocusedButtonEnabledFocusedOpacity: Float = 1f
            override val errorFocusedEditboxFillColor: Color = Color(0x14FFFFFF)
            override val errorFocusedEditboxTextColor: Color = DsColor.hanoi.color
            override val errorFocusedIconColor: Color = Color(0xA3FF542E)
            override val errorFocusedIconColorKey: SoleaColors = errorFocusedButtonEnabledFocusedColorKey
            override val errorFocusedIconOpacity: Float = 0.64f
            override val errorFocusedPlaceholderTextColor: Color = DsColor.muar.color
            override val errorFocusedStripeFillColor: Color = Color(0x66FF542E)
            /**
             * Reveal keys continue the error chain, so they also resolve to muar.
             */
            override val errorRevealDisabledColorKey: SoleaColors = errorFocusedIconColorKey
            override val errorRevealEnabledColorKey: SoleaColors = errorRevealDisabledColorKey
            override val initialErrorDefaultPlaceholderTextColor: Color = Color(0xA3FF8469)
            override val initialErrorFocusedPlaceholderTextColor: Color = Color(0xA3FF8469)
            override val initialNormalDefaultPlaceholderTextColor: Color = Color(0x66FFFFFF)
            override val initialNormalFocusedPlaceholderTextColor: Color = Color(0x66FFFFFF)
            /**
             * Alpha 0x66 is 102/255 = 0.4, which matches the paired opacity of 0.4 below.
             */
            override val normalDefaultButtonDisabledColor: Color = Color(0x66FFFFFF)
            /**
             * Root of the normal key chain. Every later normal ColorKey copies the one before it,
             * so all of them resolve to SoleaColors.white. The same top-to-bottom ordering rule
             * applies.
             */
            override val normalDefaultButtonDisabledColorKey: SoleaColors = SoleaColors.white
            override val normalDefaultButtonDisabledOpacity: Float = 0.4f
            override val normalDefaultButtonEnabledDefaultColor: Color = DsColor.sofia.color
            override val normalDefaultButtonEnabledDefaultColorKey: SoleaColors = normalDefaultButtonDisabledColorKey
            override val normalDefaultButtonEnabledDefaultOpacity: Float = 1f
            override val normalDefaultButtonEnabledFocusedColor: Color = DsColor.sofia.color
            override val normalDefaultButtonEnabledFocusedColorKey: SoleaColors = normalDefaultButtonEnabledDefaultColorKey
            override val normalDefaultButtonEnabledFocusedOpacity: Float = 1f
            override val normalDefaultEditboxFillColor: Color = Color(0x14FFFFFF)
            override val normalDefaultEditboxTextColor: Color = DsColor.sofia.color
            override val normalDefaultIconColor: Color = Color(0x66FFFFFF)
            override val normalDefaultIconColorKey: SoleaColors = normalDefaultButtonEnabledFocusedColorKey
            override val normalDefaultIconOpacity: Float = 0.4f
            override val normalDefaultPlaceholderTextColor: Color = Color(0x66FFFFFF)
            override val normalDefaultStripeFillColor: Color = Color(0x287E798F)
            override val normalFocusedButtonDisabledColor: Color = Color(0x66FFFFFF)
            override val normalFocusedButtonDisabledColorKey: SoleaColors = normalDefaultIconColorKey
            override val normalFocusedButtonDisabledOpacity: Float = 0.4f
            override val normalFocusedButtonEnabledDefaultColor: Color = DsColor.sofia.color
            override val normalFocusedButtonEnabledDefaultColorKey: SoleaColors = normalFocusedButtonDisabledColorKey
            override val normalFocusedButtonEnabledDefaultOpacity: Float = 1f
            override val normalFocusedButtonEnabledFocusedColor: Color = DsColor.sofia.color
            override val normalFocusedButtonEnabledFocusedColorKey: SoleaColors = normalFocusedButtonEnabledDefaultColorKey
            override val normalFocusedButtonEnabledFocusedOpacity: Float = 1f
            override val normalFocusedEditboxFillColor: Color = Color(0x14FFFFFF)
            override val normalFocusedEditboxTextColor: Color = DsColor.sofia.color
            override val normalFocusedIconColor: Color = Color(0x66FFFFFF)
            override val normalFocusedIconColorKey: SoleaColors = normalFocusedButtonEnabledFocusedColorKey
            override val normalFocusedIconOpacity: Float = 0.4f
            override val normalFocusedPlaceholderTextColor: Color = Color(0x66FFFFFF)
            override val normalFocusedStripeFillColor: Color = Color(0x667E798F)
            /**
             * Reveal keys continue the normal chain, so they also resolve to white.
             */
            override val normalRevealDisabledColorKey: SoleaColors = normalFocusedIconColorKey
            override val normalRevealDisabledIconOpacity: Float = 0.4f
            override val normalRevealEnabledColorKey: SoleaColors = normalRevealDisabledColorKey
            override val rearrangedErrorDefaultPlaceholderTextColor: Color = Color(0xA3FF8469)
            override val rearrangedErrorFocusedPlaceholderTextColor: Color = Color(0xA3FF8469)
            override val rearrangedNormalDefaultPlaceholderTextColor: Color = Color(0x66FFFFFF)
            override val rearrangedNormalFocusedPlaceholderTextColor: Color = Color(0x66FFFFFF)
            override val revealDisabledIconOpacity: Float = 0.64f
            override val revealEnabledIconOpacity: Float = 1f
        }
    }


}
