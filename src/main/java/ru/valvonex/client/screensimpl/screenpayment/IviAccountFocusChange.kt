/*
 * Focus-change callback for one account row: it stores this row's index in the shared focused
 * index and ignores its Int argument.
 */
package ru.valvonex.client.screensimpl.screenpayment

import androidx.compose.runtime.MutableIntState

internal class IviAccountFocusChange(
    private val focusedIndex: MutableIntState,
    private val index: Int,
) : (Int) -> Unit {

    override fun invoke(p1: Int) {
        if (focusedIndex.intValue != index) {
            focusedIndex.intValue = index
        }
    }
}
