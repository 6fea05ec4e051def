/*
 * Keys join item hash, index and current selection, e.g. 42_2_1 or 42_2_null, so a selection
 * change changes every key.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.State

internal class SelectedKeyLambda(
    private val selectedOption: State<Int?>,
): (Int, OptionItem) -> Any {

    override operator fun invoke(index: Int, item: OptionItem): Any {
        return "${item.hashCode()}_${index}_${selectedOption.value}"
    }
}
