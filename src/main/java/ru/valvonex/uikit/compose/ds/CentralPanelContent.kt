/*
 * Binds every argument of the CentralPanel composable into an object of composable function type,
 * so the panel can be supplied as content and drawn later. The language, case and symbol flags are
 * held as MutableState instead of plain values, so the caller and CentralPanel work on the same
 * state holders rather than copies taken at construction.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import ru.valvonex.uikit.compose.DpadFocusRequester

internal class CentralPanelContent(
    private val editableText: MutableState<String>,
    private val isEnglish: MutableState<Boolean>,
    private val isUpperCase: MutableState<Boolean>,
    private val isSymbolic: MutableState<Boolean>,
    private val keyGap: Float,
    private val onKeyClicked: (() -> Unit)?,
    private val rowOffset: Int,
    private val columnOffset: Int,
    private val modifier: Modifier,
    private val focusRequesterProvider: (rowIndex: Int, columnIndex: Int) -> DpadFocusRequester,
) : @Composable () -> Unit {
    /**
     * Forwards each field unchanged; the object keeps no state of its own.
     */
    @Composable
    override fun invoke() {
        CentralPanel(
            editableText = editableText,
            isEnglish = isEnglish,
            isUpperCase = isUpperCase,
            isSymbolic = isSymbolic,
            keyGap = keyGap,
            onKeyClicked = onKeyClicked,
            rowOffset = rowOffset,
            columnOffset = columnOffset,
            modifier = modifier,
            focusRequesterProvider = focusRequesterProvider,
        )
    }
}
