/*
 * Captures every argument of the DsKitKeyboard composable in an object of composable function
 * type, so the whole keyboard can be handed over as content and drawn later. The editable text is
 * a MutableState shared with the caller, while the top-button flag, screen width and layout are
 * fixed when the object is built, so changing them means building a new object.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import ru.valvonex.dskt.generated.group.DsKeyboard
import ru.valvonex.uikit.compose.DpadFocusRequester

internal class DsKitKeyboardContent(
    private val editableText: MutableState<String>,
    private val topButtonText: String,
    private val onClickTopButton: () -> Unit,
    private val testTag: String,
    private val modifier: Modifier,
    private val isTopButtonEnabled: Boolean,
    private val isMailPanelEnabled: Boolean,
    private val screenWidth: Float,
    private val onKeyClicked: (() -> Unit)?,
    private val focusRequesterProvider: (rowIndex: Int, columnIndex: Int) -> DpadFocusRequester,
    private val layoutIn: DsKeyboard.Layout.BaseLayout,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // All eleven fields are forwarded by name; nothing is computed or defaulted here.
        DsKitKeyboard(
            editableText = editableText,
            topButtonText = topButtonText,
            onClickTopButton = onClickTopButton,
            testTag = testTag,
            modifier = modifier,
            isTopButtonEnabled = isTopButtonEnabled,
            isMailPanelEnabled = isMailPanelEnabled,
            screenWidth = screenWidth,
            onKeyClicked = onKeyClicked,
            focusRequesterProvider = focusRequesterProvider,
            layoutIn = layoutIn
        )
    }
}
