/*
 * Click handler that fires a fresh LoginClickEvent on the screen at every invocation, inside the
 * Constants scope.
 */
package ru.valvonex.client.screensimpl.screensubscriptionsmanagement

import ru.valvonex.client.screens.event.LoginClickEvent

internal class LoginLinkClick(
    private val screen: SubscriptionsManagementScreen,
) : () -> Unit {
    override fun invoke() {
        SubscriptionsManagementScreen.Constants.run {
            screen.fireEvent(LoginClickEvent())
        }
    }
}
