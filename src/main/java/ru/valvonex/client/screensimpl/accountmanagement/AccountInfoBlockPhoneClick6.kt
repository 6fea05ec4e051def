/*
 * Click callback bound to one screen: each invoke builds a fresh PhonePlankClickEvent and passes
 * it to that screen's fireEvent.
 */
package ru.valvonex.client.screensimpl.accountmanagement

import ru.valvonex.client.screensimpl.accountmanagement.event.AccountManagementScreenEvents

internal class AccountInfoBlockPhoneClick6(
    val screen: AccountManagementScreen,
) : Function0<Unit> {
    override fun invoke() {
        var event = AccountManagementScreenEvents.PhonePlankClickEvent()
        screen.fireEvent(event)
    }
}
