package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem

@Immutable
object DsInput {
    @Immutable
    class IconType {
        @Immutable
        object NoneLarge: BaseIconType() {
            override val buttonWidth: Dp = 48.dp
            override val editboxPadLeft: Dp = 16.dp
            override val initialEditboxPadRight: Dp = 16.dp
            override val rearrangedEditboxPadRight: Dp = 16.dp
            override val iconOffsetLeft: Dp = 16.dp
            override val buttonIconOffsetLeft: Dp = 16.dp
            override val iconOffsetRight: Dp = 12.dp
            override val buttonIconOffsetRight: Dp = 16.dp
            override val placeholderOffsetLeft: Dp = 16.dp
            override val placeholderOffsetRight: Dp = 16.dp
            /**
             * No icon, button or reveal, so both sides use the same 16dp padding.
             */
            override val hasIcon: Boolean = false
            override val hasButton: Boolean = false
            override val hasReveal: Boolean = false
        }
        
        @Immutable
        object Reveal: BaseIconType() {
            override val buttonWidth: Dp = 40.dp
            override val editboxPadLeft: Dp = 12.dp
            /**
             * 40dp on the right equals Narrow.revealWidth, leaving room for the reveal area beside
             * the text.
             */
            override val initialEditboxPadRight: Dp = 40.dp
            override val rearrangedEditboxPadRight: Dp = 40.dp
            override val iconOffsetLeft: Dp = 12.dp
            override val buttonIconOffsetLeft: Dp = 12.dp
            override val iconOffsetRight: Dp = 8.dp
            override val buttonIconOffsetRight: Dp = 12.dp
            override val placeholderOffsetLeft: Dp = 12.dp
            override val placeholderOffsetRight: Dp = 40.dp
            override val hasIcon: Boolean = false
            override val hasButton: Boolean = false
            override val hasReveal: Boolean = true
        }
        
        @Immutable
        object RevealLarge: BaseIconType() {
            override val buttonWidth: Dp = 48.dp
            override val editboxPadLeft: Dp = 16.dp
            /**
             * Only the left-side values differ from Reveal (16dp against 12dp); the right side
             * stays at the 40dp reveal width.
             */
            override val initialEditboxPadRight: Dp = 40.dp
            override val rearrangedEditboxPadRight: Dp = 40.dp
            override val iconOffsetLeft: Dp = 16.dp
            override val buttonIconOffsetLeft: Dp = 16.dp
            override val iconOffsetRight: Dp = 12.dp
            override val buttonIconOffsetRight: Dp = 16.dp
            override val placeholderOffsetLeft: Dp = 16.dp
            override val placeholderOffsetRight: Dp = 40.dp
            override val hasIcon: Boolean = false
            override val hasButton: Boolean = false
            override val hasReveal: Boolean = true
        }
    }
    
    @Immutable
    open class Narrow {
        open val errorCaptionTextColor: Color = DsColor.hanoi.color
        open val normalCaptionTextColor: Color = DsColor.dublin.color
        /**
         * Unlike the copied defaults, this lambda reads the colors on each call, so subclass
         * overrides of the two caption colors do take effect.
         */
        val captionTextColorByState: (isError: Boolean) -> Color = { isError ->
            when (isError) {
                true -> errorCaptionTextColor
                false -> normalCaptionTextColor
                else -> normalCaptionTextColor
            }
        }
        open val captionOffsetTop: Dp = 4.dp
        open val captionTypo: DsTypo = DsTypo.kleodora
        open val buttonOffsetLeft: Dp = 0.dp
        /**
         * Copied once while Narrow is constructed, so a subclass that overrides buttonOffsetLeft
         * does not change this default; during base construction an overridden property's field is
         * not yet set and reads as zero or null. The same holds for every default below that is
         * taken from another open property.
         */
        open val buttonOffsetRight: Dp = buttonOffsetLeft
        open val buttonIconSize: Dp = 16.dp
        open val iconSize: Dp = buttonIconSize
        open val revealHeight = 40.dp
        open val revealWidth = revealHeight
        open val revealIconSize = iconSize
        /**
         * The four offsets share this value: 12 + 16 (revealIconSize) + 12 = 40, matching
         * revealWidth and revealHeight, so the icon sits centered in the reveal area.
         */
        open val revealIconOffsetTop: Dp = 12.dp
        open val revealIconOffsetLeft = revealIconOffsetTop
        open val revealIconOffsetBottom = revealIconOffsetTop
        open val revealIconOffsetRight = revealIconOffsetTop
        open val maskedRevealIconData = SoleaTypedItem.hide_16
        open val unmaskedRevealIconData = SoleaTypedItem.show_16
        /**
         * Only "masked" selects the hide icon; null or any other string falls back to the show
         * icon.
         */
        val revealIconDataByState: (mode: String?) -> Any? = { mode ->
            when (mode) {
                "masked" -> maskedRevealIconData
                "unmasked" -> unmaskedRevealIconData
                else -> unmaskedRevealIconData
            }
        }
        open val editboxTypo: DsTypo = DsTypo.amphiris
        open val editboxLineCount = 1
        open val placeholderLineCount = 1
        open val errorProgressBarFillColor: Color = DsColor.hanoi.color
        open val normalProgressBarFillColor: Color = DsColor.dublin.color
        /**
         * Reads the fill colors at call time, so overrides apply, as with the caption colors.
         */
        val progressBarFillColorByState: (isError: Boolean) -> Color = { isError ->
            when (isError) {
                true -> errorProgressBarFillColor
                false -> normalProgressBarFillColor
                else -> normalProgressBarFillColor
            }
        }
        open val progressBarHeight: Dp = 2.dp
        open val progressBarWidthTransitionDuration = 200
        /**
         * Inherits 2dp from progressBarHeight at construction, so the stripe and the progress bar
         * start at the same height.
         */
        open val stripeHeight = progressBarHeight
        /**
         * Follows the chain buttonOffsetRight, then buttonOffsetLeft, which resolves to 0dp here.
         */
        open val stripeOffsetLeft: Dp = buttonOffsetRight
        open val stripeOffsetRight: Dp = stripeOffsetLeft
        open val stripeOffsetBottom: Dp = buttonOffsetRight
        open val initialPlaceholderTypo: DsTypo = editboxTypo
        /**
         * Entering runs five times faster than leaving: 80 against 400.
         */
        open val transitionDurationIn = 80
        open val transitionDurationOut = 400
    }
    
    @Immutable
    object Style {
        /**
         * Built on first access; Argon is currently the only entry.
         */
        val all: List<BaseStyle> by lazy { listOf<BaseStyle>(Argon) }
        
        @Immutable
        object Argon: BaseStyle() {
            val errorDefaultEditboxTextColor = DsColor.hanoi.color
            val errorFocusedEditboxTextColor = DsColor.hanoi.color
            val normalDefaultEditboxTextColor = DsColor.dublin.color
            val normalFocusedEditboxTextColor = DsColor.dublin.color
            
            val errorDefaultPlaceholderTextColor = DsColor.hanoi.color
            val errorFocusedPlaceholderTextColor = DsColor.hanoi.color
            val normalDefaultPlaceholderTextColor = DsColor.fargona.color
            val normalFocusedPlaceholderTextColor = DsColor.fargona.color
            
            val initialErrorDefaultPlaceholderTextColor = DsColor.hanoi.color
            val initialErrorFocusedPlaceholderTextColor = DsColor.hanoi.color
            val initialNormalDefaultPlaceholderTextColor = DsColor.dublin.color
            val initialNormalFocusedPlaceholderTextColor = DsColor.dublin.color
            
            val rearrangedErrorDefaultPlaceholderTextColor = DsColor.hanoi.color
            /**
             * Points at the plain error placeholder color, not the rearranged default above; both
             * resolve to hanoi.
             */
            val rearrangedErrorFocusedPlaceholderTextColor = errorDefaultPlaceholderTextColor
            val rearrangedNormalDefaultPlaceholderTextColor = DsColor.fargona.color
            /**
             * Points at the plain normal placeholder color; both resolve to fargona.
             */
            val rearrangedNormalFocusedPlaceholderTextColor = normalDefaultPlaceholderTextColor
            
            val errorDefaultIconColor = DsColor.napoli.color
            val errorDefaultIconColorKey = DsColor.napoli.colorStateKey
            val errorDefaultIconOpacity = 0.8f
            /**
             * Focus does not change the error icon: color, key and opacity all alias the default
             * ones.
             */
            val errorFocusedIconColor = errorDefaultIconColor
            val errorFocusedIconColorKey = errorDefaultIconColorKey
            val errorFocusedIconOpacity = errorDefaultIconOpacity
            val normalDefaultIconColor = DsColor.terra.color
            val normalDefaultIconColorKey = DsColor.terra.colorStateKey
            val normalDefaultIconOpacity = 0.8f
            /**
             * In the normal state focus changes the icon to macao at full opacity, up from terra
             * at 0.8.
             */
            val normalFocusedIconColor = DsColor.macao.color
            val normalFocusedIconColorKey = DsColor.macao.colorStateKey
            val normalFocusedIconOpacity = 1f
            val errorRevealEnabledColorKey = SoleaColors.blog500
            val errorRevealDisabledColorKey = SoleaColors.blog500
            val normalRevealEnabledColorKey = SoleaColors.blog400
            val normalRevealDisabledColorKey = SoleaColors.boom400
            /**
             * Enabled and disabled reveal icons share 0.4 opacity; only the color keys tell them
             * apart.
             */
            val revealEnabledIconOpacity = 0.4f
            val revealDisabledIconOpacity = 0.4f
            val normalRevealDisabledIconOpacity = revealDisabledIconOpacity
            val errorDefaultButtonEnabledDefaultColor = DsColor.napoli.color
            val errorDefaultButtonEnabledDefaultColorKey = DsColor.napoli.colorStateKey
            /**
             * A zero opacity hides the button fill; only the two EnabledFocused cases show it at
             * 0.08.
             */
            val errorDefaultButtonEnabledDefaultOpacity = 0f
            val errorDefaultButtonEnabledFocusedColor = errorDefaultButtonEnabledDefaultColor
            val errorDefaultButtonEnabledFocusedColorKey = errorDefaultButtonEnabledDefaultColorKey
            val errorDefaultButtonEnabledFocusedOpacity = 0.08f
            val errorDefaultButtonDisabledColor = errorDefaultButtonEnabledDefaultColor
            val errorDefaultButtonDisabledColorKey = errorDefaultButtonEnabledDefaultColorKey
            val errorDefaultButtonDisabledOpacity = 0.0f
            val errorFocusedButtonEnabledDefaultColor = errorDefaultButtonEnabledDefaultColor
            val errorFocusedButtonEnabledDefaultColorKey = errorDefaultButtonEnabledDefaultColorKey
            val errorFocusedButtonEnabledDefaultOpacity = 0.0f
            val errorFocusedButtonEnabledFocusedColor = errorDefaultButtonEnabledDefaultColor
            val errorFocusedButtonEnabledFocusedColorKey = errorDefaultButtonEnabledDefaultColorKey
            val errorFocusedButtonEnabledFocusedOpacity = 0.0f
            val errorFocusedButtonDisabledColor = errorDefaultButtonEnabledDefaultColor
            val errorFocusedButtonDisabledColorKey = errorDefaultButtonEnabledDefaultColorKey
            val errorFocusedButtonDisabledOpacity = 0.0f
            val normalDefaultButtonEnabledDefaultColor = DsColor.terra.color
            val normalDefaultButtonEnabledDefaultColorKey = DsColor.terra.colorStateKey
            val normalDefaultButtonEnabledDefaultOpacity = 0.0f
            /**
             * The focused normal button reuses the focused icon color, so the fill tint matches
             * the icon.
             */
            val normalDefaultButtonEnabledFocusedColor = normalFocusedIconColor
            val normalDefaultButtonEnabledFocusedColorKey = normalFocusedIconColorKey
            val normalDefaultButtonEnabledFocusedOpacity = 0.08f
            val normalDefaultButtonDisabledColor = normalDefaultButtonEnabledDefaultColor
            val normalDefaultButtonDisabledColorKey = normalDefaultButtonEnabledDefaultColorKey
            val normalDefaultButtonDisabledOpacity = 0.0f
            val normalFocusedButtonEnabledDefaultColor = normalDefaultButtonEnabledDefaultColor
            val normalFocusedButtonEnabledDefaultColorKey = normalDefaultButtonEnabledDefaultColorKey
            val normalFocusedButtonEnabledDefaultOpacity = 0.0f
            val normalFocusedButtonEnabledFocusedColor = normalDefaultButtonEnabledFocusedColor
            val normalFocusedButtonEnabledFocusedColorKey = normalDefaultButtonEnabledFocusedColorKey
            val normalFocusedButtonEnabledFocusedOpacity = 0.08f
            val normalFocusedButtonDisabledColor = normalDefaultButtonEnabledDefaultColor
            val normalFocusedButtonDisabledColorKey = normalDefaultButtonEnabledDefaultColorKey
            val normalFocusedButtonDisabledOpacity = 0.0f
            val errorDefaultEditboxFillColor = DsColor.napoli.color
            val errorFocusedEditboxFillColor = errorDefaultEditboxFillColor
            val normalDefaultEditboxFillColor = DsColor.terra.color
            val normalFocusedEditboxFillColor = DsColor.lafayette.color
            val errorDefaultStripeFillColor = DsColor.napoli.color
            val errorFocusedStripeFillColor = errorDefaultStripeFillColor
            val normalDefaultStripeFillColor = DsColor.terra.color
            val normalFocusedStripeFillColor = DsColor.macao.color
            /**
             * Applied across the whole input when it is disabled, the same 0.4 used for the reveal
             * icons.
             */
            val disabledGlobalOpacity = 0.4f
        }
    }
}
