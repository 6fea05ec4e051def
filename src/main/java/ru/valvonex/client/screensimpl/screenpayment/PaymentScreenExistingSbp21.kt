package ru.valvonex.client.screensimpl.screenpayment

import ru.valvonex.client.screensimpl.screenpayment.event.PaymentExistingPsMenuItemClickEvent

/**
 * On each call, fires a new PaymentExistingPsMenuItemClickEvent on the captured screen, carrying
 * the index fixed at construction.
 */
internal class PaymentScreenExistingSbp21(
    val screen: PaymentScreen,
    val index: Int,
) : Function0<Unit> {
    override fun invoke() = screen.fireEvent(PaymentExistingPsMenuItemClickEvent(index))
}
