package ru.valvonex.uikit.compose.ds

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.text.InputType
import android.view.inputmethod.EditorInfo
import androidx.annotation.StyleRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import ru.valvonex.uikit.R
import ru.valvonex.uikit.UiKitSubtleInput
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.custom.DsKitAndroidView
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda

/**
 * Обертка над xml-версией [UiKitSubtleInput]
 *
 * @param style xml-style из R.style.UiKit_SubtleInput
 */
@SuppressLint("NotConstructor")
@Composable
fun DsKitSubtleInput(
    text: String,
    testTag: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    enabled: Boolean = true,
    isError: Boolean = false,
    @StyleRes style: Int = R.style.UiKit_SubtleInput,
    placeHolderText: String = "",
    focusRequesterProvider: () -> DpadFocusRequester = rememberFocusRequesterLambda(),
) {
    // The same testTag goes on the Compose modifier and is also passed to the view as tag.
    val tagModifier = modifier.testTag(testTag)

    // A change to any key yields a new factory lambda, which applies every setting once when the
    // view is created.
    val viewFactory = remember(style, text, isError, placeHolderText, enabled) {
        { ctx: Context ->
            UiKitSubtleInput(ctx, style).apply {
                // Input type and IME action are fixed here and are not parameters.
                setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                setImeOptions(EditorInfo.IME_ACTION_NEXT)
                this.text = text
                setError(isError)
                setPlaceholder(placeHolderText)
                setEnabled(enabled)
                isFocusable = true
            }
        }
    }

    // Only the text is re-applied on recomposition. Error, enabled, placeholder and style are set
    // only in the factory, so changes to them rely on the factory keys above.
    // DsKitAndroidView hands the update its view as a plain View; it is the input built above.
    val update: (View) -> Unit = remember(text) {
        { view -> (view as UiKitSubtleInput).text = text }
    }

    DsKitAndroidView(
        factory = viewFactory,
        modifier = tagModifier,
        testTag = testTag,
        focusRequester = focusRequesterProvider,
        onClick = onClick,
        update = update
    )
}
