/*
 * Click callback that passes a new CloseButtonClickEvent to the bound screen's fireEvent on each
 * invoke.
 */
package ru.valvonex.client.screensimpl.accountmanagement

import ru.valvonex.client.arch.event.CloseButtonClickEvent

internal class AccountManagementScreenCloseClick3(
    val screen: AccountManagementScreen,
) : Function0<Unit> {
    override fun invoke() {
        var event = CloseButtonClickEvent()
        screen.fireEvent(event)
    }
}
