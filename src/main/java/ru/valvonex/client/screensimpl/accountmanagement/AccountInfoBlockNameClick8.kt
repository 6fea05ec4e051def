/*
 * Click callback that fires the same NamePlankClickEvent as AccountInfoBlockNameClick2, building a
 * fresh one on each invoke.
 */
package ru.valvonex.client.screensimpl.accountmanagement

import ru.valvonex.client.screensimpl.accountmanagement.event.AccountManagementScreenEvents

internal class AccountInfoBlockNameClick8(
    val screen: AccountManagementScreen,
) : Function0<Unit> {
    override fun invoke() {
        var event = AccountManagementScreenEvents.NamePlankClickEvent()
        screen.fireEvent(event)
    }
}
