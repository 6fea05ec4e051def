/*
 * Screen event for a click on the force-renew result button, carrying a nullable navigation
 * context that starts as null.
 */
package ru.valvonex.client.screensimpl.screenforcerenewresult.event

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.constants.NavigationContext

class ForceRenewResultButtonClickEvent : ScreenEvent() {
    var navigationContext: NavigationContext? = null
}
