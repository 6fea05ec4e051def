package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.solea.SoleaColors

/**
 * The private constructor means DsInput is never instantiated; it only groups the nested Style
 * types.
 */
@Immutable
class DsInput private constructor() {
    @Immutable
    class Style {
        @Immutable
        open class BaseStyle {
            /**
             * Arguments are the field error flag, then the field touch state. Branches are tried
             * top to bottom and the first match wins. A touch state other than Idle or Focused
             * gives the normal focused value even when isError is true. Example: (true, Idle)
             * gives errorDefaultIconOpacity and (false, Focused) gives normalFocusedIconOpacity.
             */
            val iconOpacityByState: (Boolean, TouchState) -> Float = { isError, touchState ->
                if (true == isError && TouchState.Idle == touchState)
                    errorDefaultIconOpacity
                else if (true == isError && TouchState.Focused == touchState)
                    errorFocusedIconOpacity
                else if (!isError && TouchState.Idle == touchState)
                    normalDefaultIconOpacity
                else if (!isError && TouchState.Focused == touchState)
                    normalFocusedIconOpacity
                else normalFocusedIconOpacity
            }

            /**
             * Arguments are the error flag, then the revealed flag. Once revealed, the error flag
             * is ignored and revealEnabledIconOpacity is returned. Only the unrevealed state
             * separates normal (normalRevealDisabledIconOpacity) from error
             * (revealDisabledIconOpacity).
             */
            val revealIconOpacityByState: (Boolean, Boolean) -> Float = { isError, isRevealed ->
                if (!isError && !isRevealed)
                    normalRevealDisabledIconOpacity
                else if (!isRevealed)
                    revealDisabledIconOpacity
                else if (true == isRevealed)
                    revealEnabledIconOpacity
                else revealEnabledIconOpacity
            }

            /**
             * This follows the same pattern and fallback as iconOpacityByState. Any touch state
             * besides Idle and Focused yields normalFocusedStripeFillColor.
             */
            val stripeFillColorByState: (Boolean, TouchState) -> Color = { isError, touchState ->
                if (true == isError && TouchState.Idle == touchState)
                    errorDefaultStripeFillColor
                else if (true == isError && TouchState.Focused == touchState)
                    errorFocusedStripeFillColor
                else if (!isError && TouchState.Idle == touchState)
                    normalDefaultStripeFillColor
                else if (!isError && TouchState.Focused == touchState)
                    normalFocusedStripeFillColor
                else normalFocusedStripeFillColor
            }

            // Arguments: button enabled, button touch state, field in error, field touch state.
            private val buttonColorByState: (Boolean, TouchState, Boolean, TouchState) -> Color =
                { isEnabled, buttonTouchState, isError, touchState ->
                    if (true == isError && TouchState.Idle == touchState && true == isEnabled && TouchState.Idle == buttonTouchState)
                        errorDefaultButtonEnabledDefaultColor
                    else if (true == isError && TouchState.Idle == touchState && true == isEnabled && TouchState.Focused == buttonTouchState)
                        errorDefaultButtonEnabledFocusedColor
                    else if (true == isError && TouchState.Focused == touchState && true == isEnabled && TouchState.Idle == buttonTouchState)
                        errorFocusedButtonEnabledDefaultColor
                    else if (true == isError && TouchState.Focused == touchState && true == isEnabled && TouchState.Focused == buttonTouchState)
                        errorFocusedButtonEnabledFocusedColor
                    else if (!isError && TouchState.Idle == touchState && true == isEnabled && TouchState.Idle == buttonTouchState)
                        normalDefaultButtonEnabledDefaultColor
                    else if (!isError && TouchState.Idle == touchState && true == isEnabled && TouchState.Focused == buttonTouchState)
                        normalDefaultButtonEnabledFocusedColor
                    else if (!isError && TouchState.Focused == touchState && true == isEnabled && TouchState.Idle == buttonTouchState)
                        normalFocusedButtonEnabledDefaultColor
                    else if (!isError && TouchState.Focused == touchState && true == isEnabled && TouchState.Focused == buttonTouchState)
                        normalFocusedButtonEnabledFocusedColor
                    else if (true == isError && TouchState.Idle == touchState && !isEnabled)
                        errorDefaultButtonDisabledColor
                    else if (true == isError && TouchState.Focused == touchState && !isEnabled)
                        errorFocusedButtonDisabledColor
                    else if (!isError && TouchState.Idle == touchState && !isEnabled)
                        normalDefaultButtonDisabledColor
                    else if (!isError && TouchState.Focused == touchState && !isEnabled)
                        normalFocusedButtonDisabledColor
                    else normalFocusedButtonDisabledColor
                }

            // Arguments: button enabled, button touch state, field in error, field touch state.
            val buttonOpacityByState: (Boolean, TouchState, Boolean, TouchState) -> Float =
                { isEnabled, buttonTouchState, isError, touchState ->
                    if (true == isError && TouchState.Idle == touchState && true == isEnabled && TouchState.Idle == buttonTouchState)
                        errorDefaultButtonEnabledDefaultOpacity
                    else if (true == isError && TouchState.Idle == touchState && true == isEnabled && TouchState.Focused == buttonTouchState)
                        errorDefaultButtonEnabledFocusedOpacity
                    else if (true == isError && TouchState.Focused == touchState && true == isEnabled && TouchState.Idle == buttonTouchState)
                        errorFocusedButtonEnabledDefaultOpacity
                    else if (true == isError && TouchState.Focused == touchState && true == isEnabled && TouchState.Focused == buttonTouchState)
                        errorFocusedButtonEnabledFocusedOpacity
                    else if (!isError && TouchState.Idle == touchState && true == isEnabled && TouchState.Idle == buttonTouchState)
                        normalDefaultButtonEnabledDefaultOpacity
                    else if (!isError && TouchState.Idle == touchState && true == isEnabled && TouchState.Focused == buttonTouchState)
                        normalDefaultButtonEnabledFocusedOpacity
                    else if (!isError && TouchState.Focused == touchState && true == isEnabled && TouchState.Idle == buttonTouchState)
                        normalFocusedButtonEnabledDefaultOpacity
                    else if (!isError && TouchState.Focused == touchState && true == isEnabled && TouchState.Focused == buttonTouchState)
                        normalFocusedButtonEnabledFocusedOpacity
                    else if (true == isError && TouchState.Idle == touchState && !isEnabled)
                        errorDefaultButtonDisabledOpacity
                    else if (true == isError && TouchState.Focused == touchState && !isEnabled)
                        errorFocusedButtonDisabledOpacity
                    else if (!isError && TouchState.Idle == touchState && !isEnabled)
                        normalDefaultButtonDisabledOpacity
                    else if (!isError && TouchState.Focused == touchState && !isEnabled)
                        normalFocusedButtonDisabledOpacity
                    else normalFocusedButtonDisabledOpacity
                }

            /**
             * This follows the same error/touch pattern as iconOpacityByState. Every entry it
             * reads is Color.Transparent, so it returns transparent for every input until an entry
             * changes.
             */
            val editboxTextColorByState: (Boolean, TouchState) -> Color = { isError, touchState ->
                if (true == isError && TouchState.Idle == touchState)
                    errorDefaultEditboxTextColor
                else if (true == isError && TouchState.Focused == touchState)
                    errorFocusedEditboxTextColor
                else if (!isError && TouchState.Idle == touchState)
                    normalDefaultEditboxTextColor
                else if (!isError && TouchState.Focused == touchState)
                    normalFocusedEditboxTextColor
                else normalFocusedEditboxTextColor
            }

            // Arguments: button enabled, button touch state, field in error, field touch state.
            val buttonColorKeyByState: (Boolean, TouchState, Boolean, TouchState) -> SoleaColors =
                { isEnabled, buttonTouchState, isError, touchState ->
                    if (true == isError && TouchState.Idle == touchState && true == isEnabled && TouchState.Idle == buttonTouchState)
                        errorDefaultButtonEnabledDefaultColorKey
                    else if (true == isError && TouchState.Idle == touchState && true == isEnabled && TouchState.Focused == buttonTouchState)
                        errorDefaultButtonEnabledFocusedColorKey
                    else if (true == isError && TouchState.Focused == touchState && true == isEnabled && TouchState.Idle == buttonTouchState)
                        errorFocusedButtonEnabledDefaultColorKey
                    else if (true == isError && TouchState.Focused == touchState && true == isEnabled && TouchState.Focused == buttonTouchState)
                        errorFocusedButtonEnabledFocusedColorKey
                    else if (!isError && TouchState.Idle == touchState && true == isEnabled && TouchState.Idle == buttonTouchState)
                        normalDefaultButtonEnabledDefaultColorKey
                    else if (!isError && TouchState.Idle == touchState && true == isEnabled && TouchState.Focused == buttonTouchState)
                        normalDefaultButtonEnabledFocusedColorKey
                    else if (!isError && TouchState.Focused == touchState && true == isEnabled && TouchState.Idle == buttonTouchState)
                        normalFocusedButtonEnabledDefaultColorKey
                    else if (!isError && TouchState.Focused == touchState && true == isEnabled && TouchState.Focused == buttonTouchState)
                        normalFocusedButtonEnabledFocusedColorKey
                    else if (true == isError && TouchState.Idle == touchState && !isEnabled)
                        errorDefaultButtonDisabledColorKey
                    else if (true == isError && TouchState.Focused == touchState && !isEnabled)
                        errorFocusedButtonDisabledColorKey
                    else if (!isError && TouchState.Idle == touchState && !isEnabled)
                        normalDefaultButtonDisabledColorKey
                    else if (!isError && TouchState.Focused == touchState && !isEnabled)
                        normalFocusedButtonDisabledColorKey
                    else normalFocusedButtonDisabledColorKey
                }

            /**
             * Unlike revealIconOpacityByState, both flags matter here, and each of the four
             * error/revealed pairs has its own key. Example: (true, false) gives
             * errorRevealDisabledColorKey and (false, true) gives normalRevealEnabledColorKey.
             */
            val revealColorKeyByState: (Boolean, Boolean) -> SoleaColors = { isError, isRevealed ->
                if (true == isError && !isRevealed)
                    errorRevealDisabledColorKey
                else if (true == isError && true == isRevealed)
                    errorRevealEnabledColorKey
                else if (!isError && !isRevealed)
                    normalRevealDisabledColorKey
                else if (!isError && true == isRevealed)
                    normalRevealEnabledColorKey
                else normalRevealEnabledColorKey
            }

            /**
             * The style string is matched exactly and case-sensitively against "initial" and
             * "rearranged". Any other value, including an empty string, skips the eight
             * style-specific entries and uses the unprefixed placeholder colors. The style checks
             * must stay above the unprefixed ones, or the prefixed entries would never be reached.
             * Example: ("rearranged", false, Idle) gives
             * rearrangedNormalDefaultPlaceholderTextColor, and ("Initial", true, Focused) gives
             * errorFocusedPlaceholderTextColor. A touch state other than Idle or Focused ends at
             * normalFocusedPlaceholderTextColor whatever the style.
             */
            val placeholderTextColorByState: (String, Boolean, TouchState) -> Color = { style, isError, touchState ->
                if ("initial" == style && true == isError && TouchState.Idle == touchState)
                    initialErrorDefaultPlaceholderTextColor
                else if ("initial" == style && true == isError && TouchState.Focused == touchState)
                    initialErrorFocusedPlaceholderTextColor
                else if ("initial" == style && !isError && TouchState.Idle == touchState)
                    initialNormalDefaultPlaceholderTextColor
                else if ("initial" == style && !isError && TouchState.Focused == touchState)
                    initialNormalFocusedPlaceholderTextColor
                else if ("rearranged" == style && true == isError && TouchState.Idle == touchState)
                    rearrangedErrorDefaultPlaceholderTextColor
                else if ("rearranged" == style && true == isError && TouchState.Focused == touchState)
                    rearrangedErrorFocusedPlaceholderTextColor
                else if ("rearranged" == style && !isError && TouchState.Idle == touchState)
                    rearrangedNormalDefaultPlaceholderTextColor
                else if ("rearranged" == style && !isError && TouchState.Focused == touchState)
                    rearrangedNormalFocusedPlaceholderTextColor
                else if (true == isError && TouchState.Idle == touchState)
                    errorDefaultPlaceholderTextColor
                else if (true == isError && TouchState.Focused == touchState)
                    errorFocusedPlaceholderTextColor
                else if (!isError && TouchState.Idle == touchState)
                    normalDefaultPlaceholderTextColor
                else if (!isError && TouchState.Focused == touchState)
                    normalFocusedPlaceholderTextColor
                else normalFocusedPlaceholderTextColor
            }

            /**
             * This follows the same error/touch pattern and fallback as iconOpacityByState.
             */
            val editboxFillColorByState: (Boolean, TouchState) -> Color = { isError, touchState ->
                if (true == isError && TouchState.Idle == touchState)
                    errorDefaultEditboxFillColor
                else if (true == isError && TouchState.Focused == touchState)
                    errorFocusedEditboxFillColor
                else if (!isError && TouchState.Idle == touchState)
                    normalDefaultEditboxFillColor
                else if (!isError && TouchState.Focused == touchState)
                    normalFocusedEditboxFillColor
                else normalFocusedEditboxFillColor
            }

            /**
             * It uses the same branch order as iconColorKeyByState, so identical inputs pick the
             * Color and the SoleaColors key with the same name prefix.
             */
            private val iconColorByState: (Boolean, TouchState) -> Color = { isError, touchState ->
                if (true == isError && TouchState.Idle == touchState)
                    errorDefaultIconColor
                else if (true == isError && TouchState.Focused == touchState)
                    errorFocusedIconColor
                else if (!isError && TouchState.Idle == touchState)
                    normalDefaultIconColor
                else if (!isError && TouchState.Focused == touchState)
                    normalFocusedIconColor
                else normalFocusedIconColor
            }

            /**
             * Every key it can return is SoleaColors.bypass, so the result is currently bypass for
             * all inputs.
             */
            val iconColorKeyByState: (Boolean, TouchState) -> SoleaColors = { isError, touchState ->
                if (true == isError && TouchState.Idle == touchState)
                    errorDefaultIconColorKey
                else if (true == isError && TouchState.Focused == touchState)
                    errorFocusedIconColorKey
                else if (!isError && TouchState.Idle == touchState)
                    normalDefaultIconColorKey
                else if (!isError && TouchState.Focused == touchState)
                    normalFocusedIconColorKey
                else normalFocusedIconColorKey
            }

            /**
             * Button entries are read by the four-argument button lookups. Enabled buttons depend
             * on both touch states, while disabled ones ignore the button touch state. Example:
             * (false, Focused, true, Idle) gives errorDefaultButtonDisabledColor. A combination no
             * branch names, such as an enabled button in a touch state other than Idle or Focused,
             * falls to the normal focused disabled entry even when the field is in error. The
             * argument order starts with the button values while the branches test the field
             * values first. Because the two touch states share a type, swapping them still
             * compiles and silently picks another entry.
             */
            val errorDefaultButtonDisabledColor: Color = Color.Transparent

            /**
             * Each Color entry has a SoleaColors key with the same prefix. All keys here are
             * bypass and all colors are Color.Transparent (alpha zero), so changing one entry
             * affects only the state combination its name spells out.
             */
            val errorDefaultButtonDisabledColorKey: SoleaColors = SoleaColors.bypass

            val errorDefaultButtonEnabledDefaultColor: Color = Color.Transparent

            val errorDefaultButtonEnabledDefaultColorKey: SoleaColors = SoleaColors.bypass

            val errorDefaultButtonEnabledFocusedColor: Color = Color.Transparent

            val errorDefaultButtonEnabledFocusedColorKey: SoleaColors = SoleaColors.bypass

            val errorDefaultEditboxFillColor: Color = Color.Transparent

            val errorDefaultEditboxTextColor: Color = Color.Transparent

            val errorDefaultIconColor: Color = Color.Transparent

            val errorDefaultIconColorKey: SoleaColors = SoleaColors.bypass

            val errorDefaultPlaceholderTextColor: Color = Color.Transparent

            val errorDefaultStripeFillColor: Color = Color.Transparent

            val errorFocusedButtonDisabledColor: Color = Color.Transparent

            val errorFocusedButtonDisabledColorKey: SoleaColors = SoleaColors.bypass

            val errorFocusedButtonEnabledDefaultColor: Color = Color.Transparent

            val errorFocusedButtonEnabledDefaultColorKey: SoleaColors = SoleaColors.bypass

            val errorFocusedButtonEnabledFocusedColor: Color = Color.Transparent

            val errorFocusedButtonEnabledFocusedColorKey: SoleaColors = SoleaColors.bypass

            val errorFocusedEditboxFillColor: Color = Color.Transparent

            val errorFocusedEditboxTextColor: Color = Color.Transparent

            val errorFocusedIconColor: Color = Color.Transparent

            val errorFocusedIconColorKey: SoleaColors = SoleaColors.bypass

            val errorFocusedPlaceholderTextColor: Color = Color.Transparent

            val errorFocusedStripeFillColor: Color = Color.Transparent

            /**
             * These are read only by revealColorKeyByState and are selected by the error flag
             * together with the revealed flag.
             */
            val errorRevealDisabledColorKey: SoleaColors = SoleaColors.bypass

            val errorRevealEnabledColorKey: SoleaColors = SoleaColors.bypass

            /**
             * initial-prefixed entries are reached only when the style string equals "initial"
             * exactly.
             */
            val initialErrorDefaultPlaceholderTextColor: Color = Color.Transparent

            val initialErrorFocusedPlaceholderTextColor: Color = Color.Transparent

            val initialNormalDefaultPlaceholderTextColor: Color = Color.Transparent

            val initialNormalFocusedPlaceholderTextColor: Color = Color.Transparent

            val normalDefaultButtonDisabledColor: Color = Color.Transparent

            val normalDefaultButtonDisabledColorKey: SoleaColors = SoleaColors.bypass

            val normalDefaultButtonEnabledDefaultColor: Color = Color.Transparent

            val normalDefaultButtonEnabledDefaultColorKey: SoleaColors = SoleaColors.bypass

            val normalDefaultButtonEnabledFocusedColor: Color = Color.Transparent

            val normalDefaultButtonEnabledFocusedColorKey: SoleaColors = SoleaColors.bypass

            val normalDefaultEditboxFillColor: Color = Color.Transparent

            val normalDefaultEditboxTextColor: Color = Color.Transparent

            val normalDefaultIconColor: Color = Color.Transparent

            val normalDefaultIconColorKey: SoleaColors = SoleaColors.bypass

            val normalDefaultPlaceholderTextColor: Color = Color.Transparent

            val normalDefaultStripeFillColor: Color = Color.Transparent

            val normalFocusedButtonDisabledColor: Color = Color.Transparent

            val normalFocusedButtonDisabledColorKey: SoleaColors = SoleaColors.bypass

            val normalFocusedButtonEnabledDefaultColor: Color = Color.Transparent

            val normalFocusedButtonEnabledDefaultColorKey: SoleaColors = SoleaColors.bypass

            val normalFocusedButtonEnabledFocusedColor: Color = Color.Transparent

            val normalFocusedButtonEnabledFocusedColorKey: SoleaColors = SoleaColors.bypass

            val normalFocusedEditboxFillColor: Color = Color.Transparent

            val normalFocusedEditboxTextColor: Color = Color.Transparent

            val normalFocusedIconColor: Color = Color.Transparent

            val normalFocusedIconColorKey: SoleaColors = SoleaColors.bypass

            val normalFocusedPlaceholderTextColor: Color = Color.Transparent

            val normalFocusedStripeFillColor: Color = Color.Transparent

            val normalRevealDisabledColorKey: SoleaColors = SoleaColors.bypass

            val normalRevealEnabledColorKey: SoleaColors = SoleaColors.bypass

            /**
             * rearranged-prefixed entries are reached only when the style string equals
             * "rearranged" exactly. Any other style uses the unprefixed placeholder colors.
             */
            val rearrangedErrorDefaultPlaceholderTextColor: Color = Color.Transparent

            val rearrangedErrorFocusedPlaceholderTextColor: Color = Color.Transparent

            val rearrangedNormalDefaultPlaceholderTextColor: Color = Color.Transparent

            val rearrangedNormalFocusedPlaceholderTextColor: Color = Color.Transparent
        }
    }
}
