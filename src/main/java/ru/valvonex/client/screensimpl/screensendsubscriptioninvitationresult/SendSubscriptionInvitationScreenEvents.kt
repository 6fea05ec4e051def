/*
 * Groups the three data-less click events that the result presenter selects by type.
 */
package ru.valvonex.client.screensimpl.screensendsubscriptioninvitationresult

import ru.valvonex.client.arch.event.ScreenEvent

object SendSubscriptionInvitationScreenEvents {
    class CloseButtonClick : ScreenEvent()
    class ShareUrlClick : ScreenEvent()
    class PrimaryButtonClick : ScreenEvent()
}
