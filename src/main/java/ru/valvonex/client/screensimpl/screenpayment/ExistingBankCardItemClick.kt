/*
 * Turns a click into a PaymentExistingPsMenuItemClickEvent sent through the screen's fireEvent,
 * tagged with the position fixed at construction.
 */
package ru.valvonex.client.screensimpl.screenpayment

import ru.valvonex.client.screensimpl.screenpayment.event.PaymentExistingPsMenuItemClickEvent

private class ExistingBankCardItemClick(
    private val screen: PaymentScreen,
    private val index: Int
) : (() -> Unit) {

    override fun invoke() {
        screen.fireEvent(PaymentExistingPsMenuItemClickEvent(index = index))
    }
}
