/*
 * Sends a PaymentExistingPsMenuItemClickEvent through the screen's fireEvent, carrying the index
 * fixed when the click handler was built.
 */
package ru.valvonex.client.screensimpl.screenpayment

import ru.valvonex.client.screensimpl.screenpayment.event.PaymentExistingPsMenuItemClickEvent

private class ExistingSberPayItemClick(
    private val screen: PaymentScreen,
    private val index: Int
) : (() -> Unit) {

    override fun invoke() {
        screen.fireEvent(PaymentExistingPsMenuItemClickEvent(index = index))
    }
}
