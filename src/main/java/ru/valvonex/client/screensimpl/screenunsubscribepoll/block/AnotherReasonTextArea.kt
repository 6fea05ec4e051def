/*
 * Shows a free-text answer field by hosting the view-based UiKitTextArea inside Compose through
 * AndroidView, and fades it in and out with isVisible through AnimatedVisibilityIfSupported. Edits
 * flow out through onTextChange. The values of text and placeholderText are applied only when the
 * factory builds the view, since there is no update block.
 */
package ru.valvonex.client.screensimpl.screenunsubscribepoll.block

import android.view.ContextThemeWrapper
import androidx.annotation.StyleRes
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.widget.doAfterTextChanged
import ru.valvonex.uikit.compose.AnimatedVisibilityIfSupported
import ru.valvonex.uikit.input.UiKitTextArea

@Composable
fun AnotherReasonTextArea(
    text: String,
    isVisible: Boolean,
    onTextChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholderText: String? = null,
    // Default text area style resource
    @StyleRes style: Int = 2132020422,
) {
    AnimatedVisibilityIfSupported(
        visible = isVisible,
        modifier = modifier,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        AndroidView(
            factory = { context ->
                // The style reaches the view through its theme, where the view reads its attributes
                UiKitTextArea(ContextThemeWrapper(context, style)).apply {
                    setPlaceholderText(placeholderText)
                    contentDescription = "AnotherReasonTextArea"
                    // The listener is attached before the initial text is set, and it reports the
                    // whole current string after every edit.
                    inputTextView.doAfterTextChanged { onTextChange(it.toString()) }
                    setInputText(text)
                    requestFocus()
                }
            }
        )
    }
}
