/*
 * Click handler that sends a new ActivateCertificateClickEvent through the screen's fireEvent on
 * every invoke, running inside the Constants scope.
 */
package ru.valvonex.client.screensimpl.screensubscriptionsmanagement

import ru.valvonex.client.screens.event.ActivateCertificateClickEvent

internal class CertLinkActivateClick(
    private val screen: SubscriptionsManagementScreen,
) : () -> Unit {
    override fun invoke() {
        SubscriptionsManagementScreen.Constants.run {
            screen.fireEvent(ActivateCertificateClickEvent())
        }
    }
}
