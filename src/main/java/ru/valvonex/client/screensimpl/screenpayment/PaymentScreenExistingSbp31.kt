package ru.valvonex.client.screensimpl.screenpayment

import androidx.compose.runtime.MutableIntState

/**
 * Points focusedIndex at this item's index when called, ignoring the Int argument and skipping the
 * write if the state already holds that index.
 */
internal class PaymentScreenExistingSbp31(
    val focusedIndex: MutableIntState,
    val index: Int,
) : Function1<Int, Unit> {
    override fun invoke(it: Int) {
        if (focusedIndex.intValue != index) focusedIndex.intValue = index
    }
}
