/*
 * Click handler for an existing-account row: it fires PaymentExistingPsMenuItemClickEvent with the
 * row index fixed at construction.
 */
package ru.valvonex.client.screensimpl.screenpayment

import ru.valvonex.client.screensimpl.screenpayment.event.PaymentExistingPsMenuItemClickEvent

internal class IviAccountItemClick(
    private val screen: PaymentScreen,
    private val index: Int,
) : () -> Unit {

    override fun invoke() {
        screen.fireEvent(PaymentExistingPsMenuItemClickEvent(index))
    }
}
