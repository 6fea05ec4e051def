/*
 * For items with checkError set, marks texts under six characters as errors and sets progress to
 * length divided by six.
 */
package ru.valvonex.uikit.compose.ds.input

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

internal class PreviewErrorCheck(
    private val item: DsKitInputPreviewItem,
    private val isError: MutableState<Boolean>,
    private val progress: MutableFloatState,
) : (String) -> Unit {
    override fun invoke(text: String) {
        if (item.checkError) {
            isError.value = text.length < 6
            // For example, 3 characters give an error and 0.5, while 9 give no error and 1.5.
            progress.floatValue = text.length / 6f
        }
    }
}
