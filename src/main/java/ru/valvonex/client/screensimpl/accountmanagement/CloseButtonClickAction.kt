/*
 * Wraps a close request as a no-argument callback that fires a fresh CloseButtonClickEvent on the
 * confirm screen.
 */
package ru.valvonex.client.screensimpl.accountmanagement

import ru.valvonex.client.arch.event.CloseButtonClickEvent

class CloseButtonClickAction(private val screen: AccountManagementConfirmScreen) : Function0<Unit> {
    override fun invoke() {
        screen.fireEvent(CloseButtonClickEvent())
    }
}
