/*
 * Wraps one call to the AlphabeticRow composable in an object of composable function type, so a
 * keyboard row can be passed around as content with its arguments fixed at construction. Each
 * constructor value is forwarded unchanged when the object is invoked.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.ImmutableArray

internal class AlphabeticRowContent(
    private val editableText: MutableState<String>,
    private val alphabet: ImmutableArray<String>,
    private val isUpperCase: Boolean,
    private val isSymbolic: Boolean,
    private val keyGap: Float,
    private val onKeyClicked: (() -> Unit)?,
    private val rowOffset: Int,
    private val columnOffset: Int,
    private val focusRequesterProvider: (rowIndex: Int, columnIndex: Int) -> DpadFocusRequester,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        AlphabeticRow(
            editableText = editableText,
            alphabet = alphabet,
            isUpperCase = isUpperCase,
            isSymbolic = isSymbolic,
            keyGap = keyGap,
            onKeyClicked = onKeyClicked,
            rowOffset = rowOffset,
            columnOffset = columnOffset,
            focusRequesterProvider = focusRequesterProvider,
        )
    }
}
