/*
 * Click callback bound to one screen: each invoke builds a fresh ExtraButtonClickEvent and passes
 * it to that screen's fireEvent.
 */
package ru.valvonex.client.screensimpl.accountmanagement

import ru.valvonex.client.screensimpl.accountmanagement.event.AccountManagementScreenEvents

internal class ButtonBlockExtraClick4(
    val screen: AccountManagementScreen,
) : Function0<Unit> {
    override fun invoke() {
        var event = AccountManagementScreenEvents.ExtraButtonClickEvent()
        screen.fireEvent(event)
    }
}
