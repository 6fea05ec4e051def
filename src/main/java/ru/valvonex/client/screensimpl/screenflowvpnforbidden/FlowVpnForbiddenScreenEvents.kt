/*
 * Defines the click events the VPN-forbidden screen sends to its presenter.
 */
package ru.valvonex.client.screensimpl.screenflowvpnforbidden

import ru.valvonex.client.arch.event.ScreenEvent

object FlowVpnForbiddenScreenEvents {

    class PrimaryButtonClick : ScreenEvent()

    class CloseButtonClick : ScreenEvent()
}
