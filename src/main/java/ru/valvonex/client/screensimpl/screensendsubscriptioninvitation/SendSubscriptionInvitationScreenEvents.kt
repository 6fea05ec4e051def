/*
 * Holds the one click event the invitation presenter listens for.
 */
package ru.valvonex.client.screensimpl.screensendsubscriptioninvitation

import ru.valvonex.client.arch.event.ScreenEvent

object SendSubscriptionInvitationScreenEvents {

    class DoneClick : ScreenEvent()
}
