/*
 * Wraps a call to the LeftPanel composable in a composable function object, so the left keyboard
 * panel can be handed around as content with its state and settings already captured.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ru.valvonex.uikit.compose.DpadFocusRequester

internal class LeftPanelContent(
    val editableText: MutableState<String>,
    val isEnglish: MutableState<Boolean>,
    val isUpperCase: MutableState<Boolean>,
    val isSymbolic: MutableState<Boolean>,
    val keyGap: Dp,
    val onKeyClicked: (() -> Unit)?,
    val rowOffset: Int,
    val modifier: Modifier,
    val focusRequesterProvider: (row: Int, col: Int) -> DpadFocusRequester
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Arguments are forwarded by position in constructor order; isEnglish, isUpperCase and
        // isSymbolic share one type, so swapping them would still compile but mix up the flags.
        LeftPanel(
            editableText,
            isEnglish,
            isUpperCase,
            isSymbolic,
            keyGap,
            onKeyClicked,
            rowOffset,
            modifier,
            focusRequesterProvider
        )
    }
}
