/*
 * Each time this no-argument callback runs, it fires a fresh ConfirmButtonClickEvent through the
 * confirm screen, just as ConfirmScreenConfirmAction does.
 */
package ru.valvonex.client.screensimpl.accountmanagement

import ru.valvonex.client.screensimpl.accountmanagement.event.AccountManagementScreenEvents

class ConfirmScreenConfirmAltAction(private val screen: AccountManagementConfirmScreen) :
    Function0<Unit> {
    override fun invoke() {
        screen.fireEvent(AccountManagementScreenEvents.ConfirmButtonClickEvent())
    }
}
