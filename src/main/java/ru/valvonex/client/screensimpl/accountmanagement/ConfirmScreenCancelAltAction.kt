/*
 * Each time this no-argument callback runs, it fires a fresh CancelButtonClickEvent through the
 * confirm screen, just as ConfirmScreenCancelAction does.
 */
package ru.valvonex.client.screensimpl.accountmanagement

import ru.valvonex.client.screensimpl.accountmanagement.event.AccountManagementScreenEvents

class ConfirmScreenCancelAltAction(private val screen: AccountManagementConfirmScreen) :
    Function0<Unit> {
    override fun invoke() {
        screen.fireEvent(AccountManagementScreenEvents.CancelButtonClickEvent())
    }
}
