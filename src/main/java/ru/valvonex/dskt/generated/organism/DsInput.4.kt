package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.generated.solea.SoleaColors

@Immutable
class DsInput {

    @Immutable
    class Style {
        /**
         * Argon changes only the disabled reveal opacity from the base values. Its three
         * placeholder overrides equal the inherited Color.Unspecified, and everything else is
         * inherited.
         */
        @Immutable
        object Argon : BaseStyle() {
            override val revealEnabledIconOpacity: Float = 1.0f
            override val revealDisabledIconOpacity: Float = 0.4f
            override val rearrangedNormalDefaultPlaceholderTextColor: Color = Color.Unspecified
            override val rearrangedNormalFocusedPlaceholderTextColor: Color = Color.Unspecified
            override val rearrangedErrorFocusedPlaceholderTextColor: Color = Color.Unspecified
        }

        @Immutable
        open class BaseStyle {

            /**
             * The lambdas read the open properties only when invoked, so subclass overrides are
             * picked up. Reading them during BaseStyle construction would see the subclass values
             * before the subclass has initialized them.
             */
            open val editboxFillColorByState: (Boolean, Boolean) -> Color = { isError, isFocused ->
                when {
                    // The combined error-and-focused case must stay above the single-flag cases,
                    // or the isError branch would catch it first. The same ordering rule holds in
                    // every ByState lambda here.
                    isError && isFocused -> errorFocusedEditboxFillColor
                    isError -> errorDefaultEditboxFillColor
                    isFocused -> normalFocusedEditboxFillColor
                    else -> normalDefaultEditboxFillColor
                }
            }
            open val editboxTextColorByState: (Boolean, Boolean) -> Color = { isError, isFocused ->
                when {
                    isError && isFocused -> errorFocusedEditboxTextColor
                    isError -> errorDefaultEditboxTextColor
                    isFocused -> normalFocusedEditboxTextColor
                    else -> normalDefaultEditboxTextColor
                }
            }

            /**
             * The arguments are isError, isFocused, isButtonEnabled and isButtonFocused, in that
             * order. Swapping call-site arguments still compiles and silently picks the wrong key.
             */
            open val buttonColorKeyByState: (Boolean, Boolean, Boolean, Boolean) -> SoleaColors? =
                { isError, isFocused, isButtonEnabled, isButtonFocused ->
                    when {
                        // A disabled button gets a disabled key even when it has focus, because
                        // enablement is checked before button focus.
                        !isButtonEnabled -> when {
                            isError && isFocused -> errorFocusedButtonDisabledColorKey
                            isError -> errorDefaultButtonDisabledColorKey
                            isFocused -> normalFocusedButtonDisabledColorKey
                            else -> normalDefaultButtonDisabledColorKey
                        }
                        isButtonFocused -> when {
                            isError && isFocused -> errorFocusedButtonEnabledFocusedColorKey
                            isError -> errorDefaultButtonEnabledFocusedColorKey
                            isFocused -> normalFocusedButtonEnabledFocusedColorKey
                            else -> normalDefaultButtonEnabledFocusedColorKey
                        }
                        else -> when {
                            isError && isFocused -> errorFocusedButtonEnabledDefaultColorKey
                            isError -> errorDefaultButtonEnabledDefaultColorKey
                            isFocused -> normalFocusedButtonEnabledDefaultColorKey
                            else -> normalDefaultButtonEnabledDefaultColorKey
                        }
                    }
                }
            /**
             * The isRearranged checks all come first, so a rearranged placeholder never falls back
             * to an initial color. The unprefixed placeholder properties are not read here.
             */
            open val placeholderTextColorByState: (Boolean, Boolean, Boolean) -> Color =
                { isError, isFocused, isRearranged ->
                    when {
                        isRearranged && isError && isFocused -> rearrangedErrorFocusedPlaceholderTextColor
                        isRearranged && isError -> rearrangedErrorDefaultPlaceholderTextColor
                        isRearranged && isFocused -> rearrangedNormalFocusedPlaceholderTextColor
                        isRearranged -> rearrangedNormalDefaultPlaceholderTextColor
                        isError && isFocused -> initialErrorFocusedPlaceholderTextColor
                        isError -> initialErrorDefaultPlaceholderTextColor
                        isFocused -> initialNormalFocusedPlaceholderTextColor
                        else -> initialNormalDefaultPlaceholderTextColor
                    }
                }

            open val stripeFillColorByState: (Boolean, Boolean) -> Color = { isError, isFocused ->
                when {
                    isError && isFocused -> errorFocusedStripeFillColor
                    isError -> errorDefaultStripeFillColor
                    isFocused -> normalFocusedStripeFillColor
                    else -> normalDefaultStripeFillColor
                }
            }
            open val iconColorKeyByState: (Boolean, Boolean) -> SoleaColors? = { isError, isFocused ->
                when {
                    isError && isFocused -> errorFocusedIconColorKey
                    isError -> errorDefaultIconColorKey
                    isFocused -> normalFocusedIconColorKey
                    else -> normalDefaultIconColorKey
                }
            }
            /**
             * All four flags are ignored, so every state yields 1.0 until a style overrides this
             * lambda.
             */
            open val buttonOpacityByState: (Boolean, Boolean, Boolean, Boolean) -> Float = { _, _, _, _ ->
                1.0f
            }

            /**
             * The first argument is ignored, so error state never changes the reveal icon opacity.
             * With the defaults below, both states give 1.0; Argon gives 0.4 when disabled.
             */
            open val revealIconOpacityByState: (Boolean, Boolean) -> Float = { _, isRevealEnabled ->
                if (isRevealEnabled) {
                    revealEnabledIconOpacity
                } else {
                    revealDisabledIconOpacity
                }
            }
            /**
             * The error flag picks the error or normal pair of keys, and isRevealEnabled picks
             * within that pair. Example: error with reveal disabled returns
             * errorRevealDisabledColorKey.
             */
            open val revealColorKeyByState: (Boolean, Boolean) -> SoleaColors? = { isError, isRevealEnabled ->
                when {
                    isError && isRevealEnabled -> errorRevealEnabledColorKey
                    isError -> errorRevealDisabledColorKey
                    isRevealEnabled -> normalRevealEnabledColorKey
                    else -> normalRevealDisabledColorKey
                }
            }

            /**
             * Both flags are ignored, so the icon opacity is 1.0 in every state unless a style
             * overrides this lambda.
             */
            open val iconOpacityByState: (Boolean, Boolean) -> Float = { _, _ ->
                1.0f
            }
            open val revealEnabledIconOpacity: Float = 1.0f
            open val revealDisabledIconOpacity: Float = 1.0f
            /**
             * Colors default to Color.Unspecified, so a style that overrides nothing gets
             * Unspecified from every color lambda.
             */
            open val errorDefaultButtonDisabledColor: Color = Color.Unspecified
            /**
             * Each ColorKey defaults to null, and the ByState lambdas return it unchanged. Any
             * state a style leaves unset therefore yields null.
             */
            open val errorDefaultButtonDisabledColorKey: SoleaColors? = null
            open val errorDefaultButtonEnabledDefaultColor: Color = Color.Unspecified
            open val errorDefaultButtonEnabledDefaultColorKey: SoleaColors? = null
            open val errorDefaultButtonEnabledFocusedColor: Color = Color.Unspecified
            open val errorDefaultButtonEnabledFocusedColorKey: SoleaColors? = null
            open val errorDefaultEditboxFillColor: Color = Color.Unspecified
            open val errorDefaultEditboxTextColor: Color = Color.Unspecified
            open val errorDefaultIconColor: Color = Color.Unspecified
            open val errorDefaultIconColorKey: SoleaColors? = null
            open val errorDefaultPlaceholderTextColor: Color = Color.Unspecified
            open val errorDefaultStripeFillColor: Color = Color.Unspecified
            open val errorFocusedButtonDisabledColor: Color = Color.Unspecified
            open val errorFocusedButtonDisabledColorKey: SoleaColors? = null
            open val errorFocusedButtonEnabledDefaultColor: Color = Color.Unspecified
            open val errorFocusedButtonEnabledDefaultColorKey: SoleaColors? = null
            open val errorFocusedButtonEnabledFocusedColor: Color = Color.Unspecified
            open val errorFocusedButtonEnabledFocusedColorKey: SoleaColors? = null
            open val errorFocusedEditboxFillColor: Color = Color.Unspecified
            open val errorFocusedEditboxTextColor: Color = Color.Unspecified
            open val errorFocusedIconColor: Color = Color.Unspecified
            open val errorFocusedIconColorKey: SoleaColors? = null
            open val errorFocusedPlaceholderTextColor: Color = Color.Unspecified
            open val errorFocusedStripeFillColor: Color = Color.Unspecified
            open val errorRevealDisabledColorKey: SoleaColors? = null
            open val errorRevealEnabledColorKey: SoleaColors? = null
            open val initialErrorDefaultPlaceholderTextColor: Color = Color.Unspecified
            open val initialErrorFocusedPlaceholderTextColor: Color = Color.Unspecified
            open val initialNormalDefaultPlaceholderTextColor: Color = Color.Unspecified
            open val initialNormalFocusedPlaceholderTextColor: Color = Color.Unspecified
            open val normalDefaultButtonDisabledColor: Color = Color.Unspecified
            open val normalDefaultButtonDisabledColorKey: SoleaColors? = null
            open val normalDefaultButtonEnabledDefaultColor: Color = Color.Unspecified
            open val normalDefaultButtonEnabledDefaultColorKey: SoleaColors? = null
            open val normalDefaultButtonEnabledFocusedColor: Color = Color.Unspecified
            open val normalDefaultButtonEnabledFocusedColorKey: SoleaColors? = null
            open val normalDefaultEditboxFillColor: Color = Color.Unspecified
            open val normalDefaultEditboxTextColor: Color = Color.Unspecified
            open val normalDefaultIconColor: Color = Color.Unspecified
            open val normalDefaultIconColorKey: SoleaColors? = null
            open val normalDefaultPlaceholderTextColor: Color = Color.Unspecified
            open val normalDefaultStripeFillColor: Color = Color.Unspecified
            open val normalFocusedButtonDisabledColor: Color = Color.Unspecified
            open val normalFocusedButtonDisabledColorKey: SoleaColors? = null
            open val normalFocusedButtonEnabledDefaultColor: Color = Color.Unspecified
            open val normalFocusedButtonEnabledDefaultColorKey: SoleaColors? = null
            open val normalFocusedButtonEnabledFocusedColor: Color = Color.Unspecified
            open val normalFocusedButtonEnabledFocusedColorKey: SoleaColors? = null
            open val normalFocusedEditboxFillColor: Color = Color.Unspecified
            open val normalFocusedEditboxTextColor: Color = Color.Unspecified
            open val normalFocusedIconColor: Color = Color.Unspecified
            open val normalFocusedIconColorKey: SoleaColors? = null
            open val normalFocusedPlaceholderTextColor: Color = Color.Unspecified
            open val normalFocusedStripeFillColor: Color = Color.Unspecified
            open val normalRevealDisabledColorKey: SoleaColors? = null
            open val normalRevealEnabledColorKey: SoleaColors? = null
            open val rearrangedErrorDefaultPlaceholderTextColor: Color = Color.Unspecified
            open val rearrangedErrorFocusedPlaceholderTextColor: Color = Color.Unspecified
            open val rearrangedNormalDefaultPlaceholderTextColor: Color = Color.Unspecified
            open val rearrangedNormalFocusedPlaceholderTextColor: Color = Color.Unspecified
        }
    }
}
