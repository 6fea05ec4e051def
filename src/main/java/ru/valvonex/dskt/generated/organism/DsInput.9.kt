package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.solea.SoleaColors

/**
 * Holds the input styles as immutable singletons, so a style is compared by identity and never
 * changes after load.
 */
@Immutable
class DsInput {

  @Immutable
  class Style {

    /**
     * Overrides only placeholder colors and reveal values. Every other member keeps the value from
     * BaseStyle.
     */
    @Immutable
    object Radon : BaseStyle() {
      /**
       * All four rearranged placeholder colors are the same, so neither error nor focus changes
       * the placeholder once rearranged.
       */
      override val rearrangedNormalDefaultPlaceholderTextColor: Color = DsColor.moroni.color

      override val rearrangedNormalFocusedPlaceholderTextColor: Color = DsColor.moroni.color

      override val rearrangedErrorDefaultPlaceholderTextColor: Color = DsColor.moroni.color

      override val rearrangedErrorFocusedPlaceholderTextColor: Color = DsColor.moroni.color

      /**
       * Disabled reveal icons drawn at 0.16 against 1 when enabled.
       */
      override val normalRevealDisabledIconOpacity: Float = 0.16f

      override val normalRevealEnabledColorKey: SoleaColors = SoleaColors.moroni

      override val revealDisabledIconOpacity: Float = 0.16f

      override val revealEnabledIconOpacity: Float = 1f
    }

    @Immutable
    object Xenon : BaseStyle() {
      /**
       * Scales the whole input when disabled, on top of the per-element opacities below.
       */
      override val disabledGlobalOpacity: Float = 0.48f

      /**
       * Initial and rearranged placeholder colors match pair by pair, so rearranging never
       * recolors the placeholder. Only normal (axum) and error (muar) differ.
       */
      override val initialNormalDefaultPlaceholderTextColor: Color = DsColor.axum.color

      override val initialNormalFocusedPlaceholderTextColor: Color = DsColor.axum.color

      override val initialErrorDefaultPlaceholderTextColor: Color = DsColor.muar.color

      override val initialErrorFocusedPlaceholderTextColor: Color = DsColor.muar.color

      override val rearrangedNormalDefaultPlaceholderTextColor: Color = DsColor.axum.color

      override val rearrangedNormalFocusedPlaceholderTextColor: Color = DsColor.axum.color

      override val rearrangedErrorDefaultPlaceholderTextColor: Color = DsColor.muar.color

      override val rearrangedErrorFocusedPlaceholderTextColor: Color = DsColor.muar.color

      /**
       * The ARGB alpha byte matches the paired opacity: 0x28 = 40, and 40 / 255 ≈ 0.16. Changing
       * one without the other makes the literal color and the key-plus-opacity pair disagree.
       */
      override val normalDefaultButtonDisabledColor: Color = Color(0x281F1B2E)

      override val normalDefaultButtonDisabledColorKey: SoleaColors = SoleaColors.varna

      override val normalDefaultButtonDisabledOpacity: Float = 0.16f

      override val normalDefaultButtonEnabledDefaultColor: Color = Color(0x281F1B2E)

      override val normalDefaultButtonEnabledDefaultColorKey: SoleaColors = SoleaColors.varna

      override val normalDefaultButtonEnabledDefaultOpacity: Float = 0.16f

      override val normalDefaultButtonEnabledFocusedColor: Color = Color(0x281F1B2E)

      override val normalDefaultButtonEnabledFocusedColorKey: SoleaColors = SoleaColors.varna

      override val normalDefaultButtonEnabledFocusedOpacity: Float = 0.16f

      /**
       * Same rule at other levels: 0x66 = 102, 102 / 255 = 0.4, and 0xA3 = 163, 163 / 255 ≈ 0.64.
       */
      override val normalFocusedButtonDisabledColor: Color = Color(0x661F1B2E)

      override val normalFocusedButtonDisabledColorKey: SoleaColors = SoleaColors.varna

      override val normalFocusedButtonDisabledOpacity: Float = 0.4f

      override val normalFocusedButtonEnabledDefaultColor: Color = Color(0xA31F1B2E)

      override val normalFocusedButtonEnabledDefaultColorKey: SoleaColors = SoleaColors.varna

      override val normalFocusedButtonEnabledDefaultOpacity: Float = 0.64f

      /**
       * Only the focused field with a focused, enabled button uses the full palette color at
       * opacity 1. All other button states are translucent.
       */
      override val normalFocusedButtonEnabledFocusedColor: Color = DsColor.varna.color

      override val normalFocusedButtonEnabledFocusedColorKey: SoleaColors = SoleaColors.varna

      override val normalFocusedButtonEnabledFocusedOpacity: Float = 1f

      override val normalDefaultIconColor: Color = Color(0x281F1B2E)

      override val normalDefaultIconColorKey: SoleaColors = SoleaColors.varna

      override val normalDefaultIconOpacity: Float = 0.16f

      override val normalFocusedIconColor: Color = Color(0x661F1B2E)

      override val normalFocusedIconColorKey: SoleaColors = SoleaColors.varna

      override val normalFocusedIconOpacity: Float = 0.4f

      override val normalRevealDisabledColorKey: SoleaColors = SoleaColors.varna

      override val normalRevealDisabledIconOpacity: Float = 0.16f

      override val normalRevealEnabledColorKey: SoleaColors = SoleaColors.varna

      /**
       * Error states mirror the normal ones with the hanoi key and the same alpha-to-opacity
       * pairs: 0x28 for 0.16, 0x66 for 0.4, 0xA3 for 0.64.
       */
      override val errorDefaultButtonDisabledColor: Color = Color(0x28FF542E)

      override val errorDefaultButtonDisabledColorKey: SoleaColors = SoleaColors.hanoi

      override val errorDefaultButtonDisabledOpacity: Float = 0.16f

      override val errorDefaultButtonEnabledDefaultColor: Color = Color(0x28FF542E)

      override val errorDefaultButtonEnabledDefaultColorKey: SoleaColors = SoleaColors.hanoi

      override val errorDefaultButtonEnabledDefaultOpacity: Float = 0.16f

      override val errorDefaultButtonEnabledFocusedColor: Color = Color(0x28FF542E)

      override val errorDefaultButtonEnabledFocusedColorKey: SoleaColors = SoleaColors.hanoi

      override val errorDefaultButtonEnabledFocusedOpacity: Float = 0.16f

      override val errorDefaultIconColor: Color = Color(0x28FF542E)

      override val errorDefaultIconColorKey: SoleaColors = SoleaColors.hanoi

      override val errorDefaultIconOpacity: Float = 0.16f

      override val errorFocusedButtonDisabledColor: Color = Color(0x66FF542E)

      override val errorFocusedButtonDisabledColorKey: SoleaColors = SoleaColors.hanoi

      override val errorFocusedButtonDisabledOpacity: Float = 0.4f

      override val errorFocusedButtonEnabledDefaultColor: Color = Color(0xA3FF542E)

      override val errorFocusedButtonEnabledDefaultColorKey: SoleaColors = SoleaColors.hanoi

      override val errorFocusedButtonEnabledDefaultOpacity: Float = 0.64f

      override val errorFocusedButtonEnabledFocusedColor: Color = DsColor.hanoi.color

      override val errorFocusedButtonEnabledFocusedColorKey: SoleaColors = SoleaColors.hanoi

      override val errorFocusedButtonEnabledFocusedOpacity: Float = 1f

      override val errorFocusedIconColor: Color = Color(0x66FF542E)

      override val errorFocusedIconColorKey: SoleaColors = SoleaColors.hanoi

      override val errorFocusedIconOpacity: Float = 0.4f

      override val errorRevealDisabledColorKey: SoleaColors = SoleaColors.hanoi

      override val errorRevealEnabledColorKey: SoleaColors = SoleaColors.hanoi

      /**
       * Stripe fills reuse the icon alphas: 0x28 when not focused, 0x66 when focused.
       */
      override val normalDefaultStripeFillColor: Color = Color(0x281F1B2E)

      override val normalFocusedStripeFillColor: Color = Color(0x661F1B2E)

      override val errorDefaultStripeFillColor: Color = Color(0x28FF542E)

      override val errorFocusedStripeFillColor: Color = Color(0x66FF542E)

      /**
       * Normal fields fill with havana and error fields with moroni, whether focused or not.
       */
      override val normalDefaultEditboxFillColor: Color = DsColor.havana.color

      override val normalFocusedEditboxFillColor: Color = DsColor.havana.color

      override val errorDefaultEditboxFillColor: Color = DsColor.moroni.color

      override val errorFocusedEditboxFillColor: Color = DsColor.moroni.color

      override val normalDefaultEditboxTextColor: Color = DsColor.varna.color

      override val normalFocusedEditboxTextColor: Color = DsColor.varna.color

      override val errorDefaultEditboxTextColor: Color = DsColor.hanoi.color

      override val errorFocusedEditboxTextColor: Color = DsColor.hanoi.color

      override val normalDefaultPlaceholderTextColor: Color = DsColor.axum.color

      override val normalFocusedPlaceholderTextColor: Color = DsColor.axum.color

      override val errorDefaultPlaceholderTextColor: Color = DsColor.muar.color

      override val errorFocusedPlaceholderTextColor: Color = DsColor.muar.color

      override val revealDisabledIconOpacity: Float = 0.16f

      override val revealEnabledIconOpacity: Float = 1f
    }
  }
}
