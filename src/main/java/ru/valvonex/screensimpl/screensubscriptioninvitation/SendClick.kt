/*
 * Screen event whose only payload is a phone string.
 */
package ru.valvonex.screensimpl.screensubscriptioninvitation

import ru.valvonex.client.arch.event.ScreenEvent

internal data class SendClick(val phone: String) : ScreenEvent()
