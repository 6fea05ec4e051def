package ru.valvonex.client.screensimpl.screenpayment

import ru.valvonex.client.screensimpl.screenpayment.event.PaymentTermOfUseEvent

/**
 * Each call fires a fresh PaymentTermOfUseEvent on the captured screen; nothing is kept between
 * calls.
 */
internal class PaymentScreenFooterTermOfUseLink121(
    val screen: PaymentScreen
) : Function0<Unit> {
    override fun invoke() = screen.fireEvent(PaymentTermOfUseEvent())
}
