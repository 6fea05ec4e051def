/*
 * Click callback bound to one screen: each invoke builds a fresh AgePlankClickEvent and passes it
 * to that screen's fireEvent.
 */
package ru.valvonex.client.screensimpl.accountmanagement

import ru.valvonex.client.screensimpl.accountmanagement.event.AccountManagementScreenEvents

internal class AccountInfoBlockAgeClick9(
    val screen: AccountManagementScreen,
) : Function0<Unit> {
    override fun invoke() {
        var event = AccountManagementScreenEvents.AgePlankClickEvent()
        screen.fireEvent(event)
    }
}
