/*
 * Captures every argument of DsKitSubtleInput as a field and replays them in a single call when
 * invoked as a parameterless composable. The text arrives as a MutableState and is forwarded as
 * that same holder, not as a snapshot of the string.
 */
package ru.valvonex.uikit.compose.ds.subtleInput

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import ru.valvonex.dskt.generated.organism.DsSubtleInput
import ru.valvonex.uikit.compose.DpadFocusRequester

/**
 * focusRequesterProvider is kept as a function and only forwarded, so this class never calls it or
 * creates a DpadFocusRequester itself.
 */
private class DsKitSubtleInputContentLambda(
    private val text: MutableState<String>,
    private val testTag: String,
    private val modifier: Modifier,
    private val progress: Float?,
    private val labelText: String,
    private val captionText: String,
    private val placeHolderText: String,
    private val hasCaption: Boolean,
    private val hasLabel: Boolean,
    private val enabled: Boolean,
    private val error: Boolean,
    private val errorText: String,
    private val errorTitle: String,
    private val isWithIconIn: Boolean,
    private val isIconActiveIn: Boolean,
    private val isIconBlinkingIn: Boolean,
    private val typeIn: DsSubtleInput.Type.BaseType,
    private val stripeModeIn: DsSubtleInput.StripeMode.BaseStripeMode,
    private val focusRequesterProvider: () -> DpadFocusRequester,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The arguments are positional, so their order must match DsKitSubtleInput's parameter
        // list. Reordering them could silently swap values of the same type, such as labelText and
        // captionText, or the Boolean flags.
        DsKitSubtleInput(
            text,
            testTag,
            modifier,
            progress,
            labelText,
            captionText,
            placeHolderText,
            hasCaption,
            hasLabel,
            enabled,
            error,
            errorText,
            errorTitle,
            isWithIconIn,
            isIconActiveIn,
            isIconBlinkingIn,
            typeIn,
            stripeModeIn,
            focusRequesterProvider
        )
    }
}
