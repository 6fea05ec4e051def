/*
 * Click callback bound to one screen: each invoke builds a fresh EmailPlankClickEvent and passes
 * it to that screen's fireEvent.
 */
package ru.valvonex.client.screensimpl.accountmanagement

import ru.valvonex.client.screensimpl.accountmanagement.event.AccountManagementScreenEvents

internal class AccountInfoBlockEmailClick4(
    val screen: AccountManagementScreen,
) : Function0<Unit> {
    override fun invoke() {
        var event = AccountManagementScreenEvents.EmailPlankClickEvent()
        screen.fireEvent(event)
    }
}
