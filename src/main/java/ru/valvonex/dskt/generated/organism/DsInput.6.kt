package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.generated.solea.SoleaColors

//region Organism

/**
 * Design tokens for the Input organism (Solea).
 */
@Immutable
class DsInput {

  @Immutable
  class Style {

    @Immutable
    open class BaseStyle {
      /**
       * Color(0L) packs ARGB as 0xAARRGGBB, so the alpha byte is 00 and the color is transparent
       * black.
       */
      open val initialNormalDefaultPlaceholderTextColor: Color = Color(0L)
      open val initialNormalFocusedPlaceholderTextColor: Color = Color(0L)
      open val initialErrorDefaultPlaceholderTextColor: Color = Color(0L)
      open val initialErrorFocusedPlaceholderTextColor: Color = Color(0L)
      open val rearrangedNormalDefaultPlaceholderTextColor: Color = Color(0L)
      open val rearrangedNormalFocusedPlaceholderTextColor: Color = Color(0L)
      open val rearrangedErrorDefaultPlaceholderTextColor: Color = Color(0L)
      open val rearrangedErrorFocusedPlaceholderTextColor: Color = Color(0L)
      open val errorDefaultEditboxFillColor: Color = Color(0L)
      open val errorFocusedEditboxFillColor: Color = Color(0L)
      open val errorDefaultEditboxTextColor: Color = Color(0L)
      open val errorFocusedEditboxTextColor: Color = Color(0L)
      open val normalDefaultEditboxFillColor: Color = Color(0L)
      open val normalFocusedEditboxFillColor: Color = Color(0L)
      open val normalDefaultEditboxTextColor: Color = Color(0L)
      open val normalFocusedEditboxTextColor: Color = Color(0L)
      open val normalDefaultStripeFillColor: Color = Color(0L)
      open val normalFocusedStripeFillColor: Color = Color(0L)
      open val errorDefaultStripeFillColor: Color = Color(0L)
      open val errorFocusedStripeFillColor: Color = Color(0L)
      open val normalDefaultPlaceholderTextColor: Color = Color(0L)
      open val normalFocusedPlaceholderTextColor: Color = Color(0L)
      open val errorDefaultPlaceholderTextColor: Color = Color(0L)
      open val errorFocusedPlaceholderTextColor: Color = Color(0L)
      open val normalDefaultIconColor: Color = Color(0L)
      open val normalFocusedIconColor: Color = Color(0L)
      open val errorDefaultIconColor: Color = Color(0L)
      open val errorFocusedIconColor: Color = Color(0L)
      /**
       * A null key means no palette entry is named for this slot, leaving only the plain Color
       * value beside it.
       */
      open val normalDefaultIconColorKey: SoleaColors? = null
      open val normalFocusedIconColorKey: SoleaColors? = null
      open val errorDefaultIconColorKey: SoleaColors? = null
      open val errorFocusedIconColorKey: SoleaColors? = null
      open val normalDefaultButtonEnabledDefaultColor: Color = Color(0L)
      open val normalDefaultButtonEnabledFocusedColor: Color = Color(0L)
      open val normalDefaultButtonDisabledColor: Color = Color(0L)
      open val normalFocusedButtonEnabledDefaultColor: Color = Color(0L)
      open val normalFocusedButtonEnabledFocusedColor: Color = Color(0L)
      open val normalFocusedButtonDisabledColor: Color = Color(0L)
      open val errorDefaultButtonEnabledDefaultColor: Color = Color(0L)
      open val errorDefaultButtonEnabledFocusedColor: Color = Color(0L)
      open val errorDefaultButtonDisabledColor: Color = Color(0L)
      open val errorFocusedButtonEnabledDefaultColor: Color = Color(0L)
      open val errorFocusedButtonEnabledFocusedColor: Color = Color(0L)
      open val errorFocusedButtonDisabledColor: Color = Color(0L)
      open val normalDefaultButtonEnabledDefaultColorKey: SoleaColors? = null
      open val normalDefaultButtonEnabledFocusedColorKey: SoleaColors? = null
      open val normalDefaultButtonDisabledColorKey: SoleaColors? = null
      open val normalFocusedButtonEnabledDefaultColorKey: SoleaColors? = null
      open val normalFocusedButtonEnabledFocusedColorKey: SoleaColors? = null
      open val normalFocusedButtonDisabledColorKey: SoleaColors? = null
      open val errorDefaultButtonEnabledDefaultColorKey: SoleaColors? = null
      open val errorDefaultButtonEnabledFocusedColorKey: SoleaColors? = null
      open val errorDefaultButtonDisabledColorKey: SoleaColors? = null
      open val errorFocusedButtonEnabledDefaultColorKey: SoleaColors? = null
      open val errorFocusedButtonEnabledFocusedColorKey: SoleaColors? = null
      open val errorFocusedButtonDisabledColorKey: SoleaColors? = null
      open val normalRevealEnabledColorKey: SoleaColors? = null
      open val normalRevealDisabledColorKey: SoleaColors? = null
      open val errorRevealEnabledColorKey: SoleaColors? = null
      open val errorRevealDisabledColorKey: SoleaColors? = null
      /**
       * These use getters with no backing field, so the base class stores nothing for them.
       * Overrides in Neon use plain initialisers, which is allowed when overriding a val.
       */
      open val disabledGlobalOpacity: Float get() = 0f
      open val normalDefaultIconOpacity: Float get() = 0f
      open val normalFocusedIconOpacity: Float get() = 0f
      open val errorDefaultIconOpacity: Float get() = 0f
      open val errorFocusedIconOpacity: Float get() = 0f
      open val normalDefaultButtonEnabledDefaultOpacity: Float get() = 0f
      open val normalDefaultButtonEnabledFocusedOpacity: Float get() = 0f
      /**
       * Neon overrides none of the *ButtonDisabledOpacity tokens or the error reveal opacities, so
       * for Neon they stay at 0f.
       */
      open val normalDefaultButtonDisabledOpacity: Float get() = 0f
      open val normalFocusedButtonEnabledDefaultOpacity: Float get() = 0f
      open val normalFocusedButtonEnabledFocusedOpacity: Float get() = 0f
      open val normalFocusedButtonDisabledOpacity: Float get() = 0f
      open val errorDefaultButtonEnabledDefaultOpacity: Float get() = 0f
      open val errorDefaultButtonEnabledFocusedOpacity: Float get() = 0f
      open val errorDefaultButtonDisabledOpacity: Float get() = 0f
      open val errorFocusedButtonEnabledDefaultOpacity: Float get() = 0f
      open val errorFocusedButtonEnabledFocusedOpacity: Float get() = 0f
      open val errorFocusedButtonDisabledOpacity: Float get() = 0f
      open val revealDisabledIconOpacity: Float get() = 0f
      open val revealEnabledIconOpacity: Float get() = 0f
      open val normalRevealDisabledIconOpacity: Float get() = 0f
    }

    /**
     * This is a single shared instance, so every input using Neon reads the same token values.
     */
    @Immutable
    object Neon : BaseStyle() {
      /**
       * This literal is the exact float nearest 0.9. Writing 0.9f yields the same bits, so the
       * long form does not change the value.
       */
      override val disabledGlobalOpacity: Float = 0.8999999761581421f
      override val initialNormalDefaultPlaceholderTextColor: Color = Color(0xff756f79)
      override val initialNormalFocusedPlaceholderTextColor: Color = Color(0xff756f79)
      override val initialErrorDefaultPlaceholderTextColor: Color = Color(0xff756f79)
      override val initialErrorFocusedPlaceholderTextColor: Color = Color(0xff756f79)
      /**
       * The rearranged* placeholder colors use a lighter 0xffb7aebc than the initial* ones, so the
       * two placeholder states differ only in this value.
       */
      override val rearrangedNormalDefaultPlaceholderTextColor: Color = Color(0xffb7aebc)
      override val rearrangedNormalFocusedPlaceholderTextColor: Color = Color(0xffb7aebc)
      override val rearrangedErrorDefaultPlaceholderTextColor: Color = Color(0xffb7aebc)
      override val rearrangedErrorFocusedPlaceholderTextColor: Color = Color(0xffb7aebc)
      override val errorDefaultEditboxFillColor: Color = Color(0xff282828)
      override val errorFocusedEditboxFillColor: Color = Color(0xff282828)
      override val errorDefaultEditboxTextColor: Color = Color(0xffe9e3ee)
      override val errorFocusedEditboxTextColor: Color = Color(0xffe9e3ee)
      override val normalDefaultEditboxFillColor: Color = Color(0xff282828)
      override val normalFocusedEditboxFillColor: Color = Color(0xff282828)
      override val normalDefaultEditboxTextColor: Color = Color(0xffe9e3ee)
      override val normalFocusedEditboxTextColor: Color = Color(0xffe9e3ee)
      /**
       * The alpha byte 0x1f is 31/255, about 12% opacity, over 0xb7aebc. This literal fits in an
       * Int, so the Color(Int) overload is used, while the 0xff... literals exceed Int range and
       * go through Color(Long). Both read the value as ARGB.
       */
      override val normalDefaultStripeFillColor: Color = Color(0x1fb7aebc)
      /**
       * The stripe and icon colors change with focus, not with error state. Error and normal share
       * the same default and focused stripe values here.
       */
      override val normalFocusedStripeFillColor: Color = Color(0xffc8025a)
      override val errorDefaultStripeFillColor: Color = Color(0x1fb7aebc)
      override val errorFocusedStripeFillColor: Color = Color(0xffc8025a)
      override val normalDefaultIconColor: Color = Color(0xffe9e3ee)
      override val normalFocusedIconColor: Color = Color(0xffc8025a)
      override val errorDefaultIconColor: Color = Color(0xffd73851)
      override val errorFocusedIconColor: Color = Color(0xffe9e3ee)
      override val normalDefaultIconColorKey: SoleaColors? = SoleaColors.CONTENT_SECONDARY
      override val normalFocusedIconColorKey: SoleaColors? = SoleaColors.CONTENT_ACCENT_SECONDARY
      override val errorDefaultIconColorKey: SoleaColors? = SoleaColors.CONTENT_SECONDARY
      override val errorFocusedIconColorKey: SoleaColors? = SoleaColors.CONTENT_ACCENT_SECONDARY
      override val normalDefaultPlaceholderTextColor: Color = Color(0xff756F79)
      override val normalFocusedPlaceholderTextColor: Color = Color(0xff756F79)
      override val errorDefaultPlaceholderTextColor: Color = Color(0xff756F79)
      override val errorFocusedPlaceholderTextColor: Color = Color(0xff756F79)
      /**
       * All twelve button colors have alpha 00 and are fully transparent. For buttons, the keys
       * below are the only entries that name a visible color.
       */
      override val normalDefaultButtonEnabledDefaultColor: Color = Color(0x00000000)
      override val normalDefaultButtonEnabledFocusedColor: Color = Color(0x00000000)
      override val normalDefaultButtonDisabledColor: Color = Color(0x00000000)
      override val normalFocusedButtonEnabledDefaultColor: Color = Color(0x00000000)
      override val normalFocusedButtonEnabledFocusedColor: Color = Color(0x00000000)
      override val normalFocusedButtonDisabledColor: Color = Color(0x00000000)
      override val errorDefaultButtonEnabledDefaultColor: Color = Color(0x00000000)
      override val errorDefaultButtonEnabledFocusedColor: Color = Color(0x00000000)
      override val errorDefaultButtonDisabledColor: Color = Color(0x00000000)
      override val errorFocusedButtonEnabledDefaultColor: Color = Color(0x00000000)
      override val errorFocusedButtonEnabledFocusedColor: Color = Color(0x00000000)
      override val errorFocusedButtonDisabledColor: Color = Color(0x00000000)
      /**
       * Button keys follow the field state: focused normal uses CONTENT_ACCENT_SECONDARY, and
       * every error button state uses CONTENT_SECONDARY, whether focused or not.
       */
      override val normalDefaultButtonEnabledDefaultColorKey: SoleaColors? = SoleaColors.CONTENT_SECONDARY
      override val normalDefaultButtonEnabledFocusedColorKey: SoleaColors? = SoleaColors.CONTENT_SECONDARY
      override val normalDefaultButtonDisabledColorKey: SoleaColors? = SoleaColors.CONTENT_SECONDARY
      override val normalFocusedButtonEnabledDefaultColorKey: SoleaColors? = SoleaColors.CONTENT_ACCENT_SECONDARY
      override val normalFocusedButtonEnabledFocusedColorKey: SoleaColors? = SoleaColors.CONTENT_ACCENT_SECONDARY
      override val normalFocusedButtonDisabledColorKey: SoleaColors? = SoleaColors.CONTENT_ACCENT_SECONDARY
      override val errorDefaultButtonEnabledDefaultColorKey: SoleaColors? = SoleaColors.CONTENT_SECONDARY
      override val errorDefaultButtonEnabledFocusedColorKey: SoleaColors? = SoleaColors.CONTENT_SECONDARY
      override val errorDefaultButtonDisabledColorKey: SoleaColors? = SoleaColors.CONTENT_SECONDARY
      override val errorFocusedButtonEnabledDefaultColorKey: SoleaColors? = SoleaColors.CONTENT_SECONDARY
      override val errorFocusedButtonEnabledFocusedColorKey: SoleaColors? = SoleaColors.CONTENT_SECONDARY
      override val errorFocusedButtonDisabledColorKey: SoleaColors? = SoleaColors.CONTENT_SECONDARY
      override val normalRevealEnabledColorKey: SoleaColors? = SoleaColors.CONTENT_PRIMARY
      override val normalRevealDisabledColorKey: SoleaColors? = SoleaColors.CONTENT_PRIMARY
      override val errorRevealEnabledColorKey: SoleaColors? = SoleaColors.CONTENT_PRIMARY
      override val errorRevealDisabledColorKey: SoleaColors? = SoleaColors.CONTENT_PRIMARY
      /**
       * Only the enabled button opacities and the icon and reveal opacities are set to 1f. The
       * others keep the 0f default from BaseStyle.
       */
      override val normalDefaultIconOpacity: Float = 1f
      override val normalFocusedIconOpacity: Float = 1f
      override val errorDefaultIconOpacity: Float = 1f
      override val errorFocusedIconOpacity: Float = 1f
      override val normalDefaultButtonEnabledDefaultOpacity: Float = 1f
      override val normalDefaultButtonEnabledFocusedOpacity: Float = 1f
      override val normalFocusedButtonEnabledDefaultOpacity: Float = 1f
      override val normalFocusedButtonEnabledFocusedOpacity: Float = 1f
      override val errorDefaultButtonEnabledDefaultOpacity: Float = 1f
      override val errorDefaultButtonEnabledFocusedOpacity: Float = 1f
      override val errorFocusedButtonEnabledDefaultOpacity: Float = 1f
      override val errorFocusedButtonEnabledFocusedOpacity: Float = 1f
      override val revealDisabledIconOpacity: Float = 1f
      override val revealEnabledIconOpacity: Float = 1f
      override val normalRevealDisabledIconOpacity: Float = 1f
    }
  }
}

//endregion
