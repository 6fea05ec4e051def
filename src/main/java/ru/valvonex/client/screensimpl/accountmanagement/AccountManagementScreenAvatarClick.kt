/*
 * Click callback bound to one screen: each invoke builds a fresh AvatarClickEvent and passes it to
 * that screen's fireEvent.
 */
package ru.valvonex.client.screensimpl.accountmanagement

import ru.valvonex.client.screensimpl.accountmanagement.event.AccountManagementScreenEvents

internal class AccountManagementScreenAvatarClick(
    val screen: AccountManagementScreen,
) : Function0<Unit> {
    override fun invoke() {
        var event = AccountManagementScreenEvents.AvatarClickEvent()
        screen.fireEvent(event)
    }
}
