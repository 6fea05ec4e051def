/*
 * Turns a confirm tap into a no-argument callback, and each call fires a fresh
 * ConfirmButtonClickEvent through the confirm screen's fireEvent.
 */
package ru.valvonex.client.screensimpl.accountmanagement

import ru.valvonex.client.screensimpl.accountmanagement.event.AccountManagementScreenEvents

class ConfirmScreenConfirmAction(private val screen: AccountManagementConfirmScreen) :
    Function0<Unit> {
    override fun invoke() {
        screen.fireEvent(AccountManagementScreenEvents.ConfirmButtonClickEvent())
    }
}
