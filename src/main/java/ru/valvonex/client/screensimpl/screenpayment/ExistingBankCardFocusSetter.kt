/*
 * Moves the shared focused index to this card's position.
 */
package ru.valvonex.client.screensimpl.screenpayment

import androidx.compose.runtime.MutableIntState

private class ExistingBankCardFocusSetter(
    private val focusedIndex: MutableIntState,
    private val index: Int,
) : (Int) -> Unit {

    override fun invoke(value: Int) {
        // Writes only when the index differs, which skips redundant state writes.
        if (focusedIndex.intValue != index) {
            focusedIndex.intValue = index
        }
    }
}
