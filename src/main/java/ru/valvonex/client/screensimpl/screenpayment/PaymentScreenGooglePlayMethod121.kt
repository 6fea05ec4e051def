package ru.valvonex.client.screensimpl.screenpayment

import ru.valvonex.client.screensimpl.screenpayment.event.PaymentGooglePlayMenuItemClickEvent

/**
 * Fires a new PaymentGooglePlayMenuItemClickEvent on the captured screen each time it is called.
 */
internal class PaymentScreenGooglePlayMethod121(
    val screen: PaymentScreen
) : Function0<Unit> {
    override fun invoke() = screen.fireEvent(PaymentGooglePlayMenuItemClickEvent())
}
